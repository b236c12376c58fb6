// Tient lieu de NetworkImageView (Volley) : une ImageView qui montre l'image d'une adresse.
package com.android.volley.toolbox;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

public class NetworkImageView extends ImageView {
    private String url;

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDefaultImageResId(int resId) {
        url = null;
        setImageResource(resId);
    }

    /** Montre l'image de cette adresse, chargée par ce chargeur. */
    public void a(String url, l imageLoader) {
        this.url = url;
        setImageDrawable(null);
        imageLoader.get(url, this);
    }

    void show(String url, Bitmap bitmap) {
        // La vue a pu être recyclée pour une autre adresse entre-temps.
        if (url.equals(this.url)) {
            setImageBitmap(bitmap);
        }
    }
}
