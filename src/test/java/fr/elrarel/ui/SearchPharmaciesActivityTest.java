/*
 * Tests the nearby-pharmacies flow. With location permission granted and a last known GPS position
 * set, the landing screen's floating button starts SearchPharmaciesActivity with the position as
 * string extras. The list then shows five pharmacies from the local API server, each row with
 * name, city, distance, open state, and buttons that start a dial or map intent and log an
 * analytics hit. A second test covers a missing position, which shows an alert dialog, and a
 * missing network, which shows a toast and the empty view.
 */
package fr.elrarel.ui;

import static org.junit.Assert.assertEquals;
import static fr.elrarel.Host.open;
import static fr.elrarel.Host.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import com.google.gson.Gson;

import fr.elrarel.Host;
import fr.elrarel.model.Pharmacy;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import elrarel.fr.elrarel.R;

@RunWith(RobolectricTestRunner.class)
public class SearchPharmaciesActivityTest {
    @Rule
    public final Host host = new Host();

    @Test
    public void positionListsPharmaciesNearestFirstToCallOrGo() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Granted on the application so the landing screen may read the position.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(48.86);
        here.setLongitude(2.34);
        // The position 48.86, 2.34 is given as the GPS provider's last known location rather than
        // through live updates.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.fab).performClick();
        Intent nearby = shadowOf(landing).getNextStartedActivity();
        // Coordinates travel as strings, so the double 48.86 arrives as "48.86".
        assertEquals("48.86", nearby.getStringExtra("lat"));

        SearchPharmaciesActivity activity = open(SearchPharmaciesActivity.class, nearby);
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(5, list.getAdapter().getCount());
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("Pharmacie du Louvre", text(first, R.id.pharmacy_name));
        assertEquals("Paris", text(first, R.id.pharmacy_city));
        assertEquals("0.31 km", text(first, R.id.pharmacy_distance));
        // Row 0 has openOrClose "1" and shows Ouvert, row 1 has "0" and shows Fermé.
        assertEquals("Ouvert", text(first, R.id.pharmacy_open));
        assertEquals("Fermé", text(list.getAdapter().getView(1, null, list), R.id.pharmacy_open));
        View unknownHours = list.getAdapter().getView(2, null, list);
        assertEquals("Pharmacie de la Bastille", text(unknownHours, R.id.pharmacy_name));
        // Row 2 has neither value, so its open label is hidden but keeps its space.
        assertEquals(View.INVISIBLE, unknownHours.findViewById(R.id.pharmacy_open).getVisibility());

        // The dial intent uses the number as "tel:" data, with no spaces.
        first.findViewById(R.id.pharmacy_buttonflatCall).performClick();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:0140260101", call.getDataString());
        // The map query is built from the street, then the postal code and the city.
        unknownHours.findViewById(R.id.pharmacy_buttonflatGo).performClick();
        Intent go = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, go.getAction());
        assertEquals("geo:0,0?q=4 place de la Bastille, 75011 Paris", go.getDataString());
        // The first two hits are joined, so their order does not matter; each action ends with the
        // row index, call_0 and map_2.
        String hits = ShadowLog.getLogsForTag("Analytics").get(0).msg + ShadowLog.getLogsForTag("Analytics").get(1).msg;
        assertTrue(hits, hits.contains("action=call_0") && hits.contains("action=map_2"));
        // Une ligne recyclée retrouve l'état d'ouverture ; une distance courte s'affiche entière.
        assertEquals(View.VISIBLE, list.getAdapter().getView(0, unknownHours, list).findViewById(R.id.pharmacy_open).getVisibility());
        // Gson fills private fields directly, so Pharmacy needs no setters; every field missing
        // from this JSON stays null.
        Pharmacy near = new Gson().fromJson("{\"distance\": \"0.5\", \"openOrClose\": \"1\"}", Pharmacy.class);
        // A fresh adapter over this single item renders row 0 on its own.
        assertEquals("0.5 km", text(new PharmacyAdapter(activity, Arrays.asList(near)).getView(0, null, list), R.id.pharmacy_distance));

        // The home item finishes the screen.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noPositionShowsDialogAndNoNetworkShowsMessage() throws Exception {
        // Robolectric starts each test afresh, so neither the permission nor the position of the
        // first test is set here.
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        landing.findViewById(R.id.fab).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Position indisponible", shadowOf(dialog).getTitle());
        assertEquals("OK", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());

        // With no active network, ConnectivityHelper.isConnected returns false because the
        // NetworkInfo is null.
        shadowOf((ConnectivityManager) landing.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Latitude and longitude are put directly in the Intent, skipping the landing screen.
        SearchPharmaciesActivity activity = open(SearchPharmaciesActivity.class, new Intent().putExtra("lat", "48.86").putExtra("lon", "2.34"));
        assertEquals("Erreur : votre mobile doit être connecté à internet", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
    }
}
