package fr.elrarel.ui;

/**
 * Interface de listener d'un produit cliqué
 */
public interface ProductSelectionListener {

    /**
     * Receives the CIP code of the tapped product, or its GTIN when the CIP is empty.
     */
    void onProductSelected(String code);
}
