package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.actions.ActionResponse;
import com.quavifen.oceannex.models.droplets.Droplets;
import com.quavifen.oceannex.models.droplets.DropletsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ViewModel for the Droplets list.
 * <p>
 * This class manages the retrieval and manipulation of Droplet resources.
 * It handles data fetching for the Droplets list, performing actions
 * like Rebooting, and handles infinite scrolling logic.
 * </p>
 */
public class DropletsViewModel extends ViewModel {
    /** LiveData holding the list of droplets. Initialized with an empty list. */
    private final MutableLiveData<List<DropletsItem>> droplets = new MutableLiveData<>(new ArrayList<>());

    /** LiveData tracking the global loading state of the list. */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    /** LiveData holding error messages to be displayed to the user. */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /** LiveData for broadcasting one-time success messages to the UI. */
    private final MutableLiveData<String> successMessage = new MutableLiveData<>();

    /** Total count of droplets available on the server (used for pagination logic). */
    private int totalDropletsCount = -1;

    /**
     * @return LiveData containing the list of Droplets.
     */
    public LiveData<List<DropletsItem>> getDroplets() { return droplets; }

    /**
     * @return LiveData containing the loading status boolean.
     */
    public LiveData<Boolean> getIsLoading() { return isLoading; }

    /**
     * @return LiveData containing error messages.
     */
    public LiveData<String> getErrorMessage() { return errorMessage; }

    /**
     * @return LiveData containing success messages.
     */
    public LiveData<String> getSuccessMessage() { return successMessage; }

    /**
     * Fetches droplets from the API with pagination support.
     * <p>
     * This method implements a check to prevent duplicate network calls if the list
     * has already been fully loaded (i.e., current size >= total count from API).
     * </p>
     *
     * @param context Context for accessing APIs/Resources.
     * @param page The page number to fetch.
     * @param perPage The number of items to fetch per page.
     *
     * @see #handleSuccess(int, List)
     */
    public void fetchDroplets(Context context, int page, int perPage) {
        // Condition to prevent redundant API calls during pagination
        if (totalDropletsCount != -1 && droplets.getValue() != null
                && droplets.getValue().size() >= totalDropletsCount && page > 1) {
            // Skips pages past the end once the total is known; page 1 is always fetched.
            return;
        }

        // Blocks any overlapping fetch, including a page-1 refresh that arrives while a page is
        // still loading.
        if (Boolean.TRUE.equals(isLoading.getValue())) return;

        isLoading.setValue(true);

        // The callback captures page, so the response is merged by the page it was requested for,
        // whatever order calls finish in.
        RetrofitClient.getApiInterface(context).getDroplets(page, perPage).enqueue(new AppCallback<>(context) {
            @Override
            public void onSuccess(Droplets response) {
                isLoading.setValue(false);
                if (response.getMeta() != null) {
                    // Update the total count for pagination logic
                    totalDropletsCount = response.getMeta().getTotal();
                }
                handleSuccess(page, response.getDroplets());
            }

            @Override
            public void onError(String message) {
                isLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    /**
     * Executes a power action on a specific Droplet (e.g., Reboot, Shutdown).
     * <p>
     * Upon success, this method automatically triggers a refresh of the droplet list
     * to reflect any state changes.
     * </p>
     *
     * @param context Context for API calls.
     * @param id The unique ID of the Droplet.
     * @param actionType The type of action to perform (e.g., "reboot", "shutdown").
     */
    public void performPowerAction(Context context, long id, String actionType) {
        isLoading.setValue(true);
        Map<String, Object> body = new HashMap<>();
        body.put("type", actionType);

        RetrofitClient.getApiInterface(context).postDropletAction(id, body).enqueue(new AppCallback<>(context) {
            @Override
            public void onSuccess(ActionResponse response) {
                isLoading.setValue(false);

                // Only "reboot" gets its own message; every other action uses the generic one.
                int msgRes = actionType.equals("reboot") ? R.string.reboot_initiated : R.string.power_action_initiated;
                successMessage.setValue(context.getString(msgRes));

                // Refresh the list to show updated status
                fetchDroplets(context, 1, Utils.getItemsPerPage(context));
            }

            @Override
            public void onError(String message) {
                isLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    /**
     * Clears the success message.
     * Should be called by the Activity/Fragment after displaying the message.
     */
    public void clearSuccessMessage() {
        successMessage.setValue(null);
    }

    /**
     * Handles the logic for updating the droplet list after a successful network call.
     * Splits logic between 'Refresh' (page 1) and 'Append' (page > 1).
     *
     * @param page The page number that was fetched.
     * @param newList The list of newly fetched items.
     */
    private void handleSuccess(int page, List<DropletsItem> newList) {
        // A null newList on page 1 sets the LiveData to null, and a later append would then throw
        // in requireNonNull.
        if (page == 1) {
            // Full refresh (initial load or reload)
            droplets.setValue(newList);
        } else {
            // Append (Infinite Scroll)
            List<DropletsItem> currentList = new ArrayList<>(Objects.requireNonNull(droplets.getValue()));
            currentList.addAll(newList);
            droplets.setValue(currentList);
        }
    }

    /**
     * Clears the error message.
     * Should be called by the Activity/Fragment after displaying the error.
     */
    public void clearErrorMessage() {
        errorMessage.setValue(null);
    }
}
