/*
 * Lists firewalls page by page, creates new firewalls from a validated bottom sheet, and either
 * opens a firewall's details or, in selection mode, returns its id and name to the caller. The
 * activity calls fetchFirewalls and addFirewall on FirewallsViewModel, and observers on loading,
 * list and error LiveData redraw the list, the empty state and the sheet's button. Page 1 is
 * fetched on first launch when no list is held, on swipe refresh, and when the details screen
 * returns RESULT_OK, while the scroll listener requests later pages. itemsPerPage is read first in
 * onCreate so that every fetch uses it.
 */
package com.quavifen.oceannex.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.color.MaterialColors;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.adapters.FirewallsAdapter;
import com.quavifen.oceannex.databinding.ActivityFirewallsBinding;
import com.quavifen.oceannex.databinding.BottomsheetAddFirewallBinding;
import com.quavifen.oceannex.helpers.EndlessRecyclerViewScrollListener;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.firewalls.FirewallRequest;
import com.quavifen.oceannex.models.firewalls.FirewallsItem;
import com.quavifen.oceannex.models.firewalls.InboundRulesItem;
import com.quavifen.oceannex.models.firewalls.OutboundRulesItem;
import com.quavifen.oceannex.viewmodels.FirewallsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class FirewallsActivity extends BaseActivity implements FirewallsAdapter.OnFirewallClickListener {

	private ActivityFirewallsBinding binding;
	private FirewallsViewModel viewModel;
	private FirewallsAdapter adapter;
	/**
	 * Page size from Utils, used for every fetch, including the refetch after returning from
	 * details.
	 */
	private int itemsPerPage;

	// BottomSheet components for adding a firewall
	private BottomSheetDialog sheetDialog;
	/**
	 * Both stay null until the add sheet is first opened; each opening replaces them.
	 */
	private BottomsheetAddFirewallBinding sheetBinding;

	// ActivityResultLauncher to receive a result from FirewallDetailsActivity
	private final androidx.activity.result.ActivityResultLauncher<Intent> detailsLauncher =
			registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
				// Registered as a field initializer because the activity result API requires
				// registration before the activity starts. The callback reads viewModel and
				// itemsPerPage only when a result arrives, after onCreate has set them.
				if (result.getResultCode() == RESULT_OK) {
					// If returned, refresh the first page
					viewModel.fetchFirewalls(this, 1, itemsPerPage);
				}
			});

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityFirewallsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		itemsPerPage = Utils.getItemsPerPage(this);
		viewModel = new ViewModelProvider(this).get(FirewallsViewModel.class);

		setupRecyclerView();
		setupObservers();

		// Fetch data on first launch if the list is empty
		if (viewModel.getFirewalls().getValue() == null || viewModel.getFirewalls().getValue().isEmpty()) {
			viewModel.fetchFirewalls(this, 1, itemsPerPage);
		}

		// Adjust SwipeRefreshLayout offset for the pull-down animation
		int offset = (int) getResources().getDimension(com.quavifen.oceannex.R.dimen.dimen64dp);
		binding.swipeRefresh.setProgressViewOffset(true, 0, offset);

		binding.backButton.setOnClickListener(v -> finish());
		binding.addFirewall.setOnClickListener(v -> showAddFirewallSheet());
		binding.swipeRefresh.setOnRefreshListener(() -> viewModel.fetchFirewalls(this, 1, itemsPerPage));
	}

	private void setupRecyclerView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		binding.rvFirewalls.setLayoutManager(layoutManager);
		adapter = new FirewallsAdapter(this);
		binding.rvFirewalls.setAdapter(adapter);

		// Add pagination scroll listener
		binding.rvFirewalls.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
			@Override
			public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
				// The listener's page value is shifted by one for the request, since page 1 is
				// loaded by onCreate, swipe refresh and the details result.
				viewModel.fetchFirewalls(FirewallsActivity.this, page + 1, itemsPerPage);
			}
		});
	}

	private void setupObservers() {
		viewModel.getIsLoading().observe(this, isLoading -> {
			binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
			// The empty state is re-evaluated only once loading ends, so it never flashes during a
			// fetch.
			if (!isLoading) {
				binding.swipeRefresh.setRefreshing(false);
				updateEmptyStateVisibility();
			}
		});

		// No separate success signal is observed here; the open sheet is closed whenever a new
		// list value arrives. A null list is shown as empty.
		viewModel.getFirewalls().observe(this, firewalls -> {
			// Dismiss the sheet once the list is updated.
			if (sheetDialog != null && sheetDialog.isShowing()) {
				sheetDialog.dismiss();
			}
			adapter.setFirewalls(firewalls == null ? new ArrayList<>() : firewalls);
			updateEmptyStateVisibility();
		});

		// The button is re-enabled only while the sheet is visible, and the error is cleared so it
		// is not shown again when the observer is re-attached.
		viewModel.getErrorMessage().observe(this, error -> {
			if (error != null) {
				Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
				// If the sheet is open (add action), stop the 'Add' button loading indicator.
				if (sheetDialog != null && sheetDialog.isShowing()) {
					enableAddButton();
				}
				viewModel.clearErrorMessage();
			}
		});
	}

	private void showAddFirewallSheet() {
		sheetDialog = new BottomSheetDialog(this);
		sheetBinding = BottomsheetAddFirewallBinding.inflate(getLayoutInflater());
		sheetDialog.setContentView(sheetBinding.getRoot());

		String[] protocols = {"tcp", "udp", "icmp"};
		ArrayAdapter<String> protocolAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, protocols);
		sheetBinding.actvInboundProtocol.setAdapter(protocolAdapter);
		sheetBinding.actvOutboundProtocol.setAdapter(protocolAdapter);

		// Adjust UI based on protocol selection
		setupProtocolListener(sheetBinding.actvInboundProtocol, sheetBinding.tilInboundPorts);
		setupProtocolListener(sheetBinding.actvOutboundProtocol, sheetBinding.tilOutboundPorts);

		// Checks run in order and the first failure shows a toast and returns with the button
		// still enabled: the name, then inbound sources, then inbound ports unless the protocol is
		// icmp, then outbound ports only when destinations are entered and the protocol is not
		// icmp.
		sheetBinding.btnAddFirewall.setOnClickListener(v -> {

			// Get and Validate Firewall Name
			String name = Objects.requireNonNull(sheetBinding.etFirewallName.getText()).toString().trim();
			if (name.isEmpty()) {
				Toast.makeText(this, getString(R.string.name_required), Toast.LENGTH_LONG).show();
				return;
			}
			// Only letters, digits and hyphens are allowed, so "web-01" passes and "web_01" or
			// "web 01" fails.
			if (!name.matches("^[a-zA-Z0-9-]+$")) {
				Toast.makeText(this, getString(R.string.error_invalid_name), Toast.LENGTH_LONG).show();
				return;
			}

			// Get and Validate Inbound Rule
			String inboundProtocol = sheetBinding.actvInboundProtocol.getText().toString().trim();
			String inboundPorts = Objects.requireNonNull(sheetBinding.etInboundPorts.getText()).toString().trim();
			String inboundSources = Objects.requireNonNull(sheetBinding.etInboundSources.getText()).toString().trim();

			if (inboundSources.isEmpty()) {
				Toast.makeText(this, getString(R.string.firewall_error_inbound_source_required), Toast.LENGTH_SHORT).show();
				return;
			}
			if (!inboundProtocol.equals("icmp")) {
				if (inboundPorts.isEmpty()) {
					Toast.makeText(this, getString(R.string.firewall_error_ports_required), Toast.LENGTH_SHORT).show();
					return;
				}
				// Accepts one port or a single range, such as "80" or "8000-8080"; "80,443" is
				// rejected.
				if (!inboundPorts.matches("^[0-9]+(-[0-9]+)?$")) {
					Toast.makeText(this, getString(R.string.firewall_error_port_format), Toast.LENGTH_LONG).show();
					return;
				}
			}

			// Get and Validate Outbound Rule (Optional)
			String outboundProtocol = sheetBinding.actvOutboundProtocol.getText().toString().trim();
			String outboundPorts = Objects.requireNonNull(sheetBinding.etOutboundPorts.getText()).toString().trim();
			String outboundDest = Objects.requireNonNull(sheetBinding.etOutboundDest.getText()).toString().trim();

			if (!outboundDest.isEmpty() && !outboundProtocol.equals("icmp")) {
				if (outboundPorts.isEmpty()) {
					// The toast text ends with the outbound protocol name.
					Toast.makeText(this, getString(R.string.firewall_outbound_port_error) + outboundProtocol, Toast.LENGTH_SHORT).show();
					return;
				}
				if (!outboundPorts.matches("^[0-9]+(-[0-9]+)?$")) {
					Toast.makeText(this, R.string.invalid_outbound_port_format, Toast.LENGTH_SHORT).show();
					return;
				}
			}

			// If all validations pass
			disableAddButton();

			// Construct the FirewallRequest object
			// Ensure ICMP rules have port value of "0"
			if (inboundProtocol.equals("icmp")) {
				inboundPorts = "0";
			}
			// This is set even when no outbound rule is built, which is harmless because
			// outboundPorts is only used inside the destinations check below.
			if (outboundProtocol.equals("icmp")) {
				outboundPorts = "0";
			}

			List<InboundRulesItem> inboundRules = new ArrayList<>();
			inboundRules.add(new InboundRulesItem(
					inboundProtocol,
					inboundPorts,
					Arrays.asList(inboundSources.split("\\s*,\\s*"))
			));

			List<OutboundRulesItem> outboundRules = new ArrayList<>();
			// An outbound rule is sent only when destinations were entered, so the request's
			// outbound list may be empty.
			if (!outboundDest.isEmpty()) {
				outboundRules.add(new OutboundRulesItem(
						outboundProtocol,
						outboundPorts,
						Arrays.asList(outboundDest.split("\\s*,\\s*"))
				));
			}

			FirewallRequest request = new FirewallRequest(name, inboundRules, outboundRules);
			viewModel.addFirewall(this, request, itemsPerPage);
		});

		sheetDialog.show();
	}

	private void setupProtocolListener(com.google.android.material.textfield.MaterialAutoCompleteTextView actv, View tilToToggle) {
		actv.addTextChangedListener(new android.text.TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void afterTextChanged(android.text.Editable s) {
				boolean isIcmp = s.toString().equalsIgnoreCase("icmp");
				tilToToggle.setVisibility(isIcmp ? View.GONE : View.VISIBLE);
			}
		});
	}

	private void disableAddButton() {
		sheetBinding.btnAddFirewall.setEnabled(false);
		sheetBinding.btnAddFirewall.setTextColor(Color.TRANSPARENT);
		sheetBinding.loadingIndicator.setVisibility(View.VISIBLE);
	}

	private void enableAddButton() {
		sheetBinding.btnAddFirewall.setEnabled(true);
		int originalTextColor = MaterialColors.getColor(sheetBinding.btnAddFirewall, com.google.android.material.R.attr.colorOnPrimary);
		sheetBinding.btnAddFirewall.setTextColor(originalTextColor);
		sheetBinding.loadingIndicator.setVisibility(View.GONE);
	}

	/**
	 * Selection mode is read from the launching intent on each click. In that mode the id and name
	 * go back to the caller and the activity closes. Otherwise the details screen is started
	 * through detailsLauncher so that a deletion there brings a page 1 refetch here.
	 */
	@Override
	public void onFirewallClick(FirewallsItem firewall) {
		// Check if launched from another activity (selection mode)
		boolean isSelectionMode = getIntent().getBooleanExtra("selection_mode", false);

		if (isSelectionMode) {
			Intent result = new Intent();
			result.putExtra("firewall_id", firewall.getId());
			result.putExtra("firewall_name", firewall.getName());
			setResult(RESULT_OK, result);
			finish();
		} else {
			Intent intent = new Intent(this, FirewallDetailsActivity.class);
			intent.putExtra("firewall_id", firewall.getId());
			detailsLauncher.launch(intent);
		}
	}

	/**
	 * Reads the current LiveData values instead of observer arguments, so both observers can call
	 * it. Boolean.FALSE.equals treats a loading value that is not set yet as still loading and
	 * keeps the empty state hidden.
	 */
	private void updateEmptyStateVisibility() {
		List<FirewallsItem> currentFirewalls = viewModel.getFirewalls().getValue();
		Boolean isLoading = viewModel.getIsLoading().getValue();

		// Show empty state only when we are done loading AND the list is empty.
		if (Boolean.FALSE.equals(isLoading) && (currentFirewalls == null || currentFirewalls.isEmpty())) {
			binding.layoutEmpty.emptyStateRoot.setVisibility(View.VISIBLE);
		} else {
			binding.layoutEmpty.emptyStateRoot.setVisibility(View.GONE);
		}
	}
}
