/*
 * Reads and writes strings in the MMKV instance with id pelnemex_sdk. The instance is fetched
 * again on every call rather than held.
 */
package com.pelnemex.sdk.utils;

import com.tencent.mmkv.MMKV;

/**
 * Values the cast SDK keeps across launches, in its own MMKV store (MMKV is set up by the app).
 */
public final class PreferenceStore {
    private static final PreferenceStore INSTANCE = new PreferenceStore();

    private PreferenceStore() {
    }

    public static PreferenceStore getInstance() {
        return INSTANCE;
    }

    private MMKV store() {
        return MMKV.mmkvWithID("pelnemex_sdk");
    }

    public String getString(String key) {
        // A missing key returns an empty string.
        return store().decodeString(key, "");
    }

    public void putString(String key, String value) {
        store().encode(key, value);
    }
}
