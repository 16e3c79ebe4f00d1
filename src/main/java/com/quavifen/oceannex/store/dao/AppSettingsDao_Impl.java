/*
 * Carries out the three AppSettingsDao operations over Room's connection API. Each public method
 * hands a lambda to DBUtil.performBlocking, which runs it on a database connection and returns the
 * lambda's value. The static helpers prepare a statement, bind each argument (SQL NULL for a null
 * string), step it, and close it in a finally block. Inserts go through the single
 * EntityInsertAdapter built in the constructor, which owns both the INSERT text and the mapping
 * from AppSettings getters to bind positions.
 */
package com.quavifen.oceannex.store.dao;

import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.quavifen.oceannex.store.models.AppSettings;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;

/**
 * Written by hand in the shape Room generates, since no annotation processor runs on this DAO.
 */
public final class AppSettingsDao_Impl implements AppSettingsDao {
    private final RoomDatabase __db;
    private final EntityInsertAdapter<AppSettings> __insertAdapterOfAppSettings;

    public AppSettingsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapterOfAppSettings = new EntityInsertAdapter<AppSettings>() {
            @Override
            protected String createQuery() {
                // As for accounts, nullif(?, 0) turns an id of 0 into NULL so SQLite assigns the
                // next rowid.
                return "INSERT OR ABORT INTO `appSettings` (`settingId`,`settingKey`,`settingValue`,`settingDefault`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, AppSettings entity) {
                // Bind positions 1 to 4 follow the column order in createQuery, so reordering one
                // side means reordering the other. An id of 0 goes in as NULL and gets a fresh
                // rowid. A nonzero id that already exists makes OR ABORT fail the insert.
                statement.bindLong(1, entity.getSettingId());
                if (entity.getSettingKey() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getSettingKey());
                }
                if (entity.getSettingValue() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getSettingValue());
                }
                if (entity.getSettingDefault() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindText(4, entity.getSettingDefault());
                }
            }
        };
    }

    @Override
    public long insertNewSetting(final AppSettings appSettings) {
        // The flags mark the work as writable and inside a transaction. The helper boxes the new
        // rowid, and it is unboxed here.
        return ((Long) DBUtil.performBlocking(this.__db, false, true,
                connection -> insertSetting(this, appSettings, connection))).longValue();
    }

    private static Long insertSetting(AppSettingsDao_Impl dao, AppSettings appSettings, SQLiteConnection _connection) {
        // insertAndReturnId gives the rowid of the row just inserted, which is the generated
        // settingId when the entity's id was 0.
        return Long.valueOf(dao.__insertAdapterOfAppSettings.insertAndReturnId(_connection, appSettings));
    }

    @Override
    public AppSettings getSettingByKey(final String settingKey) {
        // The flags mark this as a read-only call outside a transaction.
        return (AppSettings) DBUtil.performBlocking(this.__db, true, false,
                connection -> querySettingByKey(settingKey, connection));
    }

    private static AppSettings querySettingByKey(String settingKey, SQLiteConnection _connection) {
        String _sql = "SELECT * FROM appSettings WHERE settingKey = ? LIMIT 1";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Binding NULL makes the clause settingKey = NULL, which matches no row in SQL, so a
            // null key always yields null.
            if (settingKey == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, settingKey);
            }
            // Each lookup throws if the SELECT * result lacks that column, so the table and the
            // entity must agree on column names.
            int _columnIndexOfSettingId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settingId");
            int _columnIndexOfSettingKey = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settingKey");
            int _columnIndexOfSettingValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settingValue");
            int _columnIndexOfSettingDefault = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "settingDefault");
            // This stays null when no row has the key.
            AppSettings _result = null;
            // Only one step is taken, so at most one row is read. If several rows share a key,
            // which one comes back is up to SQLite.
            if (_stmt.step()) {
                _result = new AppSettings();
                // SQLite returns the integer as a long, and the cast narrows it to the entity's
                // int field.
                _result.setSettingId((int) _stmt.getLong(_columnIndexOfSettingId));
                _result.setSettingKey(_stmt.isNull(_columnIndexOfSettingKey) ? null : _stmt.getText(_columnIndexOfSettingKey));
                _result.setSettingValue(_stmt.isNull(_columnIndexOfSettingValue) ? null : _stmt.getText(_columnIndexOfSettingValue));
                _result.setSettingDefault(_stmt.isNull(_columnIndexOfSettingDefault) ? null : _stmt.getText(_columnIndexOfSettingDefault));
            }
            return _result;
        } finally {
            // Closing in finally releases the statement even when binding or reading throws.
            _stmt.close();
        }
    }

    @Override
    public void updateSettingValue(final String settingValue, final String settingKey) {
        // These are write flags, and the Unit the lambda returns is discarded.
        DBUtil.performBlocking(this.__db, false, true,
                connection -> executeUpdateSettingValue(settingValue, settingKey, connection));
    }

    private static Unit executeUpdateSettingValue(String settingValue, String settingKey, SQLiteConnection _connection) {
        String _sql = "UPDATE appSettings SET settingValue = ? WHERE settingKey = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            if (settingValue == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, settingValue);
            }
            if (settingKey == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindText(2, settingKey);
            }
            // One step runs the UPDATE. When no row has the key, nothing changes and no error is
            // raised. A null settingValue stores NULL.
            _stmt.step();
            // The block must yield a value for Room's Kotlin lambda type, so the shared Unit
            // instance stands in for void.
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Returns no converter classes, since every column maps directly to an int or a String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
