/*
 * Shows a paged list of account actions as events. onViewCreated fixes the page size, gets a
 * fragment-scoped view model, sets up the list and observers, and loads page 1 only when the view
 * model holds no events yet. The scroll listener stops asking for more pages once the adapter
 * holds as many items as the total reported by the view model, where -1 means the total is
 * unknown. Tapping an item opens a bottom sheet whose title, status chip and fields are formatted
 * from that item.
 */
package com.quavifen.oceannex.fragments;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.adapters.EventsAdapter;
import com.quavifen.oceannex.databinding.BottomsheetEventDetailsBinding;
import com.quavifen.oceannex.databinding.FragmentEventsBinding;
import com.quavifen.oceannex.helpers.EndlessRecyclerViewScrollListener;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.actions.ActionsItem;
import com.quavifen.oceannex.viewmodels.EventsViewModel;

import java.util.List;

public class EventsFragment extends Fragment {
    private FragmentEventsBinding binding;
    private EventsViewModel viewModel;
    private EventsAdapter adapter;
    private int itemsPerPage;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentEventsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize pagination size once
        this.itemsPerPage = Utils.getItemsPerPage(requireContext());

        viewModel = new ViewModelProvider(this).get(EventsViewModel.class);

        setupRecyclerView();
        setupObservers();

        // Skips the initial load when the retained view model already holds events, for example
        // after a configuration change, so the existing list is reused.
        if (viewModel.getEvents().getValue() == null || viewModel.getEvents().getValue().isEmpty()) {
            // Initial load with dynamic itemsPerPage
            viewModel.loadEvents(requireContext(), 1, itemsPerPage);
        }
    }

    private void setupObservers() {
        viewModel.getEvents().observe(getViewLifecycleOwner(), events -> {
            if (events != null) {
                adapter.updateItems(events);
            }
            updateEmptyStateVisibility();
        });

        // Unlike the droplets list, the empty state is recalculated on every change of the loading
        // flag, both true and false.
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            updateEmptyStateVisibility();
        });

        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), error -> {
            if (error != null) {
                Toast.makeText(requireContext(), error, Toast.LENGTH_SHORT).show();
                // Recalculated so that a failed load which leaves no events can reveal the empty
                // state once loading is false.
                updateEmptyStateVisibility();
            }
        });
    }

    private void updateEmptyStateVisibility() {
        List<ActionsItem> events = viewModel.getEvents().getValue();
        Boolean isLoading = viewModel.getIsLoading().getValue();

        if (Boolean.FALSE.equals(isLoading)) {
            if (events == null || events.isEmpty()) {
                binding.layoutEmpty.emptyStateRoot.setVisibility(View.VISIBLE);
                // Builds the message from the events string, lower-cased with the default locale.
                binding.layoutEmpty.tvEmptyMessage.setText(getString(R.string.empty_state_desc, getString(R.string.events).toLowerCase()));
            } else {
                binding.layoutEmpty.emptyStateRoot.setVisibility(View.GONE);
            }
        } else {
            binding.layoutEmpty.emptyStateRoot.setVisibility(View.GONE);
        }
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext());
        binding.rvEvents.setLayoutManager(linearLayoutManager);

        // Click logic for the bottom sheet
        adapter = new EventsAdapter(this::showEventDetails);
        binding.rvEvents.setAdapter(adapter);

        binding.rvEvents.addOnScrollListener(new EndlessRecyclerViewScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {

                // -1 means no total is known, and in that case paging continues without a limit.
                int maxActions = viewModel.getTotalActions();

                // Check limit before calling view model
                if (maxActions != -1 && adapter.getItemCount() >= maxActions) {
                    return;
                }

                // Pass the dynamic itemsPerPage to the ViewModel
                viewModel.loadEvents(requireContext(), page + 1, itemsPerPage);
            }
        });
    }

    private void showEventDetails(ActionsItem item) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        BottomsheetEventDetailsBinding sheetBinding = BottomsheetEventDetailsBinding.inflate(getLayoutInflater());
        dialog.setContentView(sheetBinding.getRoot());

        // Underscores become spaces and the first letter is upper-cased, so "power_on" becomes
        // "Power on". A null type shows as "Unknown".
        String type = item.getType() != null ? item.getType().replace("_", " ") : "unknown";
        String formattedTitle = type.substring(0, 1).toUpperCase() + type.substring(1);
        String formattedStatus = item.getStatus().substring(0, 1).toUpperCase() + item.getStatus().substring(1);

        sheetBinding.tvDetailTitle.setText(formattedTitle);
        sheetBinding.tvDetailStatus.setText(formattedStatus);

        // "in-progress" uses the primary color and "completed" keeps the chip's default
        // background; any other status is red. All comparisons ignore case.
        if ("in-progress".equalsIgnoreCase(item.getStatus())) {
            int color = requireContext().getColor(R.color.primary);
            sheetBinding.tvDetailStatus.setChipBackgroundColor(ColorStateList.valueOf(color));
        } else if (!"completed".equalsIgnoreCase(item.getStatus())) {
            int color = requireContext().getColor(R.color.color_red);
            sheetBinding.tvDetailStatus.setChipBackgroundColor(ColorStateList.valueOf(color));
        }

        sheetBinding.tvDetailId.setText(String.valueOf(item.getId()));
        sheetBinding.tvDetailStarted.setText(Utils.getRelativeTime(item.getStartedAt()));
        // Items without a region are labelled "Global".
        sheetBinding.tvDetailRegion.setText(item.getRegion() != null ? item.getRegion().getName() : "Global");

        dialog.show();
    }
}
