/*
 * Holds the snapshot screen's state as LiveData: a paged snapshot list, a loading flag, an error
 * message, a deletion flag and a region list. fetchSnapshots loads one page at a time. Page 1
 * replaces the list and later pages are appended, while the total taken from the response meta
 * stops requests for pages beyond the end. deleteSnapshot sets the deletion flag and then reloads
 * page 1. The deletion flag and error message stay set until the UI calls resetDeleteState or
 * clearErrorMessage.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.helpers.Constants;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.regions.Regions;
import com.quavifen.oceannex.models.regions.RegionsItem;
import com.quavifen.oceannex.models.snapshots.Snapshots;
import com.quavifen.oceannex.models.snapshots.SnapshotsItem;

import java.util.ArrayList;
import java.util.List;

public class SnapshotsViewModel extends ViewModel {

    private final MutableLiveData<List<SnapshotsItem>> snapshots = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> snapshotDeleted = new MutableLiveData<>(false);
    private final MutableLiveData<List<RegionsItem>> regions = new MutableLiveData<>();
    /**
     * -1 means the total is unknown, which turns off the end-of-list check in fetchSnapshots. It
     * is filled from response meta and reset by refreshData.
     */
    private int totalSnapshotsCount = -1;

    public LiveData<List<SnapshotsItem>> getSnapshots() {
        return snapshots;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Boolean> getSnapshotDeleted() {
        return snapshotDeleted;
    }

    public LiveData<List<RegionsItem>> getRegions() {
        return regions;
    }

    public void fetchRegions(Context context) {
        // Only the first page of regions is requested, with Constants.PAGE_SIZE entries. A failure
        // is ignored, so regions keeps its last value, which is no value until a success.
        RetrofitClient.getApiInterface(context).getRegions(1, Constants.PAGE_SIZE).enqueue(new AppCallback<Regions>(context) {
            @Override
            public void onSuccess(Regions response) {
                if (response != null) {
                    regions.setValue(response.getRegions());
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void fetchSnapshots(Context context, int pageNumber, int perPage) {
        // The request is skipped in two cases: a load is already running, or a later page is asked
        // for once the list already holds the known total. For example, with a total of 25 and 25
        // items loaded, page 2 returns here but page 1 still goes through.
        if ((totalSnapshotsCount != -1 && snapshots.getValue() != null && snapshots.getValue().size() >= totalSnapshotsCount && pageNumber > 1) || Boolean.TRUE.equals(isLoading.getValue())) {
            return;
        }

        isLoading.setValue(true);

        RetrofitClient.getApiInterface(context).getSnapshots(pageNumber, perPage).enqueue(new AppCallback<Snapshots>(context) {
            @Override
            public void onSuccess(Snapshots response) {
                isLoading.setValue(false);
                // Without meta the previous total is kept, or it stays -1, which leaves the end
                // check off.
                if (response.getMeta() != null) {
                    totalSnapshotsCount = response.getMeta().getTotal();
                }
                handleSuccess(pageNumber, response.getSnapshots());
            }

            @Override
            public void onError(String error) {
                isLoading.setValue(false);
                errorMessage.setValue(error);
            }
        });
    }

    public void deleteSnapshot(Context context, String snapshotId) {
        // Unlike fetchSnapshots, this does not check isLoading first, so it can overlap a running
        // fetch.
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).deleteSnapshot(snapshotId).enqueue(new AppCallback<Void>(context) {
            @Override
            public void onSuccess(Void response) {
                // isLoading must be false before refreshData, or the guard in fetchSnapshots would
                // drop the reload.
                isLoading.setValue(false);
                snapshotDeleted.setValue(true);
                refreshData(context);
            }

            @Override
            public void onError(String error) {
                isLoading.setValue(false);
                errorMessage.setValue(error);
            }
        });
    }

    private void handleSuccess(int pageNumber, List<SnapshotsItem> newItems) {
        // A null page leaves the list unchanged, even for page 1.
        if (newItems == null) return;

        if (pageNumber == 1) {
            snapshots.setValue(new ArrayList<>(newItems));
        } else {
            // The list is copied before appending, so the LiveData is given a new list object
            // instead of the one observers already hold.
            List<SnapshotsItem> currentList = snapshots.getValue() != null ? new ArrayList<>(snapshots.getValue()) : new ArrayList<>();
            currentList.addAll(newItems);
            snapshots.setValue(currentList);
        }
    }

    private void refreshData(Context context) {
        // Clearing the total turns off the end check until the reloaded page's meta supplies the
        // new count.
        totalSnapshotsCount = -1;
        fetchSnapshots(context, 1, Utils.getItemsPerPage(context));
    }

    public void resetDeleteState() {
        snapshotDeleted.setValue(false);
    }

    public void clearErrorMessage() {
        errorMessage.setValue(null);
    }
}
