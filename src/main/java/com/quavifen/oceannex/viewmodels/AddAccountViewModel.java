/*
 * Checks a token by requesting the DigitalOcean account endpoint with it, then records the account
 * for the returned email locally and reports the outcome through LiveData. setupAccount raises
 * isLoading, enqueues the call, and on success gets UserAccountsApi. In update mode it only
 * rewrites the token of an account already stored under that email. Otherwise it creates or
 * refreshes the account and switches to it. Both successful paths store the account id under
 * currentAccountId in SharedPrefDB before accountAdded turns true, while error responses and
 * failures put a message in error and drop isLoading.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.SharedPrefDB;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.account.Account;
import com.quavifen.oceannex.store.api.BaseApi;
import com.quavifen.oceannex.store.api.UserAccountsApi;
import com.quavifen.oceannex.store.models.UserAccounts;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * ViewModel for adding an account or updating the token of an existing one
 */
public class AddAccountViewModel extends ViewModel {
    
    /**
     * Set true when setupAccount starts, and set back to false on each error or failure path.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    /**
     * Starts false and turns true once currentAccountId has been stored for the account the token
     * belongs to.
     */
    private final MutableLiveData<Boolean> accountAdded = new MutableLiveData<>(false);
    /**
     * Null means there is nothing to show; otherwise it holds a message from the API, a network
     * failure or a local check.
     */
    private final MutableLiveData<String> error = new MutableLiveData<>();
    
    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }
    
    public LiveData<Boolean> getAccountAdded() {
        return accountAdded;
    }
    
    public LiveData<String> getError() {
        return error;
    }
    
    /**
     * Setup a new account with the provided token
     */
    public void setupAccount(Context context, String token, boolean isUpdateToken) {
        // isUpdateToken picks the branch in the callback: true only refreshes a stored account's
        // token, while false adds or refreshes the account and switches to it.
        isLoading.setValue(true);
        String baseUrl = "https://api.digitalocean.com/v2/";
        // The raw token goes out as a Bearer authorization value, so a token t becomes "Bearer t".
        String bearerToken = "Bearer " + token;
        
        // The account request acts as the token check, because only a successful response with a
        // body yields the email used as the local key.
        RetrofitClient.getApiInterface(
            context, 
            baseUrl, 
            bearerToken
        ).getAccount().enqueue(new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // The email reported by the API, not anything the user typed, decides which
                    // stored account this token belongs to.
                    String email = response.body().getAccount().getEmail();
                    UserAccountsApi userAccountsApi = BaseApi.getInstance(context, UserAccountsApi.class);
                    SharedPrefDB sharedPrefDB = SharedPrefDB.getInstance(context);
                    
                    // Without the local store nothing can be saved, so the flow stops here with an
                    // error.
                    if (userAccountsApi == null) {
                        error.setValue("Database error");
                        isLoading.setValue(false);
                        return;
                    }
                    
                    if (isUpdateToken) {
                        // Update existing account token
                        if (userAccountsApi.userAccountExists(email)) {
                            // Read before the token update only to get its account id for
                            // currentAccountId.
                            UserAccounts previousAccount = userAccountsApi.getAccountByEmail(email);
                            userAccountsApi.updateTokenByUserEmail(email, token);
                            sharedPrefDB.putLong("currentAccountId", previousAccount.getAccountId());
                            accountAdded.setValue(true);
                        } else {
                            // Update mode never creates an account, so a token whose email has no
                            // stored account is rejected.
                            error.setValue("Email mismatch");
                            isLoading.setValue(false);
                        }
                    } else {
                        // Add new account or update existing
                        UserAccounts newAccount;
                        long newAccountId;
                        
                        // A new account is created with the fixed arguments 100, 50 and an empty
                        // string, alongside the email and token.
                        if (!userAccountsApi.userAccountExists(email)) {
                            // Create new account
                            newAccountId = userAccountsApi.createNewAccount(
                                email,
                                token,
                                100,
                                50,
                                ""
                            );
                            // createNewAccount returns a long id, which is narrowed to int for
                            // getAccountById, but the long value is what goes into
                            // currentAccountId.
                            newAccount = userAccountsApi.getAccountById((int) newAccountId);
                            sharedPrefDB.putLong("currentAccountId", newAccountId);
                        } else {
                            // Update existing account token
                            userAccountsApi.updateTokenByUserEmail(email, token);
                            // Read after updateTokenByUserEmail, so the object handed to
                            // switchToAccount is fetched once the new token is stored.
                            newAccount = userAccountsApi.getAccountByEmail(email);
                            sharedPrefDB.putLong("currentAccountId", newAccount.getAccountId());
                        }
                        
                        // Switch to the new account
                        Utils.switchToAccount(context, newAccount);
                        // Only the add mode calls switchToAccount, while the update mode just
                        // stores the id before this flag is set.
                        accountAdded.setValue(true);
                    }
                } else {
                    // Utils.parseError turns an error status, or a success with no body, into the
                    // message shown.
                    error.setValue(Utils.parseError(context, response));
                    isLoading.setValue(false);
                }
            }
            
            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                // Covers network and conversion failures, and the message of the throwable may be
                // null.
                error.setValue(t.getMessage());
                isLoading.setValue(false);
            }
        });
    }
    
    /**
     * Clear any error messages
     */
    public void clearError() {
        // Resetting to null lets observers treat the shown error as consumed.
        error.setValue(null);
    }
}
