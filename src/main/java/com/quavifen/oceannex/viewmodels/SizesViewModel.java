/*
 * Loads the first page of sizes, keeps the available ones ordered by monthly price and exposes
 * them with a loading flag and error text. resolveCategory does not depend on loading; it maps one
 * size to a display category by keywords in its description.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.models.sizes.Sizes;
import com.quavifen.oceannex.models.sizes.SizesItem;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

public class SizesViewModel extends ViewModel {

    // Live Data State
    private final MutableLiveData<List<SizesItem>> sizes = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public LiveData<List<SizesItem>> getSizes() {
        return sizes;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    /**
     * Loads sizes from API.
     */
    public void loadSizes(Context context, int itemsPerPage) {
        // Prevent double-loading
        if (Boolean.TRUE.equals(isLoading.getValue())) return;
        // The previous error is cleared at the start of each load, so a retry does not keep
        // showing an old failure.
        isLoading.setValue(true);
        errorMessage.setValue(null); // Clear previous errors

        // Only page 1 is requested, so sizes beyond itemsPerPage are not fetched.
        RetrofitClient.getApiInterface(context).getSizes(1, itemsPerPage)
                .enqueue(new AppCallback<Sizes>(context) {
                    @Override
                    public void onSuccess(Sizes data) {
                        isLoading.setValue(false);
                        processSizes(data.getSizes());
                    }

                    @Override
                    public void onError(String msg) {
                        isLoading.setValue(false);
                        errorMessage.setValue(msg);
                    }
                });
    }

    private void processSizes(List<SizesItem> rawList) {
        // A null list leaves the previous sizes in place.
        if (rawList == null) return;

        // Keep available sizes, cheapest first
        List<SizesItem> processedList = rawList.stream()
                .filter(SizesItem::isAvailable)
                .sorted(Comparator.comparingDouble(SizesItem::getPriceMonthly))
                .collect(Collectors.toList());

        // Example: available sizes priced 24, 6 and 12 are published in the order 6, 12, 24, and
        // unavailable sizes never appear.
        sizes.setValue(processedList);
    }

    /**
     * Helper to categorize the size type.
     */
    public String resolveCategory(SizesItem item) {
        // A null item or description falls back to "Other" instead of throwing.
        if (item == null || item.getDescription() == null) return "Other";
        // Lowercased once, so every keyword check below is case-insensitive.
        String desc = item.getDescription().toLowerCase();

        // Checks run in order and the first match wins, so a description containing both "gpu" and
        // "optimized" becomes "GPU".
        if (desc.contains("gpu") || desc.contains("nvidia") || desc.contains("h100") ||
                desc.contains("rtx") || desc.contains("mi300")) {
            return "GPU";
        } else if (desc.contains("basic") || desc.contains("shared cpu")) {
            return "Basic";
        } else if (desc.contains("general purpose")) {
            return "General";
        } else if (desc.contains("optimized")) {
            // Example: "Basic shared CPU" gives "Basic", while "CPU-Optimized" matches no earlier
            // keyword and gives "Optimized".
            return "Optimized";
        } else {
            return "Other";
        }
    }
}
