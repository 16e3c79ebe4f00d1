/*
 * Holds the database-cluster screen's state as LiveData and sends every change through
 * asynchronous API calls built by RetrofitClient. Each operation sets its own busy flag and
 * enqueues a request. In the callback it clears that flag and posts either an error text or a
 * result. After a successful cluster delete, sub-resource delete, database add or user add,
 * loadDatabases runs to refresh the cluster list. Messages and the newly created user stay set
 * until the matching clear method sets them to null, so an observer that attaches later still
 * receives the last value.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.models.databases.ClusterDatabaseCreateRequest;
import com.quavifen.oceannex.models.databases.ClusterDatabaseCreateResponse;
import com.quavifen.oceannex.models.databases.DatabaseCluster;
import com.quavifen.oceannex.models.databases.DatabaseListResponse;
import com.quavifen.oceannex.models.databases.DatabaseUserRequest;
import com.quavifen.oceannex.models.databases.DatabaseUserResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DatabasesViewModel extends ViewModel {
    /**
     * Starts as an empty list rather than null, so observers have a list before the first load
     * finishes; each update stores a new list object.
     */
    private final MutableLiveData<List<DatabaseCluster>> clusters = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isDeleting = new MutableLiveData<>(false);
    private final MutableLiveData<String> successMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isAddingDatabase = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isAddingUser = new MutableLiveData<>(false);
    /**
     * Holds the user returned by a successful addUser until clearNewlyCreatedUser sets it back to
     * null.
     */
    private final MutableLiveData<DatabaseUserResponse.User> newlyCreatedUser = new MutableLiveData<>();

    public LiveData<List<DatabaseCluster>> getClusters() {
        return clusters;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Boolean> getIsDeleting() {
        return isDeleting;
    }

    public LiveData<String> getSuccessMessage() {
        return successMessage;
    }

    public LiveData<Boolean> getIsAddingDatabase() {
        return isAddingDatabase;
    }

    public LiveData<Boolean> getIsAddingUser() {
        return isAddingUser;
    }

    public LiveData<DatabaseUserResponse.User> getNewlyCreatedUser() {
        return newlyCreatedUser;
    }

    public void loadDatabases(Context context) {
        // A second call while a load is pending returns here; the flag is cleared in both
        // onSuccess and onError, so the guard lifts whichever way the request ends.
        if (Boolean.TRUE.equals(isLoading.getValue())) return;

        isLoading.setValue(true);

        RetrofitClient.getApiInterface(context).getDatabases().enqueue(new AppCallback<DatabaseListResponse>(context) {
            @Override
            public void onSuccess(DatabaseListResponse data) {
                isLoading.setValue(false);
                // The response's list goes through handleSuccess, which ignores a null list.
                handleSuccess(data.getDatabases());
            }

            @Override
            public void onError(String message) {
                isLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    private void handleSuccess(List<DatabaseCluster> newList) {
        // A null list leaves the previous clusters in place instead of emptying the screen.
        if (newList == null) return;
        // Copies into a fresh ArrayList, so the stored value is a different object from the
        // response's list.
        clusters.setValue(new ArrayList<>(newList));
    }

    public void deleteDatabaseCluster(Context context, String id) {
        if (Boolean.TRUE.equals(isDeleting.getValue())) return;
        isDeleting.setValue(true);

        RetrofitClient.getApiInterface(context).deleteDatabaseCluster(id).enqueue(new AppCallback<Void>(context) {
            @Override
            public void onSuccess(Void data) {
                isDeleting.setValue(false);
                successMessage.setValue(context.getString(R.string.delete_success));
                // The refresh checks isLoading, not isDeleting; if a load is already pending, this
                // call returns without starting another.
                loadDatabases(context);
            }

            @Override
            public void onError(String message) {
                isDeleting.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    /**
     * isUser picks both the endpoint and the success text: true deletes the named user from the
     * cluster, false deletes the named database.
     */
    public void deleteSubResource(Context context, String clusterId, String name, boolean isUser) {
        isDeleting.setValue(true);

        Call<Void> call = isUser ?
                RetrofitClient.getApiInterface(context).deleteUserFromCluster(clusterId, name) :
                RetrofitClient.getApiInterface(context).deleteDatabaseFromCluster(clusterId, name);

        call.enqueue(new AppCallback<Void>(context) {
            @Override
            public void onSuccess(Void data) {
                isDeleting.setValue(false);
                successMessage.setValue(isUser ? 
                    context.getString(R.string.user_deleted) : 
                    context.getString(R.string.db_deleted));
                loadDatabases(context);
            }

            @Override
            public void onError(String message) {
                isDeleting.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    public void addDatabase(Context context, String clusterId, String databaseName) {
        if (Boolean.TRUE.equals(isAddingDatabase.getValue())) return;
        isAddingDatabase.setValue(true);

        ClusterDatabaseCreateRequest request = new ClusterDatabaseCreateRequest(databaseName);
        RetrofitClient.getApiInterface(context).addDatabaseToCluster(clusterId, request).enqueue(new AppCallback<ClusterDatabaseCreateResponse>(context) {
            @Override
            public void onSuccess(ClusterDatabaseCreateResponse data) {
                isAddingDatabase.setValue(false);
                // The success text only reports that creation has started; the updated clusters
                // arrive through the loadDatabases refresh.
                successMessage.setValue(context.getString(R.string.database_creation_initiated));
                loadDatabases(context);
            }

            @Override
            public void onError(String message) {
                isAddingDatabase.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    public void addUser(Context context, String clusterId, DatabaseUserRequest request) {
        if (Boolean.TRUE.equals(isAddingUser.getValue())) return;
        isAddingUser.setValue(true);

        RetrofitClient.getApiInterface(context).addUserToCluster(clusterId, request).enqueue(new AppCallback<DatabaseUserResponse>(context) {
            @Override
            public void onSuccess(DatabaseUserResponse data) {
                isAddingUser.setValue(false);
                // Publishes the response's user before the refresh starts; no successMessage is
                // posted on this path.
                newlyCreatedUser.setValue(data.getUser());
                loadDatabases(context);
            }

            @Override
            public void onError(String message) {
                isAddingUser.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    public void clearNewlyCreatedUser() {
        newlyCreatedUser.setValue(null);
    }

    public void clearErrorMessage() {
        errorMessage.setValue(null);
    }

    public void clearSuccessMessage() {
        successMessage.setValue(null);
    }
}
