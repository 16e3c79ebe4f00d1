/*
 * Stores and reads user account rows (email, token, token expiry and two paging limits) in a
 * SQLite table through Room. Each public method passes a static helper to DBUtil.performBlocking,
 * which runs it on a database connection and blocks the caller until it returns. Writes request a
 * read-write connection inside a transaction, and reads request a read-only connection without
 * one. Each helper prepares one SQL statement, binds its parameters in placeholder order, steps
 * it, copies columns into UserAccounts objects and closes the statement in a finally block.
 * getAllAccounts differs: it returns LiveData whose query runs again when the table changes.
 */
package com.quavifen.oceannex.store.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.quavifen.oceannex.store.models.UserAccounts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

public final class UserAccountsDao_Impl implements UserAccountsDao {
    /**
     * Database that every call runs against; it supplies connections to performBlocking and the
     * invalidation tracker behind getAllAccounts.
     */
    private final RoomDatabase __db;
    /**
     * Prepared once per DAO instance and reused by createAccount; it holds the INSERT text and the
     * rule for binding an entity to it.
     */
    private final EntityInsertAdapter<UserAccounts> __insertAdapterOfUserAccounts;

    public UserAccountsDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The anonymous adapter only supplies SQL and binding; preparing, stepping and reading the
        // new row id are left to EntityInsertAdapter.
        this.__insertAdapterOfUserAccounts = new EntityInsertAdapter<UserAccounts>() {
            @Override
            protected String createQuery() {
                // nullif(?, 0) turns an accountId of 0 into NULL, so a new entity with the default
                // id stores NULL rather than a literal 0. OR ABORT makes a constraint conflict
                // fail the statement with an exception instead of replacing or skipping the row.
                return "INSERT OR ABORT INTO `userAccounts` (`accountId`,`userEmail`,`token`,`maxResponseItems`,`defaultPagingNumber`,`tokenExpiry`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SQLiteStatement statement, UserAccounts entity) {
                // Indexes 1 to 6 must follow the column order in createQuery; if either list is
                // reordered alone, values land in the wrong columns.
                statement.bindLong(1, entity.getAccountId());
                // Nullable text columns are bound with bindNull when the getter returns null,
                // because bindText cannot take null.
                if (entity.getUserEmail() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindText(2, entity.getUserEmail());
                }
                if (entity.getToken() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindText(3, entity.getToken());
                }
                // The two paging fields are ints, so they are bound directly with no null check.
                statement.bindLong(4, entity.getMaxResponseItems());
                statement.bindLong(5, entity.getDefaultPagingNumber());
                if (entity.getTokenExpiry() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindText(6, entity.getTokenExpiry());
                }
            }
        };
    }

    @Override
    public long createAccount(final UserAccounts userAccounts) {
        // Arguments false, true mean a writable connection inside a transaction. The boxed Long
        // from the helper is unboxed here, so the caller gets the row id chosen by SQLite.
        return ((Long) DBUtil.performBlocking(this.__db, false, true,
                connection -> insertAccount(this, userAccounts, connection))).longValue();
    }

    private static Long insertAccount(UserAccountsDao_Impl dao, UserAccounts userAccounts, SQLiteConnection _connection) {
        // insertAndReturnId returns the rowid of the inserted row; with accountId 0 bound as NULL,
        // this is where the database-assigned id comes back.
        return Long.valueOf(dao.__insertAdapterOfUserAccounts.insertAndReturnId(_connection, userAccounts));
    }

    @Override
    public LiveData<List<UserAccounts>> getAllAccounts() {
        // The query is not run here. The LiveData runs queryAllAccounts when it becomes active and
        // again whenever the invalidation tracker reports a write to UserAccounts. The false
        // argument means the query runs outside a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"UserAccounts"}, false,
                connection -> queryAllAccounts(connection));
    }

    private static List<UserAccounts> queryAllAccounts(SQLiteConnection _connection) {
        // SQLite table names ignore case, so this table is the same one that createAccount writes
        // to as userAccounts.
        String _sql = "SELECT * FROM UserAccounts ORDER BY accountId ASC";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Column positions are looked up by name once, before the row loop. The lookup throws
            // if a column is missing, which is better than reading a wrong position silently.
            int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
            int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userEmail");
            int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
            int _columnIndexOfMaxResponseItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxResponseItems");
            int _columnIndexOfDefaultPagingNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "defaultPagingNumber");
            int _columnIndexOfTokenExpiry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenExpiry");
            List<UserAccounts> arrayList = new ArrayList<>();
            // step() returns false once rows run out, so an empty table gives an empty list, never
            // null.
            while (_stmt.step()) {
                UserAccounts userAccounts = new UserAccounts();
                // Integer columns are read as long and narrowed to int, so a stored value outside
                // the int range would be truncated.
                userAccounts.setAccountId((int) _stmt.getLong(_columnIndexOfAccountId));
                // isNull is checked first so a NULL column becomes a Java null, not whatever
                // getText returns for NULL.
                userAccounts.setUserEmail(_stmt.isNull(_columnIndexOfUserEmail) ? null : _stmt.getText(_columnIndexOfUserEmail));
                userAccounts.setToken(_stmt.isNull(_columnIndexOfToken) ? null : _stmt.getText(_columnIndexOfToken));
                userAccounts.setMaxResponseItems((int) _stmt.getLong(_columnIndexOfMaxResponseItems));
                userAccounts.setDefaultPagingNumber((int) _stmt.getLong(_columnIndexOfDefaultPagingNumber));
                userAccounts.setTokenExpiry(_stmt.isNull(_columnIndexOfTokenExpiry) ? null : _stmt.getText(_columnIndexOfTokenExpiry));
                arrayList.add(userAccounts);
            }
            return arrayList;
        } finally {
            // The statement is closed even when a column lookup or read throws, so the connection
            // is not left holding it.
            _stmt.close();
        }
    }

    @Override
    public List<UserAccounts> userAccounts() {
        // Same query and mapping as the LiveData path, but it runs once on a read-only connection
        // and blocks until the list is built.
        return (List<UserAccounts>) DBUtil.performBlocking(this.__db, true, false,
                connection -> queryUserAccounts(connection));
    }

    /**
     * Kept separate from queryAllAccounts, so a change to the column mapping must be made in both.
     */
    private static List<UserAccounts> queryUserAccounts(SQLiteConnection _connection) {
        String _sql = "SELECT * FROM UserAccounts ORDER BY accountId ASC";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
            int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userEmail");
            int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
            int _columnIndexOfMaxResponseItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxResponseItems");
            int _columnIndexOfDefaultPagingNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "defaultPagingNumber");
            int _columnIndexOfTokenExpiry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenExpiry");
            List<UserAccounts> arrayList = new ArrayList<>();
            while (_stmt.step()) {
                UserAccounts userAccounts = new UserAccounts();
                userAccounts.setAccountId((int) _stmt.getLong(_columnIndexOfAccountId));
                userAccounts.setUserEmail(_stmt.isNull(_columnIndexOfUserEmail) ? null : _stmt.getText(_columnIndexOfUserEmail));
                userAccounts.setToken(_stmt.isNull(_columnIndexOfToken) ? null : _stmt.getText(_columnIndexOfToken));
                userAccounts.setMaxResponseItems((int) _stmt.getLong(_columnIndexOfMaxResponseItems));
                userAccounts.setDefaultPagingNumber((int) _stmt.getLong(_columnIndexOfDefaultPagingNumber));
                userAccounts.setTokenExpiry(_stmt.isNull(_columnIndexOfTokenExpiry) ? null : _stmt.getText(_columnIndexOfTokenExpiry));
                arrayList.add(userAccounts);
            }
            return arrayList;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public int getCount() {
        return ((Integer) DBUtil.performBlocking(this.__db, true, false,
                connection -> queryCount(connection))).intValue();
    }

    private static Integer queryCount(SQLiteConnection _connection) {
        // COUNT(accountId) counts rows whose accountId is not NULL, and it always yields exactly
        // one row, even when the table is empty.
        String _sql = "SELECT COUNT(accountId) FROM UserAccounts";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Column 0 is the count. The 0 fallback covers step() finding no row, and the long is
            // narrowed to int.
            return _stmt.step() ? (int) _stmt.getLong(0) : 0;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public Boolean userAccountExists(final String userEmail) {
        return (Boolean) DBUtil.performBlocking(this.__db, true, false,
                connection -> queryAccountExists(userEmail, connection));
    }

    private static Boolean queryAccountExists(String userEmail, SQLiteConnection _connection) {
        // LIMIT 1 limits result rows, not the rows counted: the aggregate is a single row, so the
        // count still covers every row with this email.
        String _sql = "SELECT COUNT(accountId) FROM UserAccounts WHERE userEmail = ? LIMIT 1";
        final SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // Binding NULL makes the condition userEmail = NULL, which SQL never treats as true,
            // so a null email counts 0 rows and yields false.
            if (userEmail == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, userEmail);
            }
            Boolean _result = null;
            if (_stmt.step()) {
                // Any count other than zero gives true; for example, two matching rows give 2 and
                // so true, and no match gives 0 and so false.
                Integer _tmp = _stmt.isNull(0) ? null : Integer.valueOf((int) _stmt.getLong(0));
                if (_tmp != null) {
                    _result = Boolean.valueOf(_tmp.intValue() != 0);
                }
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public UserAccounts getAccountByEmail(final String userEmail) {
        return (UserAccounts) DBUtil.performBlocking(this.__db, true, false,
                connection -> queryAccountByEmail(userEmail, connection));
    }

    private static UserAccounts queryAccountByEmail(String userEmail, SQLiteConnection _connection) {
        // There is no ORDER BY, so if several rows share an email, which one LIMIT 1 returns is
        // not defined.
        String _sql = "SELECT * FROM UserAccounts WHERE userEmail = ? LIMIT 1";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // A null email binds NULL, which matches no row, so the method returns null.
            if (userEmail == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, userEmail);
            }
            int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
            int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userEmail");
            int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
            int _columnIndexOfMaxResponseItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxResponseItems");
            int _columnIndexOfDefaultPagingNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "defaultPagingNumber");
            int _columnIndexOfTokenExpiry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenExpiry");
            UserAccounts _result = null;
            // Only the first row is read. With no match the method returns null rather than an
            // empty object, so callers must check for null.
            if (_stmt.step()) {
                _result = new UserAccounts();
                _result.setAccountId((int) _stmt.getLong(_columnIndexOfAccountId));
                _result.setUserEmail(_stmt.isNull(_columnIndexOfUserEmail) ? null : _stmt.getText(_columnIndexOfUserEmail));
                _result.setToken(_stmt.isNull(_columnIndexOfToken) ? null : _stmt.getText(_columnIndexOfToken));
                _result.setMaxResponseItems((int) _stmt.getLong(_columnIndexOfMaxResponseItems));
                _result.setDefaultPagingNumber((int) _stmt.getLong(_columnIndexOfDefaultPagingNumber));
                _result.setTokenExpiry(_stmt.isNull(_columnIndexOfTokenExpiry) ? null : _stmt.getText(_columnIndexOfTokenExpiry));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public UserAccounts getAccountById(final int accountId) {
        return (UserAccounts) DBUtil.performBlocking(this.__db, true, false,
                connection -> queryAccountById(accountId, connection));
    }

    private static UserAccounts queryAccountById(int accountId, SQLiteConnection _connection) {
        // The lookup is by key, so LIMIT 1 only stops the scan early; a missing id returns null.
        String _sql = "SELECT * FROM UserAccounts WHERE accountId = ? LIMIT 1";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            // The int id is widened to long for binding, so every int value can be bound.
            _stmt.bindLong(1, accountId);
            int _columnIndexOfAccountId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "accountId");
            int _columnIndexOfUserEmail = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "userEmail");
            int _columnIndexOfToken = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "token");
            int _columnIndexOfMaxResponseItems = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "maxResponseItems");
            int _columnIndexOfDefaultPagingNumber = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "defaultPagingNumber");
            int _columnIndexOfTokenExpiry = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "tokenExpiry");
            UserAccounts _result = null;
            if (_stmt.step()) {
                _result = new UserAccounts();
                _result.setAccountId((int) _stmt.getLong(_columnIndexOfAccountId));
                _result.setUserEmail(_stmt.isNull(_columnIndexOfUserEmail) ? null : _stmt.getText(_columnIndexOfUserEmail));
                _result.setToken(_stmt.isNull(_columnIndexOfToken) ? null : _stmt.getText(_columnIndexOfToken));
                _result.setMaxResponseItems((int) _stmt.getLong(_columnIndexOfMaxResponseItems));
                _result.setDefaultPagingNumber((int) _stmt.getLong(_columnIndexOfDefaultPagingNumber));
                _result.setTokenExpiry(_stmt.isNull(_columnIndexOfTokenExpiry) ? null : _stmt.getText(_columnIndexOfTokenExpiry));
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public void updateServerPagingLimit(final int maxResponseItems, final int defaultPagingNumber, final int accountId) {
        // The write runs in a transaction on a writable connection. Because the table changes, any
        // active LiveData from getAllAccounts runs its query again.
        DBUtil.performBlocking(this.__db, false, true,
                connection -> executeUpdateServerPagingLimit(maxResponseItems, defaultPagingNumber, accountId, connection));
    }

    private static Unit executeUpdateServerPagingLimit(int maxResponseItems, int defaultPagingNumber, int accountId, SQLiteConnection _connection) {
        // Both paging columns change in one statement, so a reader never sees one updated without
        // the other.
        String _sql = "UPDATE UserAccounts SET maxResponseItems = ?, defaultPagingNumber = ? WHERE accountId = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindLong(1, maxResponseItems);
            _stmt.bindLong(2, defaultPagingNumber);
            _stmt.bindLong(3, accountId);
            // A single step runs the UPDATE. If no row has that accountId, nothing changes and no
            // error is raised.
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public void updateUserEmail(final String userEmail, final int accountId) {
        DBUtil.performBlocking(this.__db, false, true,
                connection -> executeUpdateUserEmail(userEmail, accountId, connection));
    }

    /**
     * Returns Unit only because performBlocking needs a result from its block; callers of
     * updateUserEmail get nothing back.
     */
    private static Unit executeUpdateUserEmail(String userEmail, int accountId, SQLiteConnection _connection) {
        String _sql = "UPDATE UserAccounts SET userEmail = ? WHERE accountId = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            if (userEmail == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, userEmail);
            }
            // Placeholder 2 is the WHERE id. A null email in placeholder 1 clears the stored email
            // rather than skipping the update.
            _stmt.bindLong(2, accountId);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public void updateAccountToken(final int accountId, final String token) {
        // The public signature takes accountId first, but the helper takes token first so its
        // arguments follow the placeholder order in the SQL.
        DBUtil.performBlocking(this.__db, false, true,
                connection -> executeUpdateAccountToken(token, accountId, connection));
    }

    private static Unit executeUpdateAccountToken(String token, int accountId, SQLiteConnection _connection) {
        String _sql = "UPDATE UserAccounts SET token = ? WHERE accountId = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            if (token == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, token);
            }
            _stmt.bindLong(2, accountId);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public void updateAccountTokenByUserEmail(final String userEmail, final String token) {
        // The arguments are again swapped to match placeholder order: token for SET, then email
        // for WHERE.
        DBUtil.performBlocking(this.__db, false, true,
                connection -> executeUpdateAccountTokenByUserEmail(token, userEmail, connection));
    }

    private static Unit executeUpdateAccountTokenByUserEmail(String token, String userEmail, SQLiteConnection _connection) {
        // Every row with a matching email is updated, not just one; a null email matches no row,
        // so nothing changes.
        String _sql = "UPDATE UserAccounts SET token = ? WHERE userEmail = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            if (token == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, token);
            }
            // A null token in placeholder 1 is still applied, so matching rows get their token set
            // to NULL.
            if (userEmail == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindText(2, userEmail);
            }
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public void deleteAccount(final int accountId) {
        DBUtil.performBlocking(this.__db, false, true,
                connection -> executeDeleteAccount(accountId, connection));
    }

    private static Unit executeDeleteAccount(int accountId, SQLiteConnection _connection) {
        // Deleting an id that does not exist changes nothing and raises no error; the stored rows
        // of other accounts are left untouched.
        String _sql = "DELETE FROM UserAccounts WHERE accountId = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            _stmt.bindLong(1, accountId);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    @Override
    public void updateTokenExpiry(final int accountId, final String tokenExpiry) {
        // A null tokenExpiry is written as NULL, which clears the stored expiry for that account.
        DBUtil.performBlocking(this.__db, false, true,
                connection -> executeUpdateTokenExpiry(tokenExpiry, accountId, connection));
    }

    private static Unit executeUpdateTokenExpiry(String tokenExpiry, int accountId, SQLiteConnection _connection) {
        String _sql = "UPDATE UserAccounts SET tokenExpiry = ? WHERE accountId = ?";
        SQLiteStatement _stmt = _connection.prepare(_sql);
        try {
            if (tokenExpiry == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindText(1, tokenExpiry);
            }
            _stmt.bindLong(2, accountId);
            _stmt.step();
            return Unit.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * The list is empty because every column maps directly to a long or text binding, so no type
     * converters are needed.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
