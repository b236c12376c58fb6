// Tient lieu de Snackbar (snackbar de nispok) : un court message à l'écran.
package com.c.a;

import android.content.Context;

public class n {
    final Context context;
    String text;

    private n(Context context) {
        this.context = context;
    }

    public static n a(Context context) {
        return new n(context);
    }

    public n a(String text) {
        this.text = text;
        return this;
    }
}
