// Tient lieu de ZXingScannerView.ResultHandler (barcodescanner).
package b.a.a.b;

public interface b_2 {

    /** Un code-barre est lu. */
    void a(com.google.a.m result);
}
