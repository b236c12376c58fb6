/*
 * Converts text to and from Base64 of its UTF-8 bytes; NO_WRAP on both sides keeps the code free
 * of line breaks.
 */
package fr.elrarel.analytics;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Codage en Base64 : decode est l'inverse de encode
 */
public class StringCodec {

	public String encode(String text) {
		return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	public static String decode(String code) {
		return new String(Base64.decode(code, Base64.NO_WRAP), StandardCharsets.UTF_8);
	}
}
