// Tient lieu de FragmentPagerAdapter (bibliothèque de support Android) : chaque page est la vue d'un fragment.
package android.support.v4.app;

import android.support.v4.view.at;
import android.view.ViewGroup;

public abstract class q extends at {
    private final m fragmentManager;

    public q(m fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Le fragment de la page de ce rang. */
    public abstract Fragment a(int position);

    @Override
    public void a(ViewGroup container, int position) {
        // Adds a new fragment on every call, whereas FragmentPagerAdapter reuses a page's existing
        // fragment.
        fragmentManager.manager.beginTransaction().add(container.getId(), a(position)).commit();
    }
}
