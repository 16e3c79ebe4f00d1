package com.quavifen.oceannex.store.api;

import android.content.Context;

import com.quavifen.oceannex.store.db.OceanNexDatabase;

/**
 * Base of the database-backed APIs. Each subclass takes a Context in its constructor and is
 * obtained through getInstance, which gives null when the database cannot be opened.
 */
public abstract class BaseApi {

    protected final OceanNexDatabase oceanNexDatabase;

    protected BaseApi(Context context) {
        // The application context is kept by the shared database, so no activity is held on to.
        oceanNexDatabase = OceanNexDatabase.getDatabaseInstance(context.getApplicationContext());
    }

    /**
     * A subclass needs a constructor taking exactly a Context; without one, or when that
     * constructor throws, this gives null as well.
     */
    public static <T> T getInstance(Context context, Class<T> clazz) {
        try {
            return clazz.getDeclaredConstructor(Context.class).newInstance(context);
        } catch (Exception e) {
            return null;
        }
    }
}
