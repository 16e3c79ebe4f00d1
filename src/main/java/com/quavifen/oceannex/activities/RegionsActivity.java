/*
 * Shows a two-column grid of regions loaded through RegionsViewModel and hands the tapped region
 * back to whoever opened this screen. A tap always sets an OK result carrying the region's slug,
 * name and size list, then closes the screen. When the launching intent sets
 * "open_create_droplet", the tap also starts CreateDropletActivity with the same three extras. The
 * observers are registered before loadRegions is called, so the loader and list react to whatever
 * the ViewModel publishes.
 */
package com.quavifen.oceannex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quavifen.oceannex.adapters.RegionsAdapter;
import com.quavifen.oceannex.databinding.ActivityRegionsBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.viewmodels.RegionsViewModel;

import java.util.ArrayList;

public class RegionsActivity extends BaseActivity {
    private ActivityRegionsBinding binding;
    private RegionsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRegionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.backButton.setOnClickListener(v -> finish());

        setupUI();
    }

    private void setupUI() {
        // 1. Initialize Adapter with Click Listener
        adapter = new RegionsAdapter(region -> {
            // Prepare return data
            String slug = region.getSlug();
            String name = region.getName();
            // The copy is needed because putStringArrayListExtra only accepts an
            // ArrayList<String>, and the same list is reused for both intents below.
            ArrayList<String> sizes = new ArrayList<>(region.getSizes());

            // --- 1. Always Return Result ---
            Intent resultIntent = new Intent();
            resultIntent.putExtra("selected_region_slug", slug);
            resultIntent.putExtra("selected_region_name", name);
            resultIntent.putStringArrayListExtra("available_sizes", sizes);
            // The result is set before the optional navigation, so the caller receives the region
            // even when CreateDropletActivity is opened as well.
            setResult(RESULT_OK, resultIntent);

            // --- 2. Optional navigation ---
            // Only navigate to CreateDropletActivity when the incoming intent carries the flag.
            boolean shouldOpenCreateDroplet = getIntent().getBooleanExtra("open_create_droplet", false);

            // The extra defaults to false, so callers that don't set it get only the result and no
            // new screen.
            if (shouldOpenCreateDroplet) {
                // Navigate to Create Droplet for the selected region
                Intent createIntent = new Intent(this, CreateDropletActivity.class);
                createIntent.putExtra("selected_region_slug", slug);
                createIntent.putExtra("selected_region_name", name);
                createIntent.putStringArrayListExtra("available_sizes", sizes);

                startActivity(createIntent);
            }
            // finish runs on both paths; when navigating, the new activity is started first so
            // this screen closes behind it.
            finish();
        });

        // 2. Setup Grid Layout Manager with Span Adjustment
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);

        // Header spans 2 columns, Item spans 1 column
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header returns the full span of 2 and fills a whole row. For example,
                // positions [header, a, b, c] lay out as the header row, then a|b, then c alone.
                // adapter is already assigned above, so this lookup never reads null.
                return adapter.isHeader(position) ? 2 : 1;
            }
        });

        binding.rvRegions.setLayoutManager(layoutManager);
        binding.rvRegions.setAdapter(adapter);

        // 3. Setup ViewModel
        RegionsViewModel viewModel = new ViewModelProvider(this).get(RegionsViewModel.class);

        // Observe Data
        viewModel.getIsLoading().observe(this, isLoading ->
                binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE)
        );

        viewModel.getRegions().observe(this, regionsList -> {
            // A null list is ignored, so the adapter keeps what it last showed.
            if (regionsList != null) {
                adapter.setRegions(regionsList);
            }
        });

        // 4. Fetch Data
        viewModel.loadRegions(this, Utils.getItemsPerPage(this));
    }
}
