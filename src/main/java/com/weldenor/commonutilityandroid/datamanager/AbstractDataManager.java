/*
 * Base for preference-backed stores, holding a plain SharedPreferences and a SecurePreferences.
 * Each helper takes the store to use as an argument, so a subclass chooses per key which one holds
 * a value. Reads fall back to a default when the key is absent. Writes go through a fresh editor
 * per call, applied asynchronously unless a commit variant is used.
 */
package com.weldenor.commonutilityandroid.datamanager;

import android.content.SharedPreferences;

import com.securepreferences.SecurePreferences;

import java.util.HashSet;
import java.util.Set;

public abstract class AbstractDataManager {
    protected SharedPreferences appPrefs;
    protected SecurePreferences securePrefs;

    protected AbstractDataManager(SharedPreferences appPrefs, SecurePreferences securePrefs) {
        this.appPrefs = appPrefs;
        this.securePrefs = securePrefs;
    }

    protected boolean getBoolean(String key, SharedPreferences prefs) {
        // Absent keys read as false, the same as a stored false; use hasKey to tell the two apart.
        return prefs.getBoolean(key, false);
    }

    protected boolean getBoolean(String key, boolean defVal, SharedPreferences prefs) {
        return prefs.getBoolean(key, defVal);
    }

    protected boolean hasString(String key, SharedPreferences prefs){
        return prefs.contains(key);
    }

    protected String getString(String key, SharedPreferences prefs) {
        // Returns null when the key is absent.
        return prefs.getString(key, null);
    }

    protected String getString(String key, String defValue, SharedPreferences prefs) {
        return prefs.getString(key, defValue);
    }

    /**
     * An absent key yields a new empty HashSet rather than null.
     */
    protected Set<String> getStringSet(String key, SharedPreferences prefs){return prefs.getStringSet(key, new HashSet<String>());}

    protected int getInt(String key, SharedPreferences prefs) {
        // An absent key reads as 0, the same as a stored 0.
        return prefs.getInt(key, 0);
    }

    protected int getInt(String key, int defaultValue, SharedPreferences prefs) {
        return prefs.getInt(key, defaultValue);
    }

    protected long getLong(String key, SharedPreferences prefs) {
        return prefs.getLong(key, 0);
    }

    protected long getLong(String key, long defaultValue, SharedPreferences prefs) {
        return prefs.getLong(key, defaultValue);
    }

    protected void putBoolean(String key, boolean value, SharedPreferences prefs) {
        putBoolean(key, value, prefs, false);
    }

    /**
     * commit writes synchronously and blocks the caller; apply returns at once and writes in the
     * background. The three-argument overload always uses apply.
     */
    protected void putBoolean(String key, boolean value, SharedPreferences prefs, boolean commit) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putBoolean(key, value);

        if (commit) {
            edit.commit();
        } else {
            edit.apply();
        }
    }

    protected void putString(String key, String value, SharedPreferences prefs) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.apply();
    }

    protected void putInt(String key, int value, SharedPreferences prefs) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        edit.apply();
    }

    /**
     * Blocks until written and returns commit's result, so the caller can tell whether the write
     * succeeded.
     */
    protected boolean putIntSynchronouslyWithResult(String key, int value, SharedPreferences prefs) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putInt(key, value);
        return edit.commit();
    }

    protected void putLong(String key, long value, SharedPreferences prefs) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putLong(key, value);
        edit.apply();
    }

    protected void putStringSet(String key, Set<String> value, SharedPreferences prefs) {
        SharedPreferences.Editor edit = prefs.edit();
        edit.putStringSet(key, value);
        edit.apply();
    }

    /**
     * All removals share one editor and are applied together. Keys that are not present are
     * ignored, and an empty array changes nothing.
     */
    public static void clearKeys(String[] keys, SharedPreferences prefs) {
        SharedPreferences.Editor edit = prefs.edit();
        for (String k: keys) {
            edit.remove(k);
        }
        edit.apply();
    }

    /**
     * Matches keys of any stored type, exactly like hasString.
     */
    protected boolean hasKey(String key, SharedPreferences prefs){
        return prefs.contains(key);
    }
}
