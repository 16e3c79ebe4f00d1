/*
 * Submits one droplet creation request and exposes its progress. isLoading is true while the call
 * runs, error holds a failure message, and creationSuccess receives the Droplets response.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.models.droplets.DropletRequest;
import com.quavifen.oceannex.models.droplets.Droplets;

public class CreateDropletViewModel extends ViewModel {

    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> error = new MutableLiveData<>();
    private final MutableLiveData<Droplets> creationSuccess = new MutableLiveData<>();

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<String> getError() {
        return error;
    }

    public LiveData<Droplets> getCreationSuccess() {
        return creationSuccess;
    }

    public void createDroplet(Context context, DropletRequest request) {
        isLoading.setValue(true);
        // Clears any earlier error first, so observers do not show a message from a previous
        // attempt again.
        error.setValue(null);
        
        RetrofitClient.getApiInterface(context).createDroplet(request).enqueue(new AppCallback<Droplets>(context) {
            @Override
            public void onSuccess(Droplets response) {
                isLoading.setValue(false);
                // Observers get the response object itself rather than a boolean flag.
                creationSuccess.setValue(response);
            }

            @Override
            public void onError(String errorMessage) {
                isLoading.setValue(false);
                error.setValue(errorMessage);
            }
        });
    }
}
