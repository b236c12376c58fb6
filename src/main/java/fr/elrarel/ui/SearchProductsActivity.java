/*
 * Runs a product search from a search intent and lists the MetaProduct results. handleIntent reads
 * the query from an ACTION_SEARCH intent, both at creation and in onNewIntent, stores it in query,
 * and calls loadProducts with loader id 1. a(int, Bundle) then builds a MetaProductLoader from
 * that query. a(m, ArrayList) binds the results through a ProductAdapter, which reports clicks to
 * onProductSelected because this activity is the adapter's Context. onProductSelected opens
 * ProductActivity with a "code" extra.
 */
package fr.elrarel.ui;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.a.m;
import android.support.v4.app.x;
import android.support.v4.view.ad;
import android.support.v4.view.ai;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import com.c.a.n;
import com.c.a.q;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

import fr.elrarel.MainActivity;
import fr.elrarel.model.MetaProduct;
import fr.elrarel.network.LoaderCallback;
import fr.elrarel.network.MetaProductLoader;

import java.util.ArrayList;

import elrarel.fr.elrarel.R;

public class SearchProductsActivity extends MainActivity
        implements x<ArrayList<MetaProduct>>, LoaderCallback, ProductSelectionListener {

    private SearchView searchView;
    private ListView resultsList;
    private ProgressBarCircularIndeterminate progressBar;
    private String query;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_products);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            a(mToolbar);
        }

        resultsList = (ListView) findViewById(R.id.listView);
        progressBar = (ProgressBarCircularIndeterminate) findViewById(R.id.progressBar);

        handleIntent(getIntent());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_search, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The first callback returns true. The second finishes the activity and returns false, so
        // that action on the search item leaves this screen.
        ad.a(searchItem, new ai() {

            @Override
            public boolean a(MenuItem item) {
                return true;
            }

            @Override
            public boolean b(MenuItem item) {
                finish();
                return false;
            }
        });

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);

        searchView = (SearchView) ad.a(searchItem);
        // The SearchView is configured with this activity's own searchable info, so submitted
        // queries come back as search intents handled by handleIntent.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));

        ad.b(searchItem);

        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent() still returns the first intent. The new one is only passed to handleIntent.
        handleIntent(intent);
    }

    /**
     * Gère le résultat d'une saisie manuelle
     */
    private void handleIntent(Intent intent) {

        // Intents with any other action are ignored: nothing is loaded and the progress bar stays
        // as it was.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            // Au lancement, le menu n'a pas encore créé la vue de recherche.
            if (searchView != null) {
                searchView.clearFocus();
            }
            // query may be null if the extra is missing. It is read later when a(int, Bundle)
            // builds the loader.
            query = intent.getStringExtra(SearchManager.QUERY);
            Log.i("FLB", "QUERY : " + query);
            // When loader 1 exists and h() is true, loadProducts calls nothing, so this query does
            // not start a new request.
            loadProducts();
            // The list and its empty view are hidden while loading, so neither old results nor an
            // old "no result" view stay visible.
            resultsList.setVisibility(View.GONE);
            if (resultsList.getEmptyView() != null) {
                resultsList.getEmptyView().setVisibility(View.GONE);
            }
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public m<ArrayList<MetaProduct>> a(int id, Bundle args) {
        switch (id) {
            case 1:
                // The loader is built from the query value held at the moment it is created.
                return new MetaProductLoader(getApplicationContext(), query, this);
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void a(m<ArrayList<MetaProduct>> loader, ArrayList<MetaProduct> products) {
        switch (loader.g()) {
            case 1:
                ProductAdapter adapter;
                // Both null and an empty list lead to an adapter with no rows plus the empty view,
                // unlike the pharmacy screen, which does this only for null.
                if (products != null && !products.isEmpty()) {
                    adapter = new ProductAdapter(this, products);
                } else {
                    adapter = new ProductAdapter(this, new ArrayList<MetaProduct>());
                    // emptyView is attached once. Later searches reuse it and handleIntent hides
                    // it during loading.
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
    public void a(m<ArrayList<MetaProduct>> loader) {
    }

    private void loadProducts() {
        if (g().b(1) != null) {
            if (!g().b(1).h()) {
                g().b(1, null, this);
            }
        } else {
            g().b(1, null, this);
        }
    }

    private void hideLoader() {
        // Runs only after the adapter is set, and only when loader 1 exists.
        if (g().b(1) != null) {
            g().a(1);
        }
    }

    @Override
    public void onProductSelected(String code) {
        Intent productIntent = new Intent(this, ProductActivity.class);
        productIntent.putExtra("code", code);
        // Same "code" extra that LandingActivity sets for a scanned code.
        startActivity(productIntent);
    }

    @Override
    public void onNoConnection() {

        // Posted with runOnUiThread so the message is shown from the UI thread, whatever thread
        // calls this method.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                q.a(n.a(SearchProductsActivity.this).a("Erreur : votre mobile doit être connecté à internet"));
            }
        });
    }

    @Override
    public void onConnectionFailed() {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                q.a(n.a(SearchProductsActivity.this).a("Erreur : la connexion a échoué"));
            }
        });
    }

    @Override
    public void onRequestFinished() {
    }
}
