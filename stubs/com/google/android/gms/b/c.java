// Tient lieu de GoogleAnalytics (services Google Play) : rien n'est envoyé, le traceur écrit chaque hit au journal.
package com.google.android.gms.b;

import android.content.Context;

public class c {

    public static c a(Context context) {
        return new c();
    }

    /** Le traceur décrit par cette ressource xml. */
    public l a(int configResId) {
        return new l();
    }
}
