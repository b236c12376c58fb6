// Tient lieu de PagerAdapter (bibliothèque de support Android).
package android.support.v4.view;

import android.view.ViewGroup;

public abstract class at {

    /** Le nombre de pages. */
    public abstract int b();

    /** Place la page de ce rang dans le conteneur. */
    public abstract void a(ViewGroup container, int position);
}
