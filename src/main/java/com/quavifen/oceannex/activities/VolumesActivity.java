/*
 * Lists the account's volumes page by page and lets the user attach, detach, delete or create one,
 * all through VolumesViewModel. onCreate wires the observers, the list and the first fetches. Row
 * actions and the create sheet call view-model methods, and results come back only through the
 * LiveData observers in setupObservers. Those observers dismiss the sheet, show toasts, reset
 * view-model state or restore the create button. The sheet's dialog and binding live in fields so
 * the observers can reach the sheet opened last, and itemsPerPage is read once and passed to every
 * fetch and mutation call.
 */
package com.quavifen.oceannex.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.quavifen.oceannex.adapters.VolumesAdapter;
import com.quavifen.oceannex.databinding.ActivityVolumesBinding;
import com.quavifen.oceannex.databinding.BottomsheetAddVolumeBinding;
import com.quavifen.oceannex.helpers.EndlessRecyclerViewScrollListener;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.regions.RegionsItem;
import com.quavifen.oceannex.models.volumes.VolumeRequest;
import com.quavifen.oceannex.models.volumes.VolumesItem;
import com.quavifen.oceannex.viewmodels.VolumesViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VolumesActivity extends BaseActivity {
    private ActivityVolumesBinding binding;
    private VolumesViewModel viewModel;
    private VolumesAdapter adapter;
    private int itemsPerPage;
    /**
     * Replaced each time the create sheet opens and null before the first opening; the creation
     * observer checks it before dismissing.
     */
    private BottomSheetDialog sheetDialog;
    private BottomsheetAddVolumeBinding sheetBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVolumesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        itemsPerPage = Utils.getItemsPerPage(this);
        viewModel = new ViewModelProvider(this).get(VolumesViewModel.class);

        // Observers can be registered before the adapter exists because LiveData delivers only
        // once the activity is started, after onCreate has set the adapter.
        setupObservers();
        setupRecyclerView();
        int swipeOffset = (int) getResources().getDimension(R.dimen.dimen64dp);

        // Page 1 loads on every creation, rotation included; the refresh listener below reloads
        // the same first page.
        viewModel.fetchVolumes(this, 1, itemsPerPage);
        binding.swipeRefresh.setProgressViewOffset(true, 0, swipeOffset);
        // Loaded up front because the create sheet reads the region list only once, when it opens.
        viewModel.fetchRegions(this);
        binding.addVolume.setOnClickListener(v -> showCreateVolumeSheet());
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.fetchVolumes(this, 1, itemsPerPage));
        binding.backButton.setOnClickListener(v -> finish());
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvVolumes.setLayoutManager(layoutManager);

        adapter = new VolumesAdapter(this::getVolumeActions);
        binding.rvVolumes.setAdapter(adapter);

        // Requests the page after the one the listener reports, with the same page size; page 1
        // itself comes from onCreate or a refresh.
        binding.rvVolumes.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.fetchVolumes(VolumesActivity.this, page + 1, itemsPerPage);
            }
        });
    }

    /**
     * Attach is offered when the droplet id list is null or empty, Detach otherwise, and Delete
     * always, so each row gets exactly two actions.
     */
    private List<SheetAction> getVolumeActions(VolumesItem volume) {
        List<SheetAction> actions = new ArrayList<>();

        if (volume.getDropletIds() == null || volume.getDropletIds().isEmpty()) {
            actions.add(new SheetAction(R.drawable.ic_attach, R.string.attach, () -> {
                viewModel.fetchDropletsForRegion(this, volume.getRegion().getSlug());
                // The observer is added each time Attach is tapped and removes itself after the
                // first non-null list, so a single tap shows at most one picker.
                viewModel.getAvailableDroplets().observe(this, droplets -> {
                    // A null value is skipped without removing the observer, so it keeps waiting
                    // for a real list.
                    if (droplets == null) return;
                    if (droplets.isEmpty()) {
                        Toast.makeText(this, R.string.no_available_droplets_region, Toast.LENGTH_SHORT).show();
                    } else {
                        String[] dropletNames = new String[droplets.size()];
                        for (int i = 0; i < droplets.size(); i++) {
                            dropletNames[i] = droplets.get(i).getName();
                        }
                        // Names were filled in the same order as droplets, so the tapped index
                        // maps straight back: tapping entry 2 attaches droplets.get(2).
                        new MaterialAlertDialogBuilder(this)
                                .setTitle(R.string.select_droplet)
                                .setItems(dropletNames, (dialog, which) -> viewModel.performVolumeAction(this, volume.getId(), droplets.get(which).getId(), "attach", itemsPerPage))
                                .show();
                    }
                    viewModel.getAvailableDroplets().removeObservers(this);
                });
            }));
        } else {
            actions.add(new SheetAction(R.drawable.ic_detach, R.string.detach, () -> {
                // Rechecked so get(0) below always has an element; a volume on several droplets is
                // detached from the first id only.
                if (volume.getDropletIds() != null && !volume.getDropletIds().isEmpty()) {
                    new MaterialAlertDialogBuilder(this)
                            .setTitle(R.string.detach_volume_title)
                            .setMessage(R.string.detach_volume_msg)
                            .setPositiveButton(R.string.detach, (d, w) ->
                                    viewModel.performVolumeAction(this, volume.getId(), volume.getDropletIds().get(0), "detach", itemsPerPage))
                            .setNegativeButton(R.string.cancel, null)
                            .show();
                }
            }));
        }

        // Delete is tinted red and asks for confirmation, with the volume's name inserted into the
        // message, before deleteVolume runs.
        actions.add(new SheetAction(R.drawable.ic_trash, R.string.delete, android.R.color.holo_red_light, () -> new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.delete_volume_title)
                .setIcon(R.drawable.ic_trash)
                .setMessage(getString(R.string.delete_volume_confirmation, volume.getName()))
                .setPositiveButton(R.string.delete, (dialog, which) ->
                        viewModel.deleteVolume(this, volume.getId(), itemsPerPage))
                .setNegativeButton(R.string.cancel, null)
                .show()));

        return actions;
    }

    private void showCreateVolumeSheet() {
        sheetDialog = new BottomSheetDialog(this);
        sheetBinding = BottomsheetAddVolumeBinding.inflate(getLayoutInflater());
        sheetDialog.setContentView(sheetBinding.getRoot());

        String[] fsTypes = {"ext4", "xfs"};
        ArrayAdapter<String> fsAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, fsTypes);
        sheetBinding.actvFsType.setAdapter(fsAdapter);
        // Passing false sets ext4 as the default text without filtering the dropdown.
        sheetBinding.actvFsType.setText(fsTypes[0], false);

        // Read once as a snapshot: if regions have not arrived yet, the dropdown stays empty and
        // Create can only end in the select-region toast.
        List<RegionsItem> allRegions = viewModel.getRegions().getValue();
        List<RegionsItem> availableRegions = new ArrayList<>();
        if (allRegions != null) {
            List<String> regionNames = new ArrayList<>();
            for (RegionsItem region : allRegions) {
                if (region.isAvailable()) {
                    availableRegions.add(region);
                    // Entries read "name (slug)", for example "Alpha (a1)"; the Create handler
                    // rebuilds this string to recover the slug, so both formats must match.
                    regionNames.add(region.getName() + " (" + region.getSlug() + ")");
                }
            }
            ArrayAdapter<String> regionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, regionNames);
            sheetBinding.actvVolumeRegion.setAdapter(regionAdapter);
        }

        sheetBinding.etVolumeSize.setText(R.string.number_100);

        sheetBinding.chip100gb.setOnClickListener(v -> sheetBinding.etVolumeSize.setText(R.string.number_100));
        sheetBinding.chip500gb.setOnClickListener(v -> sheetBinding.etVolumeSize.setText(R.string.number_500));
        sheetBinding.chip1tb.setOnClickListener(v -> sheetBinding.etVolumeSize.setText(R.string.number_1024));
        sheetBinding.chip5tb.setOnClickListener(v -> sheetBinding.etVolumeSize.setText(R.string.number_5120));
        sheetBinding.chip10tb.setOnClickListener(v -> sheetBinding.etVolumeSize.setText(R.string.number_10240));

        sheetBinding.etVolumeSize.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Text outside the five presets unchecks the chips, so typing 250 clears the
                // selection while typing 500 leaves it as is; nothing here checks a chip.
                if (!text.equals("100") && !text.equals("500") && !text.equals("1024") && !text.equals("5120") && !text.equals("10240")) {
                    sheetBinding.chipGroupPresets.clearCheck();
                }
            }
        });

        // Checks run in a fixed order, and the first failure toasts and returns with the button
        // still enabled: size present, size numeric, size within 1 to 16384, name present, name
        // pattern, then region.
        sheetBinding.btnCreateVolume.setOnClickListener(v -> {
            String name = Objects.requireNonNull(sheetBinding.etVolumeName.getText()).toString().trim();
            String selectedRegionDisplay = sheetBinding.actvVolumeRegion.getText().toString();
            String fsType = sheetBinding.actvFsType.getText().toString();
            String description = Objects.requireNonNull(sheetBinding.etVolumeDescription.getText()).toString().trim();
            String sizeStr = Objects.requireNonNull(sheetBinding.etVolumeSize.getText()).toString();
            
            if (sizeStr.isEmpty()) {
                Toast.makeText(this, R.string.error_invalid_size, Toast.LENGTH_SHORT).show();
                return;
            }
            int size;
            try {
                // Non-digit text, or a value past the int range such as 99999999999, throws and
                // gets the invalid-size toast; "-5" parses and fails the range check instead.
                size = Integer.parseInt(sizeStr);
            } catch (NumberFormatException e) {
                Toast.makeText(this, R.string.error_invalid_size, Toast.LENGTH_SHORT).show();
                return;
            }

            if (size < 1 || size > 16384) {
                Toast.makeText(this, R.string.error_size_range, Toast.LENGTH_SHORT).show();
                return;
            }

            if (name.isEmpty()) {
                Toast.makeText(this, R.string.name_required, Toast.LENGTH_SHORT).show();
                return;
            }

            // Only letters, digits, dots and hyphens are allowed: "data-1.x" passes, while
            // "data_1" or "my vol" fails.
            if (!name.matches("^[a-zA-Z0-9-.]+$")) {
                Toast.makeText(this, R.string.error_invalid_name, Toast.LENGTH_SHORT).show();
                return;
            }


            String regionSlug = "";
            // Text typed by hand that matches no available region's display string leaves the slug
            // empty.
            for (RegionsItem region : availableRegions) {
                if ((region.getName() + " (" + region.getSlug() + ")").equals(selectedRegionDisplay)) {
                    regionSlug = region.getSlug();
                    break;
                }
            }

            if (regionSlug.isEmpty()) {
                Toast.makeText(this, R.string.select_region, Toast.LENGTH_SHORT).show();
                return;
            }

            // Locked before sending so repeated taps send one request; the error observer unlocks
            // it, or success closes the sheet.
            disableCreateButton();
            // The label is derived from the name: "data-1" gives "data-1_label".
            VolumeRequest request = new VolumeRequest(size, name, regionSlug, description, fsType, name + "_label");
            viewModel.createVolume(this, request, itemsPerPage);
        });

        sheetDialog.show();
    }

    private void disableCreateButton() {
        sheetBinding.btnCreateVolume.setEnabled(false);
        // Transparent text hides the label without resizing the button, so the loading indicator
        // shows in its place.
        sheetBinding.btnCreateVolume.setTextColor(Color.TRANSPARENT);
        sheetBinding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void enableCreateButton() {
        sheetBinding.btnCreateVolume.setEnabled(true);
        // Takes the theme's colorOnPrimary, undoing the transparent text set while loading.
        sheetBinding.btnCreateVolume.setTextColor(MaterialColors.getColor(sheetBinding.btnCreateVolume, com.google.android.material.R.attr.colorOnPrimary));
        sheetBinding.loadingIndicator.setVisibility(View.GONE);
    }

    private void setupObservers() {
        viewModel.getVolumeCreated().observe(this, created -> {
            // If no sheet was ever opened, a true value is ignored and the reset is not called.
            if (created) {
                if (sheetDialog != null) {
                    sheetDialog.dismiss();
                    Toast.makeText(this, R.string.volume_created_success, Toast.LENGTH_SHORT).show();
                    viewModel.resetCreationState();
                }
            }
        });

        viewModel.getErrorMessage().observe(this, error -> {
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                // sheetBinding stays null until a sheet opens, and enableCreateButton dereferences
                // it, so earlier errors only toast.
                if (sheetBinding != null) {
                    enableCreateButton();
                }
            }
        });

        viewModel.getVolumes().observe(this, volumes -> {
            // Any new list ends a pull-to-refresh spinner, whatever page it came from.
            binding.swipeRefresh.setRefreshing(false);
            adapter.setData(volumes);
            
            boolean isLoading = Boolean.TRUE.equals(viewModel.getIsLoading().getValue());
            // This observer and the loading observer both recompute the empty state, so it follows
            // whichever value changes last: an empty list arriving while loading stays hidden
            // until loading turns false.
            updateEmptyStateVisibility(volumes.isEmpty(), isLoading);
        });

        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            List<VolumesItem> volumes = viewModel.getVolumes().getValue();
            updateEmptyStateVisibility(volumes == null || volumes.isEmpty(), isLoading);
        });

        viewModel.getVolumeDeleted().observe(this, deleted -> {
            if (deleted) {
                Toast.makeText(this, R.string.volume_deleted, Toast.LENGTH_SHORT).show();
                viewModel.resetDeleteState();
            }
        });
    }

    private void updateEmptyStateVisibility(boolean isEmpty, boolean isLoading) {

        // Shown only once loading is over and the list is empty, fading from its current alpha to
        // 1 over 300 ms.
        if (!isLoading && isEmpty) {
            binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
            binding.layoutEmpty.getRoot().animate().alpha(1f).setDuration(300).start();
        } else {
            binding.layoutEmpty.getRoot().setVisibility(View.GONE);
            // Reset to 0 so the next show fades in from invisible.
            binding.layoutEmpty.getRoot().setAlpha(0f);
        }
    }
}
