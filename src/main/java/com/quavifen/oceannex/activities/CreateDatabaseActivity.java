/*
 * Walks the user through creating a managed database cluster: engine and version, then region,
 * then size and node count, with optional extra storage, custom CNAMEs, tags and a name, and
 * finally sends a create request through CreateDatabaseViewModel. Selections live in the view
 * model, while engine options and region details are cached here from its LiveData observers. Each
 * picker choice calls updateStepStates, which enables the region card only after an engine is
 * chosen and the size card only after a region is chosen. Creation runs validateAndCreate, then a
 * confirmation dialog, then executeCreation. The outcome comes back through the success and error
 * observers.
 */
package com.quavifen.oceannex.activities;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.adapters.DatabaseSelectionAdapter;
import com.quavifen.oceannex.databinding.ActivityCreateDatabaseBinding;
import com.quavifen.oceannex.databinding.BottomsheetDatabasePickerBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.databases.DatabaseCreateRequest;
import com.quavifen.oceannex.models.databases.DatabaseOptionsResponse;
import com.quavifen.oceannex.models.databases.SelectionItem;
import com.quavifen.oceannex.models.regions.RegionsItem;
import com.quavifen.oceannex.viewmodels.CreateDatabaseViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class CreateDatabaseActivity extends BaseActivity {

    private ActivityCreateDatabaseBinding binding;
    private CreateDatabaseViewModel viewModel;
    /**
     * Engine options keyed by engine slug, replaced whenever the options LiveData emits; null
     * until the first emission, which the pickers check before use.
     */
    private Map<String, DatabaseOptionsResponse.EngineOptions> availableOptions;
    private List<RegionsItem> regionDetails;
    /**
     * Set by the mode toggle group; it decides whether CNAMEs are required at validation and
     * whether they are sent in the request.
     */
    private boolean isCnameMode = false;
    /**
     * Domains shown as chips, kept in step with the chip group by addCnameChip and each chip's
     * close icon; capped at 16 entries by handleCnameAddition.
     */
    private final List<String> customCnames = new ArrayList<>();
    /**
     * Extra storage chosen on the slider, stored in MiB as gigabytes times 1024, so 5 GB becomes
     * 5120; zero means no storage override is sent.
     */
    private long additionalStorageMib = 0;

    /**
     * Requires at least two dot-separated labels, each starting and ending with a letter or digit
     * and allowing hyphens only inside, so "a.b" matches while "a" or "-a.b" do not.
     */
    private static final String CNAME_REGEX = "^[a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?(\\.[a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?)+$";
    private static final java.util.regex.Pattern CNAME_PATTERN = java.util.regex.Pattern.compile(CNAME_REGEX);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCreateDatabaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The provider returns the same view model across configuration changes, so selections
        // made in earlier steps survive a rotation.
        viewModel = new ViewModelProvider(this).get(CreateDatabaseViewModel.class);

        setupUI();
        setupObservers();

        // Called after the observers are registered, so the loading state, options and errors
        // produced by the fetch reach this screen.
        viewModel.fetchOptions(this);
    }

    private void setupUI() {
        binding.backButton.setOnClickListener(v -> finish());

        binding.cardSelectEngine.setOnClickListener(v -> showEnginePicker());
        binding.cardSelectRegion.setOnClickListener(v -> showRegionPicker());
        binding.cardSelectSize.setOnClickListener(v -> showSizePicker());

        binding.btnCreate.setOnClickListener(v -> validateAndCreate());

        // The listener also fires when a button is unchecked; only the newly checked button
        // decides the mode, which avoids handling each switch twice.
        binding.toggleGroupMode.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked) {
                isCnameMode = (checkedId == R.id.btn_mode_cname);
                binding.layoutCnameConfig.setVisibility(isCnameMode ? View.VISIBLE : View.GONE);
                
                if (isCnameMode) {
                    // Posted so the scroll runs after the CNAME section has been laid out as
                    // visible; scrolling at once would stop short of the new content.
                    binding.getRoot().post(() -> {
                        binding.nestedScrollView.fullScroll(View.FOCUS_DOWN);
                    });
                }
            }
        });

        // The text is trimmed before validation, so surrounding spaces neither fail the pattern
        // nor create near-duplicates.
        binding.tilCname.setEndIconOnClickListener(v -> 
            handleCnameAddition(Objects.requireNonNull(binding.etCname.getText()).toString().trim())
        );

        // Floating Dock Logic
        ViewCompat.setWindowInsetsAnimationCallback(binding.getRoot(), new WindowInsetsAnimationCompat.Callback(WindowInsetsAnimationCompat.Callback.DISPATCH_MODE_STOP) {
            // Acts only when the keyboard animation finishes, reading the final IME visibility:
            // the dock slides away while the keyboard is shown and returns when it hides.
            @Override
            public void onEnd(WindowInsetsAnimationCompat animation) {
                super.onEnd(animation);
                WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(binding.getRoot());
                if (insets != null) {
                    boolean isVisible = insets.isVisible(WindowInsetsCompat.Type.ime());
                    if (isVisible) {
                        hideDockProgrammatically();
                    } else {
                        showDockProgrammatically();
                    }
                }
            }
            @NonNull
            @Override
            public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
                // Insets pass through unchanged because nothing is moved frame by frame during the
                // animation.
                return insets;
            }
        });
    }

    private void handleCnameAddition(String domain) {
        // Checks run in a fixed order: empty input is ignored silently, then the 16-entry limit,
        // then the format, then duplicates; the field is cleared only when the domain is accepted.
        if (domain.isEmpty()) return;
        if (customCnames.size() >= 16) {
            Toast.makeText(this, R.string.error_max_cnames, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CNAME_PATTERN.matcher(domain).matches()) {
            Toast.makeText(this, R.string.error_invalid_cname_format, Toast.LENGTH_SHORT).show();
            return;
        }
        // List.contains compares strings exactly, so "A.b" and "a.b" count as different domains.
        if (customCnames.contains(domain)) {
            Toast.makeText(this, R.string.error_duplicate_cname, Toast.LENGTH_SHORT).show();
            return;
        }

        addCnameChip(domain);
        binding.etCname.setText("");
    }

    private void addCnameChip(String domain) {
        customCnames.add(domain);
        Chip chip = new Chip(this);
        chip.setText(domain);
        chip.setCloseIconVisible(true);
        // The lambda captures this chip and its domain, so closing it removes exactly that view
        // and its list entry.
        chip.setOnCloseIconClickListener(v -> {
            binding.chipGroupCnames.removeView(chip);
            customCnames.remove(domain);
        });
        binding.chipGroupCnames.addView(chip);
    }

    private void setupObservers() {
        viewModel.getIsLoading().observe(this, isLoading -> {
            // Drives the create button's disabled, spinner-covered state for the whole time the
            // view model reports work in progress.
            if (isLoading) {
                showLoading();
            } else {
                hideLoading();
            }
        });

        viewModel.getOptions().observe(this, options -> {
            this.availableOptions = options;
            // The engine card is enabled only while options are present; a null emission disables
            // it again.
            binding.cardSelectEngine.setEnabled(options != null);
        });

        viewModel.getRegionDetails().observe(this, details -> this.regionDetails = details);

        viewModel.getCreationSuccess().observe(this, success -> {
            // Boolean.TRUE.equals treats both null and false as not succeeded, so only a real true
            // result closes the screen with RESULT_OK.
            if (Boolean.TRUE.equals(success)) {
                Toast.makeText(this, R.string.database_created, Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_OK);
                finish();
            }
        });

        viewModel.getError().observe(this, error -> {
            if (error != null) {
                // Clears the loading state here as well, so the button becomes usable again even
                // if the loading flag is left set.
                hideLoading();
                Toast.makeText(this, getString(R.string.error_api_prefix, error), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Reads the selections from the view model, so it reflects the latest choice and must be
     * called after each picker updates it.
     */
    private void updateStepStates() {
        boolean isEngineSelected = viewModel.getSelectedEngine() != null;
        boolean isRegionSelected = viewModel.getSelectedRegion() != null;

        binding.cardSelectRegion.setEnabled(isEngineSelected);
        binding.cardSelectRegion.setAlpha(isEngineSelected ? 1.0f : 0.5f);

        binding.cardSelectSize.setEnabled(isRegionSelected);
        binding.cardSelectSize.setAlpha(isRegionSelected ? 1.0f : 0.5f);
    }

    /**
     * Runs two stages in one sheet: the engine list, then that engine's versions, replacing the
     * adapter in place rather than opening a second dialog.
     */
    private void showEnginePicker() {
        BottomsheetDatabasePickerBinding sheetBinding = BottomsheetDatabasePickerBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(sheetBinding.getRoot());

        // Force Full Expansion
        View parent = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // Opened fully expanded with the collapsed state skipped, so the list is not first shown
        // at peek height.
        if (parent != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }

        sheetBinding.tvSheetTitle.setText(R.string.choose_engine);
        sheetBinding.rvItems.setLayoutManager(new LinearLayoutManager(this));

        if (availableOptions != null) {
            sheetBinding.sheetLoadingIndicator.setVisibility(View.GONE);
            populateEngineList(sheetBinding, dialog);
        } else {
            sheetBinding.sheetLoadingIndicator.setVisibility(View.VISIBLE);
            // If options have not arrived yet, the sheet shows its spinner and fills the list on
            // the first non-null emission while the sheet stays open.
            viewModel.getOptions().observe(this, options -> {
                if (options != null) {
                    this.availableOptions = options;
                    sheetBinding.sheetLoadingIndicator.setVisibility(View.GONE);
                    populateEngineList(sheetBinding, dialog);
                }
            });
        }

        dialog.show();
    }

    private void populateEngineList(BottomsheetDatabasePickerBinding sheetBinding, BottomSheetDialog dialog) {
        List<SelectionItem> items = new ArrayList<>();
        // Item order follows the map's key iteration order, and each item's value is the engine
        // slug used as the lookup key later.
        for (String slug : availableOptions.keySet()) {
            items.add(new SelectionItem(slug, Utils.formatEngineName(slug), Utils.getEngineLogo(slug)));
        }
        sheetBinding.rvItems.setAdapter(new DatabaseSelectionAdapter(items, (slug, ignored) -> {
            showVersionPicker(slug, sheetBinding, dialog);
        }));
    }

    private void showVersionPicker(String slug, BottomsheetDatabasePickerBinding sheetBinding, BottomSheetDialog dialog) {
        DatabaseOptionsResponse.EngineOptions opt = availableOptions.get(slug);
        // With no versions for the engine the sheet stays on the engine list and nothing is
        // selected.
        if (opt == null || opt.getVersions() == null) return;

        sheetBinding.tvSheetTitle.setText(getString(R.string.select_version_for, Utils.formatEngineName(slug)));
        List<SelectionItem> versionItems = new ArrayList<>();
        for (String version : opt.getVersions()) {
            versionItems.add(new SelectionItem(version, getString(R.string.version_placeholder, version), Utils.getEngineLogo(slug)));
        }

        sheetBinding.rvItems.setAdapter(new DatabaseSelectionAdapter(versionItems, (version, ignored) -> {
            // Engine and version are committed together only at this stage; choosing an engine
            // without a version changes nothing.
            viewModel.setSelectedEngine(slug, version);
            binding.ivSelectedEngineIcon.setVisibility(View.VISIBLE);
            binding.ivSelectedEngineIcon.setImageResource(Utils.getEngineLogo(slug));
            binding.ivSelectedEngineIcon.setImageTintList(null);
            binding.tvSelectedEngine.setText(getString(R.string.two_strings_placeholder, Utils.formatEngineName(slug), version));
            
            // A new engine clears the region and size labels, since those choices came from the
            // previous engine's option set.
            resetSubSteps();
            updateStepStates();
            dialog.dismiss();
        }));
    }

    private void resetSubSteps() {
        binding.tvSelectedRegion.setText(R.string.tap_to_select_region);
        binding.tvSelectedSize.setText(R.string.tap_to_select_size);
        binding.ivSelectedRegionIcon.setVisibility(View.GONE);
        binding.ivSelectedSizeIcon.setVisibility(View.GONE);
    }

    private void showRegionPicker() {
        // The region card is the entry point, so this guards against taps before options load or
        // before an engine is chosen.
        if (availableOptions == null || viewModel.getSelectedEngine() == null) return;
        DatabaseOptionsResponse.EngineOptions opt = availableOptions.get(viewModel.getSelectedEngine());
        if (opt == null || opt.getRegions() == null) return;

        List<SelectionItem> items = new ArrayList<>();
        for (String slug : opt.getRegions()) {
            // Falls back to the uppercase slug; when regionDetails has a matching slug, the label
            // combines the region name with that uppercase slug.
            String name = slug.toUpperCase();
            if (regionDetails != null) {
                for (RegionsItem ri : regionDetails) {
                    if (ri.getSlug().equals(slug)) {
                        name = getString(R.string.two_strings_placeholder_bracket, ri.getName(), slug.toUpperCase());
                        break;
                    }
                }
            }
            items.add(new SelectionItem(slug, name, Utils.getRegionFlag(slug)));
        }

        showPickerSheet(getString(R.string.choose_region), items, (slug, display) -> {
            viewModel.setSelectedRegion(slug);
            binding.tvSelectedRegion.setText(display);
            binding.ivSelectedRegionIcon.setVisibility(View.VISIBLE);
            binding.ivSelectedRegionIcon.setImageResource(Utils.getRegionFlag(slug));
            
            // A new region invalidates the size step: its label, icon, storage card, slider and
            // extra storage all return to their defaults.
            binding.tvSelectedSize.setText(R.string.tap_to_select_size);
            binding.ivSelectedSizeIcon.setVisibility(View.GONE);
            binding.cardStorageConfig.setVisibility(View.GONE);
            binding.sliderStorage.setValue(0);
            additionalStorageMib = 0;

            updateStepStates();
        });
    }

    private void showSizePicker() {
        if (availableOptions == null || viewModel.getSelectedEngine() == null) return;
        List<SelectionItem> items = getSizeItems();

        showPickerSheet(getString(R.string.choose_size), items, (slug, display) -> {
            // Item value is "<size>|<node count>"
            String[] parts = slug.split("\\|");
            String sizeSlug = parts[0];
            int nodes = Integer.parseInt(parts[1]);
            
            viewModel.setSelectedSize(sizeSlug);
            viewModel.setSelectedNodes(nodes);
            binding.tvSelectedSize.setText(display);
            binding.ivSelectedSizeIcon.setVisibility(View.VISIBLE);

            // Initialize storage slider
            setupStorageSlider(sizeSlug);

            updateStepStates();
        });
    }

    /**
     * Builds one item per size within each layout, so the same size can appear several times with
     * different node counts; each value encodes both as size|nodes.
     */
    @NonNull
    private List<SelectionItem> getSizeItems() {
        List<SelectionItem> items = new ArrayList<>();
        DatabaseOptionsResponse.EngineOptions opt = availableOptions.get(viewModel.getSelectedEngine());
        if (opt != null && opt.getLayouts() != null) {
            for (DatabaseOptionsResponse.LayoutConfig lc : opt.getLayouts()) {
                for (String s : lc.getSizes()) {
                    // Layouts with more than one node are labelled as high-availability clusters;
                    // the rest are labelled as single nodes.
                    String config = lc.getNumNodes() > 1 
                        ? getString(R.string.ha_cluster_label, lc.getNumNodes()) 
                        : getString(R.string.single_node_label);
                    String display = getString(R.string.two_strings_placeholder_bracket, s, config);
                    items.add(new SelectionItem(s + "|" + lc.getNumNodes(), display, R.drawable.ic_cpu));
                }
            }
        }
        return items;
    }

    /**
     * Shared sheet for the region and size steps; the caller's listener runs first, then the sheet
     * is dismissed, so the listener still sees the open dialog.
     */
    private void showPickerSheet(String title, List<SelectionItem> items, DatabaseSelectionAdapter.OnItemSelectedListener listener) {
        BottomsheetDatabasePickerBinding sheetBinding = BottomsheetDatabasePickerBinding.inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(sheetBinding.getRoot());

        // Force Full Expansion
        View parent = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (parent != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(parent);
            behavior.setSkipCollapsed(true);
            behavior.setHideable(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setFitToContents(true);
        }

        sheetBinding.tvSheetTitle.setText(title);
        sheetBinding.sheetLoadingIndicator.setVisibility(View.GONE);
        sheetBinding.rvItems.setLayoutManager(new LinearLayoutManager(this));
        sheetBinding.rvItems.setAdapter(new DatabaseSelectionAdapter(items, (val, disp) -> {
            listener.onSelected(val, disp);
            dialog.dismiss();
        }));
        dialog.show();
    }

    private void showLoading() {
        binding.btnCreate.setEnabled(false);
        // The text is made transparent rather than removed, so the button keeps its size while the
        // spinner is shown over it.
        binding.btnCreate.setTextColor(Color.TRANSPARENT);
        binding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.btnCreate.setEnabled(true);
        // Restores the text colour from the theme's colorOnPrimary attribute, undoing the
        // transparent colour set by showLoading.
        binding.btnCreate.setTextColor(MaterialColors.getColor(binding.btnCreate, com.google.android.material.R.attr.colorOnPrimary));
        binding.loadingIndicator.setVisibility(View.GONE);
    }

    private void showDockProgrammatically() {
        binding.dockedToolbar.animate().translationY(0f).setDuration(250).setInterpolator(new FastOutSlowInInterpolator()).start();
    }

    private void hideDockProgrammatically() {
        // Moves the dock down by its height plus its bottom margin so it clears the screen edge; a
        // height of 80 px and a margin of 16 px give 96 px.
        float dockHeight = binding.dockedToolbar.getHeight() + ((ViewGroup.MarginLayoutParams) binding.dockedToolbar.getLayoutParams()).bottomMargin;
        binding.dockedToolbar.animate().translationY(dockHeight).setDuration(200).setInterpolator(new FastOutLinearInInterpolator()).start();
    }

    private void setupStorageSlider(String sizeSlug) {
        // The slider's upper bound is the base storage that Utils extracts from the size slug, and
        // the slider always starts at zero extra.
        int maxBaseStorage = Utils.extractBaseStorage(sizeSlug);
        binding.cardStorageConfig.setVisibility(View.VISIBLE);
        binding.sliderStorage.setValueFrom(0f);
        binding.sliderStorage.setValueTo(maxBaseStorage);
        binding.sliderStorage.setValue(0f); // Reset to default
        binding.tvStorageValue.setText(getString(R.string.gb_placeholder, 0));
        additionalStorageMib = 0;
        
        binding.sliderStorage.addOnChangeListener((slider, value, fromUser) -> {
            // The value is truncated to whole gigabytes, and the multiplication by 1024L is done
            // in long arithmetic.
            int valGb = (int) value;
            binding.tvStorageValue.setText(getString(R.string.gb_placeholder, valGb));
            additionalStorageMib = valGb * 1024L;
        });
    }

    private void validateAndCreate() {
        // Throws if the field returns no text; the name must have at least 3 characters after
        // trimming.
        String name = Objects.requireNonNull(binding.etName.getText()).toString().trim();
        
        if (name.length() < 3) {
            Toast.makeText(this, R.string.name_required, Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the presence of engine, region and size is checked here, in that order after the
        // name check.
        if (viewModel.getSelectedEngine() == null || viewModel.getSelectedRegion() == null || viewModel.getSelectedSize() == null) {
            Toast.makeText(this, R.string.error_incomplete_selection, Toast.LENGTH_SHORT).show();
            return;
        }

        if (isCnameMode && customCnames.isEmpty()) {
            Toast.makeText(this, R.string.error_cnames_required_in_mode, Toast.LENGTH_SHORT).show();
            return;
        }

        String engineLabel = Utils.formatEngineName(viewModel.getSelectedEngine());
        String version = viewModel.getSelectedVersion();
        // The region shows as its uppercase slug unless regionDetails has a matching slug, in
        // which case its full name replaces it.
        String regionName = viewModel.getSelectedRegion().toUpperCase();
        
        if (regionDetails != null) {
            for (RegionsItem region : regionDetails) {
                if (region.getSlug().equals(viewModel.getSelectedRegion())) {
                    regionName = region.getName();
                    break;
                }
            }
        }

        String summary = getString(R.string.db_creation_summary, name, engineLabel, version, regionName, viewModel.getSelectedSize(), viewModel.getSelectedNodes());
        StringBuilder customSummary = new StringBuilder(summary);
        if (additionalStorageMib > 0) {
            // The extra storage is converted back to whole gigabytes for display, so 5120 MiB is
            // shown as 5 GB.
            customSummary.append("\n\n").append(getString(R.string.additional_storage)).append(": ").append(additionalStorageMib / 1024).append(" GB");
        }
        if (isCnameMode) {
            customSummary.append("\n\n").append(getString(R.string.summary_cnames_label)).append(" ").append(customCnames.toString());
        }

        // Nothing is sent until the user confirms; the edit button has no listener and only closes
        // the dialog, leaving every selection in place.
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.review_database_title)
                .setMessage(customSummary.toString())
                .setIcon(Utils.getEngineLogo(viewModel.getSelectedEngine()))
                .setPositiveButton(R.string.create, (d, w) -> executeCreation(name))
                .setNegativeButton(R.string.edit, null)
                .show();
    }

    private void executeCreation(String name) {
        DatabaseCreateRequest request = new DatabaseCreateRequest();
        request.setName(name);
        request.setEngine(viewModel.getSelectedEngine());
        request.setVersion(viewModel.getSelectedVersion());
        request.setRegion(viewModel.getSelectedRegion());
        request.setSize(viewModel.getSelectedSize());
        request.setNumNodes(viewModel.getSelectedNodes());
        // The requested total is base storage in MiB plus the extra; with a base of 10 GB and 5 GB
        // extra this is 10240 + 5120 = 15360 MiB.
        if (additionalStorageMib > 0) request.setStorageSizeMib(Utils.extractBaseStorage(viewModel.getSelectedSize()) * 1024L + additionalStorageMib);

        String tags = Objects.requireNonNull(binding.etTags.getText()).toString().trim();
        // Splits on commas and any whitespace around them, so "a , b,c" becomes [a, b, c]; an
        // empty entry such as "a,,b" is kept as an empty tag.
        if (!tags.isEmpty()) request.setTags(Arrays.asList(tags.split("\\s*,\\s*")));

        if (isCnameMode && !customCnames.isEmpty()) {
            DatabaseCreateRequest.DoSettings settings = new DatabaseCreateRequest.DoSettings();
            // A copy is sent, so removing chips after submission does not change the request.
            settings.setServiceCnames(new ArrayList<>(customCnames));
            request.setDoSettings(settings);
        }

        // The result is not returned here; it arrives through the creation-success and error
        // observers set up in setupObservers.
        viewModel.createCluster(this, request);
    }
}
