/*
 * Keeps one process-wide Room database, stored under the name in DB_NAME, and hands out its
 * user-accounts and app-settings DAOs.
 */
package com.quavifen.oceannex.store.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.quavifen.oceannex.store.dao.AppSettingsDao;
import com.quavifen.oceannex.store.dao.UserAccountsDao;

public abstract class OceanNexDatabase extends RoomDatabase {

    private static final String DB_NAME = "oceannex";
    /**
     * volatile makes a fully built instance visible to threads that read it outside the lock.
     */
    private static volatile OceanNexDatabase oceanNexDatabase;

    public abstract UserAccountsDao userAccountsDao();

    public abstract AppSettingsDao appSettingsDao();

    public static OceanNexDatabase getDatabaseInstance(final Context appContext){
        if(oceanNexDatabase == null){
            synchronized(OceanNexDatabase.class){
                // The second null check inside the lock stops two threads that both passed the
                // first check from each building a database. allowMainThreadQueries lets DAO calls
                // run on the UI thread without Room rejecting them.
                if(oceanNexDatabase == null){
                    oceanNexDatabase = Room.databaseBuilder(
                            appContext,
                            OceanNexDatabase.class,
                            DB_NAME
                    )
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return oceanNexDatabase;
    }
}
