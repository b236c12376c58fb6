/*
 * Holds one pharmacy row's text views and two flat buttons, plus the adapter passed in at
 * construction.
 */
package fr.elrarel.ui;

import android.widget.TextView;

import com.gc.materialdesign.views.ButtonFlat;

class PharmacyViewHolder {
	final PharmacyAdapter adapter;

	/**
	 * These view fields start null because the constructor assigns only the adapter.
	 */
	TextView nameText;
	TextView cityText;
	TextView distanceText;
	TextView openText;
	ButtonFlat callButton;
	ButtonFlat goButton;

	PharmacyViewHolder(PharmacyAdapter adapter) {
		this.adapter = adapter;
	}
}
