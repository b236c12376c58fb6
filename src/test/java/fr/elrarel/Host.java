package fr.elrarel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import example.drugprices.DrugPricesServer;

import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * La part de l'hôte : le serveur de l'API sur cette machine, et l'attente des chargements.
 */
public final class Host {

    /** Démarre le serveur de l'API et y envoie les chargeurs. */
    public static DrugPricesServer startServer() throws IOException {
        DrugPricesServer server = new DrugPricesServer();
        System.setProperty("elrarel.api", server.apiUrl());
        return server;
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
