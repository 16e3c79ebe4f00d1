/*
 * Manages uptime checks: a paged, pull-to-refresh list from UptimeViewModel, a confirmed delete
 * per check, and a bottom sheet for creating a check with a type, a target and one or more
 * regions. The adapter asks the activity for each check's actions and for per-check state; states
 * come back through getCheckStates and are pushed into the adapter. Submitting the sheet disables
 * its button. The sheet closes when the creation flag is set, or the button is re-enabled if an
 * error arrives while the sheet is open. The sheet's binding and region selection live in fields
 * cleared on dismiss, so observers check sheetBinding for null.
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
import com.google.android.material.chip.Chip;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.adapters.UptimeAdapter;
import com.quavifen.oceannex.databinding.ActivityUptimeBinding;
import com.quavifen.oceannex.databinding.BottomsheetAddUptimeBinding;
import com.quavifen.oceannex.helpers.EndlessRecyclerViewScrollListener;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.uptime.ChecksItem;
import com.quavifen.oceannex.models.uptime.UptimeRequest;
import com.quavifen.oceannex.viewmodels.UptimeViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class UptimeActivity extends BaseActivity {
    private ActivityUptimeBinding binding;

    /**
     * sheetDialog is replaced each time the sheet opens. sheetBinding is null whenever no sheet is
     * showing: before the first open and again after any dismiss.
     */
    private BottomSheetDialog sheetDialog;
    private BottomsheetAddUptimeBinding sheetBinding;

    private UptimeAdapter adapter;
    private UptimeViewModel viewModel;

    private int itemsPerPage;
    /**
     * Holds the keys of the checked region chips and is handed to UptimeRequest on create. It is
     * cleared when a sheet opens and when it is dismissed.
     */
    private final List<String> selectedRegions = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUptimeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Computed once and passed to every fetch, refresh, create and delete call, so all reloads
        // use one page size.
        itemsPerPage = Utils.getItemsPerPage(this);

        viewModel = new ViewModelProvider(this).get(UptimeViewModel.class);

        setupUI();
        setupRecyclerView();
        // The observers are attached before the first fetch below.
        setupObservers();

        viewModel.fetchUptimeChecks(this, 1, itemsPerPage);
    }

    private void setupUI() {
        binding.backButton.setOnClickListener(v -> finish());
        // Pushes the refresh indicator's resting position down by the dimen64dp size. The true
        // flag makes it scale as it appears.
        int topOffset = (int) getResources().getDimension(R.dimen.dimen64dp);
        binding.swipeRefresh.setProgressViewOffset(true, 0, topOffset);
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.refreshData(this, itemsPerPage));

        binding.addUptimeCheck.setOnClickListener(v -> showCreateUptimeSheet());
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvUptime.setLayoutManager(layoutManager);

        adapter = new UptimeAdapter(new UptimeAdapter.OnUptimeClickListener() {
            @Override
            public List<SheetAction> getUptimeActions(ChecksItem check) {
                return UptimeActivity.this.getUptimeActions(check);
            }

            @Override
            public void onLoadStateRequested(String checkId) {
                // The adapter asks for a check's state by id. The answer arrives through the
                // getCheckStates observer and reaches the adapter via setStates.
                viewModel.fetchCheckState(UptimeActivity.this, checkId);
            }
        });
        binding.rvUptime.setAdapter(adapter);
        binding.rvUptime.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.fetchUptimeChecks(UptimeActivity.this, page + 1, itemsPerPage);
            }
        });
    }

    private List<SheetAction> getUptimeActions(ChecksItem check) {
        List<SheetAction> actions = new ArrayList<>();
        actions.add(new SheetAction(
                R.drawable.ic_trash,
                R.string.delete,
                android.R.color.holo_red_light,
                () -> new MaterialAlertDialogBuilder(this)
                        .setTitle(getString(R.string.delete_check))
                        .setMessage(getString(R.string.confirm_delete_uptime_check))
                        .setIcon(R.drawable.ic_trash)
                        .setPositiveButton(R.string.delete, (d, w) ->
                                viewModel.deleteUptimeCheck(this, check.getId(), itemsPerPage)
                        )
                        .setNegativeButton(R.string.cancel, null)
                        .show()
        ));

        return actions;
    }

    private void setupRegionChips() {
        // Each sheet gets new, unchecked chips, so the selection is emptied to match them.
        selectedRegions.clear();

        for (Map.Entry<String, String> entry : Utils.getUptimeRegions().entrySet()) {
            Chip chip = new Chip(this, null, com.google.android.material.R.attr.chipStyle);
            // The label combines the map value and key through a two-string resource, but only the
            // key is stored when the chip is checked.
            chip.setText(getString(R.string.two_strings_placeholder_bracket, entry.getValue(), entry.getKey()));
            chip.setCheckable(true);

            // Handle Selection
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    selectedRegions.add(entry.getKey());
                } else {
                    // List.remove(Object) removes one matching key. Checking adds it once, so
                    // unchecking leaves the list without it.
                    selectedRegions.remove(entry.getKey());
                }
            });

            sheetBinding.cgRegions.addView(chip);
        }
    }

    private void showCreateUptimeSheet() {
        // A new dialog and binding are made on every open, replacing the previous references.
        sheetDialog = new BottomSheetDialog(this);
        sheetBinding = BottomsheetAddUptimeBinding.inflate(getLayoutInflater());
        sheetDialog.setContentView(sheetBinding.getRoot());

        // Setup Type Dropdown
        String[] types = {"https", "http", "ping"};
        ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, types);
        sheetBinding.actvType.setAdapter(typeAdapter);

        // Setup Region Chips
        setupRegionChips();

        // Cleanup on Dismiss
        sheetDialog.setOnDismissListener(dialog -> {
            // Nulling the binding tells the error observer that no sheet is open, so
            // enableCreateButton is not called on a discarded view.
            sheetBinding = null;
            selectedRegions.clear();
        });

        // Create Button Action
        sheetBinding.btnCreate.setOnClickListener(v -> {
            String name = Objects.requireNonNull(sheetBinding.etName.getText()).toString().trim();
            String type = sheetBinding.actvType.getText().toString().trim();
            String target = Objects.requireNonNull(sheetBinding.etTarget.getText()).toString().trim();
            boolean isEnabled = sheetBinding.switchEnabled.isChecked();

            // All four inputs are required. The text values are trimmed first, so whitespace-only
            // input is rejected too.
            if (name.isEmpty() || type.isEmpty() || target.isEmpty() || selectedRegions.isEmpty()) {
                Toast.makeText(this, R.string.fill_all_fields_and_regions, Toast.LENGTH_SHORT).show();
                return;
            }

            // While the request runs, the button is disabled and its label hidden behind the
            // loading indicator. Only an error, through enableCreateButton, or closing the sheet
            // brings it back.
            disableCreateButton();

            viewModel.createUptimeCheck(this, new UptimeRequest(
                    name,
                    type,
                    target,
                    selectedRegions,
                    isEnabled
            ), itemsPerPage);
        });

        sheetDialog.show();
    }

    private void disableCreateButton() {
        sheetBinding.btnCreate.setEnabled(false);
        // A transparent text color hides the label while keeping the button's size.
        sheetBinding.btnCreate.setTextColor(Color.TRANSPARENT);
        sheetBinding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void enableCreateButton() {
        sheetBinding.btnCreate.setEnabled(true);
        // Restores the label color from the theme's colorOnPrimary attribute.
        sheetBinding.btnCreate.setTextColor(MaterialColors.getColor(sheetBinding.btnCreate, com.google.android.material.R.attr.colorOnPrimary));
        sheetBinding.loadingIndicator.setVisibility(View.GONE);
    }

    private void setupObservers() {
        viewModel.getChecks().observe(this, checks -> {
            binding.swipeRefresh.setRefreshing(false);
            adapter.setData(checks);
        });

        viewModel.getCheckCreated().observe(this, isCreated -> {
            // Dismissing fires the dismiss listener, which clears sheetBinding and
            // selectedRegions. The reset then stops the retained true value from toasting again
            // for a new observer.
            if (isCreated && sheetDialog != null) {
                sheetDialog.dismiss();
                Toast.makeText(this, R.string.uptime_check_created, Toast.LENGTH_SHORT).show();
                viewModel.resetCreationState();
            }
        });

        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // The empty view is hidden while loading. Showing it again is left to the
            // isChecksEmpty observer.
            if (isLoading) {
                binding.layoutEmpty.getRoot().setVisibility(View.GONE);
            }
        });

        viewModel.getIsChecksEmpty().observe(this, isEmpty -> {
            binding.layoutEmpty.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            binding.rvUptime.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        });

        viewModel.getErrorMessage().observe(this, error -> {
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                // The button is re-enabled only while a sheet is open. Clearing the error keeps a
                // retained message from showing again.
                if (sheetBinding != null) {
                    enableCreateButton();
                }
                viewModel.clearErrorMessage();
            }
        });

        viewModel.getCheckDeleted().observe(this, deleted -> {
            if (deleted) {
                Toast.makeText(this, R.string.uptime_check_deleted, Toast.LENGTH_SHORT).show();
                // Resetting the flag keeps a new observer from repeating the deletion toast.
                viewModel.resetDeleteState();
            }
        });

        viewModel.getCheckStates().observe(this, states -> {
            // Null states are ignored.
            if (states != null && adapter != null) {
                adapter.setStates(states);
            }
        });
    }
}
