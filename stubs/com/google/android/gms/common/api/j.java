// Tient lieu de GoogleApiClient.Builder (services Google Play).
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.location.f;

public class j {
    private final Context context;
    private k callbacks;

    public j(Context context) {
        this.context = context;
    }

    /** L'écouteur de la connexion. */
    public j a(k callbacks) {
        this.callbacks = callbacks;
        return this;
    }

    /** L'écouteur des échecs : la connexion d'ici n'échoue pas. */
    public j a(l listener) {
        return this;
    }

    /** L'API voulue. */
    public j a(f.Api api) {
        return this;
    }

    public i b() {
        return new i(context, callbacks);
    }
}
