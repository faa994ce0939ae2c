/*
 * Typed read and write helpers over a SharedPreferences store that a subclass supplies.
 */
package com.eltalor.db;

import android.content.SharedPreferences;

/**
 * SharedPreferences 存取的基类，子类提供具体的 SharedPreferences
 */
public abstract class Preferences {

    /**
     * This is called again on every read and write, so the subclass decides which store each call
     * uses.
     */
    public abstract SharedPreferences getPreference();

    public void saveString(String key, String value) {
        // apply() updates memory at once and writes to disk asynchronously, so a following get on
        // the same store already sees the value.
        getPreference().edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        // Reading a key that was saved with a different type throws ClassCastException.
        return getPreference().getString(key, defValue);
    }

    public void saveInt(String key, int value) {
        getPreference().edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return getPreference().getInt(key, defValue);
    }

    public void saveLong(String key, long value) {
        getPreference().edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return getPreference().getLong(key, defValue);
    }

    public void saveBooolean(String key, boolean value) {
        getPreference().edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return getPreference().getBoolean(key, defValue);
    }

    public void clearAll() {
        // Removes every key of this store, not just the ones written through this class.
        getPreference().edit().clear().apply();
    }
}
