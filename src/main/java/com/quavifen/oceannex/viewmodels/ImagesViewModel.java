/*
 * Loads images of one type from the API, keeps a deduplicated, name-sorted master list and exposes
 * only a search-filtered view of it. initLoad clears the state and requests pages 1 and 2 of 200
 * items each. Every response passes through processImages, which drops images that are not
 * "available" or whose slug is already held, sorts the combined list and reapplies the last query
 * through filter. The type set by setType is read when each request is built, so it must be set
 * before initLoad to take effect.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.models.images.Images;
import com.quavifen.oceannex.models.images.ImagesItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class ImagesViewModel extends ViewModel {

    // --- LiveData ---
    private final MutableLiveData<List<ImagesItem>> _images = new MutableLiveData<>(new ArrayList<>()); // Raw data
    /**
     * filter always rebuilds this from _images and never changes _images.
     */
    private final MutableLiveData<List<ImagesItem>> _filteredList = new MutableLiveData<>(new ArrayList<>()); // Filtered data
    private final MutableLiveData<Boolean> _isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> _errorMessage = new MutableLiveData<>();

    // --- State ---
    private String currentQuery = "";
    /**
     * Stays -1 until a response arrives, then holds the server's total, which can differ from the
     * count kept after filtering and deduplication.
     */
    private int totalImagesCount = -1;
    private String selectedType = "distribution"; // Default type

    // --- Getters ---
    public LiveData<List<ImagesItem>> getImages() {
        return _filteredList; // Only expose filtered list to Activity
    }

    public LiveData<Boolean> getIsLoading() {
        return _isLoading;
    }

    public LiveData<String> getErrorMessage() {
        return _errorMessage;
    }

    public void setType(String type) {
        this.selectedType = type;
    }

    /**
     * Called from Activity/Fragment to initialize data loading.
     */
    public void initLoad(Context context) {
        // Both lists are reset before the requests so processImages merges into an empty list and
        // no old slugs block the new results.
        totalImagesCount = -1;
        _images.setValue(new ArrayList<>());
        _filteredList.setValue(new ArrayList<>());
        // Both requests are enqueued together and either may answer first; the sort in
        // processImages gives the same final order either way.
        fetchImages(context, 1, 200);
        fetchImages(context, 2, 200);
    }

    public void fetchImages(Context context, int page, int perPage) {
        // Only show main loader if it's the first page, otherwise it interferes with scroll loading
        if (page == 1) _isLoading.setValue(true);

        RetrofitClient.getApiInterface(context)
                .getImages(page, perPage, selectedType)
                .enqueue(new AppCallback<Images>(context) {
                    @Override
                    public void onSuccess(Images data) {
                        if (page == 1) _isLoading.setValue(false);

                        // Overwritten by whichever page's response arrives last.
                        totalImagesCount = data.getMeta().getTotal();

                        processImages(data.getImages());
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (page == 1) _isLoading.setValue(false);
                        _errorMessage.setValue(errorMessage);
                    }
                });
    }

    private void processImages(List<ImagesItem> fetchedImages) {
        if (fetchedImages == null) return;

        List<ImagesItem> currentList = _images.getValue();
        if (currentList == null) currentList = new ArrayList<>();

        // O(1) Lookup for duplicates
        Set<String> existingSlugs = currentList.stream()
                .map(ImagesItem::getSlug)
                .collect(Collectors.toSet());

        // Example: with held slugs {a, b}, fetched a (available), c (available) and d (not
        // available) leave only c.
        List<ImagesItem> newUniqueImages = fetchedImages.stream()
                .filter(img -> "available".equalsIgnoreCase(img.getStatus()))
                .filter(img -> !existingSlugs.contains(img.getSlug()))
                .collect(Collectors.toList());

        // When nothing new survives, neither list is set again, so observers get no update.
        if (!newUniqueImages.isEmpty()) {
            currentList.addAll(newUniqueImages);

            // Sort alphabetically by name
            currentList.sort((t1, t2) -> t1.getName().compareToIgnoreCase(t2.getName()));

            // currentList is the object already held by _images unless that was null, so it has
            // been changed in place and is set again to notify observers.
            _images.setValue(currentList);

            // Re-apply the current search filter to the new data
            filter(currentQuery);
        }
    }

    public void filter(String query) {
        // A null query counts as empty and shows the full list.
        this.currentQuery = query == null ? "" : query;
        List<ImagesItem> allItems = _images.getValue();

        if (allItems == null) return;

        if (currentQuery.isEmpty()) {
            // An empty query exposes the master list object itself rather than a copy.
            _filteredList.setValue(allItems);
        } else {
            // Matches a case-insensitive substring of either the name or the distribution, and a
            // null field simply does not match. Example: query "deb" matches distribution
            // "Debian".
            String lowerQuery = currentQuery.toLowerCase();
            List<ImagesItem> filtered = allItems.stream()
                    .filter(item -> (item.getName() != null && item.getName().toLowerCase().contains(lowerQuery)) ||
                            (item.getDistribution() != null && item.getDistribution().toLowerCase().contains(lowerQuery)))
                    .collect(Collectors.toList());
            _filteredList.setValue(filtered);
        }
    }

    /**
     * Returns -1 until a response has been received.
     */
    public int getTotalImages() {
        return totalImagesCount;
    }
}
