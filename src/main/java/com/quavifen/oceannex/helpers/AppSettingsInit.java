package com.quavifen.oceannex.helpers;

import android.content.Context;

import com.quavifen.oceannex.store.dao.AppSettingsDao;
import com.quavifen.oceannex.store.db.OceanNexDatabase;
import com.quavifen.oceannex.store.models.AppSettings;

/**
 * App settings kept in the appSettings table, one row per key. A key without a row reads as its
 * default, and its row is created on the first update.
 */
public class AppSettingsInit {

    /**
     * These strings are the stored keys. Renaming one leaves its old row unread, and the setting
     * falls back to its default.
     */
    public static final String APP_THEME_KEY = "app_theme";
    /**
     * Stored as "index|code", for example "2|de"; index "0" means the system language.
     */
    public static final String APP_LOCALE_KEY = "app_locale";
    public static final String APP_HOME_SCREEN_KEY = "app_home_screen";
    public static final String APP_BIOMETRIC_KEY = "app_biometric";
    /**
     * "true" once the lock screen has been passed; the app start sets it back to "false".
     */
    public static final String APP_BIOMETRIC_LIFE_CYCLE_KEY = "app_biometric_life_cycle";

    /**
     * Never null. BaseActivity calls this from attachBaseContext, before the activity has a base
     * context, so the context is only handed on to the database, which MainApplication has
     * already opened by then.
     */
    public static String getSettingsValue(Context context, String key) {
        AppSettings setting = getDao(context).getSettingByKey(key);
        if (setting == null || setting.getSettingValue() == null) {
            // A row whose value is null also reads as the default.
            return getDefaultValue(key);
        }
        return setting.getSettingValue();
    }

    public static void updateSettingsValue(Context context, String value, String key) {
        AppSettingsDao appSettingsDao = getDao(context);
        // The key is looked up first, so updates through here keep one row per key.
        if (appSettingsDao.getSettingByKey(key) != null) {
            appSettingsDao.updateSettingValue(value, key);
        } else {
            AppSettings setting = new AppSettings();
            setting.setSettingKey(key);
            setting.setSettingValue(value);
            // The default is saved with the row when it is inserted. Later updates change only the
            // value.
            setting.setSettingDefault(getDefaultValue(key));
            appSettingsDao.insertNewSetting(setting);
        }
    }

    private static AppSettingsDao getDao(Context context) {
        // The database instance is fetched on every call, and no dao is kept in a field.
        return OceanNexDatabase.getDatabaseInstance(context).appSettingsDao();
    }

    private static String getDefaultValue(String key) {
        return switch (key) {
            case APP_THEME_KEY, APP_HOME_SCREEN_KEY -> "0";
            case APP_LOCALE_KEY -> "0|sys";
            case APP_BIOMETRIC_KEY, APP_BIOMETRIC_LIFE_CYCLE_KEY -> "false";
            // An unknown key gets an empty string, so getSettingsValue still never returns null
            // for it.
            default -> "";
        };
    }
}
