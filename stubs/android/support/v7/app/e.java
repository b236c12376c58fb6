// Tient lieu d'AppCompatActivity (bibliothèque de support Android) : s'appuie sur la barre d'action d'android.app.Activity.
package android.support.v7.app;

import android.support.v4.app.j;
import android.support.v7.widget.Toolbar;

public class e extends j {

    /** Fait de la barre d'outils la barre d'action. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** La barre d'action. */
    public a h() {
        return new a(getActionBar());
    }

    /** Remonte d'un écran (flèche « haut »). */
    public boolean i() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return i();
    }
}
