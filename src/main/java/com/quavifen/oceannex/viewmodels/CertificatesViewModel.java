/*
 * Holds a paginated certificate list and one-shot UI flags as LiveData, and fills them from
 * asynchronous API calls made through AppCallback. fetchCertificates loads one page at a time, and
 * handleSuccess either replaces the list (page 1) or appends to it. totalCount, taken from the
 * response meta, stops further paging once everything is loaded. Create and delete each send their
 * request, raise a one-shot flag and then reload from page 1 through refreshData; callers clear
 * those flags and errorMessage with the reset methods after handling them. Every operation shares
 * isLoading, which also blocks overlapping fetches.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.models.certificates.CertificateRequest;
import com.quavifen.oceannex.models.certificates.Certificates;
import com.quavifen.oceannex.models.certificates.CertificatesItem;
import com.quavifen.oceannex.models.certificates.SingleCertificateResponse;

import java.util.ArrayList;
import java.util.List;

public class CertificatesViewModel extends ViewModel {

    private final MutableLiveData<List<CertificatesItem>> certificates = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> isListEmpty = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private final MutableLiveData<Boolean> certificateDeleted = new MutableLiveData<>(false);
    private final MutableLiveData<Boolean> certificateCreated = new MutableLiveData<>(false);

    /**
     * Server-reported total from the last response meta; -1 means unknown, which turns off the
     * end-of-list check in fetchCertificates.
     */
    private int totalCount = -1;

    public LiveData<List<CertificatesItem>> getCertificates() { return certificates; }
    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<Boolean> getIsListEmpty() { return isListEmpty; }
    public LiveData<String> getErrorMessage() { return errorMessage; }
    public LiveData<Boolean> getCertificateDeleted() { return certificateDeleted; }
    public LiveData<Boolean> getCertificateCreated() { return certificateCreated; }

    public void fetchCertificates(Context context, int page, int perPage) {
        // Skips pages past the end: with totalCount 25 and 25 items already held, a request for
        // page 2 returns at once. Page 1 is never blocked here, so a refresh always reaches the
        // server.
        if (totalCount != -1 && certificates.getValue() != null && certificates.getValue().size() >= totalCount && page > 1) {
            return;
        }

        // Drops the call while any request is in flight, so scroll-triggered pages are not fetched
        // twice or out of order.
        if (Boolean.TRUE.equals(isLoading.getValue())) return;

        isLoading.setValue(true);
        if (page == 1) {
            // Clears the empty state before a first-page load so an earlier "empty" result is not
            // shown while new data loads.
            isListEmpty.setValue(false);
        }

        RetrofitClient.getApiInterface(context).getCertificates(page, perPage)
                .enqueue(new AppCallback<Certificates>(context) {
                    @Override
                    public void onSuccess(Certificates response) {
                        isLoading.setValue(false);
                        // When meta is absent the previous totalCount is kept.
                        if (response.getMeta() != null) {
                            totalCount = response.getMeta().getTotal();
                        }
                        handleSuccess(page, response.getCertificates());
                    }

                    @Override
                    public void onError(String error) {
                        isLoading.setValue(false);
                        errorMessage.setValue(error);
                    }
                });
    }

    private void handleSuccess(int page, List<CertificatesItem> newList) {
        if (newList == null) newList = new ArrayList<>();

        if (page == 1) {
            isListEmpty.setValue(newList.isEmpty());
            // The list is copied, so the LiveData value is a list this class owns.
            certificates.setValue(new ArrayList<>(newList));
        } else {
            List<CertificatesItem> currentList = certificates.getValue();
            // Appends into a fresh copy rather than changing the current value, so observers
            // receive a new list instance and the previous one stays unchanged.
            List<CertificatesItem> updatedList = (currentList != null) ? new ArrayList<>(currentList) : new ArrayList<>();
            updatedList.addAll(newList);
            certificates.setValue(updatedList);
        }
    }

    public void refreshData(Context context, int perPage) {
        // Forgets the old total so the end-of-list check does not rely on a count from before a
        // create or delete.
        totalCount = -1;
        fetchCertificates(context, 1, perPage);
    }

    public void deleteCertificate(Context context, String id, int perPage) {
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).deleteCertificate(id)
                .enqueue(new AppCallback<Void>(context) {
                    @Override
                    public void onSuccess(Void response) {
                        // isLoading is cleared before refreshData so the loading guard in
                        // fetchCertificates does not drop the refresh.
                        isLoading.setValue(false);
                        certificateDeleted.setValue(true);
                        refreshData(context, perPage);
                    }

                    @Override
                    public void onError(String message) {
                        isLoading.setValue(false);
                        errorMessage.setValue(message);
                    }
                });
    }

    public void createCertificate(Context context, CertificateRequest request, int perPage) {
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).createCertificate(request)
                .enqueue(new AppCallback<SingleCertificateResponse>(context) {
                    @Override
                    public void onSuccess(SingleCertificateResponse response) {
                        // Same order as in deleteCertificate: clearing isLoading first lets the
                        // following refresh run.
                        isLoading.setValue(false);
                        certificateCreated.setValue(true);
                        refreshData(context, perPage);
                    }

                    @Override
                    public void onError(String message) {
                        isLoading.setValue(false);
                        errorMessage.setValue(message);
                    }
                });
    }

    /**
     * LiveData replays its last value to new observers, so a flag left true would fire again;
     * callers reset it after reacting.
     */
    public void resetCreationState() {
        certificateCreated.setValue(false);
    }

    public void clearErrorMessage() {
        errorMessage.setValue(null);
    }

    public void resetDeleteState() {
        certificateDeleted.setValue(false);
    }
}
