package com.quavifen.oceannex.main;

import android.app.Application;

import com.quavifen.oceannex.contexts.AccountContext;
import com.quavifen.oceannex.helpers.AppSettingsInit;
import com.quavifen.oceannex.helpers.SharedPrefDB;
import com.quavifen.oceannex.store.models.UserAccounts;

/**
 * Holds the account the app currently acts for. Its id is kept as the long preference
 * "currentAccountId", which onCreate reads to restore the account on start.
 */
public class MainApplication extends Application {

    /**
     * Null until an account is stored and chosen.
     */
    public AccountContext currentAccount;

    @Override
    public void onCreate() {
        super.onCreate();

        // Also opens the database with the application context before any activity reads a
        // setting. A new start asks for the biometric lock again.
        AppSettingsInit.updateSettingsValue(this, "false", AppSettingsInit.APP_BIOMETRIC_LIFE_CYCLE_KEY);

        // -1 means no account has been stored.
        long currentAccountId = SharedPrefDB.getInstance(this).getLong("currentAccountId", -1L);
        if (currentAccountId != -1L) {
            // fromId takes an int, so the stored long is narrowed back to an int.
            currentAccount = AccountContext.fromId((int) currentAccountId, this);
        }
    }

    /**
     * A tmp switch changes the account for this process only and leaves the stored id alone.
     */
    public void switchToAccount(UserAccounts userAccount, boolean tmp) {
        // The context is replaced even for a tmp switch, so the new account takes effect at once.
        currentAccount = new AccountContext(this, userAccount);
        if (!tmp) {
            // Only a switch that is not tmp is restored on the next start.
            SharedPrefDB.getInstance(this).putLong("currentAccountId", userAccount.getAccountId());
        }
    }
}
