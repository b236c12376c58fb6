// Tient lieu de Tracker (Google Analytics) : écrit chaque hit au journal, sous l'étiquette « Analytics ».
package com.google.android.gms.b;

import android.util.Log;

import java.util.Map;

public class l {

    /** Envoie un hit. */
    public void a(Map<String, String> hit) {
        Log.i("Analytics", "hit " + hit);
    }
}
