package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.helpers.Constants;
import com.quavifen.oceannex.models.actions.ActionResponse;
import com.quavifen.oceannex.models.backups.Backups;
import com.quavifen.oceannex.models.backups.BackupsResponse;
import com.quavifen.oceannex.models.droplets.DropletsItem;
import com.quavifen.oceannex.models.droplets.SingleDropletResponse;
import com.quavifen.oceannex.models.firewalls.Firewalls;
import com.quavifen.oceannex.models.firewalls.FirewallsItem;
import com.quavifen.oceannex.models.snapshots.Snapshots;
import com.quavifen.oceannex.models.snapshots.SnapshotsItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ViewModel for the Droplet Detail screen.
 * <p>
 * This class manages the fetching of Droplet-specific information,
 * performs mutation actions like Power operations (Reboot, Shutdown),
 * and handles deletions. It provides data to the UI via LiveData.
 * </p>
 */
public class DropletDetailViewModel extends ViewModel {

    /** Holds the data of the currently viewed droplet. */
    private final MutableLiveData<DropletsItem> dropletData = new MutableLiveData<>();

    /** Holds error messages to be displayed in the UI. */
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    /** Holds success messages (e.g., "Reboot initiated") to be displayed in the UI. */
    private final MutableLiveData<String> successMessage = new MutableLiveData<>();

    /** Tracks the loading state of background operations. */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    /** Holds the list of fetched backups. */
    private final MutableLiveData<List<BackupsResponse>> backups = new MutableLiveData<>();

    /** Holds the list of fetched snapshots. */
    private final MutableLiveData<List<SnapshotsItem>> snapshots = new MutableLiveData<>();

    /** Tracks the loading state for the bottom sheet (backups/snapshots). */
    private final MutableLiveData<Boolean> isSheetLoading = new MutableLiveData<>(false);

    /**
     * Firewalls attached to the droplet; stays null until the first successful fetch, which lets
     * fetchDropletFirewalls tell a first load from a refresh.
     */
    private final MutableLiveData<List<FirewallsItem>> firewalls = new MutableLiveData<>();

    /**
     * Loading flag for firewall refreshes after the first load, so the main screen spinner is not
     * raised again.
     */
    private final MutableLiveData<Boolean> isFirewallLoading = new MutableLiveData<>(false);

    /** Total number of available backups (used for pagination). */
    private int totalBackupsCount = -1;

    /** Total number of available snapshots (used for pagination). */
    private int totalSnapshotsCount = -1;

    /** Counter to track nested API calls for main screen loading state. */
    private int activeCalls = 0;

    /** @return LiveData containing the current droplet details. */
    public LiveData<DropletsItem> getDropletData() { return dropletData; }

    /** @return LiveData containing error messages. */
    public LiveData<String> getErrorMessage() { return errorMessage; }

    /** @return LiveData indicating if a background operation is in progress. */
    public LiveData<Boolean> getIsLoading() { return isLoading; }

    /** @return LiveData for one-time success notifications. */
    public LiveData<String> getSuccessMessage() { return successMessage; }

    /** @return LiveData containing the list of backups. */
    public LiveData<List<BackupsResponse>> getBackups() { return backups; }

    /** @return LiveData containing the list of snapshots. */
    public LiveData<List<SnapshotsItem>> getSnapshots() { return snapshots; }

    /** @return LiveData indicating if the bottom sheet is fetching data. */
    public LiveData<Boolean> getIsSheetLoading() { return isSheetLoading; }

    /**
     * Exposes the attached firewall list, null before the first successful fetch.
     */
    public LiveData<List<FirewallsItem>> getFirewalls() { return firewalls; }
    public LiveData<Boolean> getIsFirewallLoading() { return isFirewallLoading; }

    /**
     * Helper to increment the loading counter.
     * Sets the main screen loading LiveData to true.
     */
    private void incrementLoading() {
        // Each increment must be matched by one decrementLoading call, on success or error, or the
        // spinner never clears.
        activeCalls++;
        isLoading.setValue(true);
    }

    /**
     * Helper to decrement the loading counter.
     * Sets the main screen loading LiveData to false only when all calls finish.
     */
    private void decrementLoading() {
        // The counter is clamped at zero, so a stray extra decrement cannot push it negative and
        // swallow a later call.
        activeCalls--;
        if (activeCalls <= 0) {
            activeCalls = 0;
            isLoading.setValue(false);
        }
    }

    /**
     * Fetches the details of a specific Droplet from the API.
     *
     * @param context Context for API client and resources.
     * @param dropletId The unique ID of the droplet to fetch.
     */
    public void fetchDropletDetails(Context context, int dropletId) {
        // Uses the shared counter because this fetch can overlap the first firewall load;
        // isLoading stays true until both finish.
        incrementLoading();
        RetrofitClient.getApiInterface(context).getDroplet(dropletId).enqueue(new AppCallback<>(context) {
            @Override
            public void onSuccess(SingleDropletResponse response) {
                // A response with no droplet leaves dropletData unchanged and shows an error
                // instead.
                if (response != null && response.getDroplet() != null) {
                    dropletData.setValue(response.getDroplet());
                } else {
                    errorMessage.setValue(context.getString(R.string.error_empty_droplet));
                }
                // Decrement after setting the value so observers see the data before the spinner
                // clears.
                decrementLoading();
            }

            @Override
            public void onError(String message) {
                errorMessage.setValue(message);
                decrementLoading();
            }
        });
    }

    /**
     * Executes a power action on the Droplet (e.g., "reboot", "power_off", "rename", "rebuild", "restore").
     *
     * @param context Context for API client.
     * @param dropletId The ID of the target droplet.
     * @param actionType The type of action to execute.
     * @param extraParams Optional map of extra parameters merged into the request body.
     */
    public void performPowerAction(Context context, long dropletId, String actionType, Map<String, Object> extraParams) {
        // Sets isLoading directly and bypasses activeCalls, so finishing this action clears the
        // spinner even while a counted fetch is still running.
        isLoading.setValue(true);

        Map<String, Object> data = new HashMap<>();
        // The "type" key is put first, so an extraParams entry named "type" overrides it.
        data.put("type", actionType);

        // Merge extra parameters if provided
        if (extraParams != null) {
            data.putAll(extraParams);
        }

        RetrofitClient.getApiInterface(context).postDropletAction(dropletId, data).enqueue(new AppCallback<>(context) {
            @Override
            public void onSuccess(ActionResponse response) {
                isLoading.setValue(false);

                // Get the appropriate success message based on the action type
                int successMessageRes = getSuccessMessageForAction(actionType);
                successMessage.setValue(context.getString(successMessageRes));
            }

            @Override
            public void onError(String message) {
                isLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    /**
     * Helper method to map action types to their corresponding success message resource IDs.
     *
     * @param actionType The action type
     * @return The string resource ID for the success message
     */
    private int getSuccessMessageForAction(String actionType) {
        // A null actionType throws NullPointerException here, because a String switch dereferences
        // its argument.
        return switch (actionType) {
            case "reboot" -> R.string.reboot_initiated;
            case "power_off" -> R.string.power_off_initiated;
            case "power_on" -> R.string.power_on_initiated;
            case "shutdown" -> R.string.shutdown_initiated;
            case "snapshot" -> R.string.snapshot_initiated;
            case "rebuild" -> R.string.rebuild_initiated;
            case "restore" -> R.string.restore_from_backup_initiated;
            case "rename" -> R.string.rename_initiated;
            case "password_reset" -> R.string.password_reset_initiated;
            case "enable_ipv6" -> R.string.ipv6_initiated;
            default -> R.string.power_action_initiated;
        };
    }

    /**
     * Permanently deletes the Droplet.
     *
     * @param context Context for API client.
     * @param dropletId The ID of the droplet to delete.
     */
    public void deleteDroplet(Context context, long dropletId) {
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).deleteDroplet(dropletId).enqueue(new AppCallback<>(context) {
            @Override
            public void onSuccess(Void response) {
                isLoading.setValue(false);
                successMessage.setValue(context.getString(R.string.droplet_destroyed_success));
            }

            @Override
            public void onError(String message) {
                isLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    /**
     * Permanently deletes the Droplet and its associated resources.
     *
     * @param context Context for API client.
     * @param dropletId The ID of the droplet to destroy.
     */
    public void destroyDroplet(Context context, long dropletId) {
        // Unlike deleteDroplet, this calls the endpoint that also removes the associated
        // resources.
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).destroyDropletDangerous(dropletId).enqueue(new AppCallback<>(context) {
            @Override
            public void onSuccess(Void response) {
                isLoading.setValue(false);
                successMessage.setValue(context.getString(R.string.droplet_and_resources_destroyed_success));
            }

            @Override
            public void onError(String message) {
                isLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    /**
     * Fetches a paginated list of backups for the specified droplet.
     *
     * @param context Context for API client.
     * @param dropletId The ID of the droplet.
     * @param page The page number to fetch (1-based).
     * @param perPage Number of items per page.
     */
    public void fetchBackups(Context context, int dropletId, int page, int perPage) {
        // Don't fetch if we have already loaded all items
        if (totalBackupsCount != -1 && backups.getValue() != null
                && backups.getValue().size() >= totalBackupsCount && page > 1) {
            return;
        }
        // Backups and snapshots share one sheet loading flag, so a running fetch of either blocks
        // a fetch of the other.
        if (Boolean.TRUE.equals(isSheetLoading.getValue())) return;

        isSheetLoading.setValue(true);
        RetrofitClient.getApiInterface(context).getDropletBackups(dropletId, page, perPage).enqueue(new AppCallback<>(context) {
            @Override
            public void onSuccess(Backups response) {
                isSheetLoading.setValue(false);
                // A response without meta keeps the previous total; -1 means the total is still
                // unknown and never stops paging.
                if (response.getMeta() != null) totalBackupsCount = response.getMeta().getTotal();

                if (page == 1) {
                    // Replace the list with the first page
                    backups.setValue(response.getBackups() != null ? response.getBackups() : new ArrayList<>());
                } else {
                    // Append new items to existing list for infinite scrolling
                    List<BackupsResponse> current = new ArrayList<>(Objects.requireNonNull(backups.getValue()));
                    current.addAll(response.getBackups());
                    backups.setValue(current);
                }
            }

            @Override
            public void onError(String message) {
                isSheetLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    /**
     * Fetches a paginated list of snapshots for the specified droplet.
     *
     * @param context Context for API client.
     * @param dropletId The ID of the droplet.
     * @param page The page number to fetch (1-based).
     * @param perPage Number of items per page.
     */
    public void fetchSnapshots(Context context, int dropletId, int page, int perPage) {
        // Pagination guard: page 1 always reloads; later pages stop once the loaded count reaches
        // the server total, e.g. 20 loaded of 20.
        if (totalSnapshotsCount != -1 && snapshots.getValue() != null
                && snapshots.getValue().size() >= totalSnapshotsCount && page > 1) {
            return;
        }
        if (Boolean.TRUE.equals(isSheetLoading.getValue())) return;

        isSheetLoading.setValue(true);
        RetrofitClient.getApiInterface(context).getDropletSnapshots(dropletId, page, perPage).enqueue(new AppCallback<>(context) {
            @Override
            public void onSuccess(Snapshots response) {
                isSheetLoading.setValue(false);
                if (response.getMeta() != null) totalSnapshotsCount = response.getMeta().getTotal();

                if (page == 1) {
                    snapshots.setValue(response.getSnapshots() != null ? response.getSnapshots() : new ArrayList<>());
                } else {
                    List<SnapshotsItem> current = new ArrayList<>(Objects.requireNonNull(snapshots.getValue()));
                    // A null snapshot list on a page after the first throws here; page 1 falls
                    // back to an empty list instead.
                    current.addAll(response.getSnapshots());
                    snapshots.setValue(current);
                }
            }

            @Override
            public void onError(String message) {
                isSheetLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    /**
     * Resets the state of backups and snapshots lists
     * to prepare for fresh data.
     */
    public void resetSheetState() {
        // Empty lists rather than null, so an append after a reset copies an empty list and does
        // not throw in requireNonNull.
        backups.setValue(new ArrayList<>());
        snapshots.setValue(new ArrayList<>());
        isSheetLoading.setValue(false);
        // Reset counters to force a fresh fetch
        totalBackupsCount = -1;
        totalSnapshotsCount = -1;
    }

    public void fetchDropletFirewalls(Context context, int dropletId) {
        // The first load, with no firewalls yet, uses the main counted spinner; refreshes use only
        // the firewall spinner.
        if (firewalls.getValue() == null || firewalls.getValue().isEmpty()) {
            incrementLoading();
        } else {
            isFirewallLoading.setValue(true);
        }

        // Fetch the first page with up to 50 firewalls attached to the droplet
        RetrofitClient.getApiInterface(context).getDropletFirewalls(dropletId, 1, Constants.PAGE_SIZE_MIN).enqueue(new AppCallback<>(context) {
            @Override
            public void onSuccess(Firewalls response) {
                if (response != null && response.getFirewalls() != null) {
                    firewalls.setValue(response.getFirewalls());
                }
                // Runs on refreshes too, where no increment was made; the clamp at zero keeps the
                // counter valid.
                decrementLoading();
                isFirewallLoading.setValue(false);
            }

            @Override
            public void onError(String message) {
                decrementLoading();
                isFirewallLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    /**
     * The firewall list is reloaded after removal, and that reload also clears isFirewallLoading.
     */
    public void removeDropletFromFirewall(Context context, String firewallId, Map<String, Object> payload, int dropletId) {
        isFirewallLoading.setValue(true);
        RetrofitClient.getApiInterface(context).deleteDropletsFromFirewall(firewallId, payload).enqueue(new AppCallback<>(context) {
            @Override
            public void onSuccess(Void response) {
                successMessage.setValue(context.getString(R.string.firewall_removed_success));
                fetchDropletFirewalls(context, dropletId);
            }

            @Override
            public void onError(String message) {
                isFirewallLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    /**
     * Raises the main spinner directly, not the firewall one; the reload after success is what
     * clears it.
     */
    public void addDropletToFirewall(Context context, String firewallId, Map<String, Object> payload, int dropletId) {
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).addDropletsToFirewall(firewallId, payload).enqueue(new AppCallback<>(context) {
            @Override
            public void onSuccess(Void response) {
                successMessage.setValue(context.getString(R.string.firewall_added_success));
                fetchDropletFirewalls(context, dropletId);
            }

            @Override
            public void onError(String message) {
                isLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    /**
     * Resets the error so the same message can fire again and is not redelivered to new observers.
     */
    public void clearErrorMessage() {
        errorMessage.setValue(null);
    }

    /**
     * Clears the success message.
     * Call this method after the UI has displayed the success message.
     */
    public void clearSuccessMessage() {
        successMessage.setValue(null);
    }

}
