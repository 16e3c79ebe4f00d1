/*
 * Holds the VPC list, the region list, a loading flag, an error message and two one-shot success
 * flags as LiveData for the UI to observe. fetchVpcs loads VPCs page by page and appends each
 * page, using the server's total count to stop further paging. createVpc and deleteVpc each raise
 * the loading flag, set their success flag when the call succeeds, then reload from page 1. After
 * reacting to a flag or an error, the UI calls the matching reset or clear method so a later
 * observer does not see the old value again.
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
import com.quavifen.oceannex.models.vpc.SingleVpcResponse;
import com.quavifen.oceannex.models.vpc.Vpc;
import com.quavifen.oceannex.models.vpc.VpcRequest;
import com.quavifen.oceannex.models.vpc.VpcsItem;

import java.util.ArrayList;
import java.util.List;

public class VpcsViewModel extends ViewModel {

    private final MutableLiveData<List<VpcsItem>> vpcs = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<RegionsItem>> regions = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    private final MutableLiveData<Boolean> vpcCreated = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> vpcDeleted = new MutableLiveData<>(false);

    /**
     * Set to -1 while the total is unknown, which turns off the paging stop in fetchVpcs;
     * refreshData sets it back to -1 before reloading.
     */
    private int totalVpcsCount = -1;

    // --- Getters ---

    public LiveData<Boolean> getVpcDeleted() {
        return vpcDeleted;
    }

    public LiveData<List<VpcsItem>> getVpcs() {
        return vpcs;
    }

    public LiveData<List<RegionsItem>> getRegions() {
        return regions;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Boolean> getVpcCreated() {
        return vpcCreated;
    }

    // --- API Methods ---

    public void fetchVpcs(Context context, int page, int itemsPerPage) {
        // Stop pagination calls if we've already met the total count
        if (totalVpcsCount != -1 && vpcs.getValue() != null && vpcs.getValue().size() >= totalVpcsCount && page > 1) {
            // Page 1 always gets past this check. For example, with a total of 25 and 25 items
            // already loaded, a call for page 3 returns here, while page 1 still reloads.
            return;
        }

        // A call made while a request is running is dropped, not queued, so overlapping scrolls
        // cannot add the same page twice.
        if (Boolean.TRUE.equals(isLoading.getValue())) return;

        isLoading.setValue(true);

        RetrofitClient.getApiInterface(context).getVpcs(page, itemsPerPage).enqueue(new AppCallback<Vpc>(context) {
            @Override
            public void onSuccess(Vpc response) {
                isLoading.setValue(false);

                if (response.getMeta() != null) {
                    // If the response has no meta, the earlier total stays in place.
                    totalVpcsCount = response.getMeta().getTotal();
                }
                handleSuccess(page, response.getVpcs());
            }

            @Override
            public void onError(String error) {
                isLoading.setValue(false);
                errorMessage.setValue(error);
            }
        });
    }

    public void fetchRegions(Context context) {
        RetrofitClient.getApiInterface(context).getRegions(1, Constants.PAGE_SIZE).enqueue(new AppCallback<Regions>(context) {
            @Override
            public void onSuccess(Regions response) {
                // Only the first PAGE_SIZE regions are requested. If the call fails, the list
                // keeps its earlier value, which starts as empty.
                regions.setValue(response.getRegions());
            }

            @Override
            public void onError(String error) {}
        });
    }

    public void createVpc(Context context, VpcRequest request) {
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).createVpc(request).enqueue(new AppCallback<SingleVpcResponse>(context) {
            @Override
            public void onSuccess(SingleVpcResponse response) {
                // The loading flag is cleared before refreshData, because the guard in fetchVpcs
                // would otherwise drop the reload.
                isLoading.setValue(false);
                vpcCreated.setValue(true);
                refreshData(context);
            }

            @Override
            public void onError(String error) {
                isLoading.setValue(false);
                errorMessage.setValue(error);
            }
        });
    }

    public void deleteVpc(Context context, String vpcId) {
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).deleteVpc(vpcId).enqueue(new AppCallback<Void>(context) {
            @Override
            public void onSuccess(Void response) {
                isLoading.setValue(false);
                // The flag stays true until resetDeleteState is called.
                vpcDeleted.setValue(true);
                refreshData(context);
            }

            @Override
            public void onError(String error) {
                isLoading.setValue(false);
                errorMessage.setValue(error);
            }
        });
    }

    // --- Helper Methods ---

    private void handleSuccess(int page, List<VpcsItem> newList) {
        // A null page leaves the list as it was, and the loading flag has already been cleared.
        if (newList == null) return;

        if (page == 1) {
            // Page 1 replaces the list instead of adding to it, which is how a refresh drops stale
            // items.
            vpcs.setValue(new ArrayList<>(newList));
        } else {
            List<VpcsItem> currentList = vpcs.getValue();
            // Safety check in case currentList is unexpectedly null
            List<VpcsItem> updated = (currentList != null) ? new ArrayList<>(currentList) : new ArrayList<>();
            updated.addAll(newList);
            vpcs.setValue(updated);
        }
    }

    private void refreshData(Context context) {
        // Clearing the total lets the page 1 reload run without being cut short by a count that is
        // now out of date.
        totalVpcsCount = -1;

        int itemsPerPage = Utils.getItemsPerPage(context);
        fetchVpcs(context, 1, itemsPerPage);
    }

    public void resetCreationState() {
        vpcCreated.setValue(false);
    }

    public void resetDeleteState() {
        vpcDeleted.setValue(false);
    }
    public void clearErrorMessage() {
        errorMessage.setValue(null);
    }

}
