package com.quavifen.oceannex.viewmodels;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.helpers.AppCallback;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.projects.ProjectRequest;
import com.quavifen.oceannex.models.projects.Projects;
import com.quavifen.oceannex.models.projects.ProjectsItem;
import com.quavifen.oceannex.models.projects.SingleProjectResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps a paged list of projects and one-shot flags for create, delete and set-default. After each
 * of these operations, the list is reloaded from page 1.
 */
public class ProjectsViewModel extends ViewModel {

    // Live Data State
    private final MutableLiveData<List<ProjectsItem>> projects = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    // Success flag for Delete operation
    private final MutableLiveData<Boolean> projectDeleted = new MutableLiveData<>(false);
    // Success flag for Create operation
    private final MutableLiveData<Boolean> projectCreated = new MutableLiveData<>(false);
    // Success flag for Update/Default operation
    private final MutableLiveData<Boolean> projectSetDefault = new MutableLiveData<>(false);
    // Pagination State
    private int totalProjectsCount = -1;

    public LiveData<List<ProjectsItem>> getProjects() {
        return projects;
    }

    public LiveData<Boolean> getIsLoading() {
        return isLoading;
    }

    public LiveData<String> getErrorMessage() {
        return errorMessage;
    }

    // Getter for Delete Success
    public LiveData<Boolean> getProjectDeleted() {
        return projectDeleted;
    }

    // Getter for Set Default Success
    public LiveData<Boolean> getProjectSetDefault() {
        return projectSetDefault;
    }

    /**
     * Fetches projects from the API.
     * Handles pagination and race conditions using isLoading.
     */
    public void fetchProjects(Context context, int page, int perPage) {
        // Only pages after the first are blocked once the list size reaches the server total. Page
        // 1 still loads, so a refresh works.
        if (totalProjectsCount != -1 && projects.getValue() != null && projects.getValue().size() >= totalProjectsCount) {
            if (page > 1) return; // Stop if we already fetched everything
        }

        // Prevent concurrent requests
        if (Boolean.TRUE.equals(isLoading.getValue())) {
            return;
        }

        isLoading.setValue(true);

        RetrofitClient.getApiInterface(context).getProjects(page, perPage).enqueue(new AppCallback<Projects>(context) {
            @Override
            public void onSuccess(Projects data) {
                isLoading.setValue(false);
                if (data.getMeta() != null) {
                    totalProjectsCount = data.getMeta().getTotal();
                }
                handleSuccess(page, data.getProjects());
            }

            @Override
            public void onError(String msg) {
                isLoading.setValue(false);
                errorMessage.setValue(msg);
            }
        });
    }

    /**
     * Creates a new project and triggers a full data refresh.
     */
    public void createProject(Context context, ProjectRequest request) {
        isLoading.setValue(true);

        RetrofitClient.getApiInterface(context).createProject(request)
                .enqueue(new AppCallback<SingleProjectResponse>(context) {
                    @Override
                    public void onSuccess(SingleProjectResponse data) {
                        isLoading.setValue(false);
                        projectCreated.setValue(true);
                        // The loading flag is cleared before refreshData, because fetchProjects
                        // ignores calls while it is true.
                        refreshData(context);
                    }

                    @Override
                    public void onError(String msg) {
                        isLoading.setValue(false);
                        errorMessage.setValue(msg);
                    }
                });
    }

    public void deleteProject(Context context, String projectId) {
        isLoading.setValue(true);

        RetrofitClient.getApiInterface(context).deleteProject(projectId)
                .enqueue(new AppCallback<Void>(context) {
                    @Override
                    public void onSuccess(Void data) {
                        isLoading.setValue(false);
                        projectDeleted.setValue(true); // Notify Activity of success
                        refreshData(context);
                    }

                    @Override
                    public void onError(String msg) {
                        isLoading.setValue(false);
                        errorMessage.setValue(msg);
                    }
                });
    }

    /**
     * Sets a specific project as default and triggers a data refresh.
     */
    public void setProjectDefault(Context context, String projectId) {
        isLoading.setValue(true);

        // Construct the update body
        Map<String, Object> updateBody = new HashMap<>();
        // Only the default field is sent, so the server updates just that field.
        updateBody.put("is_default", true);

        RetrofitClient.getApiInterface(context).updateProject(projectId, updateBody)
                .enqueue(new AppCallback<SingleProjectResponse>(context) {
                    @Override
                    public void onSuccess(SingleProjectResponse data) {
                        isLoading.setValue(false);
                        projectSetDefault.setValue(true); // Notify Activity of success
                        refreshData(context);
                    }

                    @Override
                    public void onError(String msg) {
                        isLoading.setValue(false);
                        errorMessage.setValue(msg);
                    }
                });
    }

    // --- Private Helpers ---

    private void handleSuccess(int page, List<ProjectsItem> newProjects) {
        // Failsafe: If newProjects is null, do nothing to avoid crashing
        if (newProjects == null) {
            return;
        }

        if (page == 1) {
            // Create a fresh list so observers see a change
            projects.setValue(new ArrayList<>(newProjects));
        } else {
            List<ProjectsItem> current = projects.getValue();
            // If there is no current list, a later page is dropped rather than becoming the whole
            // list.
            if (current != null) {
                // Append logic
                List<ProjectsItem> updatedList = new ArrayList<>(current);
                updatedList.addAll(newProjects);
                projects.setValue(updatedList);
            }
        }
    }

    /**
     * The total is reset first, otherwise the stale count could block paging after an item is
     * added or removed.
     */
    private void refreshData(Context context) {
        totalProjectsCount = -1; // Reset metadata counter
        fetchProjects(context, 1, Utils.getItemsPerPage(context));
    }

    // Clear the flag after the Activity consumes the event
    public void resetDeleteState() {
        projectDeleted.setValue(false);
    }

    // Clear the flag after the Activity consumes the event
    public void resetUpdateState() {
        projectSetDefault.setValue(false);
    }

    // Call this after the Activity has consumed the error
    public void clearErrorMessage() {
        errorMessage.setValue(null);
    }
}
