// Tient lieu de LoaderManager (bibliothèque de support Android) : s'appuie sur android.app.LoaderManager.
package android.support.v4.app;

import android.app.LoaderManager;
import android.content.Loader;
import android.os.Bundle;
import android.support.v4.a.m;

public class w {
    private final LoaderManager manager;

    w(LoaderManager manager) {
        this.manager = manager;
    }

    /** Le chargeur de cet identifiant, ou null. */
    public m<?> b(int id) {
        return (m<?>) manager.getLoader(id);
    }

    /** Relance le chargeur de cet identifiant. */
    @SuppressWarnings("unchecked")
    public <D> m<D> b(int id, Bundle args, final x<D> callbacks) {
        return (m<D>) manager.restartLoader(id, args, new LoaderManager.LoaderCallbacks<D>() {
            @Override
            public Loader<D> onCreateLoader(int id, Bundle args) {
                return (Loader<D>) callbacks.a(id, args);
            }

            @Override
            public void onLoadFinished(Loader<D> loader, D data) {
                callbacks.a((m<D>) loader, data);
            }

            @Override
            public void onLoaderReset(Loader<D> loader) {
                callbacks.a((m<D>) loader);
            }
        });
    }

    /** Détruit le chargeur de cet identifiant. */
    public void a(int id) {
        manager.destroyLoader(id);
    }
}
