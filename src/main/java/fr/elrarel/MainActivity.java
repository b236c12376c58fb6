/*
 * Initialises the shared analytics tracker whenever this activity starts; init ignores repeat
 * calls.
 */
package fr.elrarel;

import android.support.v7.app.e;

import fr.elrarel.analytics.AnalyticsHelper;

public class MainActivity extends e {

	@Override
	protected void onStart() {
		super.onStart();
		AnalyticsHelper.init(this);
	}
}
