/*
 * Lists droplet sizes from SizesViewModel, narrowed first by optional intent extras and then by
 * the search field and category chips. When started for a result, tapping a size returns its slug,
 * raw disk value and preformatted name, price and spec strings; otherwise taps do nothing. Each
 * time the ViewModel emits sizes, they pass the allowed-slug or availability check and the
 * minimum-disk check before reaching the adapter. The current text and chip filter are then
 * reapplied to that restricted set.
 */
package com.quavifen.oceannex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.adapters.SizesAdapter;
import com.quavifen.oceannex.databinding.ActivitySizesBinding;
import com.quavifen.oceannex.helpers.Constants;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.sizes.SizesItem;
import com.quavifen.oceannex.viewmodels.SizesViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.stream.Collectors;

public class SizesActivity extends BaseActivity {
    private ActivitySizesBinding binding;
    private SizesViewModel viewModel;
    private SizesAdapter adapter;
    /**
     * A null or empty list means no slug whitelist; availability is used instead, see the first
     * stream filter.
     */
    private ArrayList<String> restrictionList;
    /**
     * Compared directly with getDisk(), in the same units. The default of 0 keeps every size.
     */
    private int minDiskRequirement = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySizesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        viewModel = new ViewModelProvider(this).get(SizesViewModel.class);

        // Retrieve the filter list from the Intent
        restrictionList = getIntent().getStringArrayListExtra("allowed_sizes");
        // Retrieve the minimum disk size if provided
        minDiskRequirement = getIntent().getIntExtra("min_disk", 0);

        setupUI();
        setupViewModel();
    }

    private void setupUI() {
        binding.backButton.setOnClickListener(v -> finish());

        // Selection mode when started for a result, browser mode otherwise
        boolean isSelectionMode = getCallingActivity() != null;

        adapter = new SizesAdapter(viewModel, sizeItem -> {
            // Returns without setting a result or finishing, so the screen stays open.
            if (!isSelectionMode) return; // Do nothing in browser mode

            Intent resultIntent = new Intent();
            resultIntent.putExtra("selected_size_slug", sizeItem.getSlug());

            String displayName = sizeItem.getDescription();
            // With no description, the name falls back to the core counts, e.g. 2 vCPU and
            // whatever formatMB gives for the memory value.
            if (displayName == null || displayName.isEmpty()) {
                displayName = String.format(Locale.US, "%d vCPU / %s RAM", sizeItem.getVcpus(), Utils.formatMB(sizeItem.getMemory()));
            }

            double priceNum = sizeItem.getPriceMonthly();
            // The cast test is true only for whole numbers: 6.0 becomes "$6/mo", while 4.5 becomes
            // "$4.50/mo".
            String formattedPrice = (priceNum == (long)priceNum) ?
                    String.format(Locale.US, "$%d/mo", (long)priceNum) :
                    String.format(Locale.US, "$%.2f/mo", priceNum);

            String diskFormatted = Utils.formatGB(sizeItem.getDisk()) + " Disk";
            String specs = String.format(Locale.US, "%d vCPU, %s RAM, %s",
                    sizeItem.getVcpus(),
                    Utils.formatMB(sizeItem.getMemory()),
                    diskFormatted);

            resultIntent.putExtra("selected_size_price", formattedPrice);
            resultIntent.putExtra("selected_size_specs", specs);
            resultIntent.putExtra("selected_size_name", displayName);
            // Pass the disk size back to the caller
            resultIntent.putExtra("selected_size_disk", sizeItem.getDisk());

            setResult(RESULT_OK, resultIntent);
            finish();
        });

        // Initialize adapter with the selection mode flag
        adapter.setSelectionEnabled(isSelectionMode);

        binding.rvSizes.setLayoutManager(new LinearLayoutManager(this));
        binding.rvSizes.setAdapter(adapter);

        // Search Text Listener
        binding.etFilter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, re-filtering the adapter's already restricted list.
                applyFilters();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // ChipGroup (Toggle) Listener
        binding.chipGroupFilters.setOnCheckedStateChangeListener((group, checkedIds) -> {
            applyFilters();
        });
    }

    private void setupViewModel() {
        viewModel.getIsLoading().observe(this, isLoading ->
                binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE)
        );

        // Observe data changes from ViewModel
        viewModel.getSizes().observe(this, sizesList -> {
            // A null emission leaves the adapter untouched.
            if (sizesList == null) return;

            // Apply BOTH Restriction List AND Minimum Disk Requirement
            List<SizesItem> finalList = sizesList.stream()
                    .filter(size -> {
                        // 1. Check if size is available (either in global or restricted list)
                        if (restrictionList == null || restrictionList.isEmpty()) {
                            return size.isAvailable();
                        }
                        return restrictionList.contains(size.getSlug());
                    })
                    .filter(size -> {
                        // 2. Check Minimum Disk Requirement (Filter out smaller sizes)
                        return size.getDisk() >= minDiskRequirement;
                    })
                    .collect(Collectors.toList());

            // The adapter is given new data first, then applyFilters narrows it, so the typed
            // query and chosen chip survive a reload.
            adapter.setSizes(finalList);

            // Re-apply search filters (text and chip) when data updates
            applyFilters();
        });

        // The page size here comes from Constants.PAGE_SIZE, not from Utils.getItemsPerPage as on
        // the other list screens.
        viewModel.loadSizes(this, Constants.PAGE_SIZE);
    }

    private void applyFilters() {
        // requireNonNull throws if the field ever returns null text instead of an empty one.
        String query = Objects.requireNonNull(binding.etFilter.getText()).toString();
        int checkedId = binding.chipGroupFilters.getCheckedChipId();

        String category = "All"; // Default

        // With no chip checked, getCheckedChipId returns View.NO_ID, which matches no branch and
        // leaves "All". Any id outside these four does the same.
        if (checkedId == R.id.chip_basic) category = "Basic";
        else if (checkedId == R.id.chip_general) category = "General";
        else if (checkedId == R.id.chip_optimized) category = "Optimized";
        else if (checkedId == R.id.chip_gpu) category = "GPU";

        // Filter the adapter (which holds the already restricted list)
        adapter.filter(query, category);
    }
}
