/*
 * Holds the volume screen's state as LiveData: a paged volume list, loading and error state, flags
 * for creation, deletion and actions, the region list and the droplets a volume could attach to.
 * fetchVolumes pages the list: page 1 replaces it, later pages append, and the meta total stops
 * requests past the end. createVolume, deleteVolume and performVolumeAction each set their flag on
 * success and then reload page 1 through refreshData. fetchDropletsForRegion filters the first
 * page of droplets down to those in one region that have fewer than 15 volume ids. The flags and
 * the error message stay set until the matching reset or clear method is called.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.helpers.Constants;
import com.quavifen.oceannex.models.actions.ActionResponse;
import com.quavifen.oceannex.models.droplets.Droplets;
import com.quavifen.oceannex.models.droplets.DropletsItem;
import com.quavifen.oceannex.models.regions.Regions;
import com.quavifen.oceannex.models.regions.RegionsItem;
import com.quavifen.oceannex.models.volumes.SingleVolumeResponse;
import com.quavifen.oceannex.models.volumes.VolumeRequest;
import com.quavifen.oceannex.models.volumes.Volumes;
import com.quavifen.oceannex.models.volumes.VolumesItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class VolumesViewModel extends ViewModel {

    private final MutableLiveData<List<VolumesItem>> volumes = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> volumeDeleted = new MutableLiveData<>(false);
    private final MutableLiveData<List<RegionsItem>> regions = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> volumeCreated = new MutableLiveData<>(false);
    /**
     * Null here means a droplet request is pending or did not produce a result;
     * fetchDropletsForRegion sets it to null before each request.
     */
    private final MutableLiveData<List<DropletsItem>> availableDroplets = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> actionSuccess = new MutableLiveData<>(false);

    /**
     * -1 means the total is unknown, which turns off the end-of-list check in fetchVolumes.
     */
    private int totalVolumesCount = -1;

    public LiveData<Boolean> getActionSuccess() { return actionSuccess; }
    public LiveData<List<DropletsItem>> getAvailableDroplets() { return availableDroplets; }
    public LiveData<List<VolumesItem>> getVolumes() { return volumes; }
    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<String> getErrorMessage() { return errorMessage; }
    public LiveData<Boolean> getVolumeCreated() { return volumeCreated; }
    public LiveData<Boolean> getVolumeDeleted() { return volumeDeleted; }
    public LiveData<List<RegionsItem>> getRegions() { return regions; }

    public void fetchVolumes(Context context, int pageNumber, int perPage) {
        // A call is skipped while a load runs, or when a page above 1 is requested once the list
        // already holds the meta total; for example, total 30 with 30 loaded skips page 2.
        if ((totalVolumesCount != -1 && volumes.getValue() != null && volumes.getValue().size() >= totalVolumesCount && pageNumber > 1) || Boolean.TRUE.equals(isLoading.getValue())) {
            return;
        }

        isLoading.setValue(true);

        RetrofitClient.getApiInterface(context).getVolumes(pageNumber, perPage).enqueue(new AppCallback<Volumes>(context) {
            @Override
            public void onSuccess(Volumes response) {
                // Here the list is updated before isLoading goes false, so observers see the new
                // volumes before loading ends.
                if (response.getMeta() != null) totalVolumesCount = response.getMeta().getTotal();
                handleSuccess(pageNumber, response.getVolumes());
                isLoading.setValue(false);
            }

            @Override
            public void onError(String error) {
                isLoading.setValue(false);
                errorMessage.setValue(error);
            }
        });
    }

    public void fetchDropletsForRegion(Context context, String regionSlug) {
        // The list is cleared first, so observers can tell the new result apart from the last
        // region's. It stays null on error or when the response has no droplet list.
        availableDroplets.setValue(null);
        // Only the first page of droplets, up to Constants.PAGE_SIZE, is examined, so droplets on
        // later pages are never offered.
        RetrofitClient.getApiInterface(context).getDroplets(1, Constants.PAGE_SIZE).enqueue(new AppCallback<Droplets>(context) {
            @Override
            public void onSuccess(Droplets response) {
                if (response.getDroplets() == null) return;

                // A droplet is kept when its region slug equals regionSlug and it has fewer than
                // 15 volume ids: 14 ids is kept, 15 is dropped.
                List<DropletsItem> filtered = response.getDroplets().stream().filter(d -> d.getRegion().getSlug().equals(regionSlug) && d.getVolumeIds().size() < 15).collect(Collectors.toList());

                availableDroplets.setValue(filtered);
            }

            @Override
            public void onError(String error) {
                errorMessage.setValue(error);
            }
        });
    }

    public void fetchRegions(Context context) {
        RetrofitClient.getApiInterface(context).getRegions(1, Constants.PAGE_SIZE).enqueue(new AppCallback<Regions>(context) {
            @Override
            public void onSuccess(Regions response) {
                // Regions are replaced only when a non-null list arrives; a failure keeps the
                // earlier list, which starts out empty.
                if (response != null && response.getRegions() != null) regions.setValue(response.getRegions());
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    public void performVolumeAction(Context context, String volumeId, Integer dropletId, String type, int perPage) {
        isLoading.setValue(true);
        // The action body always carries "type" and adds "droplet_id" only when a droplet id is
        // given, so a null dropletId sends only the type.
        Map<String, Object> body = new HashMap<>();
        body.put("type", type);
        if (dropletId != null) body.put("droplet_id", dropletId);

        RetrofitClient.getApiInterface(context).executeVolumeAction(volumeId, body).enqueue(new AppCallback<ActionResponse>(context) {
            @Override
            public void onSuccess(ActionResponse response) {
                isLoading.setValue(false);
                actionSuccess.setValue(true);
                // On success the list is reloaded from page 1. This works only because isLoading
                // was cleared just before, since fetchVolumes ignores calls while loading.
                refreshData(context, perPage);
            }

            @Override
            public void onError(String error) {
                isLoading.setValue(false);
                errorMessage.setValue(error);
            }
        });
    }

    public void createVolume(Context context, VolumeRequest request, int perPage) {
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).createVolume(request).enqueue(new AppCallback<SingleVolumeResponse>(context) {
            @Override
            public void onSuccess(SingleVolumeResponse response) {
                isLoading.setValue(false);
                volumeCreated.setValue(true);
                refreshData(context, perPage);
            }

            @Override
            public void onError(String error) {
                isLoading.setValue(false);
                errorMessage.setValue(error);
            }
        });
    }

    public void deleteVolume(Context context, String id, int perPage) {
        // Create, delete and action calls set isLoading without checking it, so they can start
        // while a fetch is running.
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).deleteVolume(id).enqueue(new AppCallback<Void>(context) {
            @Override
            public void onSuccess(Void response) {
                isLoading.setValue(false);
                volumeDeleted.setValue(true);
                refreshData(context, perPage);
            }

            @Override
            public void onError(String error) {
                isLoading.setValue(false);
                errorMessage.setValue(error);
            }
        });
    }

    private void handleSuccess(int pageNumber, List<VolumesItem> newItems) {
        if (newItems == null) return;

        if (pageNumber == 1) {
            volumes.setValue(new ArrayList<>(newItems));
        } else {
            // The volumes list starts as an empty list and is only ever set to non-null lists
            // here. When it is null, the appended page is dropped.
            List<VolumesItem> currentList = volumes.getValue();
            if (currentList != null) {
                List<VolumesItem> updatedList = new ArrayList<>(currentList);
                updatedList.addAll(newItems);
                volumes.setValue(updatedList);
            }
        }
    }

    private void refreshData(Context context, int perPage) {
        // Clearing the total turns off the end check until the reloaded first page's meta supplies
        // the new count.
        totalVolumesCount = -1;
        fetchVolumes(context, 1, perPage);
    }

    /**
     * Each of these reset methods clears a one-shot flag or message so that it is not handled
     * again after the UI has reacted to it.
     */
    public void resetActionState() { actionSuccess.setValue(false); }
    public void resetCreationState() { volumeCreated.setValue(false); }
    public void resetDeleteState() { volumeDeleted.setValue(false); }
    public void clearErrorMessage() { errorMessage.setValue(null); }
}
