/*
 * Holds the product list that Gson fills from the JSON key "metaproduits", using the empty
 * constructor to create the object.
 */
package fr.elrarel.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MetaProducts {

	@SerializedName(value =  "metaproduits")
	private ArrayList<MetaProduct> mMetaProductList;

	public MetaProducts() {
		
	}
	
	/**
	 * This is null until the list is set or deserialized, and callers get the stored list itself.
	 */
	public ArrayList<MetaProduct> getProductList() {
		return mMetaProductList;
	}

	public void setProductList(ArrayList<MetaProduct> mMetaProductList) {
		this.mMetaProductList = mMetaProductList;
	}

}
