package fr.elrarel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import example.drugprices.DrugPricesServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import java.io.IOException;
import java.util.concurrent.Callable;

import elrarel.fr.elrarel.R;

/**
 * La part de l'hôte : le serveur de l'API sur cette machine, et l'attente des chargements.
 */
public final class Host extends ExternalResource {

    /** Le serveur de l'API, où vont les chargeurs le temps du test. */
    public DrugPricesServer server;

    @Override
    protected void before() throws IOException {
        // Set before the test body runs, ahead of any activity the test builds.
        server = new DrugPricesServer();
        System.setProperty("elrarel.api", server.apiUrl());
    }

    @Override
    protected void after() {
        server.stop();
    }

    /** Ouvre l'écran et attend la fin de son chargement (le spinner disparaît). */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) throws Exception {
        // setup() runs create, start and resume. The screen must have R.id.progressBar, or waitFor
        // gets null and fails.
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        waitFor(activity.findViewById(R.id.progressBar), View.GONE);
        return activity;
    }

    /** Le texte de la vue de cet identifiant. */
    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Fait tourner le fil principal jusqu'à ce que la vue ait cette visibilité. */
    public static void waitFor(final View view, final int visibility) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return view.getVisibility() == visibility;
            }
        });
    }

    /** Fait tourner le fil principal, où arrivent les résultats des fils de fond, jusqu'à ce que ce soit vrai. */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        // Ten-second budget. Once it is spent, the assert fails the test with "délai dépassé".
        long end = System.currentTimeMillis() + 10000;
        // Idles once before the first check so results already queued on the main thread are
        // delivered.
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call()) {
            assertTrue("délai dépassé", System.currentTimeMillis() < end);
            // The short sleep lets background threads progress before the next idle.
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
