/*
 * Lets the user pick an OS image from a paginated, filterable list held in an ImagesViewModel,
 * with a toggle that switches between distribution and application images. onCreate reads an
 * optional "image_type" extra, wires the list, toggle, filter and observers, checks the matching
 * toggle button, and calls initLoad only when the ViewModel holds no images yet. Tapping an image
 * puts its slug, full name, minimum disk size, distribution and type into an Intent. That Intent
 * is returned as the result when the screen was started for a result; otherwise it opens
 * CreateDropletActivity with the same extras.
 */
package com.quavifen.oceannex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.adapters.ImagesAdapter;
import com.quavifen.oceannex.databinding.ActivityImagesBinding;
import com.quavifen.oceannex.helpers.EndlessRecyclerViewScrollListener;
import com.quavifen.oceannex.viewmodels.ImagesViewModel;

import java.util.Objects;

/**
 * Manages OS Image selection using an independent ViewModel.
 */
public class ImagesActivity extends BaseActivity {

    private ActivityImagesBinding binding;
    private ImagesViewModel viewModel;
    private ImagesAdapter adapter;
    /**
     * Any value other than "application" selects the distribution button, including a null from an
     * "image_type" extra that has no string.
     */
    private String initialType = "distribution";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Initialize ViewModel scoped to this Activity
        viewModel = new ViewModelProvider(this).get(ImagesViewModel.class);

        if (getIntent().hasExtra("image_type")) {
            initialType = getIntent().getStringExtra("image_type");
        }

        setupUI();
        setupObservers();

        // Set visual toggle state
        if ("application".equals(initialType)) {
            // setupUI has already registered the toggle listener, so checking a button that was
            // not already checked also passes its type to the ViewModel and starts a load.
            binding.btnApps.setChecked(true);
        } else {
            binding.btnDistro.setChecked(true);
        }

        // Only fetch if the list is currently empty
        if (viewModel.getImages().getValue() == null || viewModel.getImages().getValue().isEmpty()) {
            viewModel.initLoad(this);
        }
    }

    private void setupUI() {
        binding.backButton.setOnClickListener(v -> finish());

        // Always use 1-column Linear layout for list view
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvImages.setLayoutManager(layoutManager);

        binding.toggleImageType.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked) {
                // Any checked id other than btn_apps maps to "distribution".
                String type = (checkedId == R.id.btn_apps) ? "application" : "distribution";
                // Clearing the filter also fires the TextWatcher below, which calls filter(""),
                // before the new type is set and loaded.
                binding.etFilter.setText("");
                viewModel.setType(type);
                viewModel.initLoad(this);
            }
        });

        adapter = new ImagesAdapter(image -> {
            Intent intent = new Intent();
            String fullName = image.getDistribution() + " " + image.getName();
            intent.putExtra("selected_image_slug", image.getSlug());
            intent.putExtra("selected_image_name", fullName);
            intent.putExtra("selected_image_min_disk", image.getMinDiskSize());
            intent.putExtra("selected_image_dist", image.getDistribution());
            intent.putExtra("image_type", image.getType());

            // A calling activity is only reported when this screen was started for a result.
            if (getCallingActivity() != null) {
                setResult(RESULT_OK, intent);
            } else {
                intent.setClass(ImagesActivity.this, CreateDropletActivity.class);
                startActivity(intent);
            }
            // The screen closes in both cases, so the picker never stays in the back stack.
            finish();
        });
        binding.rvImages.setAdapter(adapter);

        binding.rvImages.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Paging stops once the adapter holds the ViewModel's total count, and while
                // filter text is present, because the adapter then shows only the filtered subset.
                if (adapter.getItemCount() >= viewModel.getTotalImages() ||
                        !Objects.requireNonNull(binding.etFilter.getText()).toString().isEmpty()) return;

                int perPage = 200;
                // The listener's own page number is not used; the next page comes from the item
                // count. For example, 200 items gives (200 / 200) + 1 = 2, and 350 items gives 1 +
                // 1 = 2.
                int nextPage = (totalItemsCount / perPage) + 1;
                viewModel.fetchImages(ImagesActivity.this, nextPage, perPage);
            }
        });

        binding.etFilter.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filtering runs on every text change, not only after editing finishes.
                viewModel.filter(s.toString());
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    private void setupObservers() {
        // Each emitted list, whether filtered or paged, replaces the adapter's items.
        viewModel.getImages().observe(this, items -> adapter.updateItems(items));
        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        });
    }
}
