/*
 * Shows one form that creates an uptime check or edits an existing one, depending on whether a
 * check was passed to newInstance. Region chips are built from Utils.getUptimeRegions, and their
 * listeners keep selectedRegions in step with what is checked. Validation and the request read
 * that list rather than the chips. In edit mode the type dropdown is locked, and the fields and
 * chips are filled from the check once the chips exist. Submission goes to createUptimeCheck or
 * updateUptimeCheck on the activity-scoped UptimeViewModel, whose LiveData drive toasts, the
 * button's loading state and dismissal.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.color.MaterialColors;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.BottomsheetAddUptimeBinding;
import com.quavifen.oceannex.helpers.Toasty;
import com.quavifen.oceannex.helpers.UIHelper;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.uptime.ChecksItem;
import com.quavifen.oceannex.models.uptime.UptimeRequest;
import com.quavifen.oceannex.viewmodels.UptimeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class AddUptimeBottomSheet extends BottomSheetDialogFragment {

    private static final String ARG_CHECK = "check";
    private BottomsheetAddUptimeBinding binding;
    private UptimeViewModel viewModel;
    /**
     * Null in create mode; in edit mode it supplies the prefilled values and the id for the
     * update.
     */
    private ChecksItem existingCheck;
    /**
     * Holds the region keys currently checked and is shared by the chip listeners,
     * populateFieldsForEdit and the submit handler. The list is final and lives as long as the
     * fragment, so it is cleared when the chips are rebuilt and when the view is destroyed.
     */
    private final List<String> selectedRegions = new ArrayList<>();
    private boolean isEditMode = false;

    public static AddUptimeBottomSheet newInstance(@Nullable ChecksItem check) {
        AddUptimeBottomSheet fragment = new AddUptimeBottomSheet();
        if (check != null) {
            Bundle args = new Bundle();
            args.putSerializable(ARG_CHECK, check);
            fragment.setArguments(args);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            existingCheck = (ChecksItem) getArguments().getSerializable(ARG_CHECK);
            isEditMode = existingCheck != null;
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomsheetAddUptimeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(UptimeViewModel.class);

        setupTypeDropdown();
        setupRegionChips();
        setupListeners();
        observeViewModel();

        // This branch runs after setupRegionChips because populateFieldsForEdit walks the chips
        // already added to cgRegions.
        if (isEditMode) {
            binding.sheetTitle.setText(R.string.edit_uptime_check);
            binding.btnCreate.setText(R.string.update_uptime_check);
            populateFieldsForEdit();
        } else {
            binding.sheetTitle.setText(R.string.add_uptime_check);
            binding.btnCreate.setText(R.string.add_uptime_check);
        }
    }

    private void setupTypeDropdown() {
        // The type is read back later as the field's text, so only these strings or a prefilled
        // value reach the request through the dropdown.
        String[] types = new String[]{"https", "http", "ping"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(),
                android.R.layout.simple_list_item_1, types);
        binding.actvType.setAdapter(adapter);

        // Disable type selection in edit mode
        if (isEditMode) {
            binding.actvType.setEnabled(false);
            binding.actvType.setClickable(false);
        }
    }

    private void setupRegionChips() {
        // Cleared first so keys from an earlier view do not carry over into the new set of chips.
        selectedRegions.clear();
        Map<String, String> regions = Utils.getUptimeRegions();

        // Each map entry becomes one checkable chip. The entry's key is the code stored in
        // selectedRegions, and both the value and the key go into the label.
        for (Map.Entry<String, String> entry : regions.entrySet()) {
            Chip chip = new Chip(requireContext(), null, com.google.android.material.R.attr.chipStyle);
            chip.setText(getString(R.string.two_strings_placeholder_bracket, entry.getValue(), entry.getKey()));
            chip.setCheckable(true);

            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // The contains check keeps a key from being added twice, because
                    // populateFieldsForEdit also adds codes while it checks chips.
                    if (!selectedRegions.contains(entry.getKey())) {
                        selectedRegions.add(entry.getKey());
                    }
                } else {
                    selectedRegions.remove(entry.getKey());
                }
            });

            binding.cgRegions.addView(chip);
        }
    }

    /**
     * Fills the fields from the check. The type is set with filtering off so its dropdown list
     * does not open, and the switch takes the check's enabled state.
     */
    private void populateFieldsForEdit() {
        binding.etName.setText(existingCheck.getName());
        binding.actvType.setText(existingCheck.getType(), false);
        binding.etTarget.setText(existingCheck.getTarget());
        binding.switchEnabled.setChecked(existingCheck.isEnabled());

        // Pre-select regions
        selectedRegions.clear();
        // Matching is done by text: a chip is checked when its label contains one of the check's
        // region codes, and each chip stops at its first match. This depends on setupRegionChips
        // putting the key into the label.
        if (existingCheck.getRegions() != null && !existingCheck.getRegions().isEmpty()) {
            // Find and check the corresponding chips
            for (int i = 0; i < binding.cgRegions.getChildCount(); i++) {
                View child = binding.cgRegions.getChildAt(i);
                if (child instanceof Chip) {
                    Chip chip = (Chip) child;
                    // Get region code from chip text
                    String chipText = chip.getText().toString();
                    for (String regionCode : existingCheck.getRegions()) {
                        if (chipText.contains(regionCode)) {
                            // Checking the chip fires its listener, which adds the chip's key
                            // itself; the contains test below then avoids a second copy when the
                            // matched code is that same string.
                            chip.setChecked(true);
                            if (!selectedRegions.contains(regionCode)) {
                                selectedRegions.add(regionCode);
                            }
                            break;
                        }
                    }
                }
            }
        }
    }

    private void setupListeners() {
        binding.btnClose.setOnClickListener(v -> dismiss());

        // Name, type, target and at least one region are all required, with one shared toast for
        // any gap; the enabled switch is always true or false and needs no check.
        binding.btnCreate.setOnClickListener(v -> {
            String name = Objects.requireNonNull(binding.etName.getText()).toString().trim();
            String type = binding.actvType.getText().toString().trim();
            String target = Objects.requireNonNull(binding.etTarget.getText()).toString().trim();
            boolean enabled = binding.switchEnabled.isChecked();

            if (name.isEmpty() || type.isEmpty() || target.isEmpty() || selectedRegions.isEmpty()) {
                Toasty.show(requireContext(), R.string.fill_all_fields_and_regions);
                return;
            }

            UptimeRequest request = new UptimeRequest(name, type, target, selectedRegions, enabled);

            if (isEditMode) {
                viewModel.updateUptimeCheck(requireContext(), existingCheck.getId(), request);
            } else {
                viewModel.createUptimeCheck(requireContext(), request);
            }
        });
    }

    private void observeViewModel() {
        // Each flag is reset before dismissal so the activity-scoped LiveData does not replay true
        // to the next sheet and close it on arrival.
        viewModel.getCheckCreated().observe(getViewLifecycleOwner(), isCreated -> {
            if (Boolean.TRUE.equals(isCreated)) {
                Toasty.show(requireContext(), R.string.uptime_check_created);
                viewModel.resetCreationState();
                dismiss();
            }
        });

        viewModel.getCheckUpdated().observe(getViewLifecycleOwner(), isUpdated -> {
            if (Boolean.TRUE.equals(isUpdated)) {
                Toasty.show(requireContext(), R.string.uptime_check_updated);
                viewModel.resetUpdateState();
                dismiss();
            }
        });

        // Only true shows the loading state; false or null restore the button, reading
        // colorOnPrimary from the theme to undo the transparent text.
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (Boolean.TRUE.equals(isLoading)) {
                binding.btnCreate.setEnabled(false);
                binding.btnCreate.setTextColor(Color.TRANSPARENT);
                binding.loadingIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.btnCreate.setEnabled(true);
                binding.btnCreate.setTextColor(MaterialColors.getColor(binding.btnCreate, com.google.android.material.R.attr.colorOnPrimary));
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
        // The list belongs to the fragment, not the view, so it is emptied here; the next
        // onViewCreated rebuilds the chips and refills it from their state.
        selectedRegions.clear();
    }
}
