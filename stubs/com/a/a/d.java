// Tient lieu de MaterialDialog.Builder (material-dialogs) : s'appuie sur android.app.AlertDialog.Builder.
package com.a.a;

import android.app.AlertDialog;
import android.content.Context;

public class d {
    private final AlertDialog.Builder builder;

    public d(Context context) {
        builder = new AlertDialog.Builder(context);
    }

    /** Le titre. */
    public d a(CharSequence title) {
        builder.setTitle(title);
        return this;
    }

    /** Le message. */
    public d b(CharSequence content) {
        builder.setMessage(content);
        return this;
    }

    /** Le libellé du bouton positif. */
    public d c(CharSequence positiveText) {
        builder.setPositiveButton(positiveText, null);
        return this;
    }

    /** Montre le dialogue. */
    public AlertDialog b() {
        return builder.show();
    }
}
