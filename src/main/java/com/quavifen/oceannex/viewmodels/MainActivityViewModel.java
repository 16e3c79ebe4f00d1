/*
 * Checks the stored token and loads account details through the same account endpoint, using the
 * client RetrofitClient builds from the context alone. verifyToken reacts only to an HTTP 401 and
 * posts that code to tokenCheckResult, while network failures go to error. fetchAccountDetails
 * publishes the response body to accountDetails, or a parsed message to accountDetailsError.
 * clearError resets both error streams at once.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.account.Account;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivityViewModel extends ViewModel {
    
    /**
     * Set only to 401 by this class and stays unset while the token is accepted.
     */
    private final MutableLiveData<Integer> tokenCheckResult = new MutableLiveData<>();
    private final MutableLiveData<String> error = new MutableLiveData<>();
    private final MutableLiveData<Account> accountDetails = new MutableLiveData<>();
    private final MutableLiveData<String> accountDetailsError = new MutableLiveData<>();
    
    public LiveData<Integer> getTokenCheckResult() {
        return tokenCheckResult;
    }
    
    public LiveData<String> getError() {
        return error;
    }
    
    public LiveData<Account> getAccountDetails() {
        return accountDetails;
    }
    
    public LiveData<String> getAccountDetailsError() {
        return accountDetailsError;
    }
    
    public void verifyToken(Context context) {
        RetrofitClient.getApiInterface(context).getAccount().enqueue(new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                // Any other status, including server errors, leaves tokenCheckResult as it was.
                if (response.code() == 401) {
                    tokenCheckResult.setValue(401);
                }
            }
            
            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                error.setValue(t.getMessage());
            }
        });
    }
    
    public void fetchAccountDetails(Context context) {
        RetrofitClient.getApiInterface(context).getAccount().enqueue(new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                // A successful status with an empty body is handled as an error and goes through
                // parseError.
                if (response.isSuccessful() && response.body() != null) {
                    accountDetails.setValue(response.body());
                } else {
                    String errorMsg = Utils.parseError(context, response);
                    accountDetailsError.setValue(errorMsg);
                }
            }
            
            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                // A failure here reports to accountDetailsError, not to the error stream used by
                // verifyToken.
                accountDetailsError.setValue(t.getMessage());
            }
        });
    }
    
    /**
     * One call dismisses errors from both requests.
     */
    public void clearError() {
        error.setValue(null);
        accountDetailsError.setValue(null);
    }
}
