// Stand-in for com.tencent.mmkv.MMKV (Tencent MMKV): the real store works through a native library,
// this one keeps each MMKV instance in an Android SharedPreferences file.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class MMKV implements SharedPreferences, SharedPreferences.Editor {
    private static Context sContext;
    private static final Map<String, MMKV> sInstances = new HashMap<>();
    private final SharedPreferences mPrefs;

    private MMKV(SharedPreferences prefs) {
        mPrefs = prefs;
    }

    public static String initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        synchronized (MMKV.class) {
            if (app != sContext) sInstances.clear(); // a new application (a new process) reads its own files
            sContext = app;
        }
        // The path returned is the root directory real MMKV keeps its files in, but this stub
        // never writes there: each ID becomes an app-private SharedPreferences file named "mmkv_"
        // plus the ID, so anything reading that directory finds nothing from it.
        return sContext.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    public static MMKV defaultMMKV() {
        return mmkvWithID("mmkv.default");
    }

    public static synchronized MMKV mmkvWithID(String mmapID) {
        if (sContext == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        MMKV kv = sInstances.get(mmapID);
        if (kv == null) {
            kv = new MMKV(sContext.getSharedPreferences("mmkv_" + mmapID, Context.MODE_PRIVATE));
            sInstances.put(mmapID, kv);
        }
        return kv;
    }

    public boolean encode(String key, boolean value) { return mPrefs.edit().putBoolean(key, value).commit(); }
    public boolean encode(String key, int value) { return mPrefs.edit().putInt(key, value).commit(); }
    public boolean encode(String key, long value) { return mPrefs.edit().putLong(key, value).commit(); }
    public boolean encode(String key, float value) { return mPrefs.edit().putFloat(key, value).commit(); }
    /**
     * A double is stored as a Long holding its raw bits, so getLong and getAll show that Long
     * here; real MMKV's getAll throws UnsupportedOperationException instead of returning a map.
     */
    public boolean encode(String key, double value) { return encode(key, Double.doubleToRawLongBits(value)); }
    public boolean encode(String key, String value) { return mPrefs.edit().putString(key, value).commit(); }
    public boolean encode(String key, Set<String> value) { return mPrefs.edit().putStringSet(key, value).commit(); }

    public boolean encode(String key, byte[] value) {
        return encode(key, value == null ? null : Base64.encodeToString(value, Base64.NO_WRAP));
    }

    public boolean encode(String key, Parcelable value) {
        Parcel parcel = Parcel.obtain();
        try {
            value.writeToParcel(parcel, 0);
            return encode(key, parcel.marshall());
        } finally {
            parcel.recycle();
        }
    }

    public boolean decodeBool(String key, boolean defaultValue) { return getBoolean(key, defaultValue); }
    public int decodeInt(String key, int defaultValue) { return getInt(key, defaultValue); }
    public long decodeLong(String key, long defaultValue) { return getLong(key, defaultValue); }
    public float decodeFloat(String key, float defaultValue) { return getFloat(key, defaultValue); }

    public double decodeDouble(String key, double defaultValue) {
        return contains(key) ? Double.longBitsToDouble(getLong(key, 0)) : defaultValue;
    }

    public String decodeString(String key) { return getString(key, null); }
    public String decodeString(String key, String defaultValue) { return getString(key, defaultValue); }
    public Set<String> decodeStringSet(String key, Set<String> defaultValue) { return getStringSet(key, defaultValue); }

    public byte[] decodeBytes(String key) {
        String s = getString(key, null);
        return s == null ? null : Base64.decode(s, Base64.NO_WRAP);
    }

    @SuppressWarnings("unchecked")
    public <T extends Parcelable> T decodeParcelable(String key, Class<T> tClass) {
        byte[] bytes = decodeBytes(key);
        if (bytes == null) return null;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.unmarshall(bytes, 0, bytes.length);
            parcel.setDataPosition(0);
            Parcelable.Creator<T> creator = (Parcelable.Creator<T>) tClass.getField("CREATOR").get(null);
            return creator.createFromParcel(parcel);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("no Parcelable CREATOR in " + tClass, e);
        } finally {
            parcel.recycle();
        }
    }

    public void removeValueForKey(String key) { mPrefs.edit().remove(key).commit(); }
    public void clearAll() { mPrefs.edit().clear().commit(); }

    // SharedPreferences: a value stored under another type reads as the default, as in MMKV.
    @Override public Map<String, ?> getAll() { return mPrefs.getAll(); }
    @Override public String getString(String key, String defValue) {
        try { return mPrefs.getString(key, defValue); } catch (ClassCastException e) { return defValue; }
    }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) {
        try { return mPrefs.getStringSet(key, defValues); } catch (ClassCastException e) { return defValues; }
    }
    @Override public int getInt(String key, int defValue) {
        try { return mPrefs.getInt(key, defValue); } catch (ClassCastException e) { return defValue; }
    }
    @Override public long getLong(String key, long defValue) {
        try { return mPrefs.getLong(key, defValue); } catch (ClassCastException e) { return defValue; }
    }
    @Override public float getFloat(String key, float defValue) {
        try { return mPrefs.getFloat(key, defValue); } catch (ClassCastException e) { return defValue; }
    }
    @Override public boolean getBoolean(String key, boolean defValue) {
        try { return mPrefs.getBoolean(key, defValue); } catch (ClassCastException e) { return defValue; }
    }
    @Override public boolean contains(String key) { return mPrefs.contains(key); }
    @Override public Editor edit() { return this; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { throw new UnsupportedOperationException(); }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener l) { throw new UnsupportedOperationException(); }

    // Editor: every put is written at once, as in MMKV.
    @Override public Editor putString(String key, String value) { encode(key, value); return this; }
    @Override public Editor putStringSet(String key, Set<String> values) { encode(key, values); return this; }
    @Override public Editor putInt(String key, int value) { encode(key, value); return this; }
    @Override public Editor putLong(String key, long value) { encode(key, value); return this; }
    @Override public Editor putFloat(String key, float value) { encode(key, value); return this; }
    @Override public Editor putBoolean(String key, boolean value) { encode(key, value); return this; }
    @Override public Editor remove(String key) { removeValueForKey(key); return this; }
    @Override public Editor clear() { clearAll(); return this; }
    @Override public boolean commit() { return true; }
    @Override public void apply() { }
}
