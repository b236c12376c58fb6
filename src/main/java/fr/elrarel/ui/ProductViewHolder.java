package fr.elrarel.ui;

import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;

/**
 * Holder qui défini les composants d'une cellule de la liste de produits
 */
class ProductViewHolder {

    TextView nameView;
    TextView priceView;
    NetworkImageView imageView;
    String productCode;
    final ProductAdapter adapter;

    ProductViewHolder(ProductAdapter productAdapter) {
        this.adapter = productAdapter;
    }
}
