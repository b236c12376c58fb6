/*
 * Shows a scanner view inside scannerHolder and a floating button that leads to nearby pharmacies.
 * onCreate builds googleApiClient once. Each onResume calls googleApiClient.a() and creates a
 * fresh scanner. Each onPause calls scanner.c(), empties the holder, and calls googleApiClient.b()
 * when c() is true. The callback a(Bundle) stores lastLocation, which onClick reads to pass the
 * coordinates to SearchPharmaciesActivity, while a scan result reaches a(m) and opens
 * ProductActivity with the scanned code.
 */
package fr.elrarel.ui;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.a.m;
import com.google.android.gms.common.api.i;
import com.google.android.gms.common.api.j;
import com.google.android.gms.common.api.k;
import com.google.android.gms.common.api.l;
import com.google.android.gms.location.f;
import com.melnykov.fab.FloatingActionButton;

import fr.elrarel.MainActivity;
import fr.elrarel.analytics.AnalyticsHelper;

import elrarel.fr.elrarel.R;

public class LandingActivity extends MainActivity implements View.OnClickListener, b.a.a.b.b_2, k, l {

    private b.a.a.b.a_2 scanner;
    private FrameLayout scannerHolder;
    private i googleApiClient;
    private Location lastLocation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_landing);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            a(mToolbar);
        }

        // googleApiClient must exist before onResume, which calls a() on it with no null check.
        buildGoogleApiClient();

        // Empêche l'écran de s'éteindre tant que l'activité est affichée.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        scannerHolder = (FrameLayout) findViewById(R.id.scannerViewHolder);
        FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        googleApiClient.a();
        // Instancie le scanner uniquement à l'affichage de l'activité
        scanner = new b.a.a.b.a_2(this);

        // Enregistre l'activité comme gestionnaire des résultats suite à un
        // scan de code-barre.
        scanner.setResultHandler(this);

        // On ajoute la vue au FrameLayout
        scanner.b();
        // scannerHolder only ever holds this one view, because onPause calls removeAllViews before
        // the next resume adds a new scanner.
        scannerHolder.addView(scanner);
    }

    @Override
    public void onPause() {
        // scanner is non-null here because onResume, which always runs before onPause, assigns it.
        // scanner.c() runs before the view leaves the holder.
        scanner.c();

        // On enlève la vue du FrameLayout
        scannerHolder.removeAllViews();

        if (googleApiClient.c()) {
            googleApiClient.b();
        }
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Afficher le menu
        getMenuInflater().inflate(R.menu.main_landing, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_search) {
            AnalyticsHelper.sendEvent("search", "manual");
            startActivity(new Intent(this, SearchProductsActivity.class));
        }

        // The search item also falls through to the superclass handler after starting
        // SearchProductsActivity.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void a(m result) {
        AnalyticsHelper.sendEvent("search", "scan");
        // The string from result.a() becomes the "code" extra, the same key
        // SearchProductsActivity.onProductSelected uses for ProductActivity.
        String code = result.a();
        Intent productIntent = new Intent(this, ProductActivity.class);

        productIntent.putExtra("code", code);
        startActivity(productIntent);
    }

    /**
     * Builds the GoogleApiClient used to get the location.
     */
    private synchronized void buildGoogleApiClient() {
        googleApiClient = new j(this)
                .a((k) this)
                .a((l) this)
                .a(f.a)
                .b();
    }

    /**
     * Runs when a GoogleApiClient object successfully connects.
     */
    @Override
    public void a(Bundle connectionHint) {
        // lastLocation is replaced on every successful connection and may become null. In that
        // case onClick shows the dialog instead of opening the pharmacy search.
        lastLocation = f.b.a(googleApiClient);
        if (lastLocation != null) {
            Log.i("UNC", String.valueOf(lastLocation.getLatitude()) + "  " + String.valueOf(lastLocation.getLongitude()));
        }
    }

    /**
     * Runs when the client is temporarily in a disconnected state.
     */
    @Override
    public void a(int cause) {
        Log.i("UNC", "Connection suspended");
        // After a suspension the same a() call that onResume makes is issued again.
        googleApiClient.a();
    }

    /**
     * Runs when the connection of the GoogleApiClient fails.
     */
    @Override
    public void a(com.google.android.gms.common.a_2 result) {
        // Only logs. lastLocation keeps its previous value, which is null if no connection ever
        // succeeded.
        Log.i("UNC", "Connection failed: ConnectionResult.getErrorCode() = " + result.c());
    }

    /**
     * Lance l'affichage des pharmacies à proximité quand on clique sur le Floating button
     */
    @Override
    public void onClick(View view) {
        if (lastLocation != null) {
            Intent pharmacyIntent = new Intent(this, SearchPharmaciesActivity.class);
            // The coordinates travel as strings, for example a latitude of 48.85 becomes "48.85".
            // SearchPharmaciesActivity reads them back with getStringExtra.
            pharmacyIntent.putExtra("lat", String.valueOf(lastLocation.getLatitude()));
            pharmacyIntent.putExtra("lon", String.valueOf(lastLocation.getLongitude()));
            startActivity(pharmacyIntent);
        } else {
            // Reached while no location has been stored. Only a dialog is shown and no activity is
            // started.
            new com.a.a.d(this)
                    .a("Position indisponible")
                    .b("Votre position n'est pas disponible. Merci d'activer le suivi de localisation dans les paramètres de votre smartphone.")
                    .c("OK")
                    .b();
        }
    }
}
