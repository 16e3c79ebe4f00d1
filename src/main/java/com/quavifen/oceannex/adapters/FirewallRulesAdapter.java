/*
 * Shows one firewall's rules as a single list, each row giving direction, protocol and ports, and
 * the addresses the rule covers. updateData flattens the inbound and outbound lists into one list
 * of plain objects. onBindViewHolder tells the two kinds apart with instanceof. The listener
 * supplies each row's menu actions. The sheet opened from the menu button is titled with that
 * row's protocol and ports.
 */
package com.quavifen.oceannex.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ItemFirewallRuleBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.helpers.ui.SheetManager;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.firewalls.InboundRulesItem;
import com.quavifen.oceannex.models.firewalls.OutboundRulesItem;

import java.util.ArrayList;
import java.util.List;

public class FirewallRulesAdapter extends RecyclerView.Adapter<FirewallRulesAdapter.ViewHolder> {

    /**
     * All inbound rules come first, then all outbound, as added by updateData; adapter positions
     * index into this combined list.
     */
    private final List<Object> ruleItems = new ArrayList<>();
    private final OnRuleActionListener listener;

    public FirewallRulesAdapter(OnRuleActionListener listener) {
        this.listener = listener;
    }

    /**
     * Clears first, so each call replaces the rows. Either argument may be null and is then
     * skipped, e.g. 3 inbound rules and null outbound gives 3 rows.
     */
    public void updateData(List<InboundRulesItem> inbound, List<OutboundRulesItem> outbound) {
        ruleItems.clear();
        if (inbound != null) ruleItems.addAll(inbound);
        if (outbound != null) ruleItems.addAll(outbound);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemFirewallRuleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object item = ruleItems.get(position);
        Context context = holder.itemView.getContext();
        String protoPort = null;

        if (item instanceof InboundRulesItem) {
            InboundRulesItem inbound = (InboundRulesItem) item;
            holder.binding.tvDirection.setText(context.getString(R.string.inbound));
            // Protocol upper-cased, then ports, e.g. "tcp" and "22" gives "TCP 22"; this same text
            // becomes the menu sheet's header below.
            protoPort = inbound.getProtocol().toUpperCase() + " " + inbound.getPorts();
            holder.binding.tvProtoPort.setText(protoPort);

            // Missing sources or a missing address list show the Any text; otherwise the addresses
            // are joined with commas.
            String addresses = inbound.getSources() != null && inbound.getSources().getAddresses() != null
                    ? String.join(", ", inbound.getSources().getAddresses()) : context.getString(R.string.any);
            holder.binding.tvAddressList.setText(addresses);

        } else if (item instanceof OutboundRulesItem) {
            OutboundRulesItem outbound = (OutboundRulesItem) item;
            holder.binding.tvDirection.setText(R.string.outbound);
            protoPort = outbound.getProtocol().toUpperCase() + " " + outbound.getPorts();
            holder.binding.tvProtoPort.setText(protoPort);

            // Same as the inbound branch but reads destinations, since outbound rules name where
            // traffic goes rather than where it comes from.
            String addresses = outbound.getDestinations() != null && outbound.getDestinations().getAddresses() != null
                    ? String.join(", ", outbound.getDestinations().getAddresses()) : context.getString(R.string.any);
            holder.binding.tvAddressList.setText(addresses);
        }

        // Actions are requested with the raw rule object, so the listener must check for
        // InboundRulesItem or OutboundRulesItem itself.
        List<SheetAction> availableActions = listener.getAvailableActions(item);
        Utils.setMenuVisibility(holder.binding.btnActionMenu, availableActions);

        // Copied into an effectively final local so the click lambda can capture it; protoPort
        // stays null for an entry of neither type.
        String headerText = protoPort;
        holder.binding.btnActionMenu.setOnClickListener(v ->
                SheetManager.showDynamicSheet(v.getContext(), headerText, availableActions));

        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return ruleItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemFirewallRuleBinding binding;
        ViewHolder(ItemFirewallRuleBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    public interface OnRuleActionListener {
        List<SheetAction> getAvailableActions(Object ruleItem);
    }
}
