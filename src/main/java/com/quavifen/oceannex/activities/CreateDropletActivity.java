/*
 * Collects the inputs for a new droplet (image, region, size, name, tags and option switches) and
 * submits them through a view model. Region, size and image are each picked on a separate screen
 * started through an activity-result launcher, whose callback copies the returned extras into
 * fields and updates the matching card; an image or region can also arrive preselected in the
 * starting intent. These fields are shared state: the region enables the size card and limits
 * which size stays valid, and an image's minimum disk can clear a size that is too small. Create
 * checks the name and the three picks, shows a review dialog, and only its launch button builds
 * the request; loading, success and error come back as observed view-model data.
 */
package com.quavifen.oceannex.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ActivityCreateDropletBinding;
import com.quavifen.oceannex.databinding.BottomsheetImageSourcePickerBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.droplets.DropletRequest;
import com.quavifen.oceannex.viewmodels.CreateDropletViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class CreateDropletActivity extends BaseActivity {

    private ActivityCreateDropletBinding binding;
    private CreateDropletViewModel viewModel;

    /**
     * Requires the last character to be a letter or digit, while every other character may be a
     * letter, digit, dot or hyphen; the optional leading class adds no further limit. For example
     * "web-01" matches but "web-01." does not. Minimum length is checked separately in
     * validateAndCreate.
     */
    private static final Pattern NAME_PATTERN = Pattern.compile("^[a-zA-Z0-9]?[a-zA-Z0-9.\\-]*[a-zA-Z0-9]$");

    /**
     * Set only by a region result or the starting intent; while it is null the size card is dimmed
     * and the size screen is not opened.
     */
    private String selectedRegionSlug;
    private String selectedRegionName;
    /**
     * Slugs of the sizes offered in the chosen region, forwarded to the sizes screen; it becomes
     * null when a result carries no "available_sizes" extra.
     */
    private ArrayList<String> allowedSizesForRegion = new ArrayList<>();

    private String selectedSizeSlug;
    private String selectedSizePrice;
    private String selectedSizeSpecs;
    private String selectedSizeName;
    private String selectedImageSlug;
    private String selectedImageName;

    /**
     * Both disk values start at 0, so with no image picked any size passes the disk comparison.
     * The code only compares them and never converts units.
     */
    private int selectedImageMinDisk = 0;
    private int selectedSizeDisk = 0;

    /**
     * Handles the region picked in RegionsActivity; a cancelled result or one without data leaves
     * every field unchanged.
     */
    private final ActivityResultLauncher<Intent> regionLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    selectedRegionSlug = result.getData().getStringExtra("selected_region_slug");
                    selectedRegionName = result.getData().getStringExtra("selected_region_name");
                    allowedSizesForRegion = result.getData().getStringArrayListExtra("available_sizes");
                    // Shows "Name (SLUG)" when a name came back, else only the upper-cased slug; a
                    // slug "nyc1" with name "New York 1" displays "New York 1 (NYC1)".
                    String display = (selectedRegionName != null) ? String.format("%s (%s)", selectedRegionName, selectedRegionSlug.toUpperCase()) : selectedRegionSlug.toUpperCase();
                    binding.tvSelectedRegion.setText(display);
                    binding.ivSelectedRegionIcon.setImageResource(Utils.getRegionFlag(selectedRegionSlug));
                    binding.ivSelectedRegionIcon.setVisibility(View.VISIBLE);
                    // Enables the size card now that a region is set.
                    updateSizeCardState();
                    // A size picked earlier is dropped when the new region does not list it, or
                    // when no list came back at all; the card then gets a thin red outline asking
                    // for a new pick.
                    if (selectedSizeSlug != null && (allowedSizesForRegion == null || !allowedSizesForRegion.contains(selectedSizeSlug))) {
                        selectedSizeSlug = null;
                        selectedSizeName = null;
                        selectedSizeDisk = 0;
                        binding.tvSelectedSize.setText(R.string.tap_to_select_size);
                        binding.ivSelectedSizeIcon.setVisibility(View.GONE);
                        binding.cardSelectSize.setStrokeWidth((int) getResources().getDimension(R.dimen.dimen1dp));
                        binding.cardSelectSize.setStrokeColor(ContextCompat.getColor(this, R.color.color_red));
                    }
                }
            }
    );

    /**
     * Handles the size picked in SizesActivity and clears any red outline left by an earlier
     * reset.
     */
    private final ActivityResultLauncher<Intent> sizeLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    selectedSizeSlug = result.getData().getStringExtra("selected_size_slug");
                    selectedSizePrice = result.getData().getStringExtra("selected_size_price");
                    selectedSizeSpecs = result.getData().getStringExtra("selected_size_specs");
                    selectedSizeName = result.getData().getStringExtra("selected_size_name");
                    // A missing disk extra becomes 0, which fails the comparison in
                    // validateSizeCompatibility the next time an image needing more than 0 is
                    // picked.
                    selectedSizeDisk = result.getData().getIntExtra("selected_size_disk", 0);
                    String display = String.format("%s - %s (%s)", selectedSizeName, selectedSizeSpecs, selectedSizePrice);
                    binding.tvSelectedSize.setText(display);
                    binding.ivSelectedSizeIcon.setImageResource(R.drawable.ic_cpu);
                    binding.ivSelectedSizeIcon.setVisibility(View.VISIBLE);
                    // Zero width and colour remove the outline drawn by either reset path.
                    binding.cardSelectSize.setStrokeWidth(0);
                    binding.cardSelectSize.setStrokeColor(0);
                }
            }
    );

    /**
     * Handles the image picked in ImagesActivity, whichever image_type the bottom sheet requested.
     */
    private final ActivityResultLauncher<Intent> imageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                    Intent data = result.getData();
                    selectedImageSlug = data.getStringExtra("selected_image_slug");
                    selectedImageName = data.getStringExtra("selected_image_name");
                    selectedImageMinDisk = data.getIntExtra("selected_image_min_disk", 0);
                    String distSlug = data.getStringExtra("selected_image_dist");
                    // Application images are labelled "(Marketplace)"; any other image shows its
                    // slug in brackets after its name.
                    boolean isMarketplace = "application".equals(data.getStringExtra("image_type"));
                    String display = isMarketplace ? String.format("%s (Marketplace)", selectedImageName) : String.format("%s (%s)", selectedImageName, selectedImageSlug);
                    binding.tvSelectedImage.setText(display);
                    binding.ivSelectedImageIcon.setImageResource(Utils.getOSLogo(distSlug));
                    binding.ivSelectedImageIcon.setVisibility(View.VISIBLE);
                    // Runs after every image pick, because a new image can raise the minimum disk
                    // above the disk of the size already chosen.
                    validateSizeCompatibility();
                }
            }
    );

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateDropletBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Obtained through ViewModelProvider scoped to this activity, so the same instance
        // survives configuration changes.
        viewModel = new ViewModelProvider(this).get(CreateDropletViewModel.class);
        setupUI();
        // Preselected extras are applied before the size card state is computed and before
        // listeners and observers are attached, so the card starts enabled when the intent already
        // carries a region.
        handleIntentData(getIntent());
        updateSizeCardState();
        setupClickListeners();
        setupObservers();
    }

    private void setupUI() {
        // Hide the bottom dock while the keyboard is shown
        ViewCompat.setWindowInsetsAnimationCallback(binding.getRoot(), new WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
            @Override
            public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
                super.onEnd(animation);
                // Reads the final insets once each keyboard animation ends rather than per frame;
                // onProgress passes insets through unchanged, and DISPATCH_MODE_STOP keeps the
                // animation from being dispatched to child views.
                WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(binding.getRoot());
                if (rootInsets != null) {
                    if (!rootInsets.isVisible(WindowInsetsCompat.Type.ime())) showDockProgrammatically();
                    else hideDockProgrammatically();
                }
            }
            @NonNull @Override
            public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> anims) { return insets; }
        });
    }

    /**
     * Clears the chosen size, outlines its card thickly in red and shows a toast when the size's
     * disk is below the image's minimum. Example: size disk 25 with image minimum 50 clears the
     * size, while 50 with 50 keeps it. Does nothing while no size is chosen.
     */
    private void validateSizeCompatibility() {
        if (selectedSizeSlug != null) {
            if (selectedSizeDisk < selectedImageMinDisk) {
                selectedSizeSlug = null;
                selectedSizeName = null;
                selectedSizePrice = null;
                selectedSizeSpecs = null;
                selectedSizeDisk = 0;
                binding.tvSelectedSize.setText(getString(R.string.tap_to_select_size));
                binding.cardSelectSize.setStrokeWidth((int) getResources().getDimension(R.dimen.dimen2dp));
                binding.cardSelectSize.setStrokeColor(ContextCompat.getColor(this, R.color.color_red));
                Toast.makeText(this, R.string.error_plan_too_small, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The card is disabled and drawn at half opacity until a region exists.
     */
    private void updateSizeCardState() {
        boolean isEnabled = selectedRegionSlug != null;
        binding.cardSelectSize.setEnabled(isEnabled);
        binding.cardSelectSize.setAlpha(isEnabled ? 1.0f : 0.5f);
    }

    /**
     * Repeats the launchers' display logic for an image or region named in the starting intent;
     * each part applies only when its slug extra is present. Since it runs from onCreate before
     * any size can be chosen, no size check is needed here.
     */
    private void handleIntentData(Intent intent) {
        if (intent == null) return;
        if (intent.hasExtra("selected_image_slug")) {
            selectedImageSlug = intent.getStringExtra("selected_image_slug");
            selectedImageName = intent.getStringExtra("selected_image_name");
            selectedImageMinDisk = intent.getIntExtra("selected_image_min_disk", 0);
            String distSlug = intent.getStringExtra("selected_image_dist");
            boolean isMarketplace = "application".equals(intent.getStringExtra("image_type"));
            String display = isMarketplace ? String.format("%s (Marketplace)", selectedImageName) : String.format("%s (%s)", selectedImageName, selectedImageSlug);
            binding.tvSelectedImage.setText(display);
            binding.ivSelectedImageIcon.setImageResource(Utils.getOSLogo(distSlug));
            binding.ivSelectedImageIcon.setVisibility(View.VISIBLE);
        }
        if (intent.hasExtra("selected_region_slug")) {
            selectedRegionSlug = intent.getStringExtra("selected_region_slug");
            selectedRegionName = intent.getStringExtra("selected_region_name");
            allowedSizesForRegion = intent.getStringArrayListExtra("available_sizes");
            String display = (selectedRegionName != null) ? String.format("%s (%s)", selectedRegionName, selectedRegionSlug.toUpperCase()) : selectedRegionSlug.toUpperCase();
            binding.tvSelectedRegion.setText(display);
            binding.ivSelectedRegionIcon.setImageResource(Utils.getRegionFlag(selectedRegionSlug));
            binding.ivSelectedRegionIcon.setVisibility(View.VISIBLE);
            updateSizeCardState();
        }
    }

    private void setupClickListeners() {
        binding.backButton.setOnClickListener(v -> finish());
        binding.cardSelectImage.setOnClickListener(v -> showImageSourcePicker());
        binding.cardSelectRegion.setOnClickListener(v -> {
            Intent intent = new Intent(this, RegionsActivity.class);
            regionLauncher.launch(intent);
        });
        // A second way to receive a region: a fragment result under "region_result" sets the slug
        // and size list but not the name or flag, so only the upper-cased slug is shown. Unlike
        // the launcher, a null size list keeps the current size here, and a dropped size only
        // resets the slug and its label.
        getSupportFragmentManager().setFragmentResultListener("region_result", this, (requestKey, bundle) -> {
            this.selectedRegionSlug = bundle.getString("selected_region_slug");
            this.allowedSizesForRegion = bundle.getStringArrayList("available_sizes");
            binding.tvSelectedRegion.setText(this.selectedRegionSlug != null ? this.selectedRegionSlug.toUpperCase() : "");
            updateSizeCardState();
            if (selectedSizeSlug != null && allowedSizesForRegion != null && !allowedSizesForRegion.contains(selectedSizeSlug)) {
                selectedSizeSlug = null;
                binding.tvSelectedSize.setText(getString(R.string.tap_to_select_size));
            }
        });
        // With no region chosen, shows a toast and returns instead of opening the sizes screen.
        binding.cardSelectSize.setOnClickListener(v -> {
            if (selectedRegionSlug == null) {
                Toast.makeText(this, R.string.select_region_first, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(this, SizesActivity.class);
            // Sends the region's allowed sizes and the image's minimum disk, so the sizes screen
            // receives both constraints.
            intent.putStringArrayListExtra("allowed_sizes", allowedSizesForRegion);
            intent.putExtra("min_disk", selectedImageMinDisk);
            sizeLauncher.launch(intent);
        });
        binding.btnCreate.setOnClickListener(v -> validateAndCreate());
    }

    /**
     * Bottom sheet with two buttons; each dismisses the sheet and opens ImagesActivity with
     * image_type "distribution" or "application", and both results return through imageLauncher.
     */
    private void showImageSourcePicker() {
        BottomsheetImageSourcePickerBinding pickerBinding = BottomsheetImageSourcePickerBinding.inflate(getLayoutInflater());
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        sheet.setContentView(pickerBinding.getRoot());
        pickerBinding.btnSourceOs.setOnClickListener(v -> {
            sheet.dismiss();
            Intent intent = new Intent(this, ImagesActivity.class);
            intent.putExtra("image_type", "distribution");
            imageLauncher.launch(intent);
        });
        pickerBinding.btnSourceMarketplace.setOnClickListener(v -> {
            sheet.dismiss();
            Intent intent = new Intent(this, ImagesActivity.class);
            intent.putExtra("image_type", "application");
            imageLauncher.launch(intent);
        });
        sheet.show();
    }

    /**
     * Loading toggles the create button, success reports RESULT_OK to the caller and closes this
     * screen, and only non-null errors are shown as a toast.
     */
    private void setupObservers() {
        viewModel.getIsLoading().observe(this, isLoading -> { if (isLoading) showLoading(); else hideLoading(); });
        viewModel.getCreationSuccess().observe(this, droplets -> {
            Toast.makeText(this, R.string.droplet_creation_initiated, Toast.LENGTH_SHORT).show();
            setResult(Activity.RESULT_OK);
            finish();
        });
        viewModel.getError().observe(this, error -> { if (error != null) Toast.makeText(this, error, Toast.LENGTH_LONG).show(); });
    }

    /**
     * The text is made transparent rather than removed, so the button keeps its width while the
     * indicator shows and clicks are blocked.
     */
    private void showLoading() { binding.btnCreate.setEnabled(false); binding.btnCreate.setTextColor(Color.TRANSPARENT); binding.loadingIndicator.setVisibility(View.VISIBLE); }
    /**
     * Restores the text colour from the theme's colorOnPrimary attribute, undoing the transparency
     * set by showLoading.
     */
    private void hideLoading() { binding.btnCreate.setEnabled(true); binding.btnCreate.setTextColor(MaterialColors.getColor(binding.btnCreate, com.google.android.material.R.attr.colorOnPrimary)); binding.loadingIndicator.setVisibility(View.GONE); }

    /**
     * Returns the dock to its laid-out position over 250 ms.
     */
    private void showDockProgrammatically() { binding.dockedToolbar.animate().translationY(0).setDuration(250).setInterpolator(new FastOutSlowInInterpolator()).start(); }
    private void hideDockProgrammatically() {
        // Slides the dock down by its height plus its bottom margin so it clears the bottom edge;
        // a height of 80 px with a 16 px margin translates by 96 px.
        float hideDestination = binding.dockedToolbar.getHeight() + ((ViewGroup.MarginLayoutParams) binding.dockedToolbar.getLayoutParams()).bottomMargin;
        binding.dockedToolbar.animate().translationY(hideDestination).setDuration(200).setInterpolator(new FastOutLinearInInterpolator()).start();
    }

    /**
     * Checks run in order (name length, name pattern, then the three picks) and the first failure
     * shows a toast and returns without opening the dialog.
     */
    private void validateAndCreate() {
        // The name is trimmed first, so "  ab  " counts as 2 characters and fails the length
        // check.
        String name = Objects.requireNonNull(binding.etName.getText()).toString().trim();
        String on = getString(R.string.state_enabled);
        String off = getString(R.string.state_disabled);
        String na = getString(R.string.label_na);

        if (name.length() < 3) {
            Toast.makeText(this, R.string.name_required, Toast.LENGTH_LONG).show();
            return;
        }

        if (!NAME_PATTERN.matcher(name).matches()) {
            Toast.makeText(this, R.string.error_invalid_name, Toast.LENGTH_LONG).show();
            return;
        }

        // Region, image and size must all be chosen; a size cleared by either reset path blocks
        // creation here.
        if (selectedRegionSlug == null || selectedImageSlug == null || selectedSizeSlug == null) {
            Toast.makeText(this, R.string.droplet_infra_required, Toast.LENGTH_SHORT).show();
            return;
        }

        String regionDisplay = selectedRegionName != null ? String.format("%s (%s)", selectedRegionName, selectedRegionSlug.toUpperCase()) : selectedRegionSlug.toUpperCase();
        // With a size name, the name goes on the first line and specs with price on the second;
        // otherwise the slug and price share one line.
        String sizeDisplay = selectedSizeName != null ? String.format("%s\n%s (%s)", selectedSizeName, selectedSizeSpecs, selectedSizePrice) : String.format("%s (%s)", selectedSizeSlug, selectedSizePrice);
        // Here the marketplace label comes from the slug text: any slug without "ubuntu" or
        // "debian" in it is labelled "(Marketplace)", so "ubuntu-22-04-x64" shows just its name.
        boolean isMarketplace = !(selectedImageSlug.contains("ubuntu") || selectedImageSlug.contains("debian"));
        String imageDisplay = isMarketplace ? String.format("%s (Marketplace)", selectedImageName) : selectedImageName;
        String monitoringDisplay = binding.switchMonitoring.isChecked() ? on : off;

        // Null specs or price are shown as the "not available" label, and each switch is rendered
        // as the enabled or disabled string.
        String summary = getString(R.string.review_droplet_summary_format, name, regionDisplay, imageDisplay,
                sizeDisplay,
                selectedSizeSpecs != null ? selectedSizeSpecs : na,
                selectedSizePrice != null ? selectedSizePrice : na,
                binding.switchBackups.isChecked() ? on : off,
                binding.switchIpv6.isChecked() ? on : off,
                monitoringDisplay);

        // Only the launch button submits; the edit button just closes the dialog and leaves every
        // choice in place.
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.review_droplet_title)
                .setMessage(summary)
                .setPositiveButton(R.string.launch, (d, w) -> executeCreation(name))
                .setNegativeButton(R.string.edit, null)
                .show();
    }

    private void executeCreation(String name) {
        // Tags are split on commas, trimmed and emptied entries dropped, so " web, ,db " becomes
        // ["web", "db"] and an empty field gives an empty list.
        ArrayList<String> tags = Arrays.stream(Objects.requireNonNull(binding.etTags.getText()).toString().split(",")).map(String::trim).filter(s -> !s.isEmpty()).collect(Collectors.toCollection(ArrayList::new));
        DropletRequest request = new DropletRequest()
                .setName(name)
                .setRegion(selectedRegionSlug)
                .setSize(selectedSizeSlug)
                .setImage(selectedImageSlug)
                .setBackups(binding.switchBackups.isChecked())
                .setIpv6(binding.switchIpv6.isChecked())
                .setMonitoring(binding.switchMonitoring.isChecked())
                .setTags(tags);
        // The outcome arrives through the observers set up in setupObservers, not through a return
        // value.
        viewModel.createDroplet(this, request);
    }
}
