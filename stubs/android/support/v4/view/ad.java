// Tient lieu de MenuItemCompat (bibliothèque de support Android) : s'appuie sur MenuItem.
package android.support.v4.view;

import android.view.MenuItem;
import android.view.View;

public final class ad {

    /** Écoute le dépliage et le repliage de la vue d'action. */
    public static MenuItem a(MenuItem item, final ai listener) {
        return item.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                return listener.a(item);
            }

            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                return listener.b(item);
            }
        });
    }

    /** La vue d'action. */
    public static View a(MenuItem item) {
        return item.getActionView();
    }

    /** Déplie la vue d'action. */
    public static boolean b(MenuItem item) {
        return item.expandActionView();
    }
}
