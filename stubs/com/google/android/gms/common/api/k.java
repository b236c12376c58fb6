// Tient lieu de GoogleApiClient.ConnectionCallbacks (services Google Play).
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface k {

    /** Connecté. */
    void a(Bundle connectionHint);

    /** Connexion suspendue. */
    void a(int cause);
}
