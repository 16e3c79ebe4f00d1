/*
 * Collects one optional inbound and one optional outbound rule for an existing firewall and sends
 * them through the activity-scoped FirewallDetailsViewModel. The firewall id comes in through the
 * fragment arguments and is read in onCreate. The view is then switched to an add-rule layout, and
 * the dropdowns, listeners and observers are wired in that order. On submit, validateInputs gates
 * the request and the button enters its loading state. buildInboundRules and buildOutboundRules
 * then each turn the form into a list of zero or one rule. LiveData observers handle success,
 * error and loading: they toast, refresh app data, reset the shared state and dismiss the sheet.
 */
package com.quavifen.oceannex.bottomsheets;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.BottomsheetAddFirewallBinding;
import com.quavifen.oceannex.helpers.AppUIStateManager;
import com.quavifen.oceannex.helpers.Toasty;
import com.quavifen.oceannex.helpers.UIHelper;
import com.quavifen.oceannex.models.firewalls.InboundRulesItem;
import com.quavifen.oceannex.models.firewalls.OutboundRulesItem;
import com.quavifen.oceannex.viewmodels.FirewallDetailsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class AddFirewallRuleBottomSheet extends BottomSheetDialogFragment {

    /**
     * Bundle key under which newInstance stores the firewall id and onCreate reads it back.
     */
    private static final String ARG_FIREWALL_ID = "firewall_id";
    /**
     * Stays null if the fragment was created without arguments; it is passed unchanged to
     * addRulesToFirewall on submit.
     */
    private String firewallId;
    /**
     * Valid only between onCreateView and onDestroyView; it is set to null when the view is
     * destroyed.
     */
    private BottomsheetAddFirewallBinding binding;
    /**
     * Obtained from the activity's ViewModelProvider, so this instance and its LiveData values are
     * shared with any other fragment of the same activity that asks for this class.
     */
    private FirewallDetailsViewModel viewModel;

    /**
     * The id goes into the arguments Bundle rather than a constructor, because the framework
     * recreates fragments with the no-argument constructor and restores only their arguments.
     */
    public static AddFirewallRuleBottomSheet newInstance(String firewallId) {
        AddFirewallRuleBottomSheet fragment = new AddFirewallRuleBottomSheet();
        Bundle args = new Bundle();
        args.putString(ARG_FIREWALL_ID, firewallId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            firewallId = getArguments().getString(ARG_FIREWALL_ID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomsheetAddFirewallBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(FirewallDetailsViewModel.class);

        // --- Set UI for "Add Mode" ---
        binding.tilFirewallName.setVisibility(View.GONE); // Hide the firewall name field
        binding.sheetTitle.setText(getString(R.string.add_rule));
        binding.btnAddFirewall.setText(R.string.add_rule);

        setupDropdowns();
        setupListeners();
        observeViewModel();
    }

    private void setupDropdowns() {
        // One adapter backs both dropdowns; these lowercase values are what the "icmp" comparisons
        // in validation and in the rule builders expect.
        String[] protocols = {"tcp", "udp", "icmp"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, protocols);
        binding.actvInboundProtocol.setAdapter(adapter);
        binding.actvOutboundProtocol.setAdapter(adapter);
    }

    private void setupListeners() {
        binding.btnClose.setOnClickListener(v -> dismiss());

        setupProtocolListener(binding.actvInboundProtocol, binding.tilInboundPorts);
        setupProtocolListener(binding.actvOutboundProtocol, binding.tilOutboundPorts);

        binding.btnAddFirewall.setOnClickListener(v -> {
            if (validateInputs()) {
                // Disabling at once, before the loading LiveData reports anything, keeps a second
                // tap from sending the same rules again.
                disableSubmitButton();
                // Directly call the ViewModel to add the rules.
                viewModel.addRulesToFirewall(requireContext(), firewallId, buildInboundRules(), buildOutboundRules());
            }
        });
    }

    /**
     * Hides the ports field whenever the chosen protocol is icmp, compared ignoring case, and
     * shows it for anything else, including an empty entry.
     */
    private void setupProtocolListener(MaterialAutoCompleteTextView autoCompleteTextView, View portInputLayout) {
        autoCompleteTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                String protocol = s.toString();
                portInputLayout.setVisibility(protocol.equalsIgnoreCase("icmp") ? View.GONE : View.VISIBLE);
            }
        });
    }

    /**
     * Reads all four fields, shows a toast for the first problem found and returns false; true
     * means the form may be submitted. At least one protocol must be set. For each side whose
     * protocol is set and is not exactly "icmp", ports are required and must be a single number or
     * a range: "80" and "8000-9000" pass, while "80,443" or "80-" fail. Only the digit form is
     * checked.
     */
    private boolean validateInputs() {
        String inProto = binding.actvInboundProtocol.getText().toString().trim();
        // requireNonNull throws if the field returns null text; an empty field gives an empty
        // string.
        String inPorts = Objects.requireNonNull(binding.etInboundPorts.getText()).toString().trim();
        String outProto = binding.actvOutboundProtocol.getText().toString().trim();
        String outPorts = Objects.requireNonNull(binding.etOutboundPorts.getText()).toString().trim();

        boolean isInboundEmpty = inProto.isEmpty();
        boolean isOutboundEmpty = outProto.isEmpty();

        // Both sides empty leaves nothing to send; one empty side is allowed and just yields an
        // empty list from its builder.
        if (isInboundEmpty && isOutboundEmpty) {
            Toasty.show(requireContext(), R.string.firewall_error_no_rules);
            return false;
        }

        if (!isInboundEmpty && !inProto.equals("icmp")) {
            if (inPorts.isEmpty()) {
                Toasty.show(requireContext(), R.string.firewall_error_ports_required);
                return false;
            } else if (!inPorts.matches("^[0-9]+(-[0-9]+)?$")) {
                Toasty.show(requireContext(), R.string.firewall_error_port_format);
                return false;
            }
        }

        if (!isOutboundEmpty && !outProto.equals("icmp")) {
            if (outPorts.isEmpty()) {
                Toasty.show(requireContext(), R.string.firewall_outbound_port_error);
                return false;
            } else if (!outPorts.matches("^[0-9]+(-[0-9]+)?$")) {
                Toasty.show(requireContext(), R.string.invalid_outbound_port_format);
                return false;
            }
        }
        return true;
    }

    // --- Build request for inbound rules ---
    private List<InboundRulesItem> buildInboundRules() {
        // Returns an empty list when no inbound protocol is set, otherwise exactly one rule.
        List<InboundRulesItem> rules = new ArrayList<>();

        String protocol = binding.actvInboundProtocol.getText().toString().trim();
        String ports = Objects.requireNonNull(binding.etInboundPorts.getText()).toString().trim();
        String sources = Objects.requireNonNull(binding.etInboundSources.getText()).toString().trim();

        if (!protocol.isEmpty()) {
            String lowerProtocol = protocol.toLowerCase();
            // An icmp rule carries the ports "0". Any other protocol uses the entered ports,
            // falling back to "443" when the field is empty, so a tcp rule with a blank ports
            // field is sent with "443".
            String finalPorts = protocol.equals("icmp") ? "0" : (ports.isEmpty() ? "443" : ports);
            List<String> sourceList = Arrays.asList(sources.split("\\s*,\\s*"));
            rules.add(new InboundRulesItem(lowerProtocol, finalPorts, sourceList));
        }

        return rules;
    }

    // --- Build request for outbound rules ---
    private List<OutboundRulesItem> buildOutboundRules() {
        // Returns an empty list or one rule, in the same way as buildInboundRules.
        List<OutboundRulesItem> rules = new ArrayList<>();

        String protocol = binding.actvOutboundProtocol.getText().toString().trim();
        String ports = Objects.requireNonNull(binding.etOutboundPorts.getText()).toString().trim();
        String destinations = Objects.requireNonNull(binding.etOutboundDest.getText()).toString().trim();

        // An outbound rule is built only when a protocol is chosen, as for inbound rules. A
        // destination with no protocol produces no outbound rule.
        if (!protocol.isEmpty()) {
            String lowerProtocol = protocol.toLowerCase();
            // Unlike the inbound side, blank ports for a non-icmp protocol are passed through as
            // an empty string, with no default.
            String finalPorts = protocol.equals("icmp") ? "0" : ports;
            // Destinations are split on commas the same way as inbound sources.
            List<String> destList = Arrays.asList(destinations.split("\\s*,\\s*"));
            rules.add(new OutboundRulesItem(lowerProtocol, finalPorts, destList));
        }

        return rules;
    }

    private void observeViewModel() {
        // The flag is cleared before dismissing because the ViewModel outlives this sheet.
        // LiveData replays its latest value to new observers, so a true value left behind would
        // close the next sheet as soon as it opened.
        viewModel.getRuleAdded().observe(getViewLifecycleOwner(), isAdded -> {
            if (Boolean.TRUE.equals(isAdded)) {
                Toasty.show(requireContext(), R.string.rule_added_successfully);
                viewModel.clearRuleAdded();
                AppUIStateManager.refreshData();
                dismiss();
            }
        });
        // An error also triggers a data refresh. It is then cleared so a later sheet observing
        // this LiveData does not show the same message again.
        viewModel.getError().observe(getViewLifecycleOwner(), error -> {
            if (error != null) {
                Toasty.show(requireContext(), error);
                AppUIStateManager.refreshData();
                viewModel.clearError();
            }
        });

        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            // Any value other than false, including null, keeps the button disabled with the
            // indicator showing.
            if (Boolean.FALSE.equals(isLoading)) {
                enableSubmitButton();
            } else {
                disableSubmitButton();
            }
        });
    }

    /**
     * Blocks further taps and hides the label by making its text transparent, which keeps the
     * button's size while the loading indicator is visible. It is called both directly on submit
     * and from the loading observer.
     */
    private void disableSubmitButton() {
        binding.btnAddFirewall.setEnabled(false);
        binding.btnAddFirewall.setTextColor(Color.TRANSPARENT);
        binding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void enableSubmitButton() {
        // Re-enable the current submit button
        binding.btnAddFirewall.setEnabled(true);
        // Restores the label colour from the theme's colorOnPrimary attribute, undoing the
        // transparent colour set by disableSubmitButton, and then resets the text.
        binding.btnAddFirewall.setTextColor(MaterialColors.getColor(binding.btnAddFirewall, com.google.android.material.R.attr.colorOnPrimary));
        binding.loadingIndicator.setVisibility(View.GONE);
        binding.btnAddFirewall.setText(R.string.add_rule);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog exists by onStart, so the sheet style is applied here; a dialog of any other
        // type is left as it is.
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            UIHelper.applyFullScreenSheetStyle(bottomSheetDialog, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is released here. Observers tied to
        // getViewLifecycleOwner stop at the same point, so none of them touch the nulled binding.
        binding = null;
    }
}
