/*
 * Gathers what a database creation form needs and submits it. fetchOptions loads engine options
 * and, on success, chains into fetchRegions, so isLoading stays true across both calls. It is
 * cleared only when the region request finishes or the options request fails. The selected engine,
 * version, region, size and node count are kept here, in a ViewModel that survives configuration
 * changes, and each earlier choice clears the ones after it. createCluster sends the request it is
 * given and reports success through creationSuccess.
 */
package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.helpers.Constants;
import com.quavifen.oceannex.models.databases.DatabaseCluster;
import com.quavifen.oceannex.models.databases.DatabaseCreateRequest;
import com.quavifen.oceannex.models.databases.DatabaseOptionsResponse;
import com.quavifen.oceannex.models.regions.Regions;
import com.quavifen.oceannex.models.regions.RegionsItem;

import java.util.List;
import java.util.Map;

public class CreateDatabaseViewModel extends ViewModel {

    /**
     * Engine options as a map from the options response; left unset if the response body is null.
     */
    private final MutableLiveData<Map<String, DatabaseOptionsResponse.EngineOptions>> options = new MutableLiveData<>();
    private final MutableLiveData<List<RegionsItem>> regionDetails = new MutableLiveData<>();
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> error = new MutableLiveData<>();
    private final MutableLiveData<Boolean> creationSuccess = new MutableLiveData<>(false);

    private String selectedEngine;
    private String selectedVersion;
    private String selectedRegion;
    private String selectedSize;
    /**
     * Node count starts at 1 and goes back to 1 whenever the engine or region changes.
     */
    private int selectedNodes = 1;

    public LiveData<Map<String, DatabaseOptionsResponse.EngineOptions>> getOptions() { return options; }
    public LiveData<List<RegionsItem>> getRegionDetails() { return regionDetails; }
    public LiveData<Boolean> getIsLoading() { return isLoading; }
    public LiveData<String> getError() { return error; }
    public LiveData<Boolean> getCreationSuccess() { return creationSuccess; }

    public void fetchOptions(Context context) {
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).getDatabaseOptions()
                .enqueue(new AppCallback<DatabaseOptionsResponse>(context) {
                    @Override
                    public void onSuccess(DatabaseOptionsResponse response) {
                        // A null body still moves on to loading regions.
                        if (response != null) {
                            options.setValue(response.getOptions());
                        }
                        // isLoading is not cleared here; fetchRegions clears it when it completes.
                        fetchRegions(context);
                    }

                    @Override
                    public void onError(String err) {
                        isLoading.setValue(false);
                        error.setValue(err);
                    }
                });
    }

    private void fetchRegions(Context context) {
        // Requests only the first page of regions, at most Constants.PAGE_SIZE entries.
        RetrofitClient.getApiInterface(context).getRegions(1, Constants.PAGE_SIZE)
                .enqueue(new AppCallback<Regions>(context) {
                    @Override
                    public void onSuccess(Regions response) {
                        isLoading.setValue(false);
                        if (response != null) {
                            regionDetails.setValue(response.getRegions());
                        }
                    }

                    @Override
                    public void onError(String err) {
                        // A region failure clears loading but leaves error untouched, so the
                        // options can appear with no regions and no message.
                        isLoading.setValue(false);
                    }
                });
    }

    public void createCluster(Context context, DatabaseCreateRequest request) {
        isLoading.setValue(true);
        RetrofitClient.getApiInterface(context).createDatabaseCluster(request)
                .enqueue(new AppCallback<DatabaseCluster>(context) {
                    @Override
                    public void onSuccess(DatabaseCluster response) {
                        isLoading.setValue(false);
                        // creationSuccess stays true after this; nothing in this class sets it
                        // back to false.
                        creationSuccess.setValue(true);
                    }

                    @Override
                    public void onError(String err) {
                        isLoading.setValue(false);
                        error.setValue(err);
                    }
                });
    }

    /**
     * Choosing an engine clears region and size and resets nodes to 1, so later choices are made
     * again in order: engine, then region, then size and nodes.
     */
    public void setSelectedEngine(String engine, String version) {
        this.selectedEngine = engine;
        this.selectedVersion = version;
        this.selectedRegion = null;
        this.selectedSize = null;
        this.selectedNodes = 1;
    }

    /**
     * Choosing a region clears size and resets nodes to 1, but keeps the engine and version.
     */
    public void setSelectedRegion(String region) {
        this.selectedRegion = region;
        this.selectedSize = null;
        this.selectedNodes = 1;
    }

    public String getSelectedEngine() { return selectedEngine; }
    public String getSelectedVersion() { return selectedVersion; }
    public String getSelectedRegion() { return selectedRegion; }
    
    public void setSelectedSize(String size) { this.selectedSize = size; }
    public String getSelectedSize() { return selectedSize; }
    
    /**
     * No range check is done; any int is stored.
     */
    public void setSelectedNodes(int nodes) { this.selectedNodes = nodes; }
    public int getSelectedNodes() { return selectedNodes; }
}
