/*
 * Walks the user through creating a database cluster: engine and version, then region, then a size
 * and node layout, with optional extra storage and custom CNAMEs, then a review dialog and
 * submission. Choices of engine, version, region, size and nodes live in a CreateDatabaseViewModel
 * scoped to the activity, while the CNAME list, mode flag and extra storage live in this fragment.
 * Observers copy the loaded options map and region details into fields that the picker sheets
 * read. Picking an earlier step clears the shown labels of later steps, and updateStepStates
 * enables each card only once the step before it has a value. Confirming the review builds a
 * DatabaseCreateRequest and hands it to the view model, and the success observer refreshes the app
 * and closes the sheet.
 */
package com.quavifen.oceannex.bottomsheets;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.chip.Chip;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.activities.BaseActivity;
import com.quavifen.oceannex.adapters.DatabaseSelectionAdapter;
import com.quavifen.oceannex.databinding.BottomsheetCreateDatabaseBinding;
import com.quavifen.oceannex.databinding.BottomsheetDatabasePickerBinding;
import com.quavifen.oceannex.helpers.AppUIStateManager;
import com.quavifen.oceannex.helpers.Toasty;
import com.quavifen.oceannex.helpers.UIHelper;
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

public class CreateClusterDatabaseBottomSheet extends BottomSheetDialogFragment {

    /**
     * Assigned in onCreateView and set to null in onDestroyView, so view code may only run while
     * the fragment's view exists.
     */
    private BottomsheetCreateDatabaseBinding binding;
    /**
     * Obtained from the activity's ViewModelProvider, so the loaded options and the current
     * selections outlive this fragment's view and are shared with anything else using the same
     * activity.
     */
    private CreateDatabaseViewModel viewModel;
    /**
     * Maps each engine key to its versions, regions and layouts; stays null until the options
     * observer delivers a value, and every picker checks for null or waits on it.
     */
    private Map<String, DatabaseOptionsResponse.EngineOptions> availableOptions;
    /**
     * Used only to turn region slugs into readable names; when it is null or has no match, labels
     * fall back to the uppercase slug.
     */
    private List<RegionsItem> regionDetails;
    private boolean isCnameMode = false;
    private final List<String> customCnames = new ArrayList<>(); // To hold unique list of user-provided CNAMEs
    /**
     * Requires at least two dot-separated labels, each starting and ending with a letter or digit
     * with hyphens allowed only inside; "db.example.com" matches, while "localhost" and
     * "-a.example.com" do not.
     */
    private static final String CNAME_REGEX = "^[a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?(\\.[a-zA-Z0-9]([a-zA-Z0-9-]*[a-zA-Z0-9])?)+$";
    private static final java.util.regex.Pattern CNAME_PATTERN = java.util.regex.Pattern.compile(CNAME_REGEX);
    /**
     * Extra storage on top of the size's base storage, in MiB; the slider gives whole GB, so this
     * is always a multiple of 1024, and zero means no storage size is sent.
     */
    private long additionalStorageMib = 0;

    public static CreateClusterDatabaseBottomSheet newInstance() {
        return new CreateClusterDatabaseBottomSheet();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = BottomsheetCreateDatabaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(CreateDatabaseViewModel.class);

        // Listeners and observers are wired before fetchOptions starts loading, and the results
        // reach the fields through those observers.
        setupUI();
        setupObservers();

        viewModel.fetchOptions(requireContext());
    }

    private void setupUI() {
        binding.btnClose.setOnClickListener(v -> dismiss());
        binding.cardSelectEngine.setOnClickListener(v -> showEnginePicker());
        binding.cardSelectRegion.setOnClickListener(v -> showRegionPicker());
        binding.cardSelectSize.setOnClickListener(v -> showSizePicker());
        binding.btnCreate.setOnClickListener(v -> validateAndCreate());

        binding.toggleGroupMode.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            // The toggle group reports both the button being unchecked and the one being checked;
            // only the checked event sets the mode. Leaving CNAME mode hides the chips but keeps
            // customCnames, which are then ignored.
            if (isChecked) {
                isCnameMode = (checkedId == R.id.btn_mode_cname);
                binding.layoutCnameConfig.setVisibility(isCnameMode ? View.VISIBLE : View.GONE);
            }
        });

        // Handle adding CNAME via end icon
        binding.tilCname.setEndIconOnClickListener(v -> {
            // requireNonNull throws if the field returns null text rather than an empty value.
            String domain = Objects.requireNonNull(binding.etCname.getText()).toString().trim();
            handleCnameAddition(domain);
        });
    }

    /**
     * Checks run in order: blank input is ignored silently, then the 16-name limit, then the
     * format, then exact-string duplicates, so with 16 chips a new valid name gets the limit
     * message. The text field is cleared only after a successful add, so the user can fix rejected
     * input.
     */
    private void handleCnameAddition(String domain) {
        if (domain.isEmpty()) return;

        if (customCnames.size() >= 16) {
            Toasty.show(requireContext(), R.string.error_max_cnames);
            return;
        }

        if (!CNAME_PATTERN.matcher(domain).matches()) {
            Toasty.show(requireContext(), R.string.error_invalid_cname_format);
            return;
        }

        if (customCnames.contains(domain)) {
            Toasty.show(requireContext(), R.string.error_duplicate_cname);
            return;
        }

        addCnameChip(domain);
        binding.etCname.setText("");
    }

    private void addCnameChip(String domain) {
        // The list and the chip group stay in step: each chip's close icon removes both the view
        // and the same string from customCnames.
        customCnames.add(domain);
        Chip chip = new Chip(requireContext());
        chip.setText(domain);
        chip.setCloseIconVisible(true);
        chip.setOnCloseIconClickListener(v -> {
            binding.chipGroupCnames.removeView(chip);
            customCnames.remove(domain);
        });
        binding.chipGroupCnames.addView(chip);
    }

    private void setupObservers() {
        // The Create button is disabled with a spinner while the view model reports loading.
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (Boolean.TRUE.equals(isLoading)) {
                showLoading();
            } else {
                hideLoading();
            }
        });

        viewModel.getOptions().observe(getViewLifecycleOwner(), options -> {
            this.availableOptions = options;
            // The engine card is disabled while no options map has arrived.
            binding.cardSelectEngine.setEnabled(options != null);
        });

        viewModel.getRegionDetails().observe(getViewLifecycleOwner(), regions -> {
            this.regionDetails = regions;
        });

        viewModel.getCreationSuccess().observe(getViewLifecycleOwner(), success -> {
            if (Boolean.TRUE.equals(success)) {
                // On success the sheet shows a message, triggers refreshes, resets the flag and
                // dismisses. Resetting matters because the view model outlives this sheet, and a
                // stored true would otherwise close the next sheet that observes it as soon as it
                // opens.
                Toasty.show(requireContext(), R.string.database_created);
                AppUIStateManager.refreshData();
                if (getActivity() instanceof BaseActivity) {
                    ((BaseActivity) getActivity()).triggerGlobalRefresh();
                }
                viewModel.resetCreationSuccess();
                dismiss();
            }
        });

        viewModel.getError().observe(getViewLifecycleOwner(), error -> {
            if (error != null) {
                // The error path re-enables the Create button so the user can retry.
                hideLoading();
                Toasty.show(requireContext(), getString(R.string.error_api_prefix, error));
            }
        });
    }

    private void updateStepStates() {
        boolean engineSelected = viewModel.getSelectedEngine() != null;
        boolean regionSelected = viewModel.getSelectedRegion() != null;

        // Region enabled ONLY when engine is selected
        binding.cardSelectRegion.setEnabled(engineSelected);
        // Disabled cards are dimmed to half opacity so the order of the steps is visible.
        binding.cardSelectRegion.setAlpha(engineSelected ? 1.0f : 0.5f);

        // Size enabled ONLY when region is selected
        binding.cardSelectSize.setEnabled(regionSelected);
        binding.cardSelectSize.setAlpha(regionSelected ? 1.0f : 0.5f);
    }

    /**
     * One dialog is used in two stages: it lists engines first, then the same list is replaced
     * with that engine's versions. If options have not arrived yet, it shows a spinner and fills
     * the list when the observer delivers a non-null map.
     */
    private void showEnginePicker() {
        BottomsheetDatabasePickerBinding sheetBinding = BottomsheetDatabasePickerBinding
                .inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        dialog.setContentView(sheetBinding.getRoot());
        UIHelper.applyFullScreenSheetStyle(dialog, false);

        sheetBinding.tvSheetTitle.setText(R.string.choose_engine);
        sheetBinding.rvItems.setLayoutManager(new LinearLayoutManager(requireContext()));

        if (availableOptions != null) {
            sheetBinding.sheetLoadingIndicator.setVisibility(View.GONE);
            populateEngineList(sheetBinding, dialog);
        } else {
            sheetBinding.sheetLoadingIndicator.setVisibility(View.VISIBLE);
            viewModel.getOptions().observe(getViewLifecycleOwner(), options -> {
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
        // Engines appear in the iteration order of the options map.
        for (String engine : availableOptions.keySet()) {
            items.add(new SelectionItem(engine, Utils.formatEngineName(engine), Utils.getEngineLogo(engine)));
        }

        sheetBinding.rvItems.setAdapter(new DatabaseSelectionAdapter(items, (value, label) -> {
            // Tapping an engine does not close the dialog; it swaps the list for that engine's
            // versions.
            showVersionPicker(value, sheetBinding, dialog);
        }));
    }

    private void showVersionPicker(String engine, BottomsheetDatabasePickerBinding sheetBinding,
            BottomSheetDialog dialog) {
        DatabaseOptionsResponse.EngineOptions engineOpt = availableOptions.get(engine);
        // An unknown engine or one without versions leaves the engine list on screen unchanged.
        if (engineOpt == null || engineOpt.getVersions() == null)
            return;

        sheetBinding.tvSheetTitle
                .setText(getString(R.string.select_version_for, Utils.formatEngineName(engine)));
        List<SelectionItem> items = new ArrayList<>();
        for (String v : engineOpt.getVersions()) {
            items.add(new SelectionItem(v, getString(R.string.version_placeholder, v), Utils.getEngineLogo(engine)));
        }

        sheetBinding.rvItems
                .setAdapter(new DatabaseSelectionAdapter(items, (version, label) -> {
                    viewModel.setSelectedEngine(engine, version);
                    binding.ivSelectedEngineIcon.setVisibility(View.VISIBLE);
                    binding.ivSelectedEngineIcon.setImageResource(Utils.getEngineLogo(engine));
                    // Clearing the tint shows the engine logo in its own colors.
                    binding.ivSelectedEngineIcon.setImageTintList(null);
                    binding.tvSelectedEngine.setText(getString(R.string.two_strings_placeholder,
                            Utils.formatEngineName(engine), version));

                    // RESET SUB-STEPS
                    resetSubSteps();

                    updateStepStates();
                    dialog.dismiss();
                }));
    }

    /**
     * Changes only the views and additionalStorageMib; the region and size values held by the view
     * model are not changed here.
     */
    private void resetSubSteps() {
        binding.tvSelectedRegion.setText(R.string.tap_to_select_region);
        binding.tvSelectedSize.setText(R.string.tap_to_select_size);
        binding.ivSelectedRegionIcon.setVisibility(View.GONE);
        binding.ivSelectedSizeIcon.setVisibility(View.GONE);
        binding.cardStorageConfig.setVisibility(View.GONE);
        additionalStorageMib = 0;
    }

    private void showRegionPicker() {
        // Only regions listed for the selected engine are offered.
        if (availableOptions == null || viewModel.getSelectedEngine() == null)
            return;
        DatabaseOptionsResponse.EngineOptions engineOpt = availableOptions.get(viewModel.getSelectedEngine());
        if (engineOpt == null || engineOpt.getRegions() == null)
            return;

        List<SelectionItem> items = new ArrayList<>();
        for (String slug : engineOpt.getRegions()) {
            String displayLabel = slug.toUpperCase();
            if (regionDetails != null) {
                for (RegionsItem region : regionDetails) {
                    if (region.getSlug().equals(slug)) {
                        // With a matching detail entry, the label combines the region name and the
                        // uppercase slug; without one, slug "abc1" shows as "ABC1".
                        displayLabel = getString(R.string.two_strings_placeholder_bracket, region.getName(), slug.toUpperCase());
                        break;
                    }
                }
            }
            items.add(new SelectionItem(slug, displayLabel, Utils.getRegionFlag(slug)));
        }

        showPickerSheet(getString(R.string.choose_region), items, (value, label) -> {
            viewModel.setSelectedRegion(value);
            binding.tvSelectedRegion.setText(label);
            binding.ivSelectedRegionIcon.setVisibility(View.VISIBLE);
            binding.ivSelectedRegionIcon.setImageResource(Utils.getRegionFlag(value));

            // RESET SIZE & ADDITIONAL STORAGE
            binding.tvSelectedSize.setText(R.string.tap_to_select_size);
            binding.ivSelectedSizeIcon.setVisibility(View.GONE);
            binding.cardStorageConfig.setVisibility(View.GONE);
            binding.sliderStorage.setValue(0);
            additionalStorageMib = 0;

            updateStepStates();
        });
    }

    private void showSizePicker() {
        // Only the engine is checked here; the size card itself is enabled only after a region is
        // chosen.
        if (availableOptions == null || viewModel.getSelectedEngine() == null)
            return;

        List<SelectionItem> items = getSizeItems();

        showPickerSheet(getString(R.string.choose_size), items, (value, label) -> {
            // Each item value packs the size slug and node count as "slug|nodes", so "s-2|3" gives
            // slug "s-2" and 3 nodes. This relies on size slugs never containing a pipe.
            String[] parts = value.split("\\|");
            String slug = parts[0];
            int nodes = Integer.parseInt(parts[1]);

            viewModel.setSelectedSize(slug);
            viewModel.setSelectedNodes(nodes);
            binding.tvSelectedSize.setText(label);
            binding.ivSelectedSizeIcon.setVisibility(View.VISIBLE);

            setupStorageSlider(slug);
            updateStepStates();
        });
    }

    /**
     * Builds one entry per size in each layout, so a size offered in a one-node and a three-node
     * layout appears twice, with a different label and value each time. It returns an empty list
     * when the engine or its layouts are missing.
     */
    @NonNull
    private List<SelectionItem> getSizeItems() {
        List<SelectionItem> items = new ArrayList<>();
        DatabaseOptionsResponse.EngineOptions engineOpt = availableOptions.get(viewModel.getSelectedEngine());
        if (engineOpt != null && engineOpt.getLayouts() != null) {
            for (DatabaseOptionsResponse.LayoutConfig layout : engineOpt.getLayouts()) {
                for (String size : layout.getSizes()) {
                    // More than one node uses the HA cluster label with the node count; exactly
                    // one uses the single-node label.
                    String nodeLabel = layout.getNumNodes() > 1 ? getString(R.string.ha_cluster_label, layout.getNumNodes()) : getString(R.string.single_node_label);
                    String label = getString(R.string.two_strings_placeholder_bracket, size, nodeLabel);
                    items.add(new SelectionItem(size + "|" + layout.getNumNodes(), label, R.drawable.ic_cpu));
                }
            }
        }
        return items;
    }

    /**
     * A one-step picker: it runs the caller's listener and then closes the dialog, unlike the
     * two-stage engine sheet.
     */
    private void showPickerSheet(String title, List<SelectionItem> items,
            DatabaseSelectionAdapter.OnItemSelectedListener listener) {
        BottomsheetDatabasePickerBinding sheetBinding = BottomsheetDatabasePickerBinding
                .inflate(getLayoutInflater());
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        dialog.setContentView(sheetBinding.getRoot());
        UIHelper.applyFullScreenSheetStyle(dialog, false);

        sheetBinding.tvSheetTitle.setText(title);
        sheetBinding.sheetLoadingIndicator.setVisibility(View.GONE);
        sheetBinding.rvItems.setLayoutManager(new LinearLayoutManager(requireContext()));
        sheetBinding.rvItems.setAdapter(new DatabaseSelectionAdapter(items, (value, label) -> {
            listener.onSelected(value, label);
            dialog.dismiss();
        }));
        dialog.show();
    }

    private void setupStorageSlider(String sizeSlug) {
        // The slider runs from 0 up to the size's base storage in GB, so extra storage can at most
        // equal the base amount.
        int baseStorage = Utils.extractBaseStorage(sizeSlug);
        binding.cardStorageConfig.setVisibility(View.VISIBLE);
        binding.sliderStorage.setValueFrom(0);
        binding.sliderStorage.setValueTo(baseStorage);
        binding.sliderStorage.setValue(0);
        binding.tvStorageValue.setText(getString(R.string.gb_placeholder, 0));
        additionalStorageMib = 0;

        binding.sliderStorage.addOnChangeListener((slider, value, fromUser) -> {
            binding.tvStorageValue.setText(getString(R.string.gb_placeholder, (int) value));
            // A slider value of 5 gives 5 * 1024 = 5120 MiB; the long literal keeps the product in
            // long arithmetic.
            additionalStorageMib = (int) value * 1024L;
        });
    }

    private void showLoading() {
        binding.btnCreate.setEnabled(false);
        // The button text is made transparent rather than removed, so the button keeps its size
        // while the spinner shows over it.
        binding.btnCreate.setTextColor(android.graphics.Color.TRANSPARENT);
        binding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        binding.btnCreate.setEnabled(true);
        // Restores the theme's colorOnPrimary, which showLoading replaced with transparent.
        binding.btnCreate.setTextColor(MaterialColors.getColor(binding.btnCreate, com.google.android.material.R.attr.colorOnPrimary));
        binding.loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Validates in order: a trimmed name of at least 3 characters, then engine, region and size,
     * then at least one CNAME when CNAME mode is on. Only then does it build a review message and
     * ask for confirmation.
     */
    private void validateAndCreate() {
        String name = Objects.requireNonNull(binding.etName.getText()).toString().trim();

        if (name.length() < 3) {
            Toasty.show(requireContext(), R.string.name_required);
            return;
        }

        if (viewModel.getSelectedEngine() == null || viewModel.getSelectedRegion() == null
                || viewModel.getSelectedSize() == null) {
            Toasty.show(requireContext(), R.string.error_incomplete_selection);
            return;
        }

        if (isCnameMode && customCnames.isEmpty()) {
            Toasty.show(requireContext(), R.string.error_cnames_required_in_mode);
            return;
        }

        // Review summary
        String engine = Utils.formatEngineName(viewModel.getSelectedEngine());
        String version = viewModel.getSelectedVersion();
        // The summary shows the region's name when region details contain the slug, otherwise the
        // uppercase slug.
        String region = viewModel.getSelectedRegion().toUpperCase();
        if (regionDetails != null) {
            for (RegionsItem item : regionDetails) {
                if (item.getSlug().equals(viewModel.getSelectedRegion())) {
                    region = item.getName();
                    break;
                }
            }
        }

        String message = getString(R.string.db_creation_summary, name, engine, version, region, viewModel.getSelectedSize(), viewModel.getSelectedNodes());
        StringBuilder builder = new StringBuilder(message);
        if (additionalStorageMib > 0) {
            // Dividing by 1024 turns MiB back into whole GB exactly, since the value was built
            // from whole GB.
            builder.append("\n\n").append(getString(R.string.additional_storage)).append(": ").append(additionalStorageMib / 1024).append(" GB");
        }
        if (isCnameMode) {
            // The list is printed with List.toString, for example "[a.example.com,
            // b.example.com]".
            builder.append("\n\n").append(getString(R.string.summary_cnames_label)).append(" ").append(customCnames);
        }

        new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.review_database_title)
                .setMessage(builder.toString())
                .setIcon(Utils.getEngineLogo(viewModel.getSelectedEngine()))
                .setPositiveButton(R.string.create, (dialog, which) -> executeCreation(name))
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

        if (additionalStorageMib > 0) {
            // The request carries total storage, not the extra amount: a 10 GB base with 5 GB
            // extra gives 10 * 1024 + 5120 = 15360 MiB.
            request.setStorageSizeMib(Utils.extractBaseStorage(viewModel.getSelectedSize()) * 1024L + additionalStorageMib);
        }

        String tagsStr = Objects.requireNonNull(binding.etTags.getText()).toString().trim();
        if (!tagsStr.isEmpty()) {
            // Tags are split on commas with any surrounding whitespace, so "a , b,c" becomes [a,
            // b, c]; an empty piece such as in "a,,b" is kept as an empty tag.
            request.setTags(Arrays.asList(tagsStr.split("\\s*,\\s*")));
        }

        if (isCnameMode && !customCnames.isEmpty()) {
            DatabaseCreateRequest.DoSettings settings = new DatabaseCreateRequest.DoSettings();
            // A copy is sent so that later chip changes do not alter the list held by the request.
            settings.setServiceCnames(new ArrayList<>(customCnames));
            request.setDoSettings(settings);
        }

        // The outcome comes back through the creationSuccess and error observers.
        viewModel.createCluster(requireContext(), request);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The sheet's own dialog exists by onStart, so the same style used for the picker sheets
        // is applied to it here.
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            UIHelper.applyFullScreenSheetStyle((BottomSheetDialog) dialog, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references, since the fragment can outlive its view.
        binding = null;
    }
}
