/*
 * Lists the account's VPCs page by page and lets the user delete a non-default VPC or create a new
 * one through VpcsViewModel. Observers set in setupObservers carry every result back: they update
 * the list, the loader and the empty view, close the create sheet with a toast, or show errors and
 * unlock the create button. The create sheet subscribes to the region list each time it opens and
 * fills the shared availableRegions list. The Create button then searches that list to turn the
 * chosen dropdown text into a region slug.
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
import com.quavifen.oceannex.adapters.VpcsAdapter;
import com.quavifen.oceannex.databinding.ActivityVpcBinding;
import com.quavifen.oceannex.databinding.BottomsheetAddVpcBinding;
import com.quavifen.oceannex.helpers.EndlessRecyclerViewScrollListener;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.regions.RegionsItem;
import com.quavifen.oceannex.models.vpc.VpcRequest;
import com.quavifen.oceannex.models.vpc.VpcsItem;
import com.quavifen.oceannex.viewmodels.VpcsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class VpcsActivity extends BaseActivity {
    private ActivityVpcBinding binding;
    private VpcsViewModel viewModel;
    private VpcsAdapter adapter;
    private BottomSheetDialog sheetDialog;
    private BottomsheetAddVpcBinding sheetBinding;
    /**
     * Shared between the region observer, which clears and refills it, and the Create handler,
     * which reads it; it keeps the last non-empty delivery until the next one.
     */
    private final List<RegionsItem> availableRegions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVpcBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(VpcsViewModel.class);
        // A local here; it reaches the refresh and scroll listeners through their lambdas rather
        // than through a field.
        int itemsPerPage = Utils.getItemsPerPage(this);

        setupRecyclerView(itemsPerPage);
        setupObservers();
        int swipeOffset = (int) getResources().getDimension(R.dimen.dimen64dp);
        binding.swipeRefresh.setProgressViewOffset(true, 0, swipeOffset);
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.fetchVpcs(this, 1, itemsPerPage));

        // A ViewModel from ViewModelProvider outlives rotation, so a recreated activity reuses a
        // non-empty list instead of refetching page 1; an empty list is fetched again.
        if (viewModel.getVpcs().getValue() == null || viewModel.getVpcs().getValue().isEmpty()) {
            viewModel.fetchVpcs(this, 1, itemsPerPage);
        }

        // Regions load here only when none have been received; an empty list does not trigger a
        // fetch here, but opening the sheet does.
        if (viewModel.getRegions().getValue() == null) {
            viewModel.fetchRegions(this);
        }

        binding.addVpc.setOnClickListener(v -> showCreateVpcSheet());
        binding.backButton.setOnClickListener(v -> finish());
    }

    private void setupRecyclerView(int itemsPerPage) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvVpcs.setLayoutManager(layoutManager);
        adapter = new VpcsAdapter(this::getVpcsActions);
        binding.rvVpcs.setAdapter(adapter);

        binding.rvVpcs.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Requests the page after the one the listener reports, with the same page size as
                // the first load.
                viewModel.fetchVpcs(VpcsActivity.this, page + 1, itemsPerPage);
            }
        });
    }

    private List<SheetAction> getVpcsActions(VpcsItem vpc) {
        List<SheetAction> actions = new ArrayList<>();

        // Delete is offered only for a VPC that is not the default one; the default has no actions.
        if (!vpc.isJsonMemberDefault()) {
            actions.add(new SheetAction(R.drawable.ic_trash, R.string.delete, android.R.color.holo_red_light, () ->
                    new MaterialAlertDialogBuilder(this)
                            .setTitle(R.string.delete_vpc_title)
                            .setIcon(R.drawable.ic_trash)
                            .setMessage(R.string.delete_vpc_confirmation)
                            .setPositiveButton(R.string.delete, (dialog, which) ->
                                    viewModel.deleteVpc(this, vpc.getId()))
                            .setNegativeButton(R.string.cancel, null)
                            .show()));
        }

        return actions;
    }

    private void setupObservers() {
        // The list observer and the loading observer both recompute the empty view, so it follows
        // whichever value changes last.
        viewModel.getVpcs().observe(this, vpcs -> {
            binding.swipeRefresh.setRefreshing(false);
            adapter.setData(vpcs);

            boolean isLoading = Boolean.TRUE.equals(viewModel.getIsLoading().getValue());
            updateEmptyStateVisibility(vpcs.isEmpty(), isLoading);
        });

        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            List<VpcsItem> vpcs = viewModel.getVpcs().getValue();
            updateEmptyStateVisibility(vpcs == null || vpcs.isEmpty(), isLoading);
        });

        viewModel.getVpcDeleted().observe(this, deleted -> {
            if (deleted) {
                Toast.makeText(this, R.string.vpc_deleted_successfully, Toast.LENGTH_SHORT).show();
                viewModel.resetDeleteState();
            }
        });

        viewModel.getVpcCreated().observe(this, created -> {
            if (created) {
                // Closing the sheet, the toast and the reset all need a sheet to have been opened;
                // otherwise a true value is left unhandled.
                if (sheetDialog != null) {
                    sheetDialog.dismiss();
                    Toast.makeText(this, R.string.vpc_created, Toast.LENGTH_SHORT).show();
                    viewModel.resetCreationState();
                }
            }
        });

        viewModel.getErrorMessage().observe(this, error -> {
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                // Re-enabling needs sheetBinding, which stays null until the first sheet opens, so
                // earlier errors only toast.
                if (sheetBinding != null) {
                    enableCreateButton();
                }
            }
        });
    }

    private void updateEmptyStateVisibility(boolean isEmpty, boolean isLoading) {
        // Shown only once loading is over and the list is empty, fading in to full alpha over 300
        // ms; hiding resets alpha to 0 so the next show fades from invisible.
        if (!isLoading && isEmpty) {
            binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
            binding.layoutEmpty.getRoot().animate().alpha(1f).setDuration(300).start();
        } else {
            binding.layoutEmpty.getRoot().setVisibility(View.GONE);
            binding.layoutEmpty.getRoot().setAlpha(0f);
        }
    }

    private void showCreateVpcSheet() {
        sheetDialog = new BottomSheetDialog(this);
        sheetBinding = BottomsheetAddVpcBinding.inflate(getLayoutInflater());
        sheetDialog.setContentView(sheetBinding.getRoot());

        // The observer reads the sheetBinding field when it runs, so it fills the sheet opened
        // most recently. A null or empty delivery leaves both the dropdown and availableRegions as
        // they were, and an already loaded list fills the dropdown as soon as the observer is
        // active.
        viewModel.getRegions().observe(this, regions -> {
            if (regions != null && !regions.isEmpty()) {
                availableRegions.clear();
                List<String> regionDisplayNames = new ArrayList<>();
                for (RegionsItem region : regions) {
                    if (region.isAvailable()) {
                        availableRegions.add(region);
                        // Each entry reads "name (slug)", for example "Alpha (a1)", and the Create
                        // handler rebuilds the same string to match it, so both formats must stay
                        // in step.
                        regionDisplayNames.add(region.getName() + " (" + region.getSlug() + ")");
                    }
                }
                ArrayAdapter<String> regionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, regionDisplayNames);
                sheetBinding.actvVpcRegion.setAdapter(regionAdapter);
            }
        });

        // Fetches when the cached list is null or empty; the observer above fills the dropdown
        // once the result arrives.
        if (viewModel.getRegions().getValue() == null || viewModel.getRegions().getValue().isEmpty()) {
            viewModel.fetchRegions(this);
        }

        sheetBinding.btnCreateVpc.setOnClickListener(v -> {
            String name = Objects.requireNonNull(sheetBinding.etVpcName.getText()).toString().trim();
            String selectedRegionDisplay = sheetBinding.actvVpcRegion.getText().toString().trim();
            String ipRange = Objects.requireNonNull(sheetBinding.etVpcIpRange.getText()).toString().trim();
            String description = Objects.requireNonNull(sheetBinding.etVpcDescription.getText()).toString().trim();

            String regionSlug = "";
            // The dropdown text was trimmed before this comparison; text that matches no available
            // region leaves the slug empty.
            for (RegionsItem region : availableRegions) {
                if ((region.getName() + " (" + region.getSlug() + ")").equals(selectedRegionDisplay)) {
                    regionSlug = region.getSlug();
                    break;
                }
            }

            // The doubled backslash passes \- to the pattern, a literal hyphen, and the + rejects
            // an empty name: "net-1.a" passes, while "" or "net_1" fails with a long toast.
            if (!name.matches("^[a-zA-Z0-9\\-.]+$")) {
                Toast.makeText(this, R.string.error_invalid_name, Toast.LENGTH_LONG).show();
                return;
            }

            if (regionSlug.isEmpty()) {
                Toast.makeText(this, R.string.select_region, Toast.LENGTH_SHORT).show();
                return;
            }

            // Locked until the error observer unlocks it or the creation observer closes the
            // sheet, so one tap sends one request.
            disableCreateButton();
            VpcRequest request = new VpcRequest(name, regionSlug, description, ipRange);
            viewModel.createVpc(this, request);
        });

        sheetDialog.show();
    }

    private void disableCreateButton() {
        sheetBinding.btnCreateVpc.setEnabled(false);
        // Transparent text hides the label without resizing the button while the indicator shows.
        sheetBinding.btnCreateVpc.setTextColor(Color.TRANSPARENT);
        sheetBinding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void enableCreateButton() {
        sheetBinding.btnCreateVpc.setEnabled(true);
        // Restores the theme's colorOnPrimary text color, undoing the transparent text set while
        // loading.
        sheetBinding.btnCreateVpc.setTextColor(MaterialColors.getColor(sheetBinding.btnCreateVpc, com.google.android.material.R.attr.colorOnPrimary));
        sheetBinding.loadingIndicator.setVisibility(View.GONE);
    }
}
