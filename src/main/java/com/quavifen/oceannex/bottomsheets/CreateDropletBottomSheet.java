/*
 * Gathers the image, region and size for a new droplet, each from a picker activity via a result
 * launcher or from fragment arguments that use the same extra keys. The choices live in fields
 * that the launchers cross-check: a region must exist before sizes can be picked, a new region
 * drops a size it does not list, and a new image drops a size with too little disk. Create
 * validates the name and choices, shows a summary dialog, and on confirm sends a DropletRequest to
 * the activity-scoped CreateDropletViewModel, whose loading, success and error LiveData drive the
 * spinner, dismissal and toasts.
 */
package com.quavifen.oceannex.bottomsheets;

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
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.activities.BaseActivity;
import com.quavifen.oceannex.activities.ImagesActivity;
import com.quavifen.oceannex.activities.RegionsActivity;
import com.quavifen.oceannex.activities.SizesActivity;
import com.quavifen.oceannex.databinding.BottomsheetCreateDropletBinding;
import com.quavifen.oceannex.databinding.BottomsheetImageSourcePickerBinding;
import com.quavifen.oceannex.helpers.AppUIStateManager;
import com.quavifen.oceannex.helpers.Toasty;
import com.quavifen.oceannex.helpers.UIHelper;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.droplets.DropletRequest;
import com.quavifen.oceannex.viewmodels.CreateDropletViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Bottom sheet for creating a droplet from a selected image, region and size.
 * Images can be picked from OS distributions or Marketplace apps.
 */
public class CreateDropletBottomSheet extends BottomSheetDialogFragment {

    /**
     * Accepts names whose last character is a letter or digit and whose other characters are
     * letters, digits, dots or hyphens; for example "web-01" and "db.prod" match, while "web-" and
     * "web_01" fail. The three-character minimum is enforced separately in validateAndCreate.
     */
    private static final Pattern NAME_PATTERN = Pattern.compile("^[a-zA-Z0-9]?[a-zA-Z0-9.\\-]*[a-zA-Z0-9]$");

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is only usable while the sheet's
     * view exists.
     */
    private BottomsheetCreateDropletBinding binding;
    private CreateDropletViewModel viewModel;

    // Selected states
    private String selectedImageSlug, selectedImageName, selectedRegionSlug, selectedRegionName;
    /**
     * These size fields are written together from the SizesActivity result; a non-null
     * selectedSizeSlug is what marks a size as chosen.
     */
    private String selectedSizeSlug, selectedSizePrice, selectedSizeName, selectedSizeSpecs;
    /**
     * Size slugs offered by the chosen region, forwarded to SizesActivity; a missing extra leaves
     * it null, which the region callback treats as offering no sizes.
     */
    private ArrayList<String> allowedSizesForRegion = new ArrayList<>();
    /**
     * Minimum disk of the chosen image, 0 when none is known; compared against selectedSizeDisk so
     * that a size with a smaller disk gets cleared.
     */
    private int selectedImageMinDisk = 0;
    private int selectedSizeDisk = 0;

    /**
     * Creates the sheet with no arguments, so the prefill branch in onViewCreated only runs if the
     * caller sets arguments on the returned instance.
     */
    public static CreateDropletBottomSheet newInstance() {
        return new CreateDropletBottomSheet();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomsheetCreateDropletBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the host activity, so the same CreateDropletViewModel instance is returned to
        // any fragment of that activity and survives this sheet's view being rebuilt.
        viewModel = new ViewModelProvider(requireActivity()).get(CreateDropletViewModel.class);

        Bundle args = getArguments();
        if (args != null) {
            // Prefill reads the same keys that imageLauncher reads from ImagesActivity, so both
            // paths fill the same fields and labels.
            if (args.containsKey("selected_image_slug")) {
                selectedImageSlug = args.getString("selected_image_slug");
                selectedImageName = args.getString("selected_image_name");
                // getInt yields 0 when the key is absent, matching the default used by
                // imageLauncher.
                selectedImageMinDisk = args.getInt("selected_image_min_disk");

                String dist = args.getString("selected_image_dist");
                boolean isMarketplace = "application".equals(args.getString("image_type"));
                // Marketplace images show the name with a Marketplace suffix, others show the
                // slug; e.g. name "Alpha" and slug "alpha-1" give "Alpha (alpha-1)" for a
                // distribution.
                String display = isMarketplace ? String.format("%s (Marketplace)", selectedImageName) : String.format("%s (%s)", selectedImageName, selectedImageSlug);

                binding.tvSelectedImage.setText(display);
                binding.ivSelectedImageIcon.setImageResource(Utils.getOSLogo(dist));
                binding.ivSelectedImageIcon.setVisibility(View.VISIBLE);
            }

            if (args.containsKey("selected_region_slug")) {
                selectedRegionSlug = args.getString("selected_region_slug");
                selectedRegionName = args.getString("selected_region_name");
                // getStringArrayList returns null when the key is absent, so this can replace the
                // empty default list with null.
                allowedSizesForRegion = args.getStringArrayList("available_sizes");

                // Example: name "Alpha" and slug "ab1" give "Alpha (AB1)"; with no name only "AB1"
                // is shown. The slug itself must be non-null here.
                String display = selectedRegionName != null ? String.format("%s (%s)", selectedRegionName, selectedRegionSlug.toUpperCase()) : selectedRegionSlug.toUpperCase();
                binding.tvSelectedRegion.setText(display);
                binding.ivSelectedRegionIcon.setImageResource(Utils.getRegionFlag(selectedRegionSlug));
                binding.ivSelectedRegionIcon.setVisibility(View.VISIBLE);
                updateSizeCardState();
            }
        }

        setupUI();
        // Runs whether or not arguments were given, so without a prefilled region the size card
        // starts disabled and dimmed.
        updateSizeCardState();
        setupClickListeners();
        setupObservers();
    }

    private void setupUI() {
        binding.btnClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Only acts when a size is already chosen: e.g. a size with disk 25 after an image needing 50
     * clears every size field, resets the label, outlines the card in red and shows a toast. A
     * size whose disk equals the minimum is kept.
     */
    private void validateSizeCompatibility() {
        if (selectedSizeSlug != null && selectedSizeDisk < selectedImageMinDisk) {
            selectedSizeSlug = null;
            selectedSizeName = null;
            selectedSizePrice = null;
            selectedSizeSpecs = null;
            selectedSizeDisk = 0;
            binding.tvSelectedSize.setText(getString(R.string.tap_to_select_size));
            binding.cardSelectSize.setStrokeWidth((int) getResources().getDimension(R.dimen.dimen2dp));
            binding.cardSelectSize.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.color_red));
            Toasty.show(requireContext(), R.string.error_plan_too_small);
        }
    }

    /**
     * Only reflects region presence visually; the size card's click listener repeats the region
     * check with a toast, so both must change together if the rule changes.
     */
    private void updateSizeCardState() {
        boolean isEnabled = selectedRegionSlug != null;
        binding.cardSelectSize.setEnabled(isEnabled);
        binding.cardSelectSize.setAlpha(isEnabled ? 1.0f : 0.5f);
    }
    // --- LAUNCHERS ---

    private final ActivityResultLauncher<Intent> regionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                // A cancelled picker, or one returning no data, leaves the previous region and
                // size untouched.
                if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null) {
                    selectedRegionSlug = result.getData().getStringExtra("selected_region_slug");
                    selectedRegionName = result.getData().getStringExtra("selected_region_name");
                    allowedSizesForRegion = result.getData().getStringArrayListExtra("available_sizes");

                    String display = selectedRegionName != null ? String.format("%s (%s)", selectedRegionName, selectedRegionSlug.toUpperCase()) : selectedRegionSlug.toUpperCase();
                    binding.tvSelectedRegion.setText(display);
                    binding.ivSelectedRegionIcon.setImageResource(Utils.getRegionFlag(selectedRegionSlug));
                    binding.ivSelectedRegionIcon.setVisibility(View.VISIBLE);

                    updateSizeCardState();

                    // Drop the previously selected size if the new region doesn't offer it
                    if (selectedSizeSlug != null && (allowedSizesForRegion == null || !allowedSizesForRegion.contains(selectedSizeSlug))) {
                        selectedSizeSlug = null;
                        selectedSizeName = null;
                        selectedSizeDisk = 0;
                        binding.tvSelectedSize.setText(R.string.tap_to_select_size);
                        binding.ivSelectedSizeIcon.setVisibility(View.GONE);

                        // Trigger Error State UI
                        binding.cardSelectSize.setStrokeWidth((int) getResources().getDimension(R.dimen.dimen1dp));
                        binding.cardSelectSize.setStrokeColor(ContextCompat.getColor(requireContext(), R.color.color_red));
                    }
                }
            });

    /**
     * Stores the picked size and removes any red outline left by a region or image change; a
     * missing disk extra is read as 0.
     */
    private final ActivityResultLauncher<Intent> sizeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null) {
                    selectedSizeSlug = result.getData().getStringExtra("selected_size_slug");
                    selectedSizePrice = result.getData().getStringExtra("selected_size_price");
                    selectedSizeSpecs = result.getData().getStringExtra("selected_size_specs");
                    selectedSizeName = result.getData().getStringExtra("selected_size_name");
                    selectedSizeDisk = result.getData().getIntExtra("selected_size_disk", 0);

                    binding.tvSelectedSize.setText(String.format("%s - %s (%s)", selectedSizeName, selectedSizeSpecs, selectedSizePrice));
                    binding.ivSelectedSizeIcon.setImageResource(R.drawable.ic_cpu);
                    binding.ivSelectedSizeIcon.setVisibility(View.VISIBLE);

                    // CLEAR RED STROKE
                    binding.cardSelectSize.setStrokeWidth(0);
                    binding.cardSelectSize.setStrokeColor(Color.TRANSPARENT);
                }
            }
    );

    /**
     * An image_type of "application" marks a Marketplace pick; any other value, including null,
     * labels the image with its slug.
     */
    private final ActivityResultLauncher<Intent> imageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == android.app.Activity.RESULT_OK && result.getData() != null) {
                    Intent data = result.getData();
                    selectedImageSlug = data.getStringExtra("selected_image_slug");
                    selectedImageName = data.getStringExtra("selected_image_name");
                    selectedImageMinDisk = data.getIntExtra("selected_image_min_disk", 0);
                    String dist = data.getStringExtra("selected_image_dist");
                    String type = data.getStringExtra("image_type");
                    boolean isMarketplace = "application".equals(type);

                    String display = isMarketplace ? String.format("%s (Marketplace)", selectedImageName) : String.format("%s (%s)", selectedImageName, selectedImageSlug);
                    binding.tvSelectedImage.setText(display);
                    binding.ivSelectedImageIcon.setImageResource(Utils.getOSLogo(dist));
                    binding.ivSelectedImageIcon.setVisibility(View.VISIBLE);
                    // Runs after the new image is stored because its minimum disk may exceed the
                    // disk of the size chosen earlier.
                    validateSizeCompatibility();
                }
            });

    // --- LISTENERS ---

    private void setupClickListeners() {
        // Image selection goes through an intermediate source picker, while region selection opens
        // its activity directly.
        binding.cardSelectImage.setOnClickListener(v -> showImageSourcePicker());
        binding.cardSelectRegion.setOnClickListener(v -> regionLauncher.launch(new Intent(requireContext(), RegionsActivity.class)));

        // Size picking needs a region first; the region's allowed slugs and the image's minimum
        // disk are both passed to SizesActivity.
        binding.cardSelectSize.setOnClickListener(v -> {
            if (selectedRegionSlug == null) {
                Toasty.show(requireContext(), R.string.select_region_first);
                return;
            }
            Intent i = new Intent(requireContext(), SizesActivity.class);
            i.putStringArrayListExtra("allowed_sizes", allowedSizesForRegion);
            i.putExtra("min_disk", selectedImageMinDisk);
            sizeLauncher.launch(i);
        });

        binding.btnCreate.setOnClickListener(v -> validateAndCreate());
    }

    private void showImageSourcePicker() {
        // A plain BottomSheetDialog built afresh on every tap; each button dismisses it before
        // launching ImagesActivity with the matching image_type.
        BottomsheetImageSourcePickerBinding picker = BottomsheetImageSourcePickerBinding.inflate(getLayoutInflater());
        BottomSheetDialog sourceDialog = new BottomSheetDialog(requireContext());
        sourceDialog.setContentView(picker.getRoot());

        picker.btnSourceOs.setOnClickListener(v -> {
            sourceDialog.dismiss();
            Intent i = new Intent(requireContext(), ImagesActivity.class);
            i.putExtra("image_type", "distribution");
            imageLauncher.launch(i);
        });

        picker.btnSourceMarketplace.setOnClickListener(v -> {
            sourceDialog.dismiss();
            Intent i = new Intent(requireContext(), ImagesActivity.class);
            i.putExtra("image_type", "application");
            imageLauncher.launch(i);
        });

        sourceDialog.show();
    }

    private void setupObservers() {
        // Observers are tied to the view lifecycle, so they stop when the view is destroyed; a
        // null or false loading value hides the spinner.
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), l -> {
            if (Boolean.TRUE.equals(l)) showLoading();
            else hideLoading();
        });

        // A non-null creation result means the request went through: the sheet toasts, calls
        // AppUIStateManager.refreshData, triggers the host's global refresh when the host is a
        // BaseActivity, and closes.
        viewModel.getCreationSuccess().observe(getViewLifecycleOwner(), d -> {
            if (d != null) {
                Toasty.show(requireContext(), R.string.droplet_creation_initiated);
                AppUIStateManager.refreshData();
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).triggerGlobalRefresh();
                }
                dismiss();
            }
        });

        viewModel.getError().observe(getViewLifecycleOwner(), err -> {
            if (err != null) Toasty.show(requireContext(), err);
        });
    }

    private void showLoading() {
        binding.btnCreate.setEnabled(false);
        // Disabling the button blocks repeat submissions while loading, and the transparent text
        // hides the label without changing the button's size.
        binding.btnCreate.setTextColor(Color.TRANSPARENT);
        binding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.btnCreate.setEnabled(true);
        // Restores the theme's colorOnPrimary, undoing the transparent text set by showLoading.
        binding.btnCreate.setTextColor(MaterialColors.getColor(binding.btnCreate, com.google.android.material.R.attr.colorOnPrimary));
        binding.loadingIndicator.setVisibility(View.GONE);
    }

    private void validateAndCreate() {
        // requireNonNull throws if the field returns no Editable; surrounding spaces are dropped
        // before any check.
        String name = Objects.requireNonNull(binding.etName.getText()).toString().trim();
        // Length is checked before the pattern, so a name like "ab" gets the required-name message
        // rather than the invalid-name one.
        if (name.length() < 3) {
            Toasty.show(requireContext(), R.string.name_required);
            return;
        }
        if (!NAME_PATTERN.matcher(name).matches()) {
            Toasty.show(requireContext(), R.string.error_invalid_name);
            return;
        }
        // All three infrastructure choices must be present; the switches and tags are optional.
        if (selectedRegionSlug == null || selectedImageSlug == null || selectedSizeSlug == null) {
            Toasty.show(requireContext(), R.string.droplet_infra_required);
            return;
        }

        String regionDisplay = selectedRegionName != null ? String.format("%s (%s)", selectedRegionName, selectedRegionSlug.toUpperCase()) : selectedRegionSlug.toUpperCase();
        // With a size name the summary spans two lines, the name then "specs (price)"; without one
        // it falls back to "slug (price)".
        String sizeDisplay = selectedSizeName != null ? String.format("%s\n%s (%s)", selectedSizeName, selectedSizeSpecs, selectedSizePrice) : String.format("%s (%s)", selectedSizeSlug, selectedSizePrice);
        String imageDisplay = selectedImageName;
        // Here the Marketplace label comes from the slug text rather than image_type: any slug
        // containing neither "ubuntu" nor "debian" gets the Marketplace suffix.
        if (selectedImageSlug != null && !selectedImageSlug.contains("ubuntu") && !selectedImageSlug.contains("debian")) imageDisplay = String.format("%s (Marketplace)", selectedImageName);

        // The format string takes nine values in this order: name, region, image, size, specs,
        // price, then the backups, IPv6 and monitoring states; missing specs or price show the N/A
        // label.
        String confirmMessage = getString(R.string.review_droplet_summary_format, name, regionDisplay, imageDisplay, sizeDisplay, selectedSizeSpecs != null ? selectedSizeSpecs : getString(R.string.label_na), selectedSizePrice != null ? selectedSizePrice : getString(R.string.label_na), binding.switchBackups.isChecked() ? getString(R.string.state_enabled) : getString(R.string.state_disabled), binding.switchIpv6.isChecked() ? getString(R.string.state_enabled) : getString(R.string.state_disabled), binding.switchMonitoring.isChecked() ? getString(R.string.state_enabled) : getString(R.string.state_disabled));

        // Nothing is sent until Launch is pressed; Edit has no handler, so it only closes the
        // dialog and leaves every selection in place.
        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.review_droplet_title)
                .setMessage(confirmMessage)
                .setPositiveButton(R.string.launch, (dialog, which) -> executeCreation(name))
                .setNegativeButton(R.string.edit, null)
                .show();
    }

    private void executeCreation(String name) {
        // Tags are comma-separated, trimmed and stripped of blanks, e.g. " web, ,db " becomes
        // [web, db] and an empty field gives an empty list.
        List<String> tags = Arrays.stream(Objects.requireNonNull(binding.etTags.getText()).toString().split(",")).map(String::trim).filter(t -> !t.isEmpty()).collect(Collectors.toCollection(ArrayList::new));

        DropletRequest request = new DropletRequest()
                .setName(name)
                .setRegion(selectedRegionSlug)
                .setSize(selectedSizeSlug)
                .setImage(selectedImageSlug)
                .setBackups(binding.switchBackups.isChecked())
                .setIpv6(binding.switchIpv6.isChecked())
                .setMonitoring(binding.switchMonitoring.isChecked())
                .setTags(tags);

        // The outcome arrives through the view model's LiveData observed in setupObservers, not as
        // a return value.
        viewModel.createDroplet(requireContext(), request);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applied in onStart, once the dialog has been created, so the sheet gets the full-screen
        // style each time it becomes visible.
        if (getDialog() instanceof BottomSheetDialog) UIHelper.applyFullScreenSheetStyle((BottomSheetDialog) getDialog(), false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not hold the destroyed view hierarchy.
        binding = null;
    }
}
