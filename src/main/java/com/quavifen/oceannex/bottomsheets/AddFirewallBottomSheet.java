/*
 * Presents a bottom sheet form that creates a firewall from a name, at most one inbound rule and
 * at most one outbound rule. Tapping the add button validates the name and the rule fields, then
 * builds a FirewallRequest from those same fields and passes it to the activity-scoped
 * FirewallsViewModel. That view model's added, loading and error LiveData values drive the success
 * toast and dismissal, the button's loading state and the error toasts.
 */
package com.quavifen.oceannex.bottomsheets;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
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
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.BottomsheetAddFirewallBinding;
import com.quavifen.oceannex.helpers.Toasty;
import com.quavifen.oceannex.helpers.UIHelper;
import com.quavifen.oceannex.models.firewalls.FirewallRequest;
import com.quavifen.oceannex.models.firewalls.InboundRulesItem;
import com.quavifen.oceannex.models.firewalls.OutboundRulesItem;
import com.quavifen.oceannex.viewmodels.FirewallsViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class AddFirewallBottomSheet extends BottomSheetDialogFragment {

    private BottomsheetAddFirewallBinding binding;
    private FirewallsViewModel viewModel;

    public static AddFirewallBottomSheet newInstance() {
        return new AddFirewallBottomSheet();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = BottomsheetAddFirewallBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model comes from the activity, so this sheet shares one instance with the
        // activity and its LiveData values outlive the sheet.
        viewModel = new ViewModelProvider(requireActivity()).get(FirewallsViewModel.class);

        setupDropdowns();
        setupListeners();
        observeViewModel();
    }

    private void setupDropdowns() {
        // One adapter backs both protocol dropdowns. The strings are sent as the rule protocol,
        // and "icmp" is compared against elsewhere in this class.
        String[] protocols = {"tcp", "udp", "icmp"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(),
                android.R.layout.simple_list_item_1,
                protocols
        );
        binding.actvInboundProtocol.setAdapter(adapter);
        binding.actvOutboundProtocol.setAdapter(adapter);
    }

    private void setupListeners() {
        binding.btnClose.setOnClickListener(v -> dismiss());

        // The name is checked before the rules, and any failure shows a toast and sends nothing.
        // The name may hold only ASCII letters, digits and hyphens, so "web-01" passes while
        // "web_01" or "web 01" fails. This click does not disable the button; that happens only
        // through the loading LiveData.
        binding.btnAddFirewall.setOnClickListener(v -> {
            String name = Objects.requireNonNull(binding.etFirewallName.getText()).toString().trim();

            if (name.isEmpty()) {
                Toasty.show(requireContext(), R.string.name_required);
                return;
            }

            if (!name.matches("^[a-zA-Z0-9-]+$")) {
                Toasty.show(requireContext(), R.string.error_invalid_name);
                return;
            }

            if (!validateRules()) {
                return;
            }

            viewModel.addFirewall(
                    requireContext(),
                    buildRequest()
            );
        });
    }

    /**
     * At least one of the two protocols is required. For each side that has a protocol, tcp and
     * udp need ports written as one number or a range such as "8000-9000", so a list like "80,443"
     * fails the pattern; icmp skips both port checks. Each filled side also needs its sources or
     * destinations. A side with an empty protocol is not checked at all, and buildRequest leaves
     * it out.
     */
    private boolean validateRules() {
        // Get inbound values
        String inboundProtocol = binding.actvInboundProtocol.getText().toString().trim();
        String inboundPorts = Objects.requireNonNull(binding.etInboundPorts.getText()).toString().trim();
        String inboundSources = Objects.requireNonNull(binding.etInboundSources.getText()).toString().trim();

        // Get outbound values
        String outboundProtocol = binding.actvOutboundProtocol.getText().toString().trim();
        String outboundPorts = Objects.requireNonNull(binding.etOutboundPorts.getText()).toString().trim();
        String outboundDest = Objects.requireNonNull(binding.etOutboundDest.getText()).toString().trim();

        // Validate that at least one rule set has a protocol filled
        boolean inboundHasProtocol = !inboundProtocol.isEmpty();
        boolean outboundHasProtocol = !outboundProtocol.isEmpty();

        if (!inboundHasProtocol && !outboundHasProtocol) {
            Toasty.show(requireContext(), R.string.firewall_error_no_rules);
            return false;
        }

        // Validate inbound rules if protocol is set
        if (inboundHasProtocol) {
            if (!inboundProtocol.equals("icmp") && inboundPorts.isEmpty()) {
                Toasty.show(requireContext(), R.string.firewall_error_ports_required);
                return false;
            }

            if (!inboundProtocol.equals("icmp") && !inboundPorts.matches("^[0-9]+(-[0-9]+)?$")) {
                Toasty.show(requireContext(), R.string.firewall_error_port_format);
                return false;
            }

            if (inboundSources.isEmpty()) {
                Toasty.show(requireContext(), R.string.firewall_error_inbound_source_required);
                return false;
            }
        }

        // Validate outbound rules if protocol is set
        if (outboundHasProtocol) {
            if (!outboundProtocol.equals("icmp") && outboundPorts.isEmpty()) {
                Toasty.show(requireContext(), R.string.firewall_outbound_port_error);
                return false;
            }

            if (!outboundProtocol.equals("icmp") && !outboundPorts.matches("^[0-9]+(-[0-9]+)?$")) {
                Toasty.show(requireContext(), R.string.invalid_outbound_port_format);
                return false;
            }

            if (outboundDest.isEmpty()) {
                Toasty.show(requireContext(), R.string.firewall_error_outbound_dest_required);
                return false;
            }
        }

        return true;
    }

    /**
     * Rereads the fields instead of taking values from validateRules, and relies on being called
     * on the same click right after validation passed. An empty protocol leaves its list empty
     * rather than adding a rule.
     */
    private FirewallRequest buildRequest() {
        String name = Objects.requireNonNull(binding.etFirewallName.getText()).toString().trim();
        String inboundProtocol = binding.actvInboundProtocol.getText().toString().trim();
        String inboundPorts = Objects.requireNonNull(binding.etInboundPorts.getText()).toString().trim();
        String inboundSources = Objects.requireNonNull(binding.etInboundSources.getText()).toString().trim();
        String outboundProtocol = binding.actvOutboundProtocol.getText().toString().trim();
        String outboundPorts = Objects.requireNonNull(binding.etOutboundPorts.getText()).toString().trim();
        String outboundDest = Objects.requireNonNull(binding.etOutboundDest.getText()).toString().trim();

        // Build inbound rules
        List<InboundRulesItem> inboundRules = new ArrayList<>();
        if (!inboundProtocol.isEmpty()) {
            InboundRulesItem inboundRule = new InboundRulesItem(
                    inboundProtocol,
                    inboundProtocol.equals("icmp") ? "0" : inboundPorts,
                    Arrays.asList(inboundSources.split("\\s*,\\s*"))
            );
            inboundRules.add(inboundRule);
        }

        // Build outbound rules
        List<OutboundRulesItem> outboundRules = new ArrayList<>();
        // After validateRules has passed, the destination is already non-empty whenever an
        // outbound protocol is set.
        if (!outboundProtocol.isEmpty() && !outboundDest.isEmpty()) {
            OutboundRulesItem outboundRule = new OutboundRulesItem(
                    outboundProtocol,
                    outboundProtocol.equals("icmp") ? "0" : outboundPorts,
                    Arrays.asList(outboundDest.split("\\s*,\\s*"))
            );
            outboundRules.add(outboundRule);
        }

        return new FirewallRequest(
                name,
                inboundRules,
                outboundRules
        );
    }

    private void observeViewModel() {
        // LiveData replays its latest value to new observers, and this view model outlives the
        // sheet. The flag is therefore cleared before dismissing, so a later sheet does not act on
        // a stale true.
        viewModel.getFirewallAdded().observe(getViewLifecycleOwner(),
                isAdded -> {
                    if (Boolean.TRUE.equals(isAdded)) {
                        Toasty.show(requireContext(), R.string.firewall_created);
                        viewModel.clearFirewallAdded();
                        dismiss();
                    }
                });

        // Only TRUE counts as loading here, so a null value leaves the button enabled. Making the
        // text transparent keeps the button's size while the indicator is visible.
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (Boolean.TRUE.equals(isLoading)) {
                binding.btnAddFirewall.setEnabled(false);
                binding.btnAddFirewall.setTextColor(Color.TRANSPARENT);
                binding.loadingIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.btnAddFirewall.setEnabled(true);
                binding.btnAddFirewall.setTextColor(MaterialColors.getColor(binding.btnAddFirewall,
                        com.google.android.material.R.attr.colorOnPrimary));
                binding.loadingIndicator.setVisibility(View.GONE);
            }
        });

        // The message is cleared after it is shown so that it is not toasted again for a new
        // observer.
        viewModel.getError().observe(getViewLifecycleOwner(), error -> {
            if (error != null) {
                Toasty.show(requireContext(), error);
                viewModel.clearError();
            }
        });
    }

    /**
     * This is done in onStart because the dialog exists by then. The instanceof check skips a null
     * dialog or one of another type.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            UIHelper.applyFullScreenSheetStyle(bottomSheetDialog, false);
        }
    }

    /**
     * The binding is dropped with the view. The observers are tied to getViewLifecycleOwner, so
     * they stop before they could touch a null binding.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
