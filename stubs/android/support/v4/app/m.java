// Tient lieu de FragmentManager (bibliothèque de support Android) : enveloppe android.app.FragmentManager.
package android.support.v4.app;

import android.app.FragmentManager;

public class m {
    final FragmentManager manager;

    m(FragmentManager manager) {
        this.manager = manager;
    }
}
