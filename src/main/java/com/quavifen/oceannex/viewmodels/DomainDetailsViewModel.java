/*
 * Loads a domain's records page by page and keeps the accumulated list in LiveData, along with a
 * loading flag, error text and a success flag. fetchRecords is the only path that reads records:
 * page 1 replaces the list and later pages are appended. totalRecordsCount, taken from the
 * response metadata, stops requests for pages past the total. deleteRecord and addRecord use the
 * same isLoading flag; on success they clear it, reset the total to unknown and reload from page
 * 1.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.models.domains.DomainRecord;
import com.quavifen.oceannex.models.domains.DomainRecordsResponse;
import com.quavifen.oceannex.models.domains.SingleRecordResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DomainDetailsViewModel extends ViewModel {

    private final MutableLiveData<List<DomainRecord>> records = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> actionSuccess = new MutableLiveData<>(false);
    /**
     * -1 means the total is unknown, which switches off the end-of-list check in fetchRecords; it
     * is set from response metadata and reset to -1 after each successful add or delete.
     */
    private int totalRecordsCount = -1;

    public LiveData<List<DomainRecord>> getRecords() {
        return records;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Boolean> getActionSuccess() {
        return actionSuccess;
    }

    public void fetchRecords(Context context, String domainName, int page, int perPage) {
        // Blocks only pages after the first once the known total is reached: with a total of 45
        // and 20 per page, pages 1 to 3 give 45 records, so a request for page 4 returns here,
        // while page 1 always passes.
        if (totalRecordsCount != -1 && records.getValue() != null &&
                records.getValue().size() >= totalRecordsCount && page > 1) {
            return;
        }

        // Checked after the end-of-list test; a call made while any request, including a delete or
        // add, is pending returns without fetching.
        if (Boolean.TRUE.equals(isLoading.getValue())) return;

        isLoading.setValue(true);

        RetrofitClient.getApiInterface(context).getDomainRecords(domainName, page, perPage).enqueue(new AppCallback<DomainRecordsResponse>(context) {
            @Override
            public void onSuccess(DomainRecordsResponse data) {
                isLoading.setValue(false);
                // Without metadata the previous total is kept, which may still be -1.
                if (data.getMeta() != null) {
                    totalRecordsCount = data.getMeta().getTotal();
                }
                handleSuccess(page, data.getRecords());
            }

            @Override
            public void onError(String message) {
                isLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    public void deleteRecord(Context context, String domainName, long recordId, int perPage) {
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).deleteDomainRecord(domainName, recordId).enqueue(new AppCallback<Void>(context) {
            @Override
            public void onSuccess(Void data) {
                // isLoading must be false before fetchRecords runs, otherwise its busy guard would
                // skip the reload.
                isLoading.setValue(false);
                totalRecordsCount = -1;
                fetchRecords(context, domainName, 1, perPage);
            }

            @Override
            public void onError(String message) {
                isLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    public void addRecord(Context context, String domainName, Map<String, Object> params, int perPage) {
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).createDomainRecord(domainName, params).enqueue(new AppCallback<SingleRecordResponse>(context) {
            @Override
            public void onSuccess(SingleRecordResponse data) {
                isLoading.setValue(false);
                totalRecordsCount = -1;
                fetchRecords(context, domainName, 1, perPage);
                // Set after the reload has been started and stays true until resetActionSuccess
                // runs; deleteRecord never sets it.
                actionSuccess.setValue(true);
            }

            @Override
            public void onError(String message) {
                isLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    private void handleSuccess(int page, List<DomainRecord> newList) {
        // A null page is treated as empty, so page 1 still clears the list and the stored value is
        // never null.
        if (newList == null) newList = new ArrayList<>();

        if (page == 1) {
            records.setValue(newList);
        } else {
            // Copies the current list and appends the page, then stores the new object so
            // observers get a different reference; requireNonNull holds because the list starts
            // empty and page 1 never stores null.
            List<DomainRecord> currentList = new ArrayList<>(java.util.Objects.requireNonNull(records.getValue()));
            currentList.addAll(newList);
            records.setValue(currentList);
        }
    }

    public void resetActionSuccess() {
        actionSuccess.setValue(false);
    }

    public void clearErrorMessage() {
        errorMessage.setValue(null);
    }
}
