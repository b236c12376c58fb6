// Tient lieu d'AsyncTaskLoader (bibliothèque de support Android) : s'appuie sur android.content.AsyncTaskLoader.
package android.support.v4.a;

import android.content.AsyncTaskLoader;
import android.content.Context;

/**
 * Unlike the support library's AsyncTaskLoader, which carries its own loader machinery, this stub
 * extends the platform's android.content.AsyncTaskLoader, so loading, cancelling and delivery
 * follow the platform class.
 */
public abstract class a_2<D> extends AsyncTaskLoader<D> implements m<D> {

    public a_2(Context context) {
        super(context);
    }

    /** Charge en arrière-plan. */
    public abstract D d();

    @Override
    public D loadInBackground() {
        return d();
    }

    /** Livre le résultat. */
    public void b(D data) {
        super.deliverResult(data);
    }

    @Override
    public void deliverResult(D data) {
        b(data);
    }

    /** Reçoit le résultat d'un chargement annulé. */
    public void a(D data) {
        super.onCanceled(data);
    }

    @Override
    public void onCanceled(D data) {
        a(data);
    }

    /** Au démarrage. */
    protected void l() {
    }

    @Override
    protected void onStartLoading() {
        l();
    }

    /** À l'arrêt. */
    protected void o() {
    }

    @Override
    protected void onStopLoading() {
        o();
    }

    /** À la réinitialisation. */
    protected void s() {
    }

    @Override
    protected void onReset() {
        s();
    }

    public boolean j() {
        return isReset();
    }

    public boolean h() {
        return isStarted();
    }

    public boolean t() {
        return takeContentChanged();
    }

    public void m() {
        forceLoad();
    }

    public boolean b() {
        return cancelLoad();
    }

    public Context f() {
        return getContext();
    }

    public int g() {
        return getId();
    }

    public void r() {
        reset();
    }
}
