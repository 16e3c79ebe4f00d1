/*
 * Collects volume name, size, filesystem type, description and region, validates them, and asks
 * the activity-scoped VolumesViewModel to create the volume. The region comes back from
 * RegionsActivity through an activity-result launcher and is kept in selectedRegionSlug until
 * submit. Preset chips write sizes into the size field. A text watcher clears the chip selection
 * whenever the field no longer holds a preset value. Observers on the view model drive the
 * button's loading state, show errors, and dismiss the sheet once creation reports success.
 */
package com.quavifen.oceannex.bottomsheets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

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
import com.quavifen.oceannex.databinding.BottomsheetAddVolumeBinding;
import com.quavifen.oceannex.helpers.Toasty;
import com.quavifen.oceannex.helpers.UIHelper;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.volumes.VolumeRequest;
import com.quavifen.oceannex.viewmodels.VolumesViewModel;

import java.util.Objects;

public class AddVolumeBottomSheet extends BottomSheetDialogFragment {

    private BottomsheetAddVolumeBinding binding;
    private VolumesViewModel viewModel;
    /**
     * This stays null until a region is returned, and submit refuses to proceed while it is null.
     */
    private String selectedRegionSlug;

    /**
     * The launcher is registered at field initialisation because registerForActivityResult must be
     * called before the fragment reaches STARTED.
     */
    private final ActivityResultLauncher<Intent> regionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    selectedRegionSlug = result.getData().getStringExtra("selected_region_slug");
                    String regionName = result.getData().getStringExtra("selected_region_name");
                    // With region name "Frankfurt" and slug "fra1", the display reads "Frankfurt
                    // (FRA1)". Without a name it is just "FRA1".
                    String displayText = (regionName != null)
                            ? String.format("%s (%s)", regionName, selectedRegionSlug.toUpperCase())
                            : selectedRegionSlug.toUpperCase();
                    binding.tvSelectedRegion.setText(displayText);
                    binding.ivSelectedRegionIcon.setImageResource(Utils.getRegionFlag(selectedRegionSlug));
                    binding.ivSelectedRegionIcon.setVisibility(View.VISIBLE);
                }
            }
    );

    public static AddVolumeBottomSheet newInstance() {
        return new AddVolumeBottomSheet();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomsheetAddVolumeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(VolumesViewModel.class);

        setupFsTypeDropdown();
        setupRegionSelector();
        setupSizeChips();
        setupSizeTextWatcher();
        setupListeners();
        observeViewModel();
    }

    private void setupFsTypeDropdown() {
        String[] fsTypes = {"ext4", "xfs"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, fsTypes);
        binding.actvFsType.setAdapter(adapter);
        // Passing false fills in "ext4" without filtering or popping up the dropdown.
        binding.actvFsType.setText(fsTypes[0], false); // Set default value to "ext4"
    }

    private void setupRegionSelector() {
        binding.cardSelectRegion.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), RegionsActivity.class);
            regionLauncher.launch(intent);
        });
    }

    private void setupSizeChips() {
        // Each chip replaces the size text with a string resource. The text watcher then decides
        // whether the chip selection is kept.
        binding.chip100gb.setOnClickListener(v -> binding.etVolumeSize.setText(R.string.number_100));
        binding.chip500gb.setOnClickListener(v -> binding.etVolumeSize.setText(R.string.number_500));
        binding.chip1tb.setOnClickListener(v -> binding.etVolumeSize.setText(R.string.number_1024));
        binding.chip5tb.setOnClickListener(v -> binding.etVolumeSize.setText(R.string.number_5120));
        binding.chip10tb.setOnClickListener(v -> binding.etVolumeSize.setText(R.string.number_10240));
    }

    /**
     * Adds a TextWatcher to the size input that clears the preset chip selection
     * when the typed size doesn't match any preset.
     */
    private void setupSizeTextWatcher() {
        binding.etVolumeSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                String sizeStr = s.toString();
                // Text equal to one of these five values leaves the current chip selection alone.
                // Anything else, including an empty field or "200", clears every chip.
                switch (sizeStr) {
                    case "100":
                    case "500":
                    case "1024":
                    case "5120":
                    case "10240":
                        break;
                    default:
                        // If the text doesn't match a preset, uncheck all chips.
                        binding.chipGroupPresets.clearCheck();
                        break;
                }
            }
        });
    }

    private void setupListeners() {
        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.btnCreateVolume.setOnClickListener(v -> {
            String name = Objects.requireNonNull(binding.etVolumeName.getText()).toString().trim();

            // Perform all validation
            if (selectedRegionSlug == null) {
                Toasty.show(requireContext(), R.string.select_region);
                return;
            }
            if (name.isEmpty()) {
                Toasty.show(requireContext(), R.string.name_required);
                return;
            }
            // For example, "db.vol1" passes, while "my vol" fails because of the space.
            if (!name.matches("^[a-zA-Z0-9-.]+$")) {
                Toasty.show(requireContext(), R.string.error_invalid_name);
                return;
            }

            // Parse and validate size
            String sizeStr = Objects.requireNonNull(binding.etVolumeSize.getText()).toString();
            if (sizeStr.isEmpty()) {
                Toasty.show(requireContext(), R.string.error_invalid_size);
                return;
            }
            // parseInt throws on non-digit text or numbers past the int range; such input is
            // reported as out of range.
            int size;
            try {
                size = Integer.parseInt(sizeStr);
            } catch (NumberFormatException e) {
                Toasty.show(requireContext(), R.string.error_size_range);
                return;
            }
            // Parsed sizes outside 1..16384 get the same message as unparsable text. "16384"
            // passes and "20000" fails.
            if (size < 1 || size > 16384) {
                Toasty.show(requireContext(), R.string.error_size_range);
                return;
            }

            // The filesystem text is taken as displayed, which is "ext4" unless the user picked
            // another entry.
            String fsType = binding.actvFsType.getText().toString().trim();
            String description = Objects.requireNonNull(binding.etVolumeDescription.getText()).toString().trim();

            // Create the final request object
            VolumeRequest request = new VolumeRequest(
                    size,
                    name,
                    selectedRegionSlug,
                    description,
                    fsType,
                    name + "_label" // Label derived from the name
            );

            // Execute the creation call
            viewModel.createVolume(requireContext(), request);
        });
    }

    private void observeViewModel() {
        // Success is reset in the view model before dismissing. A later observer on the shared
        // view model would otherwise see true and close immediately.
        viewModel.getVolumeCreated().observe(getViewLifecycleOwner(), created -> {
            if (Boolean.TRUE.equals(created)) {
                Toasty.show(requireContext(), R.string.volume_created_success);
                viewModel.resetCreationState();
                dismiss();
            }
        });

        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (Boolean.TRUE.equals(isLoading)) {
                binding.btnCreateVolume.setEnabled(false);
                // The label is hidden while loadingIndicator shows. The else branch restores
                // colorOnPrimary from the button's theme for false or null.
                binding.btnCreateVolume.setTextColor(Color.TRANSPARENT);
                binding.loadingIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.btnCreateVolume.setEnabled(true);
                binding.btnCreateVolume.setTextColor(MaterialColors.getColor(binding.btnCreateVolume, com.google.android.material.R.attr.colorOnPrimary));
                binding.loadingIndicator.setVisibility(View.GONE);
            }
        });

        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), error -> {
            if (error != null) {
                Toasty.show(requireContext(), error);
                // Clearing after display keeps the same error from being toasted again when
                // observers re-attach.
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
        // The binding is released because the fragment can outlive its view.
        binding = null;
    }
}
