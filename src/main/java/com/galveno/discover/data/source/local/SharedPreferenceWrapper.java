/*
 * Wraps the app's default SharedPreferences behind typed get and put methods for strings,
 * booleans, longs and ints. The preferences object is looked up in the constructor, and every
 * method first retries the lookup while it is still missing, so a failed lookup is attempted again
 * on the next call. While it stays null, reads return the given default and writes are dropped
 * without any error.
 */
package com.galveno.discover.data.source.local;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import javax.inject.Inject;

public class SharedPreferenceWrapper {

    /**
     * Null until the lookup succeeds; once set, it is never replaced.
     */
    private SharedPreferences sp;
    private Context context;

    @Inject
    public SharedPreferenceWrapper(Context context) {
        this.context = context;
        initSharedPref();
    }

    /**
     * init shared preference instance
     */
    private void initSharedPref() {
        // Any exception from the lookup is printed and swallowed, so the constructor does not fail
        // and sp stays null.
        try {
            if (sp == null) {
                sp = PreferenceManager.getDefaultSharedPreferences(context);
            }
        }catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get(String) from sharedPreference with default value
     */
    public String getString(String key, String defValue) {
        String value = defValue;

        initSharedPref();

        if (sp != null) {
            // If the key holds a value of another type, SharedPreferences throws
            // ClassCastException, and this method does not catch it.
            value = sp.getString(key, defValue);
        }
        return value;
    }

    /**
     * put String to sharedPreference
     */
    public void putString(String key, String value) {
        initSharedPref();

        if (sp != null) {
            SharedPreferences.Editor e;

            e = sp.edit();
            e.putString(key, value);
            // apply updates the in-memory values at once and writes to disk in the background, so
            // a following get already sees the new value.
            e.apply();
        }
    }

    /**
     * get boolean from sharedPreference with default value
     */
    public boolean getBoolean(String key, boolean defValue) {
        boolean value = defValue;

        initSharedPref();

        if (sp != null) {
            value = sp.getBoolean(key, defValue);
        }
        return value;
    }

    /**
     * put boolean to sharedPreference
     */
    public void putBoolean(String key, boolean value) {
        initSharedPref();

        if (sp != null) {
            SharedPreferences.Editor e;

            e = sp.edit();
            e.putBoolean(key, value);
            e.apply();
        }
    }

    /**
     * get long from sharedPreference with default value
     */
    public long getLong(String key, long defValue) {
        long value = defValue;

        initSharedPref();

        if (sp != null) {
            value = sp.getLong(key, defValue);
        }
        return value;
    }

    /**
     * put long to sharedPreference
     */
    public void putLong(String key, long value) {
        initSharedPref();

        if (sp != null) {
            SharedPreferences.Editor e;

            e = sp.edit();
            e.putLong(key, value);
            e.apply();
        }
    }

    /**
     * The second parameter is the default, returned when the key is absent or the preferences
     * could not be obtained.
     */
    public int getInt(String key, int value) {
        int result = value;

        initSharedPref();

        if (sp != null) {
            result = sp.getInt(key, value);
        }
        return result;
    }

    public void putInt(String key, int value) {
        initSharedPref();

        if (sp != null) {
            SharedPreferences.Editor e;

            e = sp.edit();
            e.putInt(key, value);
            e.apply();
        }
    }
}
