// Tient lieu de LruCache (bibliothèque de support Android) : s'appuie sur android.util.LruCache.
package android.support.v4.f;

import android.util.LruCache;

public class e<K, V> extends LruCache<K, V> {

    public e(int maxSize) {
        super(maxSize);
    }

    public final V a(K key) {
        return get(key);
    }

    public final V a(K key, V value) {
        return put(key, value);
    }
}
