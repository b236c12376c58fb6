// Tient lieu de Result (ZXing) : un code-barre décodé.
package com.google.a;

public final class m {
    private final String text;

    public m(String text) {
        this.text = text;
    }

    /** Le texte du code. */
    public String a() {
        return text;
    }
}
