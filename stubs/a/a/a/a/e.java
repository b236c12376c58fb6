// Tient lieu de Fabric : le service de rapports de plantage n'est pas reconstruit ; rien n'est envoyé.
package a.a.a.a;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class e {

    /** Démarre les rapports de plantage. */
    public static void a(Context context, Crashlytics kit) {
        // Only logs and ignores both arguments; the real Fabric call starts the given kits.
        Log.i("Fabric", "Crashlytics démarré");
    }
}
