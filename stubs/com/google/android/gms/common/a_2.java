// Tient lieu de ConnectionResult (services Google Play).
package com.google.android.gms.common;

public class a_2 {
    private final int errorCode;

    public a_2(int errorCode) {
        this.errorCode = errorCode;
    }

    /** Le code d'erreur. */
    public int c() {
        return errorCode;
    }
}
