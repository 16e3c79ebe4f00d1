/*
 * Lists domains in a paged list with refresh, opens a domain's records screen on tap, and offers
 * copy, zone-file download and delete actions plus an add-domain sheet. The view model's loading,
 * domains, action-success and error values drive the views. A success triggers a reload from page
 * 1, and a new domain list closes an open add sheet. An error re-enables that sheet's button.
 */
package com.quavifen.oceannex.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.adapters.DomainsAdapter;
import com.quavifen.oceannex.databinding.ActivityDomainsBinding;
import com.quavifen.oceannex.databinding.BottomsheetAddDomainBinding;
import com.quavifen.oceannex.helpers.EndlessRecyclerViewScrollListener;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.domains.DomainsItem;
import com.quavifen.oceannex.viewmodels.DomainsViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class DomainsActivity extends BaseActivity implements DomainsAdapter.OnDomainClickListener {

    private ActivityDomainsBinding binding;
    private DomainsViewModel viewModel;
    private DomainsAdapter adapter;
    /**
     * Both sheet fields are replaced each time the sheet opens, and the observers check
     * sheetDialog to tell whether a sheet is showing.
     */
    private BottomsheetAddDomainBinding sheetBinding;
    private BottomSheetDialog sheetDialog;
    private int itemsPerPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDomainsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        itemsPerPage = Utils.getItemsPerPage(this);
        viewModel = new ViewModelProvider(this).get(DomainsViewModel.class);

        setupRecyclerView();
        setupObservers();

        // Moves the refresh spinner's resting position down to dimen64dp and scales it in as it
        // appears.
        binding.swipeRefresh.setProgressViewOffset(true, 0, (int) getResources().getDimension(R.dimen.dimen64dp));
        viewModel.fetchDomains(this, 1, itemsPerPage);

        binding.addDomain.setOnClickListener(v -> showAddDomainSheet());
        binding.backButton.setOnClickListener(v -> finish());
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.fetchDomains(this, 1, itemsPerPage));
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvDomains.setLayoutManager(layoutManager);
        adapter = new DomainsAdapter(this);
        binding.rvDomains.setAdapter(adapter);

        binding.rvDomains.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // The page number from the listener is passed on plus one; page 1 is the one
                // onCreate and refresh request.
                viewModel.fetchDomains(DomainsActivity.this, page + 1, itemsPerPage);
            }
        });
    }

    private void showAddDomainSheet() {
        sheetDialog = new BottomSheetDialog(this);
        sheetBinding = BottomsheetAddDomainBinding.inflate(getLayoutInflater());
        sheetDialog.setContentView(sheetBinding.getRoot());

        sheetBinding.btnAddDomain.setOnClickListener(v -> {
            // Both inputs are trimmed. Only the name is required, so the IP may be sent as an
            // empty string.
            String name = Objects.requireNonNull(sheetBinding.etDomainName.getText()).toString().trim();
            String ip = Objects.requireNonNull(sheetBinding.etIpAddress.getText()).toString().trim();
            if (name.isEmpty()) {
                Toast.makeText(this, getString(R.string.error_domain_required), Toast.LENGTH_SHORT).show();
            } else {
                disableAddButton();
                viewModel.addDomain(this, name, ip, itemsPerPage);
            }
        });

        sheetDialog.show();
    }

    private void disableAddButton() {
        sheetBinding.btnAddDomain.setEnabled(false);
        sheetBinding.btnAddDomain.setTextColor(android.graphics.Color.TRANSPARENT);
        sheetBinding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void enableAddButton() {
        sheetBinding.btnAddDomain.setEnabled(true);
        sheetBinding.btnAddDomain.setTextColor(MaterialColors.getColor(sheetBinding.btnAddDomain, com.google.android.material.R.attr.colorOnPrimary));
        sheetBinding.loadingIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onDomainClick(DomainsItem domain) {
        // Passes the name under "domain_name", the extra DomainDetailsActivity reads.
        Intent intent = new Intent(DomainsActivity.this, DomainDetailsActivity.class);
        intent.putExtra("domain_name", domain.getName());
        startActivity(intent);
    }

    private void setupObservers() {
        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // The empty state is rechecked here only once loading ends.
            if (!isLoading){
                binding.swipeRefresh.setRefreshing(false);
                updateEmptyStateVisibility();
            }
        });

        viewModel.getDomains().observe(this, domains -> {
            if (domains != null) {
                adapter.setDomains(domains);
                // Any non-null list arriving while the sheet is open closes it. The reload that
                // follows a success is what closes the sheet after an add.
                if (sheetDialog != null && sheetDialog.isShowing()) {
                    sheetDialog.dismiss();
                }
            }
            updateEmptyStateVisibility();
        });

        viewModel.getActionSuccess().observe(this, success -> {
            // Each true success value reloads from page 1, so the list shows the changed set of
            // domains.
            if (success) viewModel.fetchDomains(this, 1, itemsPerPage);
        });

        viewModel.getErrorMessage().observe(this, error -> {
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                // The button is re-enabled only while the sheet is showing, since sheetBinding may
                // belong to a closed sheet.
                if (sheetDialog != null && sheetDialog.isShowing()) {
                    enableAddButton();
                }
                viewModel.clearErrorMessage();
            }
        });
    }

    // Actions: Copy, Download, Delete
    private List<SheetAction> getDomainActions(DomainsItem domain) {
        List<SheetAction> actions = new ArrayList<>();
        actions.add(new SheetAction(R.drawable.ic_copy, R.string.copy_name, () -> Utils.copyToClipboard(this, this, domain.getName(), getString(R.string.copied))));
        actions.add(new SheetAction(R.drawable.ic_download, R.string.download_zone_file, () -> downloadZoneFile(domain)));
        actions.add(new SheetAction(R.drawable.ic_trash, R.string.delete, android.R.color.holo_red_light, () -> new MaterialAlertDialogBuilder(this).setTitle(R.string.delete_domain_title).setMessage(getString(R.string.delete_domain_confirmation, domain.getName())).setPositiveButton(R.string.delete, (d, which) -> viewModel.deleteDomain(this, domain.getName())).setNegativeButton(R.string.cancel, null).show()));
        return actions;
    }

    private void downloadZoneFile(DomainsItem domain) {
        // A null or empty zone file shows a toast instead. Otherwise the file is saved as the
        // domain name plus ".txt", e.g. "example.com.txt".
        if (domain.getZoneFile() != null && !domain.getZoneFile().isEmpty()) {
            Utils.saveAndOpenFile(this, domain.getName() + ".txt", domain.getZoneFile());
        } else {
            Toast.makeText(this, R.string.error_no_zone_file, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public List<SheetAction> getAvailableActions(DomainsItem domain) {
        return getDomainActions(domain);
    }

    private void updateEmptyStateVisibility() {
        List<DomainsItem> domains = viewModel.getDomains().getValue();
        Boolean isLoading = viewModel.getIsLoading().getValue();
        // Boolean.FALSE.equals treats an unset loading value as still loading, so the empty state
        // appears only after a load has reported finishing.
        if (Boolean.FALSE.equals(isLoading) && (domains == null || domains.isEmpty())) {
            binding.layoutEmpty.emptyStateRoot.setVisibility(View.VISIBLE);
            // The placeholder is filled with the lowercased domains string.
            binding.layoutEmpty.tvEmptyMessage.setText(getString(R.string.empty_state_desc, getString(R.string.domains).toLowerCase()));
        } else {
            binding.layoutEmpty.emptyStateRoot.setVisibility(View.GONE);
        }
    }
}
