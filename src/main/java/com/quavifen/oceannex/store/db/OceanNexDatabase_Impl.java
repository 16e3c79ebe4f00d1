/*
 * Supplies the concrete OceanNexDatabase that Room opens. Its open delegate creates, drops and
 * validates the userAccounts and appSettings tables. An invalidation tracker watches those tables,
 * and the DAO getters lazily build one DAO implementation each, bound to this database. The two
 * table names recur in createAllTables, dropAllTables, onValidateSchema, createInvalidationTracker
 * and clearAllTables, so a schema change has to touch all of them together. The volatile DAO
 * fields are the only mutable state shared between threads.
 */
package com.quavifen.oceannex.store.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

import com.quavifen.oceannex.store.dao.AppSettingsDao;
import com.quavifen.oceannex.store.dao.AppSettingsDao_Impl;
import com.quavifen.oceannex.store.dao.UserAccountsDao;
import com.quavifen.oceannex.store.dao.UserAccountsDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OceanNexDatabase_Impl extends OceanNexDatabase {
  // Cached DAO, built on the first call of userAccountsDao(). It is volatile so the unlocked
  // fast-path read sees a fully constructed object.
  private volatile UserAccountsDao _userAccountsDao;

  private volatile AppSettingsDao _appSettingsDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    // Schema version 1 plus two hash strings. The first string is the same value createAllTables
    // writes into room_master_table.
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "df190297daf5133269d2e6a5a6fc828e", "691d64dec22283a6511e160f6cb754cc") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection db) {
        // IF NOT EXISTS makes creation repeatable. Apart from the autoincrement keys, only
        // maxResponseItems and defaultPagingNumber are NOT NULL, which matches the notNull flags
        // checked in onValidateSchema.
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `userAccounts` (`accountId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userEmail` TEXT, `token` TEXT, `maxResponseItems` INTEGER NOT NULL, `defaultPagingNumber` INTEGER NOT NULL, `tokenExpiry` TEXT)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS `appSettings` (`settingId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `settingKey` TEXT, `settingValue` TEXT, `settingDefault` TEXT)");
        SQLite.execSQL(db, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single row at that fixed id and overwrites any hash stored
        // earlier.
        SQLite.execSQL(db, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'df190297daf5133269d2e6a5a6fc828e')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection db) {
        // Only the two entity tables are dropped; room_master_table stays, and createAllTables
        // rewrites its row.
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `userAccounts`");
        SQLite.execSQL(db, "DROP TABLE IF EXISTS `appSettings`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection db) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection db) {
        // Starts invalidation tracking on every open so observers of either table are told about
        // changes.
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection db) {
        // Full-text-search sync triggers are removed before a migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection db) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection db) {
        // Each Column gives the name, SQL type, notNull flag, primary-key position (1 for the id,
        // 0 otherwise) and default (none). The expected table must equal what TableInfo.read
        // finds; for example, a file where maxResponseItems allowed NULL fails here.
        final Map<String, TableInfo.Column> _columnsUserAccounts = new HashMap<String, TableInfo.Column>(6);
        _columnsUserAccounts.put("accountId", new TableInfo.Column("accountId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccounts.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccounts.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccounts.put("maxResponseItems", new TableInfo.Column("maxResponseItems", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccounts.put("defaultPagingNumber", new TableInfo.Column("defaultPagingNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccounts.put("tokenExpiry", new TableInfo.Column("tokenExpiry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysUserAccounts = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesUserAccounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAccounts = new TableInfo("userAccounts", _columnsUserAccounts, _foreignKeysUserAccounts, _indicesUserAccounts);
        final TableInfo _existingUserAccounts = TableInfo.read(db, "userAccounts");
        // On a mismatch this returns invalid with the entity class and both descriptions, so
        // appSettings is never checked.
        if (!_infoUserAccounts.equals(_existingUserAccounts)) {
          return new RoomOpenDelegate.ValidationResult(false, "userAccounts(com.quavifen.oceannex.store.models.UserAccounts).\n"
                  + " Expected:\n" + _infoUserAccounts + "\n"
                  + " Found:\n" + _existingUserAccounts);
        }
        final Map<String, TableInfo.Column> _columnsAppSettings = new HashMap<String, TableInfo.Column>(4);
        _columnsAppSettings.put("settingId", new TableInfo.Column("settingId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("settingKey", new TableInfo.Column("settingKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("settingValue", new TableInfo.Column("settingValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSettings.put("settingDefault", new TableInfo.Column("settingDefault", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysAppSettings = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesAppSettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppSettings = new TableInfo("appSettings", _columnsAppSettings, _foreignKeysAppSettings, _indicesAppSettings);
        final TableInfo _existingAppSettings = TableInfo.read(db, "appSettings");
        if (!_infoAppSettings.equals(_existingAppSettings)) {
          return new RoomOpenDelegate.ValidationResult(false, "appSettings(com.quavifen.oceannex.store.models.AppSettings).\n"
                  + " Expected:\n" + _infoAppSettings + "\n"
                  + " Found:\n" + _existingAppSettings);
        }
        // Reached only when both tables matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only the two named tables are observed.
    return new InvalidationTracker(this, shadowTablesMap, viewTables, "userAccounts", "appSettings");
  }

  @Override
  public void clearAllTables() {
    // false is the no-foreign-keys flag, consistent with the empty foreign key sets in
    // onValidateSchema.
    super.performClear(false, "userAccounts", "appSettings");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys each DAO interface to the converter classes its implementation asks for.
    _typeConvertersMap.put(UserAccountsDao.class, UserAccountsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppSettingsDao.class, AppSettingsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty: this single-version schema has no auto-migration specs and no auto-migrations.
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public UserAccountsDao userAccountsDao() {
    if (_userAccountsDao != null) {
      return _userAccountsDao;
    } else {
      // Checked again under the database's lock, so a thread that waited here returns the DAO the
      // first thread built instead of building another.
      synchronized(this) {
        if(_userAccountsDao == null) {
          _userAccountsDao = new UserAccountsDao_Impl(this);
        }
        return _userAccountsDao;
      }
    }
  }

  @Override
  public AppSettingsDao appSettingsDao() {
    if (_appSettingsDao != null) {
      return _appSettingsDao;
    } else {
      // Same lazy, locked construction as userAccountsDao, using its own field.
      synchronized(this) {
        if(_appSettingsDao == null) {
          _appSettingsDao = new AppSettingsDao_Impl(this);
        }
        return _appSettingsDao;
      }
    }
  }
}
