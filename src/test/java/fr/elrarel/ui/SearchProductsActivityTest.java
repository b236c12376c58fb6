/*
 * Exercises product search under Robolectric against the local API server. Before each test, the
 * landing screen's search menu item logs an analytics hit and starts SearchProductsActivity. The
 * controller is kept so later searches reach the same instance as new ACTION_SEARCH intents. The
 * first test searches by name and by code, checks rows, prices, network images and a recycled row,
 * opens a product, checks that collapsing the search field closes the screen, and checks that a
 * screen started by a search shows results. The second test covers no match, a stopped server and
 * no network.
 */
package fr.elrarel.ui;

import static fr.elrarel.Host.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.android.volley.toolbox.NetworkImageView;

import fr.elrarel.Host;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import elrarel.fr.elrarel.R;

@RunWith(RobolectricTestRunner.class)
public class SearchProductsActivityTest {
    @Rule
    public final Host host = new Host();
    /**
     * Kept so that search() can send new intents to the running activity instead of building
     * another.
     */
    private ActivityController<SearchProductsActivity> controller;

    @Before
    public void openSearchFromLanding() throws Exception {
        LandingActivity landing = Robolectric.buildActivity(LandingActivity.class).setup().get();
        Toolbar toolbar = landing.findViewById(R.id.toolbar);
        // The menu item is taken from the landing toolbar and handed straight to
        // onOptionsItemSelected.
        landing.onOptionsItemSelected(toolbar.getMenu().findItem(R.id.action_search));
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("category=search, action=manual"));
        controller = Robolectric.buildActivity(SearchProductsActivity.class, shadowOf(landing).getNextStartedActivity()).setup();
    }

    @Test
    public void searchesByNameThenByCode() throws Exception {
        SearchProductsActivity activity = controller.get();
        MenuItem searchItem = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search);
        // The search field opens already expanded.
        assertTrue(searchItem.isActionViewExpanded());

        final ListView list = search("comprimé");
        // getChildCount counts the rows laid out in the ListView, three for this query.
        assertEquals(3, list.getChildCount());
        assertEquals("Doliprane 1000 mg, comprimé", text(list.getChildAt(0), R.id.product_nom));
        assertEquals("2,18 €", text(list.getChildAt(0), R.id.product_prixMini));
        // Images load off the main thread, so waitUntil keeps idling the main looper until row 1's
        // image has a drawable.
        Host.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((NetworkImageView) list.getChildAt(1).findViewById(R.id.product_image)).getDrawable() != null;
            }
        });
        // Une ligne recyclée pour un produit sans image montre l'image par défaut, pas celle d'avant.
        View recycled = list.getAdapter().getView(2, list.getChildAt(1), list);
        // Row 1's view is passed as the convertView for row 2, so the adapter must reset what row
        // 1 had set.
        assertEquals("Amoxicilline 1 g, comprimé dispersible", text(recycled, R.id.product_nom));
        // A GradientDrawable here is the default image, not the one loaded for row 1.
        assertTrue(((NetworkImageView) recycled.findViewById(R.id.product_image)).getDrawable() instanceof GradientDrawable);

        // A 13-digit code matches exactly one product.
        search("3701129800010");
        assertEquals(1, list.getChildCount());
        assertEquals("Crème hydratante apaisante", text(list.getChildAt(0), R.id.product_nom));
        // A product without a price shows empty text rather than a formatted zero.
        assertEquals("", text(list.getChildAt(0), R.id.product_prixMini));
        assertNotNull(((NetworkImageView) list.getChildAt(0).findViewById(R.id.product_image)).getDrawable());
        // Clicking a row starts ProductActivity with that product's code as the "code" extra.
        list.getChildAt(0).performClick();
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("3701129800010", product.getStringExtra("code"));

        // Collapsing the search field finishes the screen.
        searchItem.collapseActionView();
        assertTrue(activity.isFinishing());

        // Lancé directement par une recherche, l'écran montre ses résultats.
        SearchProductsActivity direct = Host.open(SearchProductsActivity.class, new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "doliprane"));
        assertEquals(2, ((ListView) direct.findViewById(R.id.listView)).getChildCount());
    }

    @Test
    public void showsNoMatchFailedLoadAndNoNetwork() throws Exception {
        // "aspirine" matches nothing, which reveals the empty view.
        search("aspirine");
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.emptyView).getVisibility());

        // With the server stopped the request fails, giving the connection-failed toast rather
        // than the no-network one.
        host.server.stop();
        search("doliprane");
        assertEquals("Erreur : la connexion a échoué", ShadowToast.getTextOfLatestToast());

        // A null active network is now reported, so the no-network toast appears instead.
        shadowOf((ConnectivityManager) controller.get().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        search("doliprane");
        assertEquals("Erreur : votre mobile doit être connecté à internet", ShadowToast.getTextOfLatestToast());
    }

    /** Ce qu'envoie Android quand l'utilisateur valide sa saisie. */
    private ListView search(String query) throws Exception {
        // newIntent hands the search to the running activity, then the call waits until its
        // spinner is GONE.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
        Host.waitFor(controller.get().findViewById(R.id.progressBar), View.GONE);
        return controller.get().findViewById(R.id.listView);
    }
}
