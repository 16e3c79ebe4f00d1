package com.quavifen.oceannex.helpers;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store over the app's private SharedPreferences. Instances are cheap: the
 * platform keeps one SharedPreferences per file, so every instance sees the same values.
 */
public class SharedPrefDB {

    /**
     * Renaming this file loses every stored value, including the current account id.
     */
    private static final String PREFS_NAME = "oceannex_prefs";
    private final SharedPreferences sharedPreferences;

    private SharedPrefDB(Context appContext) {
        sharedPreferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefDB getInstance(Context context) {
        // The application context is kept, so an instance never holds on to an activity.
        return new SharedPrefDB(context.getApplicationContext());
    }

    /**
     * apply() writes in the background, but the new value is read back at once from memory.
     */
    public void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public long getLong(String key, long defaultValue) {
        // defaultValue is returned only when the key is absent.
        return sharedPreferences.getLong(key, defaultValue);
    }
}
