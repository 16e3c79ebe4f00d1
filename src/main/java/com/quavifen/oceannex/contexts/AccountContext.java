package com.quavifen.oceannex.contexts;

import android.content.Context;

import com.quavifen.oceannex.store.api.BaseApi;
import com.quavifen.oceannex.store.api.UserAccountsApi;
import com.quavifen.oceannex.store.models.UserAccounts;

/**
 * A stored account as the app acts for it: the Authorization value its requests carry and the
 * page size its lists use.
 */
public class AccountContext {

    private final Context context;
    private final UserAccounts account;

    public AccountContext(Context context, UserAccounts account) {
        // The application context is kept, so holding an AccountContext does not keep an activity
        // alive.
        this.context = context.getApplicationContext();
        this.account = account;
    }

    /**
     * Null when no stored account has this id or the database cannot be opened.
     */
    public static AccountContext fromId(int accountId, Context context) {
        UserAccountsApi userAccountsApi = BaseApi.getInstance(context, UserAccountsApi.class);
        // Unlike getAuthorization, which falls back to the held copy, a missing database gives
        // null here.
        if (userAccountsApi == null) return null;
        UserAccounts userAccount = userAccountsApi.getAccountById(accountId);
        return userAccount == null ? null : new AccountContext(context, userAccount);
    }

    /**
     * The page size is the stored account's max response items.
     */
    public int getMaxPageLimit() {
        return account.getMaxResponseItems();
    }

    /**
     * The whole header value, "Bearer " and the token. The token is read again from the database,
     * because the update-token screen replaces it there without switching accounts; the copy held
     * here is the fallback when the row cannot be read.
     */
    public String getAuthorization() {
        UserAccountsApi userAccountsApi = BaseApi.getInstance(context, UserAccountsApi.class);
        UserAccounts stored = userAccountsApi == null ? null : userAccountsApi.getAccountById(account.getAccountId());
        return "Bearer " + (stored != null ? stored : account).getToken();
    }
}
