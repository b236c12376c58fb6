// Tient lieu de NetworkImageView (Volley) : une ImageView qui montre l'image d'une adresse.
package com.android.volley.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NetworkImageView extends ImageView {
    private String url;
    private int defaultImage;

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** L'image montrée tant qu'aucune adresse n'est donnée. */
    public void setDefaultImageResId(int resId) {
        defaultImage = resId;
        if (url == null) {
            setImageResource(resId);
        }
    }

    /** Montre l'image de cette adresse, chargée par ce chargeur ; sans adresse, l'image par défaut. */
    public void a(String url, l imageLoader) {
        this.url = url;
        setImageResource(defaultImage);
        if (url == null) {
            return;
        }
        imageLoader.get(url, this);
    }

    void show(String url, Bitmap bitmap) {
        // La vue a pu être recyclée pour une autre adresse entre-temps.
        if (url.equals(this.url)) {
            setImageBitmap(bitmap);
        }
    }
}
