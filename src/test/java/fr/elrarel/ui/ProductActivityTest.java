/*
 * Follows a product from scan to detail page against the local API server started by Host. A
 * scanned code on the landing screen logs an analytics hit and starts ProductActivity with the
 * code, and pausing the landing screen removes its scanner view. The detail page then shows
 * formatted fields and closes from the home button. A second test opens the page for a code
 * expected to be unknown and checks the error toast and the empty view.
 */
package fr.elrarel.ui;

import static org.junit.Assert.assertEquals;
import static fr.elrarel.Host.open;
import static fr.elrarel.Host.text;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import com.google.a.m;

import fr.elrarel.Host;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import elrarel.fr.elrarel.R;

@RunWith(RobolectricTestRunner.class)
public class ProductActivityTest {
    @Rule
    public final Host host = new Host();

    @Test
    public void scannedCodeOpensThePageOfItsProduct() throws Exception {
        ActivityController<LandingActivity> landing = Robolectric.buildActivity(LandingActivity.class).setup();
        FrameLayout scannerHolder = landing.get().findViewById(R.id.scannerViewHolder);
        assertEquals(1, scannerHolder.getChildCount());
        // This code string must match the "code" extra checked just below.
        landing.get().a(new m("3400935955838"));
        assertTrue(ShadowLog.getLogsForTag("Analytics").get(0).msg.contains("category=search, action=scan"));
        Intent scanned = shadowOf(landing.get()).getNextStartedActivity();
        assertEquals("3400935955838", scanned.getStringExtra("code"));
        // Pausing takes the scanner view out of its holder, so the count drops from 1 to 0.
        landing.pause();
        assertEquals(0, scannerHolder.getChildCount());

        // open returns once the spinner is GONE, that is after the loader's result reached the
        // activity.
        ProductActivity page = open(ProductActivity.class, scanned);
        View details = page.getWindow().getDecorView();
        assertEquals("Doliprane 1000 mg, comprimé", text(details, R.id.product_nom));
        // Prices are written with a decimal comma and the euro sign, as formatPrice produces them.
        assertEquals("2,18 €", text(details, R.id.product_prixMini));
        assertEquals("Prix officiel : 2,18 €", text(details, R.id.product_prixOfficiel));
        assertEquals("Remboursement : 65 %", text(details, R.id.product_tauxRemboursement));
        assertEquals("Substance active : Paracétamol", text(details, R.id.product_substanceActive));
        assertEquals("Conditionnement : Boîte de 8 comprimés", text(details, R.id.product_conditionnement));
        // The product's prescription flag is not TRUE, so the no-prescription text is shown.
        assertEquals("Sans ordonnance", text(details, R.id.product_ordonnance));

        // ProductActivity finishes on the home item, so isFinishing turns true.
        shadowOf(page).clickMenuItem(android.R.id.home);
        assertTrue(page.isFinishing());
    }

    @Test
    public void unknownCodeSaysSo() throws Exception {
        ProductActivity page = open(ProductActivity.class, new Intent().putExtra("code", "3400930000000"));
        assertEquals("Erreur : produit inconnu", ShadowToast.getTextOfLatestToast());
        // The empty view shows because the result was null; the toast comes from onNotFound.
        assertEquals(View.VISIBLE, page.findViewById(R.id.emptyView).getVisibility());
    }
}
