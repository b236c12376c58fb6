/*
 * Feeds a ListView with MetaProduct rows. getView reuses rows through a ProductViewHolder stored
 * as the view tag. bindView fills in the name, the formatted price, the image and the code to
 * report, and a row click hands that code to the ProductSelectionListener. Images go through
 * imageLoader, which is built over requestQueue with a 20-entry in-memory cache keyed by URL.
 */
package fr.elrarel.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.f.e;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.p;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.l;
import com.android.volley.toolbox.n;
import com.android.volley.toolbox.s;

import fr.elrarel.model.MetaProduct;

import java.util.List;

import elrarel.fr.elrarel.R;

public class ProductAdapter extends BaseAdapter implements View.OnClickListener {

    private LayoutInflater inflater;
    private List<MetaProduct> products;
    private l imageLoader;
    private final p requestQueue;
    private ProductSelectionListener listener;

    public ProductAdapter(Context context, List<MetaProduct> products) {
        inflater = LayoutInflater.from(context);
        // The Context passed in is also the click listener, so it must implement
        // ProductSelectionListener or this cast throws ClassCastException.
        listener = (ProductSelectionListener) context;

        requestQueue = s.a(context);

        this.products = products;
        this.initImageLoader();
    }

    @Override
    public int getCount() {
        return products.size();
    }

    @Override
    public Object getItem(int position) {
        return products.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row position serves as the id, so ids are not stable if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ProductViewHolder holder;
        // Rows are inflated and their child views looked up only when no recycled view is given.
        // Recycled rows get their holder back from the tag.
        if (convertView == null) {
            holder = new ProductViewHolder(this);
            convertView = inflater.inflate(R.layout.product, parent, false);
            holder.nameView = (TextView) convertView.findViewById(R.id.product_nom);
            holder.priceView = (TextView) convertView.findViewById(R.id.product_prixMini);
            holder.imageView = (NetworkImageView) convertView.findViewById(R.id.product_image);
            convertView.setTag(holder);
        } else {
            holder = (ProductViewHolder) convertView.getTag();
        }

        if (!products.isEmpty()) {
            bindView(position, holder);
        }

        // onClick reads the holder from this view's tag, so the tag set when the row was inflated
        // must stay a ProductViewHolder.
        convertView.setOnClickListener(this);

        return convertView;
    }

    private void bindView(int position, ProductViewHolder holder) {

        MetaProduct product = products.get(position);

        holder.nameView.setText(product.getNom());
        holder.priceView.setText(formatPrice(product.getPrixMini()));

        // getUrlImage must not be null, since isEmpty is called on it. An empty URL shows the
        // no_product drawable through a null URL.
        if (product.getUrlImage().isEmpty()) {
            holder.imageView.setDefaultImageResId(R.drawable.no_product);
            holder.imageView.a(null, imageLoader);
        } else {
            holder.imageView.a(product.getUrlImage(), imageLoader);
        }

        // The CIP code is preferred. The GTIN code is used only when the CIP code is an empty
        // string.
        if (product.getCodeCIP().isEmpty()) {
            holder.productCode = product.getCodeGTIN();
        } else {
            holder.productCode = product.getCodeCIP();
        }
    }

    /**
     * Prix affiché : "2,18 €", vide s'il n'y en a pas
     */
    static String formatPrice(String prix) {
        // "2.18" gives "2,18 €", while "" and "0.00" give an empty string. prix must not be null.
        if (!prix.isEmpty() && !prix.equalsIgnoreCase("0.00")) {
            return prix.replace('.', ',') + " €";
        }
        return "";
    }

    /**
     * Retour Listener sur un produit sélectionné
     */
    @Override
    public void onClick(View v) {
        ProductViewHolder viewHolder = (ProductViewHolder) v.getTag();
        // productCode is whatever bindView last stored in this row's holder.
        listener.onProductSelected(viewHolder.productCode);
    }

    /**
     * Initialize the image loader. This loader uses a cache of 20 items and keyed
     * by the image URL.
     */
    private void initImageLoader() {
        this.imageLoader = new l(requestQueue, new n() {
            private final e<String, Bitmap> cache = new e<String, Bitmap>(20);

            @Override
            public Bitmap a(String url) {
                return cache.a(url);
            }

            @Override
            public void a(String url, Bitmap bitmap) {
                cache.a(url, bitmap);
            }
        });
    }
}
