// Tient lieu de ZXingScannerView (barcodescanner) : la caméra est un appareil ; cette vue ne filme rien.
package b.a.a.b;

import android.content.Context;
import android.widget.FrameLayout;

public class a_2 extends FrameLayout {

    public a_2(Context context) {
        super(context);
    }

    /** Qui recevrait les codes lus : sans caméra, aucun n'est lu. */
    public void setResultHandler(b_2 resultHandler) {
    }

    /** Démarre la caméra. */
    public void b() {
    }

    /** Arrête la caméra. */
    public void c() {
    }
}
