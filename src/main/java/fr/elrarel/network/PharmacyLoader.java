/*
 * Loads pharmacies near a latitude and longitude that are given as strings at construction; d()
 * runs searchPharmacies. When connected, searchPharmacies builds a getOfficinesProches URL with
 * the coordinates as path segments after a new base token, downloads JSON and parses it with Gson
 * into a list of Pharmacy. An offline device triggers onNoConnection, other failures trigger
 * onError, and both return null.
 */
package fr.elrarel.network;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fr.elrarel.analytics.ConnectivityHelper;
import fr.elrarel.model.Fingerprint;
import fr.elrarel.model.Pharmacy;

import java.util.ArrayList;

/**
 * Asynchronous loader class for loading nearby pharmacies
 */
public class PharmacyLoader extends BaseLoader {

	private String latitude;
	private String longitude;
	private Fingerprint fingerprint;
	private LoaderCallback listener;
	
	@Override
	public Object d() {
		return searchPharmacies();
	}

	public PharmacyLoader(Context context, String latitude, String longitude, LoaderCallback listener) {
		super(context);
		this.latitude = latitude;
		this.longitude = longitude;
		fingerprint = new Fingerprint();
		this.listener = listener;
	}

	public ArrayList<Pharmacy> searchPharmacies() {
		ArrayList<Pharmacy> pharmacies = null;

		try {
			if(ConnectivityHelper.isConnected(f())) {
				String json;
				json = fetchPharmaciesJson(latitude, longitude, fingerprint.getPropertiesAsUrl());
				pharmacies = parsePharmacyList(json);
			} else {
				listener.onNoConnection();
			}
		}catch(Exception e) {
			listener.onError();
			e.printStackTrace();
		}

		return pharmacies;
	}

	/**
	 * The coordinates are joined in raw, not encoded. Only spaces are rewritten as %20, and each
	 * "%1D" is removed.
	 */
	private String fetchPharmaciesJson(String latitude, String longitude, String properties) {
		String url1 = apiUrl() + "2///";
		String url2 = fetchBaseToken() +"///getOfficinesProches/"+latitude+"/"+longitude;

		String url = Uri.parse(url1+url2).toString();
		url = url + properties;
		url = url.replaceAll(" ", "%20");
		url = url.replaceAll("%1D", "");

		return downloadString(url);
	}

	/**
	 * The anonymous TypeToken preserves the ArrayList<Pharmacy> element type, which erasure would
	 * otherwise lose. A parse failure calls onError and returns null.
	 */
	private ArrayList<Pharmacy> parsePharmacyList(String json) {
		ArrayList<Pharmacy> pharmacies = null;

		try {
			Gson gson = new Gson();
			pharmacies = gson.fromJson(json, new TypeToken<ArrayList<Pharmacy>>(){}.getType());
		} catch (Exception e) {
			listener.onError();
			e.printStackTrace();
		}

		return pharmacies;
	}
}
