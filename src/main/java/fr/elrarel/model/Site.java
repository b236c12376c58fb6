package fr.elrarel.model;

/**
 * Un site de vente du produit
 */
public class Site {
}
