// Tient lieu de Volley (Volley) : crée une file de requêtes.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.p;

public class s {

    public static p a(Context context) {
        return new p();
    }
}
