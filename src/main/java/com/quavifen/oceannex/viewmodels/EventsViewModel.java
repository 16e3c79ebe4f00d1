/*
 * Loads paged lists of actions, either account-wide or for one droplet, into one shared events
 * LiveData. Page 1 replaces the list and later pages are appended by handleSuccess. Both loaders
 * share the list, the total and the loading flags, so a call through one changes what the other
 * sees. Failures are published through errorMessage.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.models.actions.Actions;
import com.quavifen.oceannex.models.actions.ActionsItem;

import java.util.ArrayList;
import java.util.List;

public class EventsViewModel extends ViewModel {
    private final MutableLiveData<List<ActionsItem>> events = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Holds -1 until a response with meta arrives; either loader overwrites it, and loadEvents
     * reads it to stop paging.
     */
    private int totalActions = -1;
    /**
     * A plain field rather than LiveData, so it only gates appends and is not observed by the UI.
     */
    private boolean isLoadingMore = false;

    public LiveData<List<ActionsItem>> getEvents() { return events; }
    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<String> getErrorMessage() { return errorMessage; }

    public void loadEvents(Context context, int page, int limit) {
        // With totalActions at 20 and 20 events held, a request for page 3 returns at once, while
        // a request for page 1 still runs so a refresh is never blocked.
        if (totalActions != -1 && events.getValue() != null && events.getValue().size() >= totalActions && page > 1) return;
        // While a page-1 load is in flight, every request is dropped, including appends.
        if (Boolean.TRUE.equals(isLoading.getValue())) return;
        if (page > 1 && isLoadingMore) return;

        // Only page 1 raises isLoading; later pages raise isLoadingMore, so only one append runs
        // at a time.
        if (page == 1) isLoading.setValue(true); else isLoadingMore = true;
        // Clears any earlier error so it is not shown while the new request runs.
        errorMessage.setValue(null);

        RetrofitClient.getApiInterface(context).getActions(page, limit).enqueue(new AppCallback<>(context) {
            @Override
            public void onSuccess(Actions response) {
                if (page == 1) isLoading.setValue(false); else isLoadingMore = false;
                // If meta is missing, the previous total stays in place.
                if (response.getMeta() != null) totalActions = response.getMeta().getTotal();
                handleSuccess(page, response.getActions());
            }

            @Override
            public void onError(String message) {
                if (page == 1) isLoading.setValue(false); else isLoadingMore = false;
                errorMessage.setValue(message);
            }
        });
    }

    public void loadDropletActions(Context context, int dropletId, int page, int limit) {
        // Uses the same in-flight guards as loadEvents, and its results land in the same events
        // list.
        if (Boolean.TRUE.equals(isLoading.getValue())) return;
        if (page > 1 && isLoadingMore) return;
        if (page == 1) isLoading.setValue(true); else isLoadingMore = true;

        RetrofitClient.getApiInterface(context).getDropletActions(dropletId, page, limit).enqueue(new AppCallback<>(context) {
            @Override
            public void onSuccess(Actions response) {
                if (page == 1) isLoading.setValue(false); else isLoadingMore = false;
                if (response.getMeta() != null) totalActions = response.getMeta().getTotal();
                handleSuccess(page, response.getActions());
            }

            @Override
            public void onError(String message) {
                if (page == 1) isLoading.setValue(false); else isLoadingMore = false;
                errorMessage.setValue(message);
            }
        });
    }

    private void handleSuccess(int page, List<ActionsItem> newList) {
        // A null page leaves the list unchanged; the caller has already cleared its loading flag.
        if (newList == null) return;

        if (page == 1) {
            events.setValue(new ArrayList<>(newList));
        } else {
            List<ActionsItem> current = events.getValue();
            if (current != null) {
                // Copies the current list into a new one so observers receive a new value rather
                // than a list changed in place.
                List<ActionsItem> updated = new ArrayList<>(current);
                updated.addAll(newList);
                events.setValue(updated);
            }
        }
    }

    /**
     * Returns -1 until some page with meta has loaded.
     */
    public int getTotalActions() {
        return totalActions;
    }
}
