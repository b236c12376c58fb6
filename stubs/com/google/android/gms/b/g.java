// Tient lieu de HitBuilders.EventBuilder (Google Analytics).
package com.google.android.gms.b;

import java.util.LinkedHashMap;
import java.util.Map;

public class g {
    private final Map<String, String> hit = new LinkedHashMap<String, String>();

    public g a(String category) {
        // Google Analytics keys the category as "&ec"; this stub uses "category".
        hit.put("category", category);
        return this;
    }

    public g b(String action) {
        hit.put("action", action);
        return this;
    }

    /** Le hit. */
    public Map<String, String> a() {
        return hit;
    }
}
