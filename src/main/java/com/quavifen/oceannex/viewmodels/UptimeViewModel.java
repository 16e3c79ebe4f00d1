/*
 * Holds the uptime-check screen's state as LiveData: a paged check list, a loading flag, an
 * empty-list flag, an error message, flags for deletion and creation, and a per-check state map.
 * fetchUptimeChecks pages like the other list view models: page 1 replaces the list and decides
 * emptiness, later pages append, and the total from meta blocks pages past the end. Deleting or
 * creating a check sets its flag, then calls refreshData with the caller's page size to reload
 * page 1. fetchCheckState fills checkStates on demand, keyed by check id. The flags stay set until
 * their reset methods run.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.models.uptime.ChecksItem;
import com.quavifen.oceannex.models.uptime.SingleUptimeResponse;
import com.quavifen.oceannex.models.uptime.Uptime;
import com.quavifen.oceannex.models.uptime.UptimeRequest;
import com.quavifen.oceannex.models.uptime.UptimeState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UptimeViewModel extends ViewModel {

    private final MutableLiveData<List<ChecksItem>> checks = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    /**
     * This flag is set only from a page-1 result, so appending later pages never changes it.
     */
    private final MutableLiveData<Boolean> isChecksEmpty = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> checkDeleted = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> checkCreated = new MutableLiveData<>(false);
    /**
     * This is a cache of each check's state keyed by check id. An entry is added only after a
     * successful request and is never removed here.
     */
    private final MutableLiveData<Map<String, UptimeState>> checkStates = new MutableLiveData<>(new HashMap<>());

    /**
     * -1 means the total is unknown and turns off the end-of-list check. It is set from response
     * meta and cleared by refreshData.
     */
    private int totalChecksCount = -1;

    public LiveData<List<ChecksItem>> getChecks() {
        return checks;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<Boolean> getIsChecksEmpty() {
        return isChecksEmpty;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Boolean> getCheckDeleted() {
        return checkDeleted;
    }

    public LiveData<Boolean> getCheckCreated() {
        return checkCreated;
    }

    public LiveData<Map<String, UptimeState>> getCheckStates() {
        return checkStates;
    }

    public void fetchUptimeChecks(Context context, int pageNumber, int perPage) {
        // A request is dropped while another load runs. A page above 1 is also dropped once the
        // list size reaches the known total; for example, with a total of 10 and 10 checks loaded,
        // page 2 is skipped.
        if ((totalChecksCount != -1 && checks.getValue() != null && checks.getValue().size() >= totalChecksCount && pageNumber > 1) || Boolean.TRUE.equals(isLoading.getValue())) {
            return;
        }

        isLoading.setValue(true);
        // Clearing the flag on a first-page load keeps an earlier empty result from showing while
        // the new page loads.
        if (pageNumber == 1) {
            isChecksEmpty.setValue(false);
        }

        RetrofitClient.getApiInterface(context).getUptimeChecks(pageNumber, perPage).enqueue(new AppCallback<Uptime>(context) {
            @Override
            public void onSuccess(Uptime response) {
                isLoading.setValue(false);
                if (response.getMeta() != null) {
                    totalChecksCount = response.getMeta().getTotal();
                }
                handleSuccess(pageNumber, response.getChecks());
            }

            @Override
            public void onError(String error) {
                isLoading.setValue(false);
                errorMessage.setValue(error);
            }
        });
    }

    private void handleSuccess(int pageNumber, List<ChecksItem> newItems) {
        // Null is treated as an empty page, so a first page with no checks sets isChecksEmpty to
        // true.
        if (newItems == null) newItems = new ArrayList<>();

        if (pageNumber == 1) {
            isChecksEmpty.setValue(newItems.isEmpty());
            checks.setValue(new ArrayList<>(newItems));
        } else {
            // The list is copied before appending, so the LiveData receives a new list object.
            List<ChecksItem> currentList = checks.getValue() != null ? new ArrayList<>(checks.getValue()) : new ArrayList<>();
            currentList.addAll(newItems);
            checks.setValue(currentList);
        }
    }

    /**
     * Public so the UI can force a reload. Resetting the total means a shrunken or grown count is
     * taken fresh from the reload's meta.
     */
    public void refreshData(Context context, int perPage) {
        totalChecksCount = -1;
        fetchUptimeChecks(context, 1, perPage);
    }

    public void deleteUptimeCheck(Context context, String id, int perPage) {
        // Deletion is refused while any load is in progress. createUptimeCheck has no such check.
        if (Boolean.TRUE.equals(isLoading.getValue())) return;
        isLoading.setValue(true);

        RetrofitClient.getApiInterface(context).deleteUptimeCheck(id).enqueue(new AppCallback<Void>(context) {
            @Override
            public void onSuccess(Void response) {
                // Loading is cleared before refreshData because fetchUptimeChecks ignores calls
                // while isLoading is true.
                isLoading.setValue(false);
                checkDeleted.setValue(true);
                refreshData(context, perPage);
            }

            @Override
            public void onError(String error) {
                isLoading.setValue(false);
                errorMessage.setValue(error);
            }
        });
    }

    public void clearErrorMessage() {
        errorMessage.setValue(null);
    }

    public void resetDeleteState() {
        checkDeleted.setValue(false);
    }

    public void createUptimeCheck(Context context, UptimeRequest request, int perPage) {
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).createUptimeCheck(request).enqueue(new AppCallback<SingleUptimeResponse>(context) {
            @Override
            public void onSuccess(SingleUptimeResponse response) {
                isLoading.setValue(false);
                checkCreated.setValue(true);
                // After a successful create the list is reloaded from page 1, so the new check
                // appears without manual paging.
                refreshData(context, perPage);
            }

            @Override
            public void onError(String error) {
                isLoading.setValue(false);
                errorMessage.setValue(error);
            }
        });
    }

    public void resetCreationState() {
        checkCreated.setValue(false);
    }

    public void fetchCheckState(Context context, String checkId) {
        // A state is fetched only once per check id after it succeeds. Calls made while the first
        // request is still pending are not merged, because the key is added only on success.
        if (checkStates.getValue() != null && checkStates.getValue().containsKey(checkId)) {
            return;
        }

        RetrofitClient.getApiInterface(context).getUptimeCheckState(checkId).enqueue(new AppCallback<UptimeState>(context) {
            @Override
            public void onSuccess(UptimeState response) {
                Map<String, UptimeState> currentStates = checkStates.getValue();
                if (currentStates == null) currentStates = new HashMap<>();
                currentStates.put(checkId, response);
                // A new HashMap is published, so the LiveData value is a distinct object for
                // observers.
                checkStates.setValue(new HashMap<>(currentStates));
            }

            // A failure stores nothing, so a later call for the same id retries the request.
            @Override
            public void onError(String error) {
            }
        });
    }
}
