/*
 * Keeps one static tracker for the whole app: init builds it once from the ga_tracker XML
 * resource, and sendEvent hands it events made from a category and action.
 */
package fr.elrarel.analytics;

import android.content.Context;

import com.google.android.gms.b.c;
import com.google.android.gms.b.g;
import com.google.android.gms.b.l;

import elrarel.fr.elrarel.R;

public class AnalyticsHelper {

	private static l tracker;

	public static synchronized void init(Context applicationContext) {
		if (tracker == null) {
			c analytics = c.a(applicationContext);
			tracker = analytics.a(R.xml.ga_tracker);
		}
	}

	/**
	 * init must run first, because tracker stays null until then.
	 */
	public static void sendEvent(String category, String action) {
		tracker.a(new g().a(category).b(action).a());
	}
}
