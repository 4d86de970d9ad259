/*
 * Turns a string into standard Base64 on one line with the padding kept: "ab" becomes "YWI=". A
 * null value throws NullPointerException.
 */
package com.pelnemex.wxcastcommonlib.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encoding of a media's decrypt key and IV before they go into the cast metadata: Base64 of the
 * UTF-8 text, so the value travels as plain XML text. No key is held here.
 */
public class AESUtils {

    public static String encrypt(String value) {
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
