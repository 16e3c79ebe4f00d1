package com.quavifen.oceannex.store.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.quavifen.oceannex.store.models.AppSettings;

/**
 * Queries on the appSettings table; AppSettingsDao_Impl carries them out.
 */
@Dao
public interface AppSettingsDao {

    /**
     * Returns the new row's id; a failing insert aborts and throws.
     */
    @Insert
    long insertNewSetting(AppSettings appSettings);

    /**
     * Null when no row has this key.
     */
    @Query("SELECT * FROM appSettings WHERE settingKey = :settingKey LIMIT 1")
    AppSettings getSettingByKey(String settingKey);

    /**
     * Changes every row with this key; no row is inserted.
     */
    @Query("UPDATE appSettings SET settingValue = :settingValue WHERE settingKey = :settingKey")
    void updateSettingValue(String settingValue, String settingKey);
}
