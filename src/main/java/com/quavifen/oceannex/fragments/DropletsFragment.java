/*
 * Lists droplets page by page and offers actions for each one. onCreateView creates the binding,
 * the view model and the page size, sets up a RecyclerView whose scroll listener requests further
 * pages, attaches observers and fetches page 1. Page 1 is fetched again on swipe refresh, when the
 * create or detail screen returns RESULT_OK, and after each success message from a power action.
 * The adapter calls back into onDropletClick and getAvailableActions, which builds the action
 * sheet entries from the droplet's status. The empty state is derived from both the current list
 * and the loading flag.
 */
package com.quavifen.oceannex.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.activities.CreateDropletActivity;
import com.quavifen.oceannex.activities.DropletDetailActivity;
import com.quavifen.oceannex.adapters.DropletsAdapter;
import com.quavifen.oceannex.databinding.FragmentDropletsBinding;
import com.quavifen.oceannex.helpers.EndlessRecyclerViewScrollListener;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.droplets.DropletsItem;
import com.quavifen.oceannex.viewmodels.DropletsViewModel;

import java.util.ArrayList;
import java.util.List;

public class DropletsFragment extends Fragment implements DropletsAdapter.OnDropletClickListener {
    private FragmentDropletsBinding binding;
    private DropletsViewModel viewModel;
    private DropletsAdapter adapter;
    /**
     * Computed once per view and used for every fetch, so every page request asks for the same
     * size.
     */
    private int itemsPerPage;

    // Activity Result Launcher for Droplet Creation
    private final ActivityResultLauncher<Intent> createDropletLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK triggers a reload. After reloading page 1 the list scrolls back
                // to the top; a cancelled result leaves the list unchanged.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    viewModel.fetchDroplets(requireContext(), 1, itemsPerPage);
                    binding.rvDroplets.smoothScrollToPosition(0);
                }
            });

    // Activity Result Launcher for Droplet Details
    private final ActivityResultLauncher<Intent> dropletDetailLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Reloads page 1 when the detail screen reports RESULT_OK, so changes made there
                // show up here.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    viewModel.fetchDroplets(requireContext(), 1, itemsPerPage);
                }
            });

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDropletsBinding.inflate(inflater, container, false);
        viewModel = new ViewModelProvider(this).get(DropletsViewModel.class);
        // Must be set before setupRecyclerView and the first fetch, since the scroll listener and
        // every fetch read it.
        itemsPerPage = Utils.getItemsPerPage(requireContext());

        setupRecyclerView();
        setupObservers();

        // Moves the swipe-refresh spinner's resting position down by the dimen64dp resource, with
        // scaling enabled.
        int progressOffset = (int) getResources().getDimension(R.dimen.dimen64dp);
        binding.swipeRefresh.setProgressViewOffset(true, 0, progressOffset);

        // Page 1 is fetched on every view creation, even when the retained view model already
        // holds a list.
        viewModel.fetchDroplets(requireContext(), 1, itemsPerPage);

        binding.swipeRefresh.setOnRefreshListener(() ->
                viewModel.fetchDroplets(requireContext(), 1, itemsPerPage)
        );

        binding.fabCreateDroplet.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CreateDropletActivity.class);
            createDropletLauncher.launch(intent);
        });

        return binding.getRoot();
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.rvDroplets.setLayoutManager(linearLayoutManager);

        // Pass 'this' as the click listener to the adapter
        adapter = new DropletsAdapter(this);
        binding.rvDroplets.setAdapter(adapter);

        binding.rvDroplets.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The view model is asked for page + 1, one more than the listener's page value.
                // Page 1 itself is already requested in onCreateView.
                viewModel.fetchDroplets(requireContext(), page + 1, itemsPerPage);
            }
        });
    }

    @Override
    public void onDropletClick(DropletsItem droplet) {
        Intent intent = new Intent(requireContext(), DropletDetailActivity.class);
        intent.putExtra("droplet_id", droplet.getId());
        intent.putExtra("droplet_name", droplet.getName());
        // Launched through the detail launcher so that a RESULT_OK return refreshes page 1.
        dropletDetailLauncher.launch(intent);
    }

    @Override
    public List<SheetAction> getAvailableActions(DropletsItem droplet) {
        List<SheetAction> actions = new ArrayList<>();
        boolean isActive = "active".equalsIgnoreCase(droplet.getStatus());

        actions.add(new SheetAction(R.drawable.ic_copy, R.string.copy_ip, () -> {
            try {
                // Copies the first IPv4 entry. Any exception on this chain, such as missing
                // networks or an empty list, shows the no_ip toast instead.
                String ip = droplet.getNetworks().getV4().get(0).getIpAddress();
                Utils.copyToClipboard(requireContext(),getActivity(), ip, getString(R.string.copied));
            } catch (Exception e) {
                Toast.makeText(requireContext(), R.string.no_ip, Toast.LENGTH_SHORT).show();
            }
        }));

        if (isActive) {
            actions.add(new SheetAction(R.drawable.ic_reboot, R.string.reboot, () -> viewModel.performPowerAction(requireContext(),droplet.getId(), "reboot")));
            actions.add(new SheetAction(R.drawable.ic_power, R.string.shutdown, android.R.color.holo_red_light, () -> viewModel.performPowerAction(requireContext(),droplet.getId(), "shutdown")));
        } else {
            actions.add(new SheetAction(R.drawable.ic_play, R.string.power_on, () -> viewModel.performPowerAction(requireContext(),droplet.getId(), "power_on")));
        }
        return actions;
    }

    private void setupObservers() {
        viewModel.getDroplets().observe(getViewLifecycleOwner(), droplets -> {
            // A null list skips the adapter update, but the empty state is still recalculated.
            if (droplets != null) adapter.setDroplets(droplets);
            updateEmptyStateVisibility();
        });

        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // The swipe indicator and the empty state are updated only when loading ends, so a
            // stale empty view can remain visible during a load.
            if (!isLoading) {
                binding.swipeRefresh.setRefreshing(false);
                updateEmptyStateVisibility();
            }
        });

        viewModel.getSuccessMessage().observe(getViewLifecycleOwner(), msg -> {
            if (msg != null) {
                Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
                // Any success message reloads page 1. The message is cleared afterwards so that a
                // newly attached observer does not show it or reload a second time.
                viewModel.fetchDroplets(requireContext(), 1, itemsPerPage); // Refresh list
                viewModel.clearSuccessMessage();
            }
        });

        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), error -> {
            if (error != null) {
                Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show();
                // Cleared after display so that the same error is not shown again when the view is
                // re-created.
                viewModel.clearErrorMessage();
            }
        });
    }

    private void updateEmptyStateVisibility() {
        List<DropletsItem> droplets = viewModel.getDroplets().getValue();
        Boolean isLoading = viewModel.getIsLoading().getValue();

        // Boolean.FALSE.equals treats a null loading flag the same as loading, so the empty state
        // stays hidden until the first load reports false.
        if (Boolean.FALSE.equals(isLoading)) {
            if (droplets == null || droplets.isEmpty()) {
                binding.layoutEmpty.emptyStateRoot.setVisibility(View.VISIBLE);
                binding.rvDroplets.setVisibility(View.GONE);
                // The list is hidden only when the empty state is shown; otherwise it is made
                // visible again.
                binding.layoutEmpty.tvEmptyMessage.setText(getString(R.string.empty_state_desc, "droplets"));
            } else {
                binding.layoutEmpty.emptyStateRoot.setVisibility(View.GONE);
                binding.rvDroplets.setVisibility(View.VISIBLE);
            }
        } else {
            binding.layoutEmpty.emptyStateRoot.setVisibility(View.GONE);
        }
    }
}
