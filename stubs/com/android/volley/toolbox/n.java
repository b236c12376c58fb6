// Tient lieu d'ImageLoader.ImageCache (Volley).
package com.android.volley.toolbox;

import android.graphics.Bitmap;

public interface n {

    Bitmap a(String url);

    void a(String url, Bitmap bitmap);
}
