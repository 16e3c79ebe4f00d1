/*
 * Loads the available regions for selection and keeps them in a static list shared by every
 * instance. A newly created model can therefore show the last result at once while it requests a
 * fresh first page. processRegions filters and sorts each response, stores it as that cache and
 * publishes it.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.regions.Regions;
import com.quavifen.oceannex.models.regions.RegionsItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

public class RegionsViewModel extends ViewModel {

    // Live Data State
    private final MutableLiveData<List<RegionsItem>> regions = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    // Cache: last loaded regions, shown immediately while fresh data is fetched
    private static List<RegionsItem> cachedRegions = null;

    public LiveData<List<RegionsItem>> getRegions() {
        return regions;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * Loads regions from API or Cache.
     */
    public void loadRegions(Context context, int itemsPerPage) {
        // While a request is running the call does nothing, and the cache step below is skipped
        // too.
        if (Boolean.TRUE.equals(isLoading.getValue())) return;

        // Only show spinner if we have NO data both in RAM and Cache
        if ((regions.getValue() == null || regions.getValue().isEmpty()) && cachedRegions == null) {
            // With cached data present the spinner stays off and the fresh request runs in the
            // background.
            isLoading.setValue(true);
        }

        // 1. Serve from Cache immediately if available
        if (cachedRegions != null && Objects.requireNonNull(regions.getValue()).isEmpty()) {
            // Fills only an empty list, so data this instance already shows is not replaced by the
            // cache.
            regions.setValue(cachedRegions);
        }

        // 2. Fetch Fresh Data from API
        RetrofitClient.getApiInterface(context).getRegions(1, itemsPerPage)
                .enqueue(new AppCallback<Regions>(context) {
                    @Override
                    public void onSuccess(Regions data) {
                        // Lowered even when the response has no region list, in which case
                        // processRegions keeps the current data.
                        isLoading.setValue(false);
                        processRegions(data.getRegions());
                    }

                    @Override
                    public void onError(String msg) {
                        // On failure the cached or earlier list stays visible alongside the error.
                        isLoading.setValue(false);
                        errorMessage.setValue(msg);
                    }
                });
    }

    private void processRegions(List<RegionsItem> rawRegions) {
        // Only the first page is requested, so the cache holds at most itemsPerPage regions before
        // filtering.
        if (rawRegions == null) return;

        // Keep available regions, sorted by their region sort key
        cachedRegions = rawRegions.stream()
                .filter(RegionsItem::isAvailable)
                .sorted(Comparator.comparing(Utils::getRegionSortKey))
                .collect(Collectors.toList());

        // The same list object serves as both the cache and the published value.
        regions.setValue(cachedRegions);
    }

    public void clearErrorMessage() {
        errorMessage.setValue(null);
    }
}
