// Tient lieu de GoogleApiClient (services Google Play) : se connecte sur place et le dit à son écouteur.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;

public class i {
    private final Context context;
    private final k callbacks;
    private boolean connected;

    i(Context context, k callbacks) {
        this.context = context;
        this.callbacks = callbacks;
    }

    public Context getContext() {
        return context;
    }

    /** Se connecte. */
    public void a() {
        connected = true;
        callbacks.a((Bundle) null);
    }

    /** Se déconnecte. */
    public void b() {
        connected = false;
    }

    /** Vrai si connecté. */
    public boolean c() {
        return connected;
    }
}
