/*
 * Keeps a paged list of firewalls for a list screen and creates new ones. fetchFirewalls checks
 * the total reported by the last response and the loading flag before requesting a page. Its
 * callback records the new total and hands the page to handleSuccess, which replaces the list for
 * page 1 and appends later pages. On success, addFirewall resets the total to -1, fetches page 1
 * again so the new firewall appears, and shows a toast.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.models.firewalls.FirewallRequest;
import com.quavifen.oceannex.models.firewalls.Firewalls;
import com.quavifen.oceannex.models.firewalls.FirewallsItem;
import com.quavifen.oceannex.models.firewalls.SingleFirewallResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FirewallsViewModel extends ViewModel {

    // LiveData for Firewalls
    private final MutableLiveData<List<FirewallsItem>> firewalls = new MutableLiveData<>(new ArrayList<>());

    public LiveData<List<FirewallsItem>> getFirewalls() {
        return firewalls;
    }

    // LiveData for Loading State
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    // LiveData for Error Messages
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    // Pagination Metadata
    private int totalFirewallsCount = -1;

    /**
     * A total of -1 means no response has reported one yet, so no page is skipped. Example: with a
     * total of 45 and 45 items held, page 2 or later returns at once, while page 1 still goes
     * through as a refresh.
     */
    public void fetchFirewalls(Context context, int page, int perPage) {
        // Logic to prevent fetching if we have already fetched all data
        if (totalFirewallsCount != -1) {
            List<FirewallsItem> currentList = firewalls.getValue();
            if (currentList != null && currentList.size() >= totalFirewallsCount) {
                if (page > 1) return;
            }
        }

        // Drops the call while another request is running, so repeated scroll triggers do not
        // start duplicate page loads; a dropped page is not retried here.
        if (Boolean.TRUE.equals(isLoading.getValue())) {
            return;
        }

        isLoading.setValue(true);

        RetrofitClient.getApiInterface(context).getFirewalls(page, perPage).enqueue(new AppCallback<Firewalls>(context) {
            @Override
            public void onSuccess(Firewalls data) {
                isLoading.setValue(false);

                // Update metadata for pagination logic
                if (data.getMeta() != null) {
                    // Without meta the previous total is kept, which may still be -1.
                    totalFirewallsCount = data.getMeta().getTotal();
                }

                handleSuccess(page, data.getFirewalls());
            }

            @Override
            public void onError(String errorMessageDesc) {
                isLoading.setValue(false);
                errorMessage.setValue(errorMessageDesc);
            }
        });
    }

    public void addFirewall(Context context, FirewallRequest request, int perPage) {
        isLoading.setValue(true);

        RetrofitClient.getApiInterface(context).createFirewall(request)
                .enqueue(new AppCallback<SingleFirewallResponse>(context) {
                    @Override
                    public void onSuccess(SingleFirewallResponse data) {
                        // The flag must be lowered before fetchFirewalls is called, otherwise its
                        // loading check would return without fetching.
                        isLoading.setValue(false);
                        // Reset metadata to ensure fresh fetch
                        totalFirewallsCount = -1;
                        fetchFirewalls(context, 1, perPage);
                        Toast.makeText(context, R.string.firewall_created, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(String msg) {
                        isLoading.setValue(false);
                        errorMessage.setValue(msg);
                    }
                });
    }

    private void handleSuccess(int page, List<FirewallsItem> newFirewalls) {
        if (page == 1) {
            firewalls.setValue(newFirewalls);
        } else {
            // Copies the current list so LiveData receives a new object and the previous list is
            // not changed in place.
            List<FirewallsItem> currentList = new ArrayList<>(Objects.requireNonNull(firewalls.getValue()));
            currentList.addAll(newFirewalls);
            firewalls.setValue(currentList);
        }
    }

    /**
     * Lets the screen clear the error after showing it, so it is not shown again when observation
     * restarts.
     */
    public void clearErrorMessage() {
        errorMessage.setValue(null);
    }
}
