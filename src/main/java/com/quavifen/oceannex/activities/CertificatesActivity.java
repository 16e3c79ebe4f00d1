/*
 * Shows the account's certificates in a paged list and lets the user add or delete one. onCreate
 * wires the list and the observers, then requests page 1; scrolling asks for later pages and
 * swipe-refresh reloads. Every result comes back through the view model's LiveData: the list
 * observer feeds the adapter, the loading and empty flags drive the loader and empty state, and
 * the created, deleted and error values show a toast and are reset on the view model once handled.
 * The add sheet checks its fields here and only then calls createCertificate, and the observers
 * reach the sheet opened most recently through the sheet fields.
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
import com.quavifen.oceannex.adapters.CertificatesAdapter;
import com.quavifen.oceannex.databinding.ActivityCertificatesBinding;
import com.quavifen.oceannex.databinding.BottomsheetAddCertificateBinding;
import com.quavifen.oceannex.helpers.EndlessRecyclerViewScrollListener;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.certificates.CertificateRequest;
import com.quavifen.oceannex.models.certificates.CertificatesItem;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.viewmodels.CertificatesViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Lists account certificates with paging, and hosts the sheet that adds a Let's Encrypt or a
 * custom certificate.
 */
public class CertificatesActivity extends BaseActivity implements CertificatesAdapter.OnCertificateClickListener {

    private ActivityCertificatesBinding binding;
    private CertificatesViewModel viewModel;
    private CertificatesAdapter adapter;
    /**
     * Replaced each time the sheet opens, so enableAddButton and the observers always act on the
     * latest sheet.
     */
    private BottomsheetAddCertificateBinding sheetBinding;
    private BottomSheetDialog sheetDialog;
    /**
     * Read once from Utils and passed with every fetch, refresh, create and delete call.
     */
    private int itemsPerPage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCertificatesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        itemsPerPage = Utils.getItemsPerPage(this);
        viewModel = new ViewModelProvider(this).get(CertificatesViewModel.class);

        setupRecyclerView();
        setupObservers();

        // The refresh spinner scales in and ends at the dimen64dp offset from the top instead of
        // its default position.
        binding.swipeRefresh.setProgressViewOffset(true, 0, (int) getResources().getDimension(R.dimen.dimen64dp));
        // Pages are numbered from 1, so this is the first page.
        viewModel.fetchCertificates(this, 1, itemsPerPage);

        binding.addCertificate.setOnClickListener(v -> showAddCertificateSheet());
        binding.backButton.setOnClickListener(v -> finish());
        // A refresh forgets the known total, so page 1 is always requested again.
        binding.swipeRefresh.setOnRefreshListener(() -> viewModel.refreshData(this, itemsPerPage));
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvCertificates.setLayoutManager(layoutManager);
        adapter = new CertificatesAdapter(this);
        binding.rvCertificates.setAdapter(adapter);

        binding.rvCertificates.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Adds one to the listener's page before fetching; for example a listener page of
                // 2 becomes a request for page 3.
                viewModel.fetchCertificates(CertificatesActivity.this, page + 1, itemsPerPage);
            }
        });
    }

    private void showAddCertificateSheet() {
        // A new dialog and binding are built on each open, so the fields start empty and the
        // previous sheet's references are dropped.
        sheetDialog = new BottomSheetDialog(this);
        sheetBinding = BottomsheetAddCertificateBinding.inflate(getLayoutInflater());
        sheetDialog.setContentView(sheetBinding.getRoot());

        // The entries are the API type values. Let's Encrypt is preselected, matching the layout,
        // where only its fields are visible.
        String[] types = {"lets_encrypt", "custom"};
        sheetBinding.actvType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, types));
        // Passing false stops the dropdown from filtering its list by the preselected text.
        sheetBinding.actvType.setText(types[0], false);
        sheetBinding.actvType.setOnItemClickListener((parent, view, position, id) -> {
            // Only switches which field group is visible; the request type is read again from the
            // field text when Create is tapped.
            boolean isCustom = types[position].equals("custom");
            sheetBinding.layoutLetsEncryptFields.setVisibility(isCustom ? View.GONE : View.VISIBLE);
            sheetBinding.layoutCustomFields.setVisibility(isCustom ? View.VISIBLE : View.GONE);
        });

        sheetBinding.btnCreate.setOnClickListener(v -> {
            // requireNonNull throws if the field has no Editable instead of treating it as empty.
            String name = Objects.requireNonNull(sheetBinding.etName.getText()).toString().trim();
            // Any text other than "custom" is handled as a Let's Encrypt request.
            boolean isCustom = sheetBinding.actvType.getText().toString().equals("custom");
            // Errors from an earlier attempt are cleared, so only the fields still empty show one.
            sheetBinding.tilName.setError(null);
            sheetBinding.tilDomains.setError(null);
            sheetBinding.tilPrivateKey.setError(null);
            sheetBinding.tilLeafCert.setError(null);

            // Every check runs before valid is tested, so all empty fields get their error at once
            // instead of only the first.
            boolean valid = true;
            if (name.isEmpty()) {
                sheetBinding.tilName.setError(getString(R.string.name_required));
                valid = false;
            }

            // The request is filled even when a check fails; it is sent only if valid is still
            // true.
            CertificateRequest request = new CertificateRequest();
            if (isCustom) {
                String key = Objects.requireNonNull(sheetBinding.etPrivateKey.getText()).toString().trim();
                String leaf = Objects.requireNonNull(sheetBinding.etLeafCert.getText()).toString().trim();
                String chain = Objects.requireNonNull(sheetBinding.etCertChain.getText()).toString().trim();
                if (key.isEmpty()) {
                    sheetBinding.tilPrivateKey.setError(getString(R.string.error_invalid_private_key));
                    valid = false;
                }
                if (leaf.isEmpty()) {
                    sheetBinding.tilLeafCert.setError(getString(R.string.error_invalid_leaf_cert));
                    valid = false;
                }
                // The chain is optional; an empty one is sent as null so it is left out.
                request.setCustom(name, key, leaf, chain.isEmpty() ? null : chain);
            } else {
                // Names are split on commas and whitespace, so "a.com, b.com" gives two names and
                // blank entries are dropped.
                List<String> domains = new ArrayList<>();
                for (String domain : Objects.requireNonNull(sheetBinding.etDomains.getText()).toString().split("[,\\s]+")) {
                    // split leaves an empty first element when the text starts with a separator,
                    // for example " a.com" gives "" and "a.com", and this check drops it.
                    if (!domain.isEmpty()) domains.add(domain);
                }
                // Input made only of commas or spaces gives no names and fails like an empty
                // field.
                if (domains.isEmpty()) {
                    sheetBinding.tilDomains.setError(getString(R.string.error_domains_required));
                    valid = false;
                }
                request.setLetsEncrypt(name, domains);
            }

            if (valid) {
                // The button is disabled before sending so repeated taps cannot add the
                // certificate twice.
                disableAddButton();
                viewModel.createCertificate(this, request, itemsPerPage);
            }
        });

        sheetDialog.show();
    }

    private void disableAddButton() {
        sheetBinding.btnCreate.setEnabled(false);
        // The label is made transparent rather than cleared, so the button keeps its measured size
        // while the indicator shows over it.
        sheetBinding.btnCreate.setTextColor(android.graphics.Color.TRANSPARENT);
        sheetBinding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void enableAddButton() {
        sheetBinding.btnCreate.setEnabled(true);
        // Restores the label colour from the theme's colorOnPrimary attribute, undoing
        // disableAddButton.
        sheetBinding.btnCreate.setTextColor(MaterialColors.getColor(sheetBinding.btnCreate, com.google.android.material.R.attr.colorOnPrimary));
        sheetBinding.loadingIndicator.setVisibility(View.GONE);
    }

    private void setupObservers() {
        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // Ending a load also stops the pull-to-refresh spinner, whichever request started it.
            if (!isLoading) {
                binding.swipeRefresh.setRefreshing(false);
            }
            // Rechecked here because the empty state needs loading to be finished as well as an
            // empty page 1.
            updateEmptyStateVisibility();
        });

        viewModel.getCertificates().observe(this, certificates -> {
            // A null value leaves the adapter's current rows unchanged.
            if (certificates != null) {
                adapter.setData(certificates);
            }
        });

        // Only page 1 decides emptiness, so this flag, not the list size, drives the empty state.
        viewModel.getIsListEmpty().observe(this, isEmpty -> updateEmptyStateVisibility());

        viewModel.getCertificateCreated().observe(this, created -> {
            // The flag is reset after handling so redelivery does not dismiss a fresh sheet or
            // repeat the toast.
            if (created) {
                // The user may already have closed the sheet, so dismiss is called only while it
                // is showing.
                if (sheetDialog != null && sheetDialog.isShowing()) {
                    sheetDialog.dismiss();
                }
                Toast.makeText(this, R.string.certificate_created, Toast.LENGTH_SHORT).show();
                viewModel.resetCreationState();
            }
        });

        viewModel.getCertificateDeleted().observe(this, deleted -> {
            if (deleted) {
                Toast.makeText(this, R.string.certificate_deleted, Toast.LENGTH_SHORT).show();
                viewModel.resetDeleteState();
            }
        });

        viewModel.getErrorMessage().observe(this, error -> {
            if (error != null) {
                Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
                // Re-enabling only while the sheet is open lets a failed create be retried; errors
                // with no sheet open only show the toast.
                if (sheetDialog != null && sheetDialog.isShowing()) {
                    enableAddButton();
                }
                // Clearing stops the same message from being shown again when the value is
                // delivered anew.
                viewModel.clearErrorMessage();
            }
        });
    }

    // Actions: Copy name, Copy domain names, Delete
    @Override
    public List<SheetAction> getActions(CertificatesItem cert) {
        // Built fresh on each call, so the domain action reflects the DNS names of the certificate
        // passed in.
        List<SheetAction> actions = new ArrayList<>();
        actions.add(new SheetAction(R.drawable.ic_copy, R.string.copy_name, () -> Utils.copyToClipboard(this, this, cert.getName(), getString(R.string.name_copied))));
        // Offered only when the certificate lists DNS names; they are copied comma-separated.
        if (cert.getDnsNames() != null && !cert.getDnsNames().isEmpty()) {
            actions.add(new SheetAction(R.drawable.ic_copy, R.string.copy_domain_names, () -> Utils.copyToClipboard(this, this, String.join(", ", cert.getDnsNames()), getString(R.string.domains_copied))));
        }
        // Deletion by certificate id happens only after confirmation.
        actions.add(new SheetAction(R.drawable.ic_trash, R.string.delete, android.R.color.holo_red_light, () -> new MaterialAlertDialogBuilder(this).setTitle(R.string.delete_certificate).setIcon(R.drawable.ic_certificate).setMessage(R.string.confirm_delete_cert).setPositiveButton(R.string.delete, (d, which) -> viewModel.deleteCertificate(this, cert.getId(), itemsPerPage)).setNegativeButton(R.string.cancel, null).show()));
        return actions;
    }

    private void updateEmptyStateVisibility() {
        // The empty state shows only once loading has finished and page 1 came back empty.
        if (Boolean.FALSE.equals(viewModel.getIsLoading().getValue()) && Boolean.TRUE.equals(viewModel.getIsListEmpty().getValue())) {
            binding.layoutEmpty.emptyStateRoot.setVisibility(View.VISIBLE);
            // Fills the empty_state_desc template with the lowercased certificates label.
            binding.layoutEmpty.tvEmptyMessage.setText(getString(R.string.empty_state_desc, getString(R.string.certificates).toLowerCase()));
        } else {
            binding.layoutEmpty.emptyStateRoot.setVisibility(View.GONE);
        }
    }
}
