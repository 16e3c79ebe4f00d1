/*
 * Declares the SQL that each account operation runs against the userAccounts table, with each
 * :name in a query bound to the parameter of that name. Reads return one entity, a list ordered by
 * accountId, or LiveData of that list. Writes select rows by accountId, except
 * updateAccountTokenByUserEmail, which selects by email.
 */
package com.quavifen.oceannex.store.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.quavifen.oceannex.store.models.UserAccounts;

import java.util.List;

/**
 * Queries on the userAccounts table; UserAccountsDao_Impl carries them out.
 */
@Dao
public interface UserAccountsDao {

    /**
     * Returns the rowid of the new row, which is the generated id when accountId is 0.
     */
    @Insert
    long createAccount(UserAccounts userAccounts);

    /**
     * SQLite matches table names without regard to case, so UserAccounts here names the
     * userAccounts table. Room reruns this query and posts a new list whenever the table changes
     * while the LiveData is observed.
     */
    @Query("SELECT * FROM UserAccounts ORDER BY accountId ASC")
    LiveData<List<UserAccounts>> getAllAccounts();

    @Query("SELECT * FROM UserAccounts ORDER BY accountId ASC")
    List<UserAccounts> userAccounts();

    @Query("SELECT COUNT(accountId) FROM UserAccounts")
    int getCount();

    /**
     * COUNT yields one row, so LIMIT 1 does not cut the count short. Room reads a count above zero
     * as true and zero as false.
     */
    @Query("SELECT COUNT(accountId) FROM UserAccounts WHERE userEmail = :userEmail LIMIT 1")
    Boolean userAccountExists(String userEmail);

    @Query("SELECT * FROM UserAccounts WHERE userEmail = :userEmail LIMIT 1")
    UserAccounts getAccountByEmail(String userEmail);

    @Query("SELECT * FROM UserAccounts WHERE accountId = :accountId LIMIT 1")
    UserAccounts getAccountById(int accountId);

    /**
     * Both paging numbers are written together for one account.
     */
    @Query("UPDATE UserAccounts SET maxResponseItems = :maxResponseItems, defaultPagingNumber = :defaultPagingNumber WHERE accountId = :accountId")
    void updateServerPagingLimit(int maxResponseItems, int defaultPagingNumber, int accountId);

    @Query("UPDATE UserAccounts SET userEmail = :userEmail WHERE accountId = :accountId")
    void updateUserEmail(String userEmail, int accountId);

    @Query("UPDATE UserAccounts SET token = :token WHERE accountId = :accountId")
    void updateAccountToken(int accountId, String token);

    /**
     * No uniqueness on userEmail is declared here, so every row with that email is updated.
     */
    @Query("UPDATE UserAccounts SET token = :token WHERE userEmail = :userEmail")
    void updateAccountTokenByUserEmail(String userEmail, String token);

    /**
     * An id that matches no row deletes nothing and raises no error.
     */
    @Query("DELETE FROM UserAccounts WHERE accountId = :accountId")
    void deleteAccount(int accountId);

    @Query("UPDATE UserAccounts SET tokenExpiry = :tokenExpiry WHERE accountId = :accountId")
    void updateTokenExpiry(int accountId, String tokenExpiry);
}
