/*
 * Searches products for a term given at construction; d() runs searchProducts. If the device is
 * offline, searchProducts calls onNoConnection. Otherwise it chooses between a list search and a
 * single-product lookup based on the shape of the term. Both paths build a URL from apiUrl, a new
 * base token and the fingerprint properties, download JSON and parse it with Gson. Exceptions from
 * the search are reported through onError, and null is returned whenever nothing was parsed.
 */
package fr.elrarel.network;

import android.content.Context;
import android.net.Uri;
import android.net.Uri.Builder;

import com.google.gson.Gson;

import fr.elrarel.analytics.ConnectivityHelper;
import fr.elrarel.model.Fingerprint;
import fr.elrarel.model.MetaProduct;
import fr.elrarel.model.MetaProducts;
import fr.elrarel.model.Product;

import java.util.ArrayList;

public class MetaProductLoader extends BaseLoader {

	private String searchTerm;
	private Fingerprint fingerprint;
	private LoaderCallback listener;

	@Override
	public Object d() {
		return searchProducts();
	}

	public MetaProductLoader(Context context, String code, LoaderCallback listener) {
		super(context);
		searchTerm = code;
		fingerprint = new Fingerprint();
		this.listener = listener;
	}

	public ArrayList<MetaProduct> searchProducts() {
		ArrayList<MetaProduct> metaProducts = null;

		try {			
			if(ConnectivityHelper.isConnected(f())) {
				String json;

				boolean isLong = false;
				boolean isNumeric = false;
				String compactTerm = "";

				// isLong needs a trimmed term longer than 25 characters with no space. compactTerm
				// then removes all whitespace, and isNumeric is set only if the result parses as a
				// float, so "3400 9360" becomes "34009360" and is numeric. A parse failure is
				// swallowed and leaves isLong as already set. A null term throws
				// NullPointerException, which the outer catch reports through onError.
				try {
					compactTerm = searchTerm.trim();
					isLong = compactTerm.length()  > 25  && compactTerm.lastIndexOf(" ") == -1;
					compactTerm = searchTerm.replaceAll("\\s+", "");
					Float.parseFloat(compactTerm);
					isNumeric = true; 
				} catch (NumberFormatException exc) { /* ignored */ }

				// Plain text searches with the original term and gets a list. Numeric or long
				// unspaced terms look up one product with compactTerm. A null parse there yields
				// null, not an empty list.
				if(!isNumeric && !isLong) {
					json = fetchProductsJson(searchTerm, fingerprint.getPropertiesAsUrl());
					metaProducts = parseProductList(json);
				} else {
					json = fetchProductsJson(compactTerm, fingerprint.getPropertiesAsUrl());
					MetaProduct p = parseProduct(json);
					if(p != null) {
						metaProducts = new ArrayList<MetaProduct>();
						metaProducts.add(p);
					}
				}
			} else {
				listener.onNoConnection();
			}
		} catch(Exception e) {
			listener.onError();
			e.printStackTrace();
		}

		return metaProducts;
	}

	/**
	 * appendQueryParameter with an empty key produces "?=" followed by the encoded term. Removing
	 * "?=" joins the term straight onto the path after "s/". Spaces left in the URL, such as those
	 * from the properties, become %20, and every "%1D" is stripped.
	 */
	private String fetchProductsJson(String search, String properties) {
		String url1 = apiUrl() + "2///";
		String url2 = fetchBaseToken() +"///s/";

		Builder b = Uri.parse(url1+url2).buildUpon();
		b.appendQueryParameter("", search);

		String url = b.build().toString();
		url = url.replace("?=", "") + properties;
		url = url.replaceAll(" ", "%20");
		url = url.replaceAll("%1D", "");

		return downloadString(url);
	}

	/**
	 * A parse failure calls onError and returns null.
	 */
	private ArrayList<MetaProduct> parseProductList(String json) {
		ArrayList<MetaProduct> metaProducts = null;

		try {
			Gson gson = new Gson();
			MetaProducts prods = gson.fromJson(json, MetaProducts.class);
			metaProducts = prods.getProductList();
		} catch (Exception e) {
			listener.onError();
			e.printStackTrace();
		}

		return metaProducts;
	}

	/**
	 * Failures here, including a Product whose price is null in the MetaProduct constructor, are
	 * only printed and return null without notifying the listener.
	 */
	private MetaProduct parseProduct(String json) {
		MetaProduct metaproduct = null;

		try {
			Gson gson = new Gson();
			Product p = gson.fromJson(json, Product.class);

			metaproduct = new MetaProduct(p);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return metaproduct;
	}


}
