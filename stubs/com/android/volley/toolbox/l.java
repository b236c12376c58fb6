// Tient lieu d'ImageLoader (Volley) : télécharge une image en arrière-plan, en passant par le cache.
package com.android.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.android.volley.p;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class l {
    private final p queue;
    private final n cache;
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public l(p queue, n cache) {
        this.queue = queue;
        this.cache = cache;
    }

    /** Donne à la vue l'image de cette adresse, du cache ou du réseau. */
    void get(final String url, final NetworkImageView view) {
        Bitmap cached = cache.a(url);
        if (cached != null) {
            view.show(url, cached);
            return;
        }
        // Unlike Volley, which sends an image request through its RequestQueue, this stub opens
        // the URL itself on the queue's thread pool, and a failed download is only logged.
        queue.executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    mainThread.post(new Runnable() {
                        @Override
                        public void run() {
                            if (bitmap != null) {
                                cache.a(url, bitmap);
                                view.show(url, bitmap);
                            }
                        }
                    });
                } catch (IOException e) {
                    Log.w("Volley", "Image indisponible : " + url, e);
                }
            }
        });
    }
}
