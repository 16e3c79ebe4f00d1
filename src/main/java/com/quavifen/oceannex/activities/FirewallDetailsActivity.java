/*
 * Shows one firewall's inbound and outbound rules, fetched by the id passed in the launching
 * intent, and lets the user refresh them, delete a single rule, delete the whole firewall, or add
 * rules through a bottom sheet. The activity only sends requests to FirewallDetailsViewModel;
 * every result comes back through the LiveData observers registered in setupObservers, which
 * refill the rule list, toggle the loader, show toasts and reset or close the sheet. The sheet
 * fields are created on demand by showAddRuleSheet and read by the error and success observers.
 * setupRecyclerView must run before setupObservers because the firewall observer writes into
 * adapter.
 */
package com.quavifen.oceannex.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.adapters.FirewallRulesAdapter;
import com.quavifen.oceannex.databinding.ActivityFirewallDetailsBinding;
import com.quavifen.oceannex.databinding.BottomsheetAddFirewallBinding;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.firewalls.InboundRulesItem;
import com.quavifen.oceannex.models.firewalls.OutboundRulesItem;
import com.quavifen.oceannex.viewmodels.FirewallDetailsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class FirewallDetailsActivity extends BaseActivity {

	private ActivityFirewallDetailsBinding binding;
	private FirewallDetailsViewModel viewModel;
	private FirewallRulesAdapter adapter;
	private String firewallId;

	// For adding a rule
	private BottomSheetDialog sheetDialog;
	/**
	 * Stays null until the add-rule sheet is first opened, which is why the error observer checks
	 * it before touching the button.
	 */
	private BottomsheetAddFirewallBinding sheetBinding;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = ActivityFirewallDetailsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		// getStringExtra returns null when the extra is absent; the id is passed unchanged to
		// every view model call below.
		firewallId = getIntent().getStringExtra("firewall_id");
		viewModel = new ViewModelProvider(this).get(FirewallDetailsViewModel.class);

		setupRecyclerView();
		setupObservers();

		// Adjust SwipeRefreshLayout offset for the pull-down animation
		int offset = (int) getResources().getDimension(R.dimen.dimen64dp);
		// Lets the refresh spinner scale in and come to rest at the given offset rather than at
		// the very top.
		binding.swipeRefresh.setProgressViewOffset(true, 0, offset);

		binding.backButton.setOnClickListener(v -> finish());
		// A pull-down refetches the whole firewall; the spinner is stopped by the loading
		// observer, not here.
		binding.swipeRefresh.setOnRefreshListener(() -> viewModel.loadDetails(this, firewallId));

		// Setup toolbar actions from the built-in layout
		binding.addRule.setOnClickListener(v -> showAddRuleSheet());
		binding.addDroplet.setOnClickListener(v -> {});
		// Nothing is deleted until the positive button is tapped; the outcome arrives through the
		// isDeleted or error observers.
		binding.deleteRule.setOnClickListener(v ->
				new MaterialAlertDialogBuilder(this)
						.setTitle(R.string.delete_firewall_title)
						.setIcon(R.drawable.ic_trash)
						.setMessage(R.string.delete_firewall_confirmation)
						.setPositiveButton(R.string.delete, (d, w) -> viewModel.deleteFirewall(this, firewallId))
						.setNegativeButton(R.string.cancel, null)
						.show()
		);

		// Hide addDroplet
		binding.dockedToolbarChild.removeView(binding.addDroplet);

		// Runs on every onCreate, so the details are loaded again after a configuration change as
		// well as on first launch.
		viewModel.loadDetails(this, firewallId);
	}

	private void setupRecyclerView() {
		// The adapter calls back with a rule to get the actions for that row.
		adapter = new FirewallRulesAdapter(this::getFirewallDetailActions);
		binding.rvRules.setLayoutManager(new LinearLayoutManager(this));
		binding.rvRules.setAdapter(adapter);
	}

	/**
	 * Builds a fresh one-item list on each call; the rule is captured by the lambda and handed
	 * unchanged to deleteRule only after the user confirms.
	 */
	private List<SheetAction> getFirewallDetailActions(Object rule) {
		List<SheetAction> actions = new ArrayList<>();
		actions.add(new SheetAction(R.drawable.ic_trash, R.string.delete, android.R.color.holo_red_light, () ->
				new MaterialAlertDialogBuilder(this)
						.setTitle(R.string.delete_rule_title)
						.setIcon(R.drawable.ic_trash)
						.setMessage(R.string.delete_rule_confirmation)
						.setPositiveButton(R.string.delete, (d, w) -> viewModel.deleteRule(this, firewallId, rule))
						.setNegativeButton(R.string.cancel, null)
						.show()
		));
		return actions;
	}

	private void setupObservers() {
		viewModel.getFirewall().observe(this, firewall -> {
			// Update the adapter's data
			adapter.updateData(firewall.getInboundRules(), firewall.getOutboundRules());
			// The empty layout is shown only when the inbound and outbound lists together give the
			// adapter zero items.
			binding.layoutEmpty.getRoot().setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
		});

		viewModel.getIsLoading().observe(this, isLoading -> {
			binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
			// Always hide the refresh indicator on any loading change.
			binding.swipeRefresh.setRefreshing(false);
		});

		// The error is cleared after it is shown so the same message is not toasted again when
		// LiveData redelivers its current value to a new observer. The add button is re-enabled so
		// the user can retry without reopening the sheet.
		viewModel.getError().observe(this, error -> {
			if (error != null) {
				Toast.makeText(this, error, Toast.LENGTH_SHORT).show();

				if (sheetBinding != null) {
					enableAddButton();
				}

				viewModel.clearMessages();
			}
		});

		// The sheet is closed only on success, so on failure the entered values stay in place for
		// another try.
		viewModel.getSuccessMessageResId().observe(this, messageResId -> {
			if (messageResId != null) {
				Toast.makeText(this, getString(messageResId), Toast.LENGTH_SHORT).show();
				// Dismiss the sheet on success
				if (sheetDialog != null && sheetDialog.isShowing()) {
					sheetDialog.dismiss();
				}
				viewModel.clearMessages();
			}
		});

		viewModel.getIsDeleted().observe(this, isDeleted -> {
			if (isDeleted) {
				Toast.makeText(this, R.string.firewall_deleted_successfully, Toast.LENGTH_SHORT).show();
				// FirewallsActivity's result launcher reads RESULT_OK and refetches its first
				// page.
				setResult(RESULT_OK); // Notify the previous activity to refresh its list
				finish();
			}
		});
	}

	private void showAddRuleSheet() {
		// Each tap builds a new dialog and binding and overwrites both fields.
		sheetDialog = new BottomSheetDialog(this);
		sheetBinding = BottomsheetAddFirewallBinding.inflate(getLayoutInflater());
		sheetDialog.setContentView(sheetBinding.getRoot());

		// Reuse the same layout but customize for our purpose
		sheetBinding.tvAddFirewall.setText(R.string.add_rule);
		// The name field is hidden because rules are added to an existing firewall.
		sheetBinding.tilFirewallName.setVisibility(View.GONE);
		sheetBinding.btnAddFirewall.setText(R.string.add_rule);

		// One adapter instance backs both protocol dropdowns.
		String[] protocols = {"tcp", "udp", "icmp"};
		ArrayAdapter<String> protocolAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, protocols);
		sheetBinding.actvInboundProtocol.setAdapter(protocolAdapter);
		sheetBinding.actvOutboundProtocol.setAdapter(protocolAdapter);

		// Adjust UI based on protocol selection
		setupProtocolListener(sheetBinding.actvInboundProtocol, sheetBinding.tilInboundPorts);
		setupProtocolListener(sheetBinding.actvOutboundProtocol, sheetBinding.tilOutboundPorts);

		// Only the inbound sources are required here. Sources and destinations are split on commas
		// with any surrounding spaces dropped, so "a , b,c" becomes ["a", "b", "c"]. An outbound
		// rule is sent only when destinations are entered, and an icmp rule always carries port
		// "0" whatever the ports field holds.
		sheetBinding.btnAddFirewall.setOnClickListener(v -> {

			// Get Inbound Rule Data
			String inboundProtocol = sheetBinding.actvInboundProtocol.getText().toString().trim();
			String inboundPorts = Objects.requireNonNull(sheetBinding.etInboundPorts.getText()).toString().trim();
			String inboundSources = Objects.requireNonNull(sheetBinding.etInboundSources.getText()).toString().trim();

			// Validate Inbound Rule
			if (inboundSources.isEmpty()) {
				Toast.makeText(this, R.string.firewall_error_inbound_source_required, Toast.LENGTH_SHORT).show();
				return;
			}

			// Disabled only after validation passes, so a validation toast leaves the button
			// usable; the error observer re-enables it, and the success observer closes the sheet.
			disableAddButton();

			List<InboundRulesItem> inboundRules = new ArrayList<>();
			inboundRules.add(new InboundRulesItem(
					inboundProtocol,
					inboundProtocol.equals("icmp") ? "0" : inboundPorts,
					Arrays.asList(inboundSources.split("\\s*,\\s*"))
			));

			// Get Outbound Rule Data (Optional)
			String outboundDest = Objects.requireNonNull(sheetBinding.etOutboundDest.getText()).toString().trim();
			List<OutboundRulesItem> outboundRules = new ArrayList<>();

			if (!outboundDest.isEmpty()) {
				String outboundProtocol = sheetBinding.actvOutboundProtocol.getText().toString().trim();
				String outboundPorts = Objects.requireNonNull(sheetBinding.etOutboundPorts.getText()).toString().trim();
				outboundRules.add(new OutboundRulesItem(
						outboundProtocol,
						outboundProtocol.equals("icmp") ? "0" : outboundPorts,
						Arrays.asList(outboundDest.split("\\s*,\\s*"))
				));
			}

			viewModel.addRulesToFirewall(this, firewallId, inboundRules, outboundRules);
		});

		sheetDialog.show();
	}

	/**
	 * Runs after every text change, including a pick from the dropdown, and hides the ports field
	 * when the text is "icmp" in any letter case.
	 */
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

	/**
	 * The label is made transparent instead of being cleared, so the loading indicator stands in
	 * for it while the button keeps its size.
	 */
	private void disableAddButton() {
		sheetBinding.btnAddFirewall.setEnabled(false);
		sheetBinding.btnAddFirewall.setTextColor(Color.TRANSPARENT);
		sheetBinding.loadingIndicator.setVisibility(View.VISIBLE);
	}

	private void enableAddButton() {
		sheetBinding.btnAddFirewall.setEnabled(true);
		// The label color is read again from the theme's colorOnPrimary attribute because
		// disableAddButton does not save the previous color.
		int originalTextColor = MaterialColors.getColor(sheetBinding.btnAddFirewall, com.google.android.material.R.attr.colorOnPrimary);
		sheetBinding.btnAddFirewall.setTextColor(originalTextColor);
		sheetBinding.loadingIndicator.setVisibility(View.GONE);
	}
}
