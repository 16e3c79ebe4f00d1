package com.quavifen.oceannex.store.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Room entity for one app setting, a row of the appSettings table, looked up by its settingKey.
 * settingDefault keeps the value the key falls back to.
 */
@Entity(tableName = "appSettings")
public class AppSettings {

    /**
     * Left at 0 on a new setting so the insert assigns the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int settingId;

    /**
     * Nothing here makes settingKey unique; getSettingByKey reads only one row for a key.
     */
    private String settingKey;
    private String settingValue;
    private String settingDefault;

    public int getSettingId() {
        return settingId;
    }

    public void setSettingId(int settingId) {
        this.settingId = settingId;
    }

    public String getSettingKey() {
        return settingKey;
    }

    public void setSettingKey(String settingKey) {
        this.settingKey = settingKey;
    }

    public String getSettingValue() {
        return settingValue;
    }

    public void setSettingValue(String settingValue) {
        this.settingValue = settingValue;
    }

    public String getSettingDefault() {
        return settingDefault;
    }

    public void setSettingDefault(String settingDefault) {
        this.settingDefault = settingDefault;
    }
}
