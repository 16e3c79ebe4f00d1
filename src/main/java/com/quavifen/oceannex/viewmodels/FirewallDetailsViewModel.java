/*
 * Holds the state of one firewall's detail screen and runs the network calls that load it, add
 * rules, remove one rule and delete the firewall. Each operation raises the shared loading flag,
 * enqueues a request through the API client and lowers the flag in its callbacks, with failures
 * going to the error text. Adding or deleting a rule sets a success string resource and then calls
 * loadDetails, so the flag stays raised until the reload finishes and the firewall observable
 * receives the refreshed rule lists. A successful delete raises the deleted flag instead of
 * reloading.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.models.firewalls.FirewallRequest;
import com.quavifen.oceannex.models.firewalls.FirewallsItem;
import com.quavifen.oceannex.models.firewalls.InboundRulesItem;
import com.quavifen.oceannex.models.firewalls.OutboundRulesItem;
import com.quavifen.oceannex.models.firewalls.SingleFirewallResponse;

import java.util.ArrayList;
import java.util.List;

public class FirewallDetailsViewModel extends ViewModel {

    // Live Data Fields
    private final MutableLiveData<FirewallsItem> firewall = new MutableLiveData<>();
    /**
     * Starts false so an observer attached before any request sees no spinner.
     */
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Holds a string resource id rather than text, so the observer resolves it with its own
     * Context.
     */
    private final MutableLiveData<Integer> successMessageResId = new MutableLiveData<>();
    /**
     * Only deleteFirewall's success path sets this to true, and nothing in this class sets it
     * back.
     */
    private final MutableLiveData<Boolean> isDeleted = new MutableLiveData<>(false);

    public LiveData<Boolean> getIsDeleted() {
        return isDeleted;
    }

    public LiveData<FirewallsItem> getFirewall() {
        return firewall;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<String> getError() {
        return errorMessage;
    }

    public LiveData<Integer> getSuccessMessageResId() {
        return successMessageResId;
    }

    // Clear messages after they are shown to the user
    public void clearMessages() {
        // Both are set to null so an observer that re-attaches, and so receives the latest value,
        // does not show the same message a second time.
        errorMessage.setValue(null);
        successMessageResId.setValue(null);
    }

    // 1. Load Firewall Details
    public void loadDetails(Context context, String firewallId) {
        // Also reached from the rule callbacks while the flag is already true; the success or
        // error path below is what lowers it.
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).getFirewall(firewallId).enqueue(new AppCallback<SingleFirewallResponse>(context) {
            @Override
            public void onSuccess(SingleFirewallResponse data) {
                isLoading.setValue(false);
                // Replaces the whole firewall object, so the rule lists the screen shows come only
                // from this response.
                firewall.setValue(data.getFirewall());
            }

            @Override
            public void onError(String errorMessage) {
                isLoading.setValue(false);
                // Qualified with the outer class because the callback parameter has the same name
                // as the field.
                FirewallDetailsViewModel.this.errorMessage.setValue(errorMessage);
            }
        });
    }

    // 2. Add Rules (Inbound or Outbound combined)
    public void addRulesToFirewall(Context context, String firewallId, List<InboundRulesItem> inbound, List<OutboundRulesItem> outbound) {
        isLoading.setValue(true);
        // The first constructor argument is null; the request carries only the two rule lists the
        // caller passed.
        FirewallRequest request = new FirewallRequest(null, inbound, outbound);

        RetrofitClient.getApiInterface(context).addFirewallRules(firewallId, request)
                .enqueue(new AppCallback<Void>(context) {
                    @Override
                    public void onSuccess(Void data) {
                        successMessageResId.setValue(R.string.rule_added_successfully);
                        // The loading flag is left true here; loadDetails sets it again and its
                        // callbacks lower it once the fresh data arrives.
                        loadDetails(context, firewallId); // Reload to get fresh rule list
                    }

                    @Override
                    public void onError(String errorMessage) {
                        isLoading.setValue(false);
                        FirewallDetailsViewModel.this.errorMessage.setValue(errorMessage);
                    }
                });
    }

    // 3. Delete Firewall
    public void deleteFirewall(Context context, String firewallId) {
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).deleteFirewall(firewallId).enqueue(new AppCallback<Void>(context) {
            @Override
            public void onSuccess(Void data) {
                isLoading.setValue(false);
                isDeleted.setValue(true);
            }

            @Override
            public void onError(String errorMessage) {
                isLoading.setValue(false);
                FirewallDetailsViewModel.this.errorMessage.setValue(errorMessage);
            }
        });
    }

    // 4. Delete Specific Rule
    public void deleteRule(Context context, String firewallId, Object rule) {
        // Both lists start empty and at most one receives the rule, so the request names a single
        // rule in its own direction; a rule of any other type leaves both lists empty and the
        // request is still sent.
        List<InboundRulesItem> inboundList = new ArrayList<>();
        List<OutboundRulesItem> outboundList = new ArrayList<>();

        // Reconstruct the request based on rule type
        if (rule instanceof InboundRulesItem) {
            inboundList.add((InboundRulesItem) rule);
        } else if (rule instanceof OutboundRulesItem) {
            outboundList.add((OutboundRulesItem) rule);
        }

        isLoading.setValue(true);
        FirewallRequest request = new FirewallRequest(null, inboundList, outboundList);

        RetrofitClient.getApiInterface(context).deleteFirewallRule(firewallId, request)
                .enqueue(new AppCallback<Void>(context) {
                    @Override
                    public void onSuccess(Void data) {
                        successMessageResId.setValue(R.string.rule_deleted_successfully);
                        // Same order as adding: success message first, then a reload that clears
                        // the loading flag.
                        loadDetails(context, firewallId);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        isLoading.setValue(false);
                        FirewallDetailsViewModel.this.errorMessage.setValue(errorMessage);
                    }
                });
    }
}
