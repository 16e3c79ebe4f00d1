/*
 * Gives the rest of the app access to stored accounts through UserAccountsDao. The constructor
 * takes the DAO from the shared database that the base class opened. Each method makes a single
 * DAO call and passes its arguments through, adding no caching or checks of its own.
 */
package com.quavifen.oceannex.store.api;

import android.content.Context;

import com.quavifen.oceannex.store.dao.UserAccountsDao;
import com.quavifen.oceannex.store.models.UserAccounts;

import java.util.List;

/**
 * Stored accounts. Calls run on the calling thread; the database allows that on the main thread.
 */
public class UserAccountsApi extends BaseApi {

    private final UserAccountsDao userAccountsDao;

    public UserAccountsApi(Context context) {
        super(context);
        // oceanNexDatabase is only set by super(context), so the DAO can be fetched only after
        // that call.
        userAccountsDao = oceanNexDatabase.userAccountsDao();
    }

    public int getCount() {
        return userAccountsDao.getCount();
    }

    public boolean userAccountExists(String userEmail) {
        // The DAO answers with a boxed Boolean. Boolean.TRUE.equals turns a null answer into
        // false, where unboxing it would throw.
        return Boolean.TRUE.equals(userAccountsDao.userAccountExists(userEmail));
    }

    public UserAccounts getAccountByEmail(String userEmail) {
        return userAccountsDao.getAccountByEmail(userEmail);
    }

    /**
     * Null when no account has this id.
     */
    public UserAccounts getAccountById(int accountId) {
        return userAccountsDao.getAccountById(accountId);
    }

    public void updateTokenByUserEmail(String userEmail, String token) {
        // The update matches on email, so every row holding that email gets the new token.
        userAccountsDao.updateAccountTokenByUserEmail(userEmail, token);
    }

    /**
     * Returns the id SQLite gave the new row.
     */
    public long createNewAccount(String userEmail, String token, int maxResponseItems, int defaultPagingNumber, String tokenExpiry) {
        // accountId is left at its default of 0, so the insert lets SQLite pick the id, and the
        // method returns that id.
        UserAccounts userAccount = new UserAccounts();
        userAccount.setUserEmail(userEmail);
        userAccount.setToken(token);
        userAccount.setMaxResponseItems(maxResponseItems);
        userAccount.setDefaultPagingNumber(defaultPagingNumber);
        userAccount.setTokenExpiry(tokenExpiry);
        return userAccountsDao.createAccount(userAccount);
    }

    public List<UserAccounts> usersAccounts() {
        return userAccountsDao.userAccounts();
    }

    public void deleteAccount(int accountId) {
        userAccountsDao.deleteAccount(accountId);
    }
}
