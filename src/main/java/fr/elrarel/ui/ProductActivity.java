/*
 * Shows the detail page of one product, whose code comes from the launching Intent's "code" extra.
 * onCreate sets up the layout and toolbar, reads the code, requests a loader with id 3 and shows
 * the spinner. The factory a(int, Bundle) builds a ProductLoader for that code and passes this
 * activity as its LoaderCallback. When a result arrives, the spinner is hidden and either the
 * empty view appears or each field fills a TextView through a formatted string resource. The
 * LoaderCallback error methods post a message through runOnUiThread, so they may be called from
 * any thread.
 */
package fr.elrarel.ui;

import android.os.Bundle;
import android.support.v4.a.m;
import android.support.v4.app.x;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.c.a.n;
import com.c.a.q;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

import fr.elrarel.MainActivity;
import fr.elrarel.model.Product;
import fr.elrarel.network.LoaderCallback;
import fr.elrarel.network.ProductLoader;

import elrarel.fr.elrarel.R;

/**
 * Fiche d'un produit, à partir de son code (scanné ou choisi dans une recherche)
 */
public class ProductActivity extends MainActivity
        implements x<Product>, LoaderCallback {

    private ProgressBarCircularIndeterminate progressBar;
    /**
     * Must be read in onCreate before the loader is requested, because the factory hands it to
     * ProductLoader.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product);
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            a(mToolbar);

            h().a(true);
        }

        // With no "code" extra this is null, and null is then what the loader receives.
        code = getIntent().getStringExtra("code");
        progressBar = (ProgressBarCircularIndeterminate) findViewById(R.id.progressBar);

        // Id 3 is the only id the factory below accepts; any other id makes it throw.
        g().b(3, null, this);
        // The spinner stays visible until the result callback hides it; Host.open in the tests
        // waits for exactly that GONE state.
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean i() {
        // Finishing here makes the toolbar home button close this screen, whatever the superclass
        // then returns.
        finish();
        return super.i();
    }

    @Override
    public m<Product> a(int id, Bundle args) {
        switch (id) {
            // Only id 3 is known; every other id throws IllegalArgumentException.
            case 3:
                // This activity is passed as the LoaderCallback, the interface whose error methods
                // are implemented below.
                return new ProductLoader(getApplicationContext(), code, "", "", this);
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public void a(m<Product> loader, Product product) {
        // Hidden first, so the spinner goes away on both the empty and the filled path.
        progressBar.setVisibility(View.GONE);
        // A null product fills no field and only reveals the empty view.
        if (product == null) {
            findViewById(R.id.emptyView).setVisibility(View.VISIBLE);
            return;
        }
        show(R.id.product_nom, product.getNom());
        show(R.id.product_prixMini, ProductAdapter.formatPrice(product.getPrix()));
        show(R.id.product_prixOfficiel, getString(R.string.product_prixOfficiel, ProductAdapter.formatPrice(product.getPrixOfficiel())));
        show(R.id.product_tauxRemboursement, getString(R.string.product_tauxRemboursement, product.getTauxRemboursement()));
        show(R.id.product_substanceActive, getString(R.string.product_substanceActive, product.getSubstanceActive()));
        show(R.id.product_conditionnement, getString(R.string.product_conditionnement, product.getConditionnement()));
        // Boolean.TRUE.equals also handles a null flag, which is shown as no prescription needed.
        show(R.id.product_ordonnance, getString(Boolean.TRUE.equals(product.getIsSurOrdonnance())
                ? R.string.product_surOrdonnance : R.string.product_sansOrdonnance));
    }

    /**
     * Nothing to release on reset; the views keep their last text.
     */
    @Override
    public void a(m<Product> loader) {
    }

    private void show(int viewId, String text) {
        ((TextView) findViewById(viewId)).setText(text);
    }

    private void showError(final String message) {
        // Posting to the UI thread lets the error methods be called from a background thread.
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                q.a(n.a(ProductActivity.this).a(message));
            }
        });
    }

    @Override
    public void onNotFound() {
        showError("Erreur : produit inconnu");
    }

    @Override
    public void onNoConnection() {
        showError("Erreur : votre mobile doit être connecté à internet");
    }

    @Override
    public void onConnectionFailed() {
        showError("Erreur : la connexion a échoué");
    }

    @Override
    public void onRequestFinished() {
    }
}
