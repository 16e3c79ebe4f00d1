/*
 * Keeps the paginated domain list in LiveData with a loading flag, error text and a success flag,
 * and routes all reads through fetchDomains. Page 1 replaces the list and later pages are
 * appended. totalDomainsCount, taken from the response metadata, stops fetches past the total, and
 * -1 means unknown. addDomain posts a name with an optional IP address and then reloads from page
 * 1, while deleteDomain only raises actionSuccess. One isLoading flag covers every request and
 * serves as the busy guard in fetchDomains and addDomain.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.models.domains.Domains;
import com.quavifen.oceannex.models.domains.DomainsItem;
import com.quavifen.oceannex.models.domains.SingleDomainResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DomainsViewModel extends ViewModel {
    private final MutableLiveData<List<DomainsItem>> domains = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> actionSuccess = new MutableLiveData<>(false);

    /**
     * -1 marks the total as unknown; a successful addDomain resets it to -1, so the limit check in
     * fetchDomains stays off until the next response with metadata.
     */
    private int totalDomainsCount = -1;

    public LiveData<List<DomainsItem>> getDomains() {
        return domains;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public LiveData<Boolean> getActionSuccess() {
        return actionSuccess;
    }

    public void fetchDomains(Context context, int page, int perPage) {
        // Example: with a total of 30 and 10 per page, the list holds 30 after three pages, so a
        // request for page 4 returns here; page 1 is never blocked, which lets a refresh restart
        // the list.
        if (totalDomainsCount != -1 && domains.getValue() != null &&
                domains.getValue().size() >= totalDomainsCount && page > 1) {
            return;
        }

        // Any pending request, including a delete or add, makes a fetch return without calling the
        // API.
        if (Boolean.TRUE.equals(isLoading.getValue())) return;

        isLoading.setValue(true);

        RetrofitClient.getApiInterface(context).getDomains(page, perPage).enqueue(new AppCallback<Domains>(context) {
            @Override
            public void onSuccess(Domains data) {
                isLoading.setValue(false);
                if (data.getMeta() != null) {
                    totalDomainsCount = data.getMeta().getTotal();
                }
                handleSuccess(page, data.getDomains());
            }

            @Override
            public void onError(String message) {
                isLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    public void deleteDomain(Context context, String name) {
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).deleteDomain(name).enqueue(new AppCallback<Void>(context) {
            @Override
            public void onSuccess(Void data) {
                isLoading.setValue(false);
                // The list is not reloaded here; actionSuccess is the only signal that the delete
                // completed.
                actionSuccess.setValue(true);
            }

            @Override
            public void onError(String message) {
                isLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    public void addDomain(Context context, String name, String ipAddress, int perPage) {
        if (Boolean.TRUE.equals(isLoading.getValue())) return;
        isLoading.setValue(true);

        Map<String, String> request = new HashMap<>();
        request.put("name", name);
        // ipAddress must not be null; an empty string leaves the field out, so a name with an
        // empty address sends a map holding only the name key.
        if (!ipAddress.isEmpty()) {
            request.put("ip_address", ipAddress);
        }

        RetrofitClient.getApiInterface(context).createDomain(request).enqueue(new AppCallback<SingleDomainResponse>(context) {
            @Override
            public void onSuccess(SingleDomainResponse data) {
                // Cleared before fetchDomains, whose isLoading guard would otherwise reject the
                // reload; resetting the total lets page 1 start fresh.
                isLoading.setValue(false);
                totalDomainsCount = -1;
                fetchDomains(context, 1, perPage);
            }

            @Override
            public void onError(String message) {
                isLoading.setValue(false);
                errorMessage.setValue(message);
            }
        });
    }

    private void handleSuccess(int page, List<DomainsItem> newList) {
        if (page == 1) {
            domains.setValue(newList);
        } else {
            // Builds a new list from the current one plus the page, so observers receive a fresh
            // reference; requireNonNull throws if the stored list is null.
            List<DomainsItem> currentList = new ArrayList<>(java.util.Objects.requireNonNull(domains.getValue()));
            currentList.addAll(newList);
            domains.setValue(currentList);
        }
    }

    public void clearErrorMessage() {
        errorMessage.setValue(null);
    }
}
