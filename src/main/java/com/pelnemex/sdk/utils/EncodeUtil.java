/*
 * Encodes a string as a single-line URL-safe Base64 token with the padding dropped: "ab" becomes
 * "YWI" instead of "YWI=". A null value throws NullPointerException.
 */
package com.pelnemex.sdk.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Plain encoding of an identifier for transport: URL-safe Base64 of its UTF-8 text, no padding.
 */
public final class EncodeUtil {

    private EncodeUtil() {
    }

    public static String encode(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
