/*
 * A Retrofit callback base that reduces each call to one of two hooks. A successful HTTP response
 * hands its body to onSuccess, while an error response or a transport failure hands a message to
 * onError.
 */
package com.quavifen.oceannex.helpers;

import android.content.Context;

import com.quavifen.oceannex.helpers.ui.SheetManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class AppCallback<T> implements Callback<T> {

    private final Context context;

    public AppCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {

        if (response.isSuccessful()) {
            onSuccess(response.body());
        } else {

            // On a 401, the auth-error sheet is requested first, and onError still runs afterwards
            // with the parsed message.
            if (response.code() == 401) {
                SheetManager.handleAuthError(context);
            }

            String errorMsg = Utils.parseError(context, response);
            onError(errorMsg);
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(t.getLocalizedMessage());
    }

    public abstract void onSuccess(T data);

    public abstract void onError(String errorMsg);

}
