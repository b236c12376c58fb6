// Tient lieu de MenuItemCompat.OnActionExpandListener (bibliothèque de support Android).
package android.support.v4.view;

import android.view.MenuItem;

public interface ai {

    /** La vue d'action est dépliée. */
    boolean a(MenuItem item);

    /** La vue d'action est repliée. */
    boolean b(MenuItem item);
}
