/*
 * Lists projects through a ProjectsViewModel with pull-to-refresh and endless scrolling. It lets
 * the user create a project from a bottom sheet, and set a default or delete a project through
 * per-item actions confirmed in dialogs. The activity only sends requests to the ViewModel and
 * reacts to its LiveData: the project list, a loading flag, set-default and delete results, and an
 * error message. The create button is disabled while a request is pending; a project list that
 * arrives while the sheet is showing is treated as a successful create and closes the sheet, and
 * an error re-enables the button. Each success toast and each error is followed by a reset or
 * clear call on the ViewModel.
 */
package com.quavifen.oceannex.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.adapters.ProjectsAdapter;
import com.quavifen.oceannex.databinding.ActivityProjectsBinding;
import com.quavifen.oceannex.databinding.BottomsheetAddProjectBinding;
import com.quavifen.oceannex.helpers.EndlessRecyclerViewScrollListener;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.projects.ProjectRequest;
import com.quavifen.oceannex.models.projects.ProjectsItem;
import com.quavifen.oceannex.viewmodels.ProjectsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Activity for managing DigitalOcean Projects.
 * Supports viewing, creating, setting default, and deleting projects.
 */
public class ProjectsActivity extends BaseActivity {

    private ActivityProjectsBinding binding;
    private ProjectsViewModel viewModel;
    private ProjectsAdapter adapter;
    /**
     * These hold the most recently opened create sheet; each open replaces them, and the observers
     * check sheetDialog to tell whether a create is in progress.
     */
    private BottomSheetDialog sheetDialog;
    private BottomsheetAddProjectBinding sheetBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProjectsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize ViewModel
        viewModel = new ViewModelProvider(this).get(ProjectsViewModel.class);

        // The same page size is used for the first fetch, pull-to-refresh and pagination.
        int perPage = Utils.getItemsPerPage(this);
        setupRecyclerView(perPage);
        setupObservers();

        int swipeOffset = (int) getResources().getDimension(R.dimen.dimen64dp);
        // The refresh spinner starts 64dp down so it appears below the top bar area.
        binding.swipeRefresh.setProgressViewOffset(true, 0, swipeOffset);
        // A refresh always fetches page 1 again.
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.fetchProjects(this, 1, perPage));

        // Initial fetch if no data is present in the ViewModel
        if (viewModel.getProjects().getValue() == null || viewModel.getProjects().getValue().isEmpty()) {
            // A ViewModel that survived recreation with data already loaded is not fetched again.
            viewModel.fetchProjects(this, 1, perPage);
        }

        binding.backButton.setOnClickListener(v -> finish());
        binding.addProject.setOnClickListener(v -> showAddProjectSheet());
    }

    private void setupRecyclerView(int perPage) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvProjects.setLayoutManager(layoutManager);
        
        // The adapter asks getProjectActions for each project's menu, so the available actions
        // depend on that project's default flag.
        adapter = new ProjectsAdapter(this::getProjectActions);
        binding.rvProjects.setAdapter(adapter);

        // Setup Pagination
        binding.rvProjects.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Pagination requests the listener's page number plus one, with the same page
                // size.
                viewModel.fetchProjects(ProjectsActivity.this, page + 1, perPage);
            }
        });
    }

    private void showAddProjectSheet() {
        sheetDialog = new BottomSheetDialog(this);
        sheetBinding = BottomsheetAddProjectBinding.inflate(getLayoutInflater());
        sheetDialog.setContentView(sheetBinding.getRoot());

        // Setup Purpose Dropdown
        String[] purposes = {
                "Just trying out DigitalOcean", 
                "Class project / Educational purposes", 
                "Website or blog", 
                "Web Application", 
                "Service or API", 
                "Mobile Application", 
                "Machine learning / AI / Data processing", 
                "IoT", 
                "Operational / Developer tooling"
        };
        ArrayAdapter<String> purposeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, purposes);
        sheetBinding.actvPurpose.setAdapter(purposeAdapter);

        // Setup Environment Dropdown
        String[] environments = {"Development", "Staging", "Production"};
        ArrayAdapter<String> envAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, environments);
        sheetBinding.actvEnvironment.setAdapter(envAdapter);

        sheetBinding.btnCreateProject.setOnClickListener(v -> {
            // Name and description are read from text fields whose text is required to be
            // non-null; all four values are trimmed, so input made only of spaces counts as empty.
            String name = Objects.requireNonNull(sheetBinding.etProjectName.getText()).toString().trim();
            String description = Objects.requireNonNull(sheetBinding.etProjectDescription.getText()).toString().trim();
            String purpose = sheetBinding.actvPurpose.getText().toString().trim();
            String environment = sheetBinding.actvEnvironment.getText().toString().trim();

            // Fields are checked in the order name, purpose, environment, and only the first
            // missing one is reported; the description may be empty.
            if (name.isEmpty()) {
                Toast.makeText(ProjectsActivity.this, getString(R.string.name_required), Toast.LENGTH_SHORT).show();
                return;
            }
            if (purpose.isEmpty()) {
                Toast.makeText(ProjectsActivity.this, getString(R.string.error_purpose_required), Toast.LENGTH_SHORT).show();
                return;
            }
            if (environment.isEmpty()) {
                Toast.makeText(ProjectsActivity.this, getString(R.string.error_environment_required), Toast.LENGTH_SHORT).show();
                return;
            }

            // The button is disabled before the request so repeated taps cannot send duplicate
            // creates.
            disableAddButton();
            ProjectRequest request = new ProjectRequest(name, description, purpose, environment);
            viewModel.createProject(this, request);
        });

        sheetDialog.show();
    }

    private void disableAddButton() {
        sheetBinding.btnCreateProject.setEnabled(false);
        // A transparent label lets the loading indicator appear in its place without changing the
        // button's size.
        sheetBinding.btnCreateProject.setTextColor(Color.TRANSPARENT);
        sheetBinding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void enableAddButton() {
        sheetBinding.btnCreateProject.setEnabled(true);
        // The label color is restored from the theme's colorOnPrimary attribute, measured against
        // the button itself.
        sheetBinding.btnCreateProject.setTextColor(MaterialColors.getColor(sheetBinding.btnCreateProject, com.google.android.material.R.attr.colorOnPrimary));
        sheetBinding.loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Updates the visibility of the empty state layout based on data list and loading state.
     */
    private void updateEmptyStateVisibility() {
        List<ProjectsItem> currentData = viewModel.getProjects().getValue();
        boolean isLoading = Boolean.TRUE.equals(viewModel.getIsLoading().getValue());
        
        // The empty state shows only when loading has finished and the list is null or empty; for
        // example, an empty list while loading keeps it hidden.
        boolean showEmpty = !isLoading && (currentData == null || currentData.isEmpty());
        binding.layoutEmpty.getRoot().setVisibility(showEmpty ? View.VISIBLE : View.GONE);
    }

    private void setupObservers() {
        // Observe set-default status
        viewModel.getProjectSetDefault().observe(this, success -> {
            if (success) {
                Toast.makeText(this, R.string.project_set_default_success, Toast.LENGTH_SHORT).show();
                viewModel.resetUpdateState();
            }
        });
        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // The pull-to-refresh spinner is stopped as soon as loading ends, whether the fetch
            // came from a swipe or not.
            if (!isLoading) {
                binding.swipeRefresh.setRefreshing(false);
            }
        });
        
        // Observe data list
        viewModel.getProjects().observe(this, projects -> {
            // Any list that arrives while the sheet is showing counts as a successful create, so
            // the sheet closes with a success toast.
            if (sheetDialog != null && sheetDialog.isShowing()) {
                sheetDialog.dismiss();
                Toast.makeText(this, R.string.project_created_successfully, Toast.LENGTH_SHORT).show();
            }
            // A null list is shown as an empty one.
            adapter.setData(projects != null ? projects : new ArrayList<>());
            updateEmptyStateVisibility();
        });
        
        // Deletion status listener
        viewModel.getProjectDeleted().observe(this, success -> {
            if (success) {
                Toast.makeText(this, R.string.project_deleted_successfully, Toast.LENGTH_SHORT).show();
                viewModel.resetDeleteState();
            }
        });
        
        // Error handling
        viewModel.getErrorMessage().observe(this, error -> {
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                if (sheetDialog != null && sheetDialog.isShowing()) {
                    // The button is re-enabled only while the sheet is open, so the user can fix
                    // the input and try again.
                    enableAddButton();
                }
                // Clearing the error stops LiveData from delivering it again to a new observer
                // after recreation.
                viewModel.clearErrorMessage();
            }
        });
    }

    private List<SheetAction> getProjectActions(ProjectsItem project) {
        List<SheetAction> actions = new ArrayList<>();
        // Actions are only offered for non-default projects
        if (!project.isIsDefault()) {
            actions.add(new SheetAction(R.drawable.ic_star, R.string.default_label, () -> {
                new MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.set_default_title)
                    .setMessage(getString(R.string.set_default_confirmation, project.getName()))
                    .setPositiveButton(R.string.confirm, (dialog, which) -> {
                        viewModel.setProjectDefault(this, project.getId());
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            }));
            // This overload adds a red tint for the destructive delete action.
            actions.add(new SheetAction(R.drawable.ic_trash, R.string.delete, android.R.color.holo_red_light, () -> {
                new MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.delete_project_title)
                    .setIcon(R.drawable.ic_trash)
                    .setMessage(getString(R.string.delete_project_confirmation, project.getName()))
                    .setPositiveButton(R.string.delete, (dialog, which) -> {
                        viewModel.deleteProject(this, project.getId());
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            }));
        }
        return actions;
    }
}
