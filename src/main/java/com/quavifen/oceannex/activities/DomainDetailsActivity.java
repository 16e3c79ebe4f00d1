/*
 * Shows the DNS records of one domain, named by the "domain_name" intent extra, in a paged list
 * and lets the user copy, delete and add records. onCreate builds the list and its observers
 * before asking the view model for page 1. Swipe refresh and the scroll listener request pages
 * through the same fetch call. The view model's loading, records and error values drive the
 * loader, the list and the empty state. The add-record sheet turns its fields into a parameter map
 * and disables its button while the request runs. A success value then closes the sheet, and an
 * error re-enables the button.
 */
package com.quavifen.oceannex.activities;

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
import com.quavifen.oceannex.adapters.DomainRecordsAdapter;
import com.quavifen.oceannex.databinding.ActivityDomainDetailsBinding;
import com.quavifen.oceannex.databinding.BottomsheetAddRecordBinding;
import com.quavifen.oceannex.helpers.EndlessRecyclerViewScrollListener;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.domains.DomainRecord;
import com.quavifen.oceannex.viewmodels.DomainDetailsViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class DomainDetailsActivity extends BaseActivity implements DomainRecordsAdapter.OnRecordClickListener {
    private ActivityDomainDetailsBinding binding;
    private DomainDetailsViewModel viewModel;
    private DomainRecordsAdapter adapter;
    /**
     * Domain whose records are listed, passed to every fetch, add and delete call. It is null if
     * the intent carries no such extra.
     */
    private String domainName;
    /**
     * Page size read once in onCreate and reused for every request, so refreshes, paging and
     * actions all ask for pages of the same size.
     */
    private int itemsPerPage;
    /**
     * Binding of the add-record sheet while it is open. It is set when the sheet opens and cleared
     * after a successful add, so the error observer can tell whether a button needs re-enabling.
     */
    private BottomsheetAddRecordBinding currentSheetBinding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDomainDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        domainName = getIntent().getStringExtra("domain_name");
        itemsPerPage = Utils.getItemsPerPage(this);
        viewModel = new ViewModelProvider(this).get(DomainDetailsViewModel.class);

        setupUI();
        // Observers are attached before the first fetch so the loading and records values it
        // produces reach the views.
        setupObservers();
        viewModel.fetchRecords(this, domainName, 1, itemsPerPage);
    }

    private void setupUI() {
        binding.backButton.setOnClickListener(v -> finish());
        binding.addDomain.setOnClickListener(v -> showAddRecordSheet());

        adapter = new DomainRecordsAdapter(this);
        binding.rvDomainsRecords.setLayoutManager(new LinearLayoutManager(this));
        binding.rvDomainsRecords.setAdapter(adapter);

        // Pull-to-refresh reloads from page 1 with the same page size, as onCreate does.
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.fetchRecords(this, domainName, 1, itemsPerPage));

        binding.rvDomainsRecords.addOnScrollListener(new EndlessRecyclerViewScrollListener((LinearLayoutManager) binding.rvDomainsRecords.getLayoutManager()) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page number from the listener is passed on plus one; page 1 is the one
                // onCreate and refresh request.
                viewModel.fetchRecords(DomainDetailsActivity.this, domainName, page + 1, itemsPerPage);
            }
        });
    }

    @Override
    public List<SheetAction> getRecordActions(DomainRecord record) {
        List<SheetAction> actions = new ArrayList<>();
        actions.add(new SheetAction(R.drawable.ic_copy, R.string.copy, () -> Utils.copyToClipboard(this, this, record.getData(), getString(R.string.copied))));
        actions.add(new SheetAction(R.drawable.ic_trash, R.string.delete, android.R.color.holo_red_light, () -> new MaterialAlertDialogBuilder(this).setTitle(R.string.delete_record_title).setMessage(getString(R.string.delete_record_confirmation, record.getType(), record.getName())).setPositiveButton(R.string.delete, (d, which) -> viewModel.deleteRecord(this, domainName, record.getId(), itemsPerPage)).setNegativeButton(R.string.cancel, null).show()));
        return actions;
    }

    private void setupObservers() {
        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // Stops the swipe spinner whenever a load finishes, whether it came from refresh,
            // paging or an action.
            if (!isLoading) binding.swipeRefresh.setRefreshing(false);
            updateEmptyStateVisibility();
        });

        viewModel.getRecords().observe(this, records -> {
            adapter.setRecords(records);
            updateEmptyStateVisibility();
        });

        viewModel.getErrorMessage().observe(this, error -> {
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_LONG).show();
                // An error during an add leaves the sheet open, so its button is re-enabled for
                // another try. The null check above skips the cleared value, so one error shows
                // only once.
                if (currentSheetBinding != null) enableAddButton(currentSheetBinding);
                viewModel.clearErrorMessage();
            }
        });
    }

    private void updateEmptyStateVisibility() {
        List<DomainRecord> records = viewModel.getRecords().getValue();
        // A loading value that was never set counts as not loading, so an unset or empty list
        // shows the empty state at once.
        boolean isLoading = Boolean.TRUE.equals(viewModel.getIsLoading().getValue());
        // For example, loading false with an empty list shows the empty state, while loading true
        // hides it whatever the list holds.
        boolean shouldShow = !isLoading && (records == null || records.isEmpty());

        binding.layoutEmpty.emptyStateRoot.setVisibility(shouldShow ? View.VISIBLE : View.GONE);
        if (shouldShow) {
            binding.layoutEmpty.tvEmptyMessage.setText(getString(R.string.empty_state_desc, "records"));
        }
    }

    private void showAddRecordSheet() {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        currentSheetBinding = BottomsheetAddRecordBinding.inflate(getLayoutInflater());
        dialog.setContentView(currentSheetBinding.getRoot());

        // Initialize types
        String[] types = {"A", "AAAA", "CAA", "CNAME", "MX", "NS", "SRV", "TXT"};
        currentSheetBinding.actvType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, types));

        // Initialize caa tags
        String[] tags = {"issue", "issuewild","iodef"};
        currentSheetBinding.actvTag.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, tags));


        // Handle Type Changes
        currentSheetBinding.actvType.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes the same types array the adapter was built from.
            String type = types[position];

            // Priority only for MX and SRV
            boolean showPriority = type.equals("MX") || type.equals("SRV");
            currentSheetBinding.tilPriority.setVisibility(showPriority ? View.VISIBLE : View.GONE);

            currentSheetBinding.layoutSrvExtra.setVisibility(type.equals("SRV") ? View.VISIBLE : View.GONE);
            // Caa Extras
            currentSheetBinding.layoutCaaExtra.setVisibility(type.equals("CAA") ? View.VISIBLE : View.GONE);

            // Update Hints
            switch (type) {
                case "A":
                    currentSheetBinding.tilData.setHint(getString(R.string.hint_ip_v4));
                    break;
                case "AAAA":
                    currentSheetBinding.tilData.setHint(getString(R.string.hint_ip_v6));
                    break;
                case "NS":
                case "CNAME":
                    currentSheetBinding.tilData.setHint(getString(R.string.hint_hostname));
                    break;
                case "CAA":
                    currentSheetBinding.tilData.setHint(getString(R.string.hint_caa_domain));
                    break;
                default:
                    currentSheetBinding.tilData.setHint(getString(R.string.record_data));
                    break;
            }
            currentSheetBinding.etName.requestFocus();
        });

        // Handle Create Click
        currentSheetBinding.btnCreate.setOnClickListener(v -> {
            // collectParams returns null after showing its own message, so nothing is sent and the
            // button stays enabled.
            Map<String, Object> params = collectParams(currentSheetBinding);
            if (params != null) {
                disableAddButton(currentSheetBinding);
                viewModel.addRecord(this, domainName, params, itemsPerPage);
            }
        });

        // Listen for successful action to dismiss
        viewModel.getActionSuccess().removeObservers(this);
        // The removeObservers call above drops the observer left by an earlier sheet, so only the
        // current dialog is dismissed and the toast appears once. Resetting the flag keeps the
        // stored true from firing again.
        viewModel.getActionSuccess().observe(this, success -> {
            if (Boolean.TRUE.equals(success)) {
                Toast.makeText(this, R.string.record_created_success, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                currentSheetBinding = null;
                viewModel.resetActionSuccess();
            }
        });

        dialog.show();
    }

    private Map<String, Object> collectParams(BottomsheetAddRecordBinding b) {
        // Checks run in a fixed order: type, name, data, TTL, then the type-specific fields. The
        // first failure stops with a toast and focus on that field. The type is taken from the
        // dropdown's text.
        String type = b.actvType.getText().toString();
        String name = Objects.requireNonNull(b.etName.getText()).toString();
        String data = Objects.requireNonNull(b.etData.getText()).toString();

        if (type.isEmpty()) {
            showValidationError(getString(R.string.error_select_type), b.actvType);
            return null;
        }
        if (name.isEmpty()) {
            showValidationError(getString(R.string.error_enter_name), b.etName);
            return null;
        }
        if (data.isEmpty()) {
            showValidationError(getString(R.string.error_enter_data), b.etData);
            return null;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("name", name);
        params.put("data", data);

        // Handling default TTL if empty
        String ttl = Objects.requireNonNull(b.etTtl.getText()).toString();
        // An empty TTL becomes 3600. Text that is not an integer shows a validation message.
        try {
            // The TTL is stored as an Integer, so "300" goes into the map as the number 300.
            params.put("ttl", Integer.parseInt(ttl.isEmpty() ? "3600" : ttl));
        } catch (NumberFormatException e) {
            showValidationError(getString(R.string.error_invalid_number), b.etTtl);
            return null;
        }

        // Logic for specific types
        if (!handleTypeSpecificParams(type, b, params)) return null;

        // Reached only when every check passed. The map then holds type, name, data and ttl, plus
        // any type-specific keys.
        return params;
    }

    /**
     * Adds the extra fields for MX, SRV and CAA to params and returns false after a message when
     * one is missing or not a number. Every other type adds nothing and returns true. Example: SRV
     * with priority "10", port "443" and an empty weight adds priority 10, port 443 and weight 0.
     */
    private boolean handleTypeSpecificParams(String type, BottomsheetAddRecordBinding b, Map<String, Object> params) {
        try {
            switch (type) {
                case "MX":
                    String prio = Objects.requireNonNull(b.etPriority.getText()).toString();
                    if (prio.isEmpty()) {
                        showValidationError(getString(R.string.error_enter_priority), b.etPriority);
                        return false;
                    }
                    params.put("priority", Integer.parseInt(prio));
                    break;
                case "SRV":
                    String sPrio = Objects.requireNonNull(b.etPriority.getText()).toString();
                    String sPort = Objects.requireNonNull(b.etPort.getText()).toString();
                    String sWeight = Objects.requireNonNull(b.etWeight.getText()).toString();

                    if (sPrio.isEmpty()) {
                        showValidationError(getString(R.string.error_enter_priority), b.etPriority);
                        return false;
                    }
                    if (sPort.isEmpty()) {
                        showValidationError(getString(R.string.error_enter_port), b.etPort);
                        return false;
                    }

                    params.put("priority", Integer.parseInt(sPrio));
                    params.put("port", Integer.parseInt(sPort));
                    params.put("weight", sWeight.isEmpty() ? 0 : Integer.parseInt(sWeight));
                    break;
                case "CAA":
                    String flags = Objects.requireNonNull(b.etFlags.getText()).toString();
                    String tag = b.actvTag.getText().toString();

                    if (tag.isEmpty()) {
                        showValidationError(getString(R.string.error_select_tag), b.actvTag);
                        return false;
                    }
                    // Empty CAA flags default to 0, while the tag is required.
                    params.put("flags", flags.isEmpty() ? 0 : Integer.parseInt(flags));
                    params.put("tag", tag);
                    break;
            }
            return true;
        } catch (NumberFormatException e) {
            // Any of several fields may have failed to parse here, so focus goes to the sheet
            // root.
            showValidationError(getString(R.string.error_invalid_number), b.getRoot());
            return false;
        }
    }

    private void showValidationError(String message, View view) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        // Moves focus to the field that failed so the user lands on it.
        view.requestFocus();
    }

    private void disableAddButton(BottomsheetAddRecordBinding b) {
        b.btnCreate.setEnabled(false);
        // Transparent text hides the label while the button keeps its size and the loading
        // indicator shows.
        b.btnCreate.setTextColor(android.graphics.Color.TRANSPARENT);
        b.loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void enableAddButton(BottomsheetAddRecordBinding b) {
        b.btnCreate.setEnabled(true);
        // Restores the theme's on-primary text color that disableAddButton replaced.
        b.btnCreate.setTextColor(MaterialColors.getColor(b.btnCreate, com.google.android.material.R.attr.colorOnPrimary));
        b.loadingIndicator.setVisibility(View.GONE);
    }
}
