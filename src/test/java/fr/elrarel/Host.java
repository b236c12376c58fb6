package fr.elrarel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import example.drugprices.DrugPricesServer;

import org.junit.rules.ExternalResource;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * La part de l'hôte : le serveur de l'API sur cette machine, et l'attente des chargements.
 */
public final class Host extends ExternalResource {

    /** Le serveur de l'API, où vont les chargeurs le temps du test. */
    public DrugPricesServer server;

    @Override
    protected void before() throws IOException {
        server = new DrugPricesServer();
        System.setProperty("elrarel.api", server.apiUrl());
    }

    @Override
    protected void after() {
        server.stop();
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
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!condition.call()) {
            assertTrue("délai dépassé", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
