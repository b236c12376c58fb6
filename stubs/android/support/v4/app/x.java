// Tient lieu de LoaderManager.LoaderCallbacks (bibliothèque de support Android).
package android.support.v4.app;

import android.os.Bundle;
import android.support.v4.a.m;

public interface x<D> {

    /** Crée le chargeur de cet identifiant. */
    m<D> a(int id, Bundle args);

    /** Le chargement est fini. */
    void a(m<D> loader, D data);

    /** Le chargeur est réinitialisé. */
    void a(m<D> loader);
}
