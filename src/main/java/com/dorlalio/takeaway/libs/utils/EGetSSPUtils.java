/*
 * Reads and writes one private SharedPreferences file, fetched afresh through the Utils
 * application on each call. put picks the typed setter by the value's runtime class and saves with
 * apply. The getters return a default for an absent key, except getInt, which returns null for
 * one.
 */
package com.dorlalio.takeaway.libs.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

import java.util.Set;

/**
 * The app's key-value store, over SharedPreferences.
 */
public final class EGetSSPUtils {

    private static final String NAME = "egets_sp";

    private EGetSSPUtils() {
    }

    private static SharedPreferences sp() {
        return Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Stores a String, Boolean, Int, Long, Float or String set; null (or another type's toString) as said. */
    @SuppressWarnings("unchecked")
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        // Null deletes the key rather than storing anything.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Any other type is kept as its text, so a Double 1.5 is stored as "1.5" and can be
            // read back only through getString.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public static String getString(String key) {
        return getString(key, null);
    }

    public static String getString(String key, String defaultValue) {
        return sp().getString(key, defaultValue);
    }

    /**
     * Returns false when the key is absent.
     */
    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return sp().getBoolean(key, defaultValue);
    }

    /** The stored int, or null when none is stored. */
    public static Integer getInt(String key) {
        SharedPreferences sp = sp();
        // The contains check keeps a stored 0 apart from no value: absent gives null, a stored 0
        // gives 0.
        return sp.contains(key) ? sp.getInt(key, 0) : null;
    }

    /**
     * Returns 0 when the key is absent.
     */
    public static long getLong(String key) {
        return getLong(key, 0L);
    }

    public static long getLong(String key, long defaultValue) {
        return sp().getLong(key, defaultValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
