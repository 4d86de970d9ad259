/*
 * Every overload ends in the four-argument switcher, where a request code of -1 means a plain
 * start. Each map entry goes through putExtra, which picks the typed Intent.putExtra overload from
 * the value's runtime class, so the receiver must read each key with the matching getter.
 */
package com.belbedor.base.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.Map;

/**
 * 页面跳转: starts an activity, with each map entry put into the intent under its own type
 * (an Integer is read back with getIntExtra, a String with getStringExtra, ...). With a request
 * code the start is for a result when the context is an Activity.
 */
public final class UiManager {

    private UiManager() {}

    public static void switcher(Context context, Class<?> clazz) {
        switcher(context, null, clazz, -1);
    }

    public static void switcher(Context context, Class<?> clazz, int requestCode) {
        switcher(context, null, clazz, requestCode);
    }

    public static void switcher(Context context, Map<String, ?> params, Class<?> clazz) {
        switcher(context, params, clazz, -1);
    }

    public static void switcher(Context context, Map<String, ?> params, Class<?> clazz, int requestCode) {
        // A null context starts nothing and throws nothing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, clazz);
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                putExtra(intent, entry.getKey(), entry.getValue());
            }
        }
        // Only an Activity can start for a result, and it does so for any code of 0 or more: 0
        // counts as a request code, -1 does not.
        if (context instanceof Activity) {
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            // An Application or Service context needs the new-task flag to start an activity, and
            // here any request code is ignored.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private static void putExtra(Intent intent, String key, Object value) {
        // Null values are dropped, so the receiver finds no such key rather than a null value.
        if (value == null) {
            return;
        }
        // The order of checks matters. String comes before CharSequence to keep the String
        // overload, Bundle comes before Parcelable because a Bundle is Parcelable, and Parcelable
        // comes before Serializable, so a class that is both travels as Parcelable.
        if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Integer) {
            // An Integer 5 under "id" is read back with getIntExtra("id", def), while
            // getLongExtra("id", def) returns def.
            intent.putExtra(key, (int) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (long) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (boolean) value);
        } else if (value instanceof Double) {
            intent.putExtra(key, (double) value);
        } else if (value instanceof Float) {
            intent.putExtra(key, (float) value);
        } else if (value instanceof Short) {
            intent.putExtra(key, (short) value);
        } else if (value instanceof Byte) {
            intent.putExtra(key, (byte) value);
        } else if (value instanceof Character) {
            intent.putExtra(key, (char) value);
        } else if (value instanceof CharSequence) {
            intent.putExtra(key, (CharSequence) value);
        } else if (value instanceof Bundle) {
            intent.putExtra(key, (Bundle) value);
        } else if (value instanceof Parcelable) {
            intent.putExtra(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            intent.putExtra(key, (Serializable) value);
        } else {
            // Any other object is stored as its toString() text, so it arrives as a String, not as
            // the object.
            intent.putExtra(key, value.toString());
        }
    }
}
