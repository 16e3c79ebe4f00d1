/*
 * Shows one form that either creates a project or edits an existing one, depending on whether a
 * project was passed to newInstance. The project travels as a Serializable argument, and onCreate
 * decides the mode from it. onViewCreated fills the dropdowns first and only then fills the fields
 * from the project, so the chosen values land on views that already have adapters. Submitting
 * validates the fields, builds a ProjectRequest and calls createProject or updateProject on the
 * activity-scoped ProjectsViewModel. That ViewModel's LiveData drive toasts, the button's loading
 * state and dismissal.
 */
package com.quavifen.oceannex.bottomsheets;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.color.MaterialColors;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.BottomsheetAddProjectBinding;
import com.quavifen.oceannex.helpers.Toasty;
import com.quavifen.oceannex.helpers.UIHelper;
import com.quavifen.oceannex.models.projects.ProjectRequest;
import com.quavifen.oceannex.models.projects.ProjectsItem;
import com.quavifen.oceannex.viewmodels.ProjectsViewModel;

import java.util.Objects;

public class AddProjectBottomSheet extends BottomSheetDialogFragment {

    private static final String ARG_PROJECT = "project";
    private BottomsheetAddProjectBinding binding;
    private ProjectsViewModel viewModel;
    /**
     * Null in create mode; in edit mode it supplies the prefilled values and the id used for the
     * update.
     */
    private ProjectsItem existingProject;
    private boolean isEditMode = false;
    /**
     * Holds the project's default flag, copied in populateFieldsForEdit, so an update sends the
     * same value back; it is not used in create mode.
     */
    private boolean isDefaultValue = false;

    /**
     * A null project leaves the fragment without arguments, which onCreate reads as create mode.
     */
    public static AddProjectBottomSheet newInstance(@Nullable ProjectsItem project) {
        AddProjectBottomSheet fragment = new AddProjectBottomSheet();
        if (project != null) {
            Bundle args = new Bundle();
            args.putSerializable(ARG_PROJECT, project);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            existingProject = (ProjectsItem) getArguments().getSerializable(ARG_PROJECT);
            // Edit mode needs a non-null project in the arguments; an arguments Bundle without one
            // still gives create mode.
            isEditMode = existingProject != null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomsheetAddProjectBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(ProjectsViewModel.class);

        setupDropdowns();

        if (isEditMode) {
            binding.sheetTitle.setText(R.string.edit_project);
            binding.btnCreateProject.setText(R.string.update_project);
            populateFieldsForEdit();
        } else {
            binding.sheetTitle.setText(R.string.add_new_project);
            binding.btnCreateProject.setText(R.string.create_project);
        }

        setupListeners();
        observeViewModel();
    }

    private void setupDropdowns() {
        // Setup Purpose Dropdown
        String[] purposes = new String[]{
                "Just trying out DigitalOcean", "Class project / Educational purposes",
                "Website or blog", "Web Application", "Service or API",
                "Mobile Application", "Machine learning / AI / Data processing",
                "IoT", "Operational / Developer tooling"
        };
        // The purpose label text itself goes into the request, because the submit handler reads
        // the field's text rather than any code.
        ArrayAdapter<String> purposeAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1, purposes);
        binding.actvPurpose.setAdapter(purposeAdapter);

        // Setup Environment Dropdown
        String[] environments = new String[]{"Development", "Staging", "Production"};
        ArrayAdapter<String> envAdapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1, environments);
        binding.actvEnvironment.setAdapter(envAdapter);
    }

    /**
     * Runs only in edit mode, after setupDropdowns. Each optional field is set only when its value
     * is non-null and non-empty and is otherwise left empty.
     */
    private void populateFieldsForEdit() {
        binding.etProjectName.setText(existingProject.getName());

        // Set description if available
        if (existingProject.getDescription() != null && !existingProject.getDescription().isEmpty()) {
            binding.etProjectDescription.setText(existingProject.getDescription());
        }

        // Set purpose if available
        if (existingProject.getPurpose() != null && !existingProject.getPurpose().isEmpty()) {
            // Passing false as the filter argument sets the text without filtering the adapter or
            // opening the dropdown list.
            binding.actvPurpose.setText(existingProject.getPurpose(), false);
        }

        // Set environment if available
        if (existingProject.getEnvironment() != null && !existingProject.getEnvironment().isEmpty()) {
            binding.actvEnvironment.setText(existingProject.getEnvironment(), false);
        }

        // Store current default status to preserve it on update
        isDefaultValue = existingProject.isIsDefault();
    }

    private void setupListeners() {
        binding.btnClose.setOnClickListener(v -> dismiss());

        // Checks name, then purpose, then environment, and stops at the first empty one with its
        // own toast. The description may be empty and is sent as an empty string. The button is
        // not disabled here; that waits for the loading LiveData.
        binding.btnCreateProject.setOnClickListener(v -> {
            String name = Objects.requireNonNull(binding.etProjectName.getText()).toString().trim();
            String description = Objects.requireNonNull(binding.etProjectDescription.getText()).toString().trim();
            String purpose = binding.actvPurpose.getText().toString().trim();
            String environment = binding.actvEnvironment.getText().toString().trim();

            if (name.isEmpty()) {
                Toasty.show(requireContext(), R.string.name_required);
                return;
            }

            // Validate purpose field
            if (purpose.isEmpty()) {
                Toasty.show(requireContext(), R.string.error_purpose_required);
                return;
            }

            if (environment.isEmpty()) {
                Toasty.show(requireContext(), R.string.error_environment_required);
                return;
            }

            ProjectRequest request = new ProjectRequest(name, description, purpose, environment);

            if (isEditMode) {
                // Preserve the default status
                request.setIsDefault(isDefaultValue);
                viewModel.updateProject(requireContext(), existingProject.getId(), request);
            } else {
                viewModel.createProject(requireContext(), request);
            }
        });
    }

    private void observeViewModel() {
        // Each flag is reset before dismissal so the activity-scoped LiveData does not replay true
        // to the next sheet, which would otherwise close as soon as it began observing.
        viewModel.getProjectCreated().observe(getViewLifecycleOwner(), isCreated -> {
            if (Boolean.TRUE.equals(isCreated)) {
                Toasty.show(requireContext(), R.string.project_created_successfully);
                viewModel.resetCreationState();
                dismiss();
            }
        });

        viewModel.getProjectUpdated().observe(getViewLifecycleOwner(), isUpdated -> {
            if (Boolean.TRUE.equals(isUpdated)) {
                Toasty.show(requireContext(), R.string.project_updated_successfully);
                viewModel.resetUpdateState();
                dismiss();
            }
        });

        // Only true shows the loading state; false or null restore the button, reading
        // colorOnPrimary from the theme to undo the transparent text.
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (Boolean.TRUE.equals(isLoading)) {
                binding.btnCreateProject.setEnabled(false);
                binding.btnCreateProject.setTextColor(Color.TRANSPARENT);
                binding.loadingIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.btnCreateProject.setEnabled(true);
                binding.btnCreateProject.setTextColor(MaterialColors.getColor(binding.btnCreateProject, com.google.android.material.R.attr.colorOnPrimary));
                binding.loadingIndicator.setVisibility(View.GONE);
            }
        });

        // The error is cleared after it is shown so the same message is not replayed when this
        // LiveData is observed again.
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), error -> {
            if (error != null) {
                Toasty.show(requireContext(), error);
                viewModel.clearErrorMessage();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so the sheet style is applied here; a dialog of any other
        // type is left as it is.
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            UIHelper.applyFullScreenSheetStyle(bottomSheetDialog, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released; observers tied to
        // getViewLifecycleOwner stop at the same point.
        binding = null;
    }
}
