/*
 * Shows snapshots from SnapshotsViewModel with pull-to-refresh, endless scrolling, text search and
 * a confirmed delete action per item. Snapshots and regions are fetched separately. Whichever
 * arrives later calls adapter.setData with both, so region data reaches the adapter whatever the
 * order. Initial fetches are skipped when the ViewModel already holds data, such as a ViewModel
 * kept across a configuration change. The empty view depends on both the loading flag and the
 * data, and is rechecked when either changes and after each search.
 */
package com.quavifen.oceannex.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.adapters.SnapshotsAdapter;
import com.quavifen.oceannex.databinding.ActivitySnapshotsBinding;
import com.quavifen.oceannex.helpers.EndlessRecyclerViewScrollListener;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.snapshots.SnapshotsItem;
import com.quavifen.oceannex.viewmodels.SnapshotsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SnapshotsActivity extends BaseActivity {
    private ActivitySnapshotsBinding binding;
    private SnapshotsViewModel viewModel;
    private SnapshotsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySnapshotsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(SnapshotsViewModel.class);
        // Read once and shared by the first load, swipe refresh and every scroll-triggered page,
        // so all requests use the same page size.
        int itemsPerPage = Utils.getItemsPerPage(this);

        setupRecyclerView(itemsPerPage);
        // The observers call the adapter, so setupRecyclerView must run first to create it.
        setupObservers();

        // Swipe to refresh
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.fetchSnapshots(this, 1, itemsPerPage));

        // Fetch Data
        if (viewModel.getRegions().getValue() == null) {
            // Regions are fetched only when none are held yet.
            viewModel.fetchRegions(this);
        }
        // An empty held list counts as missing, so it triggers a fresh page-1 fetch just like
        // null.
        if (viewModel.getSnapshots().getValue() == null || viewModel.getSnapshots().getValue().isEmpty()) {
            viewModel.fetchSnapshots(this, 1, itemsPerPage);
        }

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The filter changes the item count, so the empty view is toggled right here. This
                // ignores the loading flag, unlike updateEmptyStateVisibility.
                adapter.filter(s.toString());
                boolean isEmpty = adapter.getItemCount() == 0;
                binding.layoutEmpty.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Back button handler
        binding.backButton.setOnClickListener(v -> finish());

    }

    private void setupRecyclerView(int itemsPerPage) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvSnapshots.setLayoutManager(layoutManager);

        // The adapter gets a function rather than a fixed list, so the actions are built per
        // snapshot when they are needed.
        adapter = new SnapshotsAdapter(this::getSnapshotActions);
        binding.rvSnapshots.setAdapter(adapter);

        binding.rvSnapshots.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Prevent pagination if searching
                String query = Objects.requireNonNull(binding.etSearch.getText()).toString();
                // While the search box has text, scroll-triggered loads are skipped, so searching
                // only filters pages already fetched.
                if (query.isEmpty()) {
                    viewModel.fetchSnapshots(SnapshotsActivity.this, page + 1, itemsPerPage);
                }
            }
        });
    }

    private List<SheetAction> getSnapshotActions(SnapshotsItem snapshot) {
        List<SheetAction> actions = new ArrayList<>();
        // The delete call runs only from the dialog's positive button. The cancel button has a
        // null listener, so it only closes the dialog.
        actions.add(new SheetAction(R.drawable.ic_trash, R.string.delete, android.R.color.holo_red_light,
                () -> new MaterialAlertDialogBuilder(this)
                        .setTitle(R.string.delete_snapshot_title)
                        .setIcon(R.drawable.ic_trash)
                        .setMessage(getString(R.string.delete_snapshot_confirmation, snapshot.getName()))
                        .setPositiveButton(R.string.delete, (dialog, which) ->
                                viewModel.deleteSnapshot(this, snapshot.getId())
                        )
                        .setNegativeButton(R.string.cancel, null)
                        .show()));
        return actions;
    }

    private void setupObservers() {
        // Update adapter when data changes
        viewModel.getSnapshots().observe(this, data -> {
            // Every snapshot emission stops the refresh spinner, including pages that come from
            // scrolling.
            binding.swipeRefresh.setRefreshing(false);
            // Regions may still be null here; the regions observer below calls setData again once
            // they arrive.
            adapter.setData(data, viewModel.getRegions().getValue());

            // Boolean.TRUE.equals treats a null loading flag as not loading.
            updateEmptyStateVisibility(data.isEmpty(), Boolean.TRUE.equals(viewModel.getIsLoading().getValue()));
        });

        // Update data when regions load
        viewModel.getRegions().observe(this, regions -> {
            List<SnapshotsItem> snapshots = viewModel.getSnapshots().getValue();
            // If no snapshots have arrived yet, the regions are held until the snapshot observer
            // passes them in.
            if (snapshots != null) {
                adapter.setData(snapshots, regions);
            }
        });

        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // Check empty state on loading change if data is missing
            List<SnapshotsItem> currentData = viewModel.getSnapshots().getValue();
            // Null data counts as empty, so the empty view can appear after a load that returned
            // nothing.
            updateEmptyStateVisibility(currentData == null || currentData.isEmpty(), isLoading);
        });

        // Observe deletion success
        viewModel.getSnapshotDeleted().observe(this, deleted -> {
            if (deleted) {
                Toast.makeText(this, R.string.snapshot_deleted_successfully, Toast.LENGTH_SHORT).show();

                // Reset the flag
                viewModel.resetDeleteState();
            }
        });

        viewModel.getErrorMessage().observe(this, error -> {
            // A null value means there is no error.
            if (error != null)
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
        });
    }

    private void updateEmptyStateVisibility(boolean dataEmpty, boolean isLoading) {
        // The view appears only when loading has ended and there is no data. It fades to full
        // opacity over 300 ms.
        if (!isLoading && dataEmpty) {
            binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
            binding.layoutEmpty.getRoot().animate().alpha(1f).setDuration(300).start();
        } else {
            binding.layoutEmpty.getRoot().setVisibility(View.GONE);
            // Zeroing alpha on hide makes the next show fade in from invisible.
            binding.layoutEmpty.getRoot().setAlpha(0f);
        }
    }
}
