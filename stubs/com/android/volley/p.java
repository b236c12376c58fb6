// Tient lieu de RequestQueue (Volley) : les requêtes s'exécutent sur des fils en arrière-plan.
package com.android.volley;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class p {
    public final Executor executor = Executors.newCachedThreadPool();
}
