/*
 * Lists pharmacies near the coordinates received as "lat" and "lon" string extras. onCreate calls
 * loadPharmacies, which passes id 2 and this activity to g().b, and then shows the progress bar.
 * a(int, Bundle) builds a PharmacyLoader for id 2 with the activity as its LoaderCallback. a(m,
 * ArrayList) binds the result to resultsList through a PharmacyAdapter and hides the progress bar.
 * Network errors arrive through onNoConnection and onConnectionFailed, which post a message on the
 * UI thread.
 */
package fr.elrarel.ui;

import android.os.Bundle;
import android.support.v4.a.m;
import android.support.v4.app.x;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import com.c.a.n;
import com.c.a.q;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

import fr.elrarel.MainActivity;
import fr.elrarel.model.Pharmacy;
import fr.elrarel.network.LoaderCallback;
import fr.elrarel.network.PharmacyLoader;

import java.util.ArrayList;

import elrarel.fr.elrarel.R;

public class SearchPharmaciesActivity extends MainActivity
        implements x<ArrayList<Pharmacy>>, LoaderCallback {

    private ListView resultsList;
    private ProgressBarCircularIndeterminate progressBar;

    private String latitude;
    private String longitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_pharmacies);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            a(mToolbar);

            h().a(true);
        }

        // Each extra is null when absent and is handed unchanged to PharmacyLoader.
        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lon");

        resultsList = (ListView) findViewById(R.id.listView);
        progressBar = (ProgressBarCircularIndeterminate) findViewById(R.id.progressBar);

        loadPharmacies();
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean i() {
        finish();
        return super.i();
    }

    @Override
    public m<ArrayList<Pharmacy>> a(int id, Bundle args) {
        switch (id) {
            // 2 is the only id accepted. Any other id throws IllegalArgumentException.
            case 2:
                return new PharmacyLoader(getApplicationContext(), latitude, longitude, this);
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void a(m<ArrayList<Pharmacy>> loader, ArrayList<Pharmacy> pharmacies) {
        switch (loader.g()) {
            case 2:
                PharmacyAdapter adapter;

                // Only a null result attaches emptyView. A non-null empty list gets an adapter
                // with no rows and no empty view is set.
                if (pharmacies != null) {
                    adapter = new PharmacyAdapter(this, pharmacies);
                } else {
                    adapter = new PharmacyAdapter(this, new ArrayList<Pharmacy>());
                    // The empty view is attached once and reused on later results.
                    if (resultsList.getEmptyView() == null) {
                        resultsList.setEmptyView(findViewById(R.id.emptyView));
                    }
                }

                resultsList.setAdapter(adapter);
                hideLoader();

                progressBar.setVisibility(View.GONE);
                resultsList.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void a(m<ArrayList<Pharmacy>> loader) {
    }

    private void loadPharmacies() {
        // When loader 2 exists and h() is true, nothing is called. Otherwise g().b(2, null, this)
        // runs.
        if (g().b(2) != null) {
            if (!g().b(2).h()) {
                g().b(2, null, this);
            }
        } else {
            g().b(2, null, this);
        }
    }

    private void hideLoader() {
        if (g().b(2) != null) {
            g().b(2).r();
        }
    }

    @Override
    public void onNoConnection() {

        // Posted with runOnUiThread so the message is shown from the UI thread, whatever thread
        // calls this method.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                q.a(n.a(SearchPharmaciesActivity.this).a("Erreur : votre mobile doit être connecté à internet"));
            }
        });
    }

    @Override
    public void onConnectionFailed() {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                q.a(n.a(SearchPharmaciesActivity.this).a("Erreur : la connexion a échoué"));
            }
        });
    }

    @Override
    public void onRequestFinished() {
    }
}
