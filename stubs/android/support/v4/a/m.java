// Tient lieu de Loader (bibliothèque de support Android) : ce qu'en appellent les écrans.
package android.support.v4.a;

public interface m<D> {

    /** L'identifiant du chargeur. */
    int g();

    /** Vrai si le chargeur est démarré. */
    boolean h();

    /** Réinitialise le chargeur. */
    void r();
}
