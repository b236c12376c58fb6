package fr.elrarel;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import example.drugprices.DrugPricesServer;

import java.io.IOException;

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
    public static void waitFor(View view, int visibility) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        shadowOf(Looper.getMainLooper()).idle();
        while (view.getVisibility() != visibility) {
            assertTrue("délai dépassé", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
