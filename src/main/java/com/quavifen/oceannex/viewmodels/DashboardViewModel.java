/*
 * Loads the dashboard summary by firing ten independent API requests at once and publishing each
 * result into its own LiveData. Most of them ask for one item per page and read only the total
 * from the response meta, which gives counts of droplets, projects, uptime checks, VPCs,
 * firewalls, domains and application images. pendingRequests counts the outstanding calls. Each
 * success and error path decrements it, and isLoading turns false once it reaches zero.
 * errorMessage keeps only the first error of a load.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.interfaces.ApiInterface;
import com.quavifen.oceannex.models.account.Account;
import com.quavifen.oceannex.models.actions.Actions;
import com.quavifen.oceannex.models.actions.ActionsItem;
import com.quavifen.oceannex.models.balance.Balance;
import com.quavifen.oceannex.models.domains.Domains;
import com.quavifen.oceannex.models.droplets.Droplets;
import com.quavifen.oceannex.models.firewalls.Firewalls;
import com.quavifen.oceannex.models.images.Images;
import com.quavifen.oceannex.models.projects.Projects;
import com.quavifen.oceannex.models.uptime.Uptime;
import com.quavifen.oceannex.models.vpc.Vpc;

import java.util.List;

public class DashboardViewModel extends ViewModel {

    private final MutableLiveData<Account> account = new MutableLiveData<>();
    private final MutableLiveData<Balance> balance = new MutableLiveData<>();
    private final MutableLiveData<List<ActionsItem>> recentActions = new MutableLiveData<>();
    private final MutableLiveData<Integer> dropletCount = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> projectCount = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> uptimeCount = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> vpcCount = new MutableLiveData<>(0);
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    private final MutableLiveData<Integer> firewallCount = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> domainCount = new MutableLiveData<>(0);
    /**
     * "--" stays in place when no action with a type has been returned.
     */
    private final MutableLiveData<String> latestActionType = new MutableLiveData<>("--");
    private final MutableLiveData<Integer> totalActionCount = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> marketplaceAppsCount = new MutableLiveData<>(0);

    /**
     * Number of dashboard requests still outstanding. It must equal the number of calls
     * loadDashboard enqueues, or isLoading clears too early or never.
     */
    private int pendingRequests = 0;

    public LiveData<Account> getAccount() { return account; }
    public LiveData<Balance> getBalance() { return balance; }
    public LiveData<List<ActionsItem>> getRecentActions() { return recentActions; }
    public LiveData<Integer> getDropletCount() { return dropletCount; }
    public LiveData<Integer> getProjectCount() { return projectCount; }
    public LiveData<Integer> getUptimeCount() { return uptimeCount; }
    public LiveData<Integer> getVpcCount() { return vpcCount; }
    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<String> getErrorMessage() { return errorMessage; }

    public LiveData<Integer> getFirewallCount() { return firewallCount; }
    public LiveData<Integer> getDomainCount() { return domainCount; }
    public LiveData<String> getLatestActionType() { return latestActionType; }
    public LiveData<Integer> getTotalActionCount() { return totalActionCount; }
    public LiveData<Integer> getMarketplaceAppsCount() { return marketplaceAppsCount; }

    public void loadDashboard(Context context) {
        // A second load while one is running is refused, because it would reset pendingRequests to
        // 10 while earlier callbacks are still decrementing it.
        if (Boolean.TRUE.equals(isLoading.getValue())) return;

        isLoading.setValue(true);
        // Cleared so that handleIndividualError records the first error of this load rather than
        // keeping an older one.
        errorMessage.setValue(null);
        // Ten matches the ten enqueue calls below; adding or removing a request means changing
        // this number.
        pendingRequests = 10;

        ApiInterface api = RetrofitClient.getApiInterface(context);

        api.getAccount().enqueue(new AppCallback<Account>(context) {
            @Override public void onSuccess(Account response) { account.setValue(response); decrementRequests(); }
            @Override public void onError(String error) { handleIndividualError(error); }
        });

        api.getBalance().enqueue(new AppCallback<Balance>(context) {
            @Override public void onSuccess(Balance response) { balance.setValue(response); decrementRequests(); }
            @Override public void onError(String error) { handleIndividualError(error); }
        });

        // Page size 1: only the newest action's type and the meta total are used.
        api.getActions(1, 1).enqueue(new AppCallback<Actions>(context) {
            @Override
            public void onSuccess(Actions response) {
                if (response.getActions() != null && !response.getActions().isEmpty()
                        && response.getActions().get(0).getType() != null) {
                    String type = response.getActions().get(0).getType() != null ? response.getActions().get(0).getType() : "unknown";
                    // Turns an action type into a label: "power_cycle" becomes "power cycle" and
                    // then "Power cycle".
                    type = type.replace("_", " ");
                    type = type.substring(0, 1).toUpperCase() + type.substring(1);
                    latestActionType.setValue(type);
                }
                // Without meta, totalActionCount keeps its previous value.
                if (response.getMeta() != null)  totalActionCount.setValue(response.getMeta().getTotal());

                decrementRequests();
            }
            @Override public void onError(String error) { handleIndividualError(error); }
        });

        api.getDroplets(1, 1).enqueue(new AppCallback<Droplets>(context) {
            @Override
            public void onSuccess(Droplets response) {
                // The count is the meta total, not the size of the one-item page.
                dropletCount.setValue(response.getMeta().getTotal());
                decrementRequests();
            }
            @Override public void onError(String error) { handleIndividualError(error); }
        });

        api.getProjects(1, 1).enqueue(new AppCallback<Projects>(context) {
            @Override
            public void onSuccess(Projects response) {
                projectCount.setValue(response.getMeta().getTotal());
                decrementRequests();
            }
            @Override public void onError(String error) { handleIndividualError(error); }
        });

        api.getUptimeChecks(1, 1).enqueue(new AppCallback<Uptime>(context) {
            @Override
            public void onSuccess(Uptime response) {
                uptimeCount.setValue(response.getMeta().getTotal());
                decrementRequests();
            }
            @Override public void onError(String error) { handleIndividualError(error); }
        });

        api.getVpcs(1, 1).enqueue(new AppCallback<Vpc>(context) {
            @Override
            public void onSuccess(Vpc response) {
                vpcCount.setValue(response.getMeta().getTotal());
                decrementRequests();
            }
            @Override public void onError(String error) { handleIndividualError(error); }
        });


        api.getFirewalls(1, 1).enqueue(new AppCallback<Firewalls>(context) {
            @Override
            public void onSuccess(Firewalls response) {
                firewallCount.setValue(response.getMeta().getTotal());
                decrementRequests();
            }
            @Override public void onError(String error) { handleIndividualError(error); }
        });

        api.getDomains(1, 1).enqueue(new AppCallback<Domains>(context) {
            @Override
            public void onSuccess(Domains response) {
                domainCount.setValue(response.getMeta().getTotal());
                decrementRequests();
            }
            @Override public void onError(String error) { handleIndividualError(error); }
        });


        // The "application" filter limits the count to images of that type, which is published as
        // marketplaceAppsCount.
        api.getImages(1, 1, "application").enqueue(new AppCallback<Images>(context) {
            @Override
            public void onSuccess(Images response) {
                marketplaceAppsCount.setValue(response.getMeta().getTotal());
                decrementRequests();
            }
            @Override public void onError(String error) { handleIndividualError(error); }
        });
    }

    /**
     * Keeps the first error of a load so later failures do not overwrite it, and still counts the
     * request as finished so loading can end.
     */
    private void handleIndividualError(String error) {
        if (errorMessage.getValue() == null) {
            errorMessage.setValue(error);
        }
        decrementRequests();
    }

    /**
     * synchronized makes the decrement and check a single step on the counter. Using <= 0 rather
     * than == 0 means extra decrements still leave loading cleared.
     */
    private synchronized void decrementRequests() {
        pendingRequests--;
        if (pendingRequests <= 0) {
            isLoading.setValue(false);
        }
    }
}
