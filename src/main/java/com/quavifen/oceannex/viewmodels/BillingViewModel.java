/*
 * Drives a billing screen through LiveData. A dashboard chain loads the account, balance and the
 * five newest invoices and history items, while three sheets page through full invoices, billing
 * history and monthly insights. Insights need fetchDashboardData to have run first, because only
 * its account response sets accountUrn. The sheets share one isSheetLoading flag, and each keeps a
 * total (-1 until known) that stops paging past the end. Every failure goes through handleFailure,
 * which clears the matching loading flag and posts the message.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.account.Account;
import com.quavifen.oceannex.models.balance.Balance;
import com.quavifen.oceannex.models.billing_history.BillingHistory;
import com.quavifen.oceannex.models.billing_history.BillingHistoryItem;
import com.quavifen.oceannex.models.billing_insights.BillingInsights;
import com.quavifen.oceannex.models.billing_insights.DataPointsItem;
import com.quavifen.oceannex.models.invoices.Invoices;
import com.quavifen.oceannex.models.invoices.InvoicesItem;

import java.util.ArrayList;
import java.util.List;

public class BillingViewModel extends ViewModel {

    private final MutableLiveData<Balance> balance = new MutableLiveData<>();
    /**
     * Lists start as empty lists rather than null. All updates use setValue, so they must happen
     * on the main thread.
     */
    private final MutableLiveData<List<InvoicesItem>> recentInvoices = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<BillingHistoryItem>> recentHistory = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<InvoicesItem>> sheetInvoices = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<BillingHistoryItem>> sheetHistory = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<DataPointsItem>> sheetInsights = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isDashboardLoading = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isSheetLoading = new MutableLiveData<>(false);
    /**
     * Empty flags are cleared when page 1 starts and set only once page 1 arrives, so an empty
     * state never shows while loading.
     */
    private final MutableLiveData<Boolean> isInvoicesEmpty = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isHistoryEmpty = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isInsightsEmpty = new MutableLiveData<>(false);

    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    /**
     * Stays null until a dashboard account response arrives; fetchFullInsights returns immediately
     * while it is null.
     */
    private String accountUrn = null;

    /**
     * The last month passed to fetchFullInsights, read back through getSelectedYearMonth.
     */
    private String selectedYearMonth = "";

    /**
     * -1 means no total has been received yet, which turns off the end-of-data check in the
     * matching fetch method.
     */
    private int totalInsights = -1;
    private int totalInvoices = -1;
    private int totalHistory = -1;

    public LiveData<List<DataPointsItem>> getSheetInsights() {
        return sheetInsights;
    }

    public LiveData<Boolean> getIsHistoryEmpty() {
        return isHistoryEmpty;
    }

    public LiveData<Boolean> getIsInvoicesEmpty() {
        return isInvoicesEmpty;
    }

    public LiveData<Boolean> getIsInsightsEmpty() {
        return isInsightsEmpty;
    }

    public LiveData<Balance> getBalance() {
        return balance;
    }

    public LiveData<List<InvoicesItem>> getRecentInvoices() {
        return recentInvoices;
    }

    public LiveData<List<BillingHistoryItem>> getRecentHistory() {
        return recentHistory;
    }

    public LiveData<List<InvoicesItem>> getSheetInvoices() {
        return sheetInvoices;
    }

    public LiveData<List<BillingHistoryItem>> getSheetHistory() {
        return sheetHistory;
    }

    public LiveData<Boolean> getIsDashboardLoading() {
        return isDashboardLoading;
    }

    public LiveData<Boolean> getIsSheetLoading() {
        return isSheetLoading;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public void fetchDashboardData(Context context) {
        // Repeat calls are ignored while a chain is running. The flag is cleared only at the end
        // of fetchRecentHistory or by handleFailure, so a failure at any step lets the next call
        // restart from getAccount.
        if (Boolean.TRUE.equals(isDashboardLoading.getValue())) return;
        isDashboardLoading.setValue(true);

        RetrofitClient.getApiInterface(context).getAccount().enqueue(new AppCallback<Account>(context) {
            @Override
            public void onSuccess(Account response) {
                // If the response has no account, the URN keeps its previous value and the chain
                // still moves on to the balance.
                if (response.getAccount() != null) {
                    setAccountUrnFromAccount(response.getAccount());
                }
                fetchBalanceAndRecent(context);
            }

            @Override
            public void onError(String error) {
                handleFailure(error, true);
            }
        });
    }

    private void fetchBalanceAndRecent(Context context) {
        RetrofitClient.getApiInterface(context).getBalance().enqueue(new AppCallback<Balance>(context) {
            @Override
            public void onSuccess(Balance response) {
                balance.setValue(response);
                // Each step starts the next only on success, so balance, invoices and history load
                // strictly one after another.
                fetchRecentData(context);
            }

            @Override
            public void onError(String error) {
                handleFailure(error, true);
            }
        });
    }

    private void fetchRecentData(Context context) {
        // Page 1 with 5 per page feeds the dashboard's recent list, which is separate from the
        // sheet's list.
        RetrofitClient.getApiInterface(context).getInvoices(1, 5).enqueue(new AppCallback<Invoices>(context) {
            @Override
            public void onSuccess(Invoices response) {
                recentInvoices.setValue(response.getInvoices());
                fetchRecentHistory(context);
            }

            @Override
            public void onError(String error) {
                handleFailure(error, true);
            }
        });
    }

    private void fetchRecentHistory(Context context) {
        RetrofitClient.getApiInterface(context).getBillingHistory(1, 5).enqueue(new AppCallback<BillingHistory>(context) {
            @Override
            public void onSuccess(BillingHistory response) {
                recentHistory.setValue(response.getBillingHistory());
                isDashboardLoading.setValue(false);
            }

            @Override
            public void onError(String error) {
                handleFailure(error, true);
            }
        });
    }


    public void fetchFullInvoices(Context context, int page, int perPage) {
        // Stops paging once the loaded items reach the server total; page 1 always passes so a
        // reload works. Example: with a total of 23 and perPage 10, pages 1 to 3 load 23 items, so
        // a request for page 4 returns here without a network call.
        if (totalInvoices != -1 && sheetInvoices.getValue() != null &&
                sheetInvoices.getValue().size() >= totalInvoices && page > 1) return;

        // This flag is shared with the history and insights sheets, so while any sheet page is
        // loading a new request is dropped, not queued.
        if (Boolean.TRUE.equals(isSheetLoading.getValue())) return;

        isSheetLoading.setValue(true);
        if (page == 1) isInvoicesEmpty.setValue(false);

        RetrofitClient.getApiInterface(context).getInvoices(page, perPage).enqueue(new AppCallback<Invoices>(context) {
            @Override
            public void onSuccess(Invoices response) {
                isSheetLoading.setValue(false);
                // Without meta, the previous total stays in place.
                if (response.getMeta() != null) totalInvoices = response.getMeta().getTotal();

                List<InvoicesItem> newData = response.getInvoices() != null ? response.getInvoices() : new ArrayList<>();

                // Page 1 replaces the list. Later pages append to a copy and set the copy, so
                // observers receive a new list object instead of a mutated one.
                if (page == 1) {
                    isInvoicesEmpty.setValue(newData.isEmpty());
                    sheetInvoices.setValue(new ArrayList<>(newData));
                } else {

                    List<InvoicesItem> currentList = sheetInvoices.getValue() != null ? new ArrayList<>(sheetInvoices.getValue()) : new ArrayList<>();
                    currentList.addAll(newData);
                    sheetInvoices.setValue(currentList);
                }
            }

            @Override
            public void onError(String error) {
                handleFailure(error, false);
            }
        });
    }

    /**
     * Call before opening the sheet so a total from an earlier session can't block paging. It
     * leaves isSheetLoading untouched.
     */
    public void prepareInvoiceSheet() {
        totalInvoices = -1;
        sheetInvoices.setValue(new ArrayList<>());
        isInvoicesEmpty.setValue(false);
    }


    public void fetchFullBillingHistory(Context context, int page, int perPage) {

        // Same end-of-data rule as invoices, using totalHistory.
        if (totalHistory != -1 && sheetHistory.getValue() != null &&
                sheetHistory.getValue().size() >= totalHistory && page > 1) return;
        if (Boolean.TRUE.equals(isSheetLoading.getValue())) return;

        isSheetLoading.setValue(true);

        if (page == 1) isHistoryEmpty.setValue(false);

        RetrofitClient.getApiInterface(context).getBillingHistory(page, perPage).enqueue(new AppCallback<BillingHistory>(context) {
            @Override
            public void onSuccess(BillingHistory response) {
                isSheetLoading.setValue(false);
                // The loading flag is already cleared, but a null body leaves the list, total and
                // empty flag unchanged.
                if (response == null) return;
                if (response.getMeta() != null) totalHistory = response.getMeta().getTotal();

                List<BillingHistoryItem> newData = response.getBillingHistory() != null ? response.getBillingHistory() : new ArrayList<>();

                if (page == 1) {
                    isHistoryEmpty.setValue(newData.isEmpty());
                    sheetHistory.setValue(new ArrayList<>(newData));
                } else {
                    List<BillingHistoryItem> currentList = sheetHistory.getValue() != null ? new ArrayList<>(sheetHistory.getValue()) : new ArrayList<>();
                    currentList.addAll(newData);
                    sheetHistory.setValue(currentList);
                }
            }

            @Override
            public void onError(String error) {
                handleFailure(error, false);
            }
        });
    }

    public void prepareBillingHistorySheet() {
        totalHistory = -1;
        sheetHistory.setValue(new ArrayList<>());
        isHistoryEmpty.setValue(false);
    }

    public void prepareInsightsSheet() {
        totalInsights = -1;
        sheetInsights.setValue(new ArrayList<>());
        isInsightsEmpty.setValue(false);
    }

    public void fetchFullInsights(Context context, int page, int perPage, String yearMonth) {
        // Returns before any flag is set, so no progress or error is shown while the URN is
        // unknown.
        if (accountUrn == null) return;
        // Stored even when a guard below skips the request.
        this.selectedYearMonth = yearMonth;

        List<DataPointsItem> currentList = sheetInsights.getValue();
        int currentSize = (currentList != null) ? currentList.size() : 0;

        if (totalInsights != -1 && currentSize >= totalInsights && page > 1) {
            return;
        }

        if (Boolean.TRUE.equals(isSheetLoading.getValue())) return;

        isSheetLoading.setValue(true);

        if (page == 1) isInsightsEmpty.setValue(false);

        // Appending -01 to the year-month gives the month's first day. The end date is whatever
        // Utils.getLastDayOfMonth returns for the same string.
        String startDate = yearMonth + "-01";
        String endDate = Utils.getLastDayOfMonth(yearMonth);

        RetrofitClient.getApiInterface(context)
                .getBillingInsights(accountUrn, startDate, endDate, page, perPage)
                .enqueue(new AppCallback<BillingInsights>(context) {
                    @Override
                    public void onSuccess(BillingInsights response) {
                        isSheetLoading.setValue(false);
                        if (response == null) return;

                        // Unlike the other two sheets, the total is always overwritten, here from
                        // getTotalItems.
                        totalInsights = response.getTotalItems();

                        List<DataPointsItem> newData = response.getDataPoints() != null ? response.getDataPoints() : new ArrayList<>();
                        if (page == 1) {
                            isInsightsEmpty.setValue(newData.isEmpty());
                            sheetInsights.setValue(new ArrayList<>(newData));
                        } else {
                            List<DataPointsItem> current = sheetInsights.getValue() != null ? new ArrayList<>(sheetInsights.getValue()) : new ArrayList<>();
                            current.addAll(newData);
                            sheetInsights.setValue(current);
                        }
                    }

                    @Override
                    public void onError(String error) {
                        isSheetLoading.setValue(false);
                        handleFailure(error, false);
                    }
                });
    }

    public String getSelectedYearMonth() {
        return selectedYearMonth;
    }

    public void setAccountUrnFromAccount(Account account) {
        if (account.getTeam() != null) {
            // Both branches use the "do:team:" prefix. The team's UUID is used when the account
            // has a team; otherwise the account's own UUID is used.
            this.accountUrn = "do:team:" + account.getTeam().getUuid();
        } else {
            this.accountUrn = "do:team:" + account.getUuid();
        }
    }

    /**
     * isDashboard picks which loading flag to clear, so a sheet failure leaves the dashboard flag
     * alone and vice versa. The message remains until clearErrorMessage replaces it.
     */
    private void handleFailure(String error, boolean isDashboard) {
        if (isDashboard) isDashboardLoading.setValue(false);
        else isSheetLoading.setValue(false);
        errorMessage.setValue(error);
    }

    public void clearErrorMessage() {
        // LiveData hands its latest value to newly attached observers, so setting null keeps an
        // old message from being delivered again.
        errorMessage.setValue(null);
    }
}
