/*
 * Serves as both the create and the edit form for a VPC, and passes the result to the
 * activity-scoped VpcsViewModel. newInstance stores a VpcsItem in the arguments only when one is
 * given, and onCreate turns its presence into edit mode. In edit mode the region and IP range
 * fields are hidden and the name and description are prefilled. The submit button then calls
 * updateVpc. Otherwise a region picked through RegionsActivity is required, and createVpc receives
 * a full VpcRequest. Separate created and updated observers each show a toast, reset their flag
 * and dismiss the sheet.
 */
package com.quavifen.oceannex.bottomsheets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.color.MaterialColors;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.activities.RegionsActivity;
import com.quavifen.oceannex.databinding.BottomsheetAddVpcBinding;
import com.quavifen.oceannex.helpers.Toasty;
import com.quavifen.oceannex.helpers.UIHelper;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.vpc.VpcRequest;
import com.quavifen.oceannex.models.vpc.VpcsItem;
import com.quavifen.oceannex.viewmodels.VpcsViewModel;

import java.util.Objects;

public class AddVpcBottomSheet extends BottomSheetDialogFragment {

    private static final String ARG_VPC = "vpc";

    private BottomsheetAddVpcBinding binding;
    private VpcsViewModel viewModel;
    private String selectedRegionSlug;
    /**
     * This is true only when the arguments held a non-null VpcsItem. It decides the title, which
     * fields are visible and which view model call the button makes.
     */
    private boolean isEditMode = false;
    private VpcsItem existingVpc;

    /**
     * The launcher is registered at field initialisation, as registerForActivityResult requires
     * before STARTED. It is only launched from create mode, since edit mode never installs the
     * region click listener.
     */
    private final ActivityResultLauncher<Intent> regionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    selectedRegionSlug = result.getData().getStringExtra("selected_region_slug");
                    String regionName = result.getData().getStringExtra("selected_region_name");
                    // A name of "Frankfurt" with slug "fra1" shows as "Frankfurt (FRA1)". With no
                    // name the display is just "FRA1".
                    String displayText = (regionName != null) ? String.format("%s (%s)", regionName, selectedRegionSlug.toUpperCase()) : selectedRegionSlug.toUpperCase();
                    binding.tvSelectedRegion.setText(displayText);
                    binding.ivSelectedRegionIcon.setImageResource(Utils.getRegionFlag(selectedRegionSlug));
                    binding.ivSelectedRegionIcon.setVisibility(View.VISIBLE);
                }
            }
    );

    /**
     * A null vpc leaves the fragment with no arguments, which means create mode.
     */
    public static AddVpcBottomSheet newInstance(@Nullable VpcsItem vpc) {
        AddVpcBottomSheet fragment = new AddVpcBottomSheet();
        if (vpc != null) {
            Bundle args = new Bundle();
            args.putSerializable(ARG_VPC, vpc);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            existingVpc = (VpcsItem) getArguments().getSerializable(ARG_VPC);
            isEditMode = (existingVpc != null);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomsheetAddVpcBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(VpcsViewModel.class);

        // Edit mode skips setupRegionSelector, so the hidden region card never gets a click
        // listener.
        if (isEditMode) {
            binding.sheetTitle.setText(R.string.edit_vpc);
            binding.btnCreateVpc.setText(R.string.update_vpc);
            // Hide region and IP range fields in edit mode
            binding.cardSelectRegion.setVisibility(View.GONE);
            binding.tilVpcIpRange.setVisibility(View.GONE);
            populateFieldsForEdit();
        } else {
            binding.sheetTitle.setText(R.string.create_vpc);
            binding.btnCreateVpc.setText(R.string.create_vpc);
            setupRegionSelector();
        }

        setupListeners();
        observeViewModel();
    }

    private void setupRegionSelector() {
        binding.cardSelectRegion.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), RegionsActivity.class);
            regionLauncher.launch(intent);
        });
    }

    /**
     * existingVpc is non-null here because this method runs only when isEditMode is true. An empty
     * or null description leaves the field as inflated.
     */
    private void populateFieldsForEdit() {
        binding.etVpcName.setText(existingVpc.getName());
        if (existingVpc.getDescription() != null && !existingVpc.getDescription().isEmpty()) {
            binding.etVpcDescription.setText(existingVpc.getDescription());
        }
    }

    private void setupListeners() {
        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.btnCreateVpc.setOnClickListener(v -> {
            String name = Objects.requireNonNull(binding.etVpcName.getText()).toString().trim();

            // Name checks run in both modes and come before the region check. For example,
            // "prod.vpc-1" passes while "prod vpc" fails.
            if (name.isEmpty()) { Toasty.show(requireContext(), R.string.name_required); return; }
            if (!name.matches("^[a-zA-Z0-9\\-.]+$")) { Toasty.show(requireContext(), R.string.error_invalid_name); return; }

            if (isEditMode) {
                String description = Objects.requireNonNull(binding.etVpcDescription.getText()).toString().trim();
                // Only the id, name and description are sent. Region and IP range cannot change in
                // edit mode.
                viewModel.updateVpc(requireContext(), existingVpc.getId(), name, description);
            } else {
                // Only create mode requires a region. The IP range is sent trimmed, even when it
                // is empty.
                if (selectedRegionSlug == null) { Toasty.show(requireContext(), R.string.select_region); return; }
                String ipRange = Objects.requireNonNull(binding.etVpcIpRange.getText()).toString().trim();
                String description = Objects.requireNonNull(binding.etVpcDescription.getText()).toString().trim();
                VpcRequest request = new VpcRequest(name, selectedRegionSlug, description, ipRange);
                viewModel.createVpc(requireContext(), request);
            }
        });
    }

    private void observeViewModel() {
        // Created and updated use separate LiveData and reset calls, so each flag is cleared
        // before dismiss. A later sheet on the same activity-scoped view model will not see a
        // stale true.
        viewModel.getVpcCreated().observe(getViewLifecycleOwner(), created -> {
            if (Boolean.TRUE.equals(created)) {
                Toasty.show(requireContext(), R.string.vpc_created);
                viewModel.resetCreationState();
                dismiss();
            }
        });

        viewModel.getVpcUpdated().observe(getViewLifecycleOwner(), updated -> {
            if (Boolean.TRUE.equals(updated)) {
                Toasty.show(requireContext(), R.string.vpc_updated);
                viewModel.resetUpdateState();
                dismiss();
            }
        });

        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (Boolean.TRUE.equals(isLoading)) {
                binding.btnCreateVpc.setEnabled(false);
                // The label is hidden while the indicator shows. On false or null, colorOnPrimary
                // is restored from the button's theme.
                binding.btnCreateVpc.setTextColor(Color.TRANSPARENT);
                binding.loadingIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.btnCreateVpc.setEnabled(true);
                binding.btnCreateVpc.setTextColor(MaterialColors.getColor(binding.btnCreateVpc, com.google.android.material.R.attr.colorOnPrimary));
                binding.loadingIndicator.setVisibility(View.GONE);
            }
        });

        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), error -> {
            if (error != null) {
                Toasty.show(requireContext(), error);
                // The error is cleared after display, so re-attached observers do not show it
                // again.
                viewModel.clearErrorMessage();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            UIHelper.applyFullScreenSheetStyle((BottomSheetDialog) dialog, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view binding is released while the fragment itself may remain.
        binding = null;
    }
}
