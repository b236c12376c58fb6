/*
 * Loads one product's details; d() runs loadProduct. When connected, loadProduct builds a
 * getProduitInfo URL from a new base token, the encoded product code and the raw GTIN and CIP
 * segments, downloads JSON and parses it into a Product. A product with an empty or missing name
 * counts as not found. An offline device triggers onNoConnection, other failures trigger onError
 * or onNotFound, and every failure returns null.
 */
package fr.elrarel.network;

import android.content.Context;
import android.net.Uri;
import android.net.Uri.Builder;
import android.util.Log;

import com.google.gson.Gson;

import fr.elrarel.analytics.ConnectivityHelper;
import fr.elrarel.model.Fingerprint;
import fr.elrarel.model.Product;

public class ProductLoader extends BaseLoader {

	private String productCode;
	private String codeGtin;
	private String codeCip;
	private Fingerprint fingerprint;
	private LoaderCallback listener;

	@Override
	public Object d() {
		return loadProduct();
	}

	public ProductLoader(Context context, String productCode, 
			String codeGtin, String codeCip, LoaderCallback listener) {
		super(context);
		Log.i("LOADER", "CP " + productCode);
		this.productCode = productCode;
		this.codeCip = codeCip;
		this.codeGtin = codeGtin;
		fingerprint = new Fingerprint();
		this.listener = listener;
	}

	public Product loadProduct() {
		String json;
		Product product = null;
		try { 
			if(ConnectivityHelper.isConnected(f())) {
				json = fetchProductJson(productCode, codeGtin, codeCip, fingerprint.getPropertiesAsUrl());
				product = parseProduct(json);
			}else {
				listener.onNoConnection();
			}
		} catch(Exception e) {
			listener.onError();
			e.printStackTrace();
		}

		return product;
	}

	/**
	 * For product code "A B", GTIN "G" and CIP "C", the URL ends "getProduitInfo/A%20B/G/C"
	 * followed by the properties. A null GTIN or CIP becomes the segment "null" through string
	 * concatenation.
	 */
	private String fetchProductJson(String productCode, String codeGtin, String codeCip, String properties) {
		String url1 = apiUrl() + "2///";
		String url2 = fetchBaseToken() +"///getProduitInfo/";

		Builder b = Uri.parse(url1+url2).buildUpon();
		b.appendQueryParameter("", productCode);

		String url = b.build().toString();
		url = url.replace("?=", "") + "/" + codeGtin + "/" + codeCip + properties;
		url = url.replaceAll(" ", "%20");
		url = url.replaceAll("%1D", "");

		return downloadString(url);
	}

	/**
	 * When fromJson returns null or the name is null, getNom or isEmpty throws. That exception and
	 * an empty name both reach the catch, so all three cases call onNotFound instead of onError.
	 * The raw JSON is logged first at info level.
	 */
	private Product parseProduct(String json) {
		Product product = null;

		try {
			Gson gson = new Gson();
			Log.i("LOADER", "JSON VALUE : " + json);
			Product p = gson.fromJson(json, Product.class);
			if(p.getNom().isEmpty()) {
				throw new Exception("Product unknown");
			} else {
				product = p;
			}
		} catch (Exception e) {
			listener.onNotFound();
			e.printStackTrace();
		}

		return product;
	}
}
