// Tient lieu de SnackbarManager (snackbar de nispok) : montre le message par un Toast.
package com.c.a;

import android.widget.Toast;

public class q {

    public static void a(n snackbar) {
        Toast.makeText(snackbar.context, snackbar.text, Toast.LENGTH_LONG).show();
    }
}
