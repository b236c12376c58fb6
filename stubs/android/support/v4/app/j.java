// Tient lieu de FragmentActivity (bibliothèque de support Android) : s'appuie sur android.app.Activity.
package android.support.v4.app;

import android.app.Activity;

public class j extends Activity {

    /** Le gestionnaire de fragments. */
    public m f() {
        // Wraps anew on every call, whereas FragmentActivity returns the same manager each time.
        return new m(getFragmentManager());
    }

    /** Le gestionnaire de chargeurs. */
    public w g() {
        return new w(getLoaderManager());
    }
}
