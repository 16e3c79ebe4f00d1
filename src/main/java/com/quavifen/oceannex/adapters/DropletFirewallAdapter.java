/*
 * Lists the firewalls attached to a droplet; each row shows the name, a port summary for inbound
 * and outbound rules, and a remove button. onBindViewHolder builds the summary through
 * getInboundSummary and getOutboundSummary. Both feed formatPorts, which merges repeated ports and
 * catch-all values into one list. The adapter keeps its own copy of the list, replaced whole by
 * updateData. Remove taps go to OnFirewallActionListener and do not change the list.
 */
package com.quavifen.oceannex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ItemDropletFirewallBinding;
import com.quavifen.oceannex.models.firewalls.FirewallsItem;
import com.quavifen.oceannex.models.firewalls.InboundRulesItem;
import com.quavifen.oceannex.models.firewalls.OutboundRulesItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class DropletFirewallAdapter extends RecyclerView.Adapter<DropletFirewallAdapter.ViewHolder> {

    /**
     * Always a private copy, because both the constructor and updateData copy the caller's list;
     * edits the caller makes afterwards are not seen until the next updateData.
     */
    private List<FirewallsItem> list;
    private final OnFirewallActionListener listener;

    public DropletFirewallAdapter(List<FirewallsItem> list, OnFirewallActionListener listener) {
        this.list = new ArrayList<>(list);
        this.listener = listener;
    }

    /**
     * A null list is ignored and the current rows stay as they are; an empty list clears the view.
     */
    public void updateData(List<FirewallsItem> newList) {
        if (newList != null) {
            this.list = new ArrayList<>(newList);
            notifyDataSetChanged();
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDropletFirewallBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        FirewallsItem item = list.get(position);
        Context context = holder.itemView.getContext();

        holder.b.tvFirewallName.setText(item.getName());

        String inboundText = getInboundSummary(item.getInboundRules());
        String outboundText = getOutboundSummary(item.getOutboundRules());

        StringBuilder summary = new StringBuilder();
        // Inbound part first, then a newline only when both parts exist, then outbound. For
        // example, inbound "22, 80" with no outbound rules gives a single inbound line with no
        // trailing newline.
        if (!inboundText.isEmpty()) {
            summary.append(context.getString(R.string.firewall_inbound_prefix, inboundText));
        }
        if (!inboundText.isEmpty() && !outboundText.isEmpty()) {
            summary.append("\n");
        }
        if (!outboundText.isEmpty()) {
            summary.append(context.getString(R.string.firewall_outbound_prefix, outboundText));
        }

        // Reached when both summaries are empty, i.e. null or empty rule lists. The no-rules text
        // then fills the field instead of leaving it blank.
        if (summary.length() == 0) {
            summary.append(context.getString(R.string.no_rules_defined));
        }

        holder.b.tvRulesCount.setText(summary.toString());

        // Removal is left to the listener; this adapter's rows change only when updateData is
        // called with new data.
        holder.b.btnRemoveFirewall.setOnClickListener(v -> listener.onRemove(item));
        holder.b.getRoot().updateAppearance(position, getItemCount());
    }

    private String getInboundSummary(List<InboundRulesItem> rules) {
        if (rules == null || rules.isEmpty()) return "";
        List<String> ports = rules.stream().map(InboundRulesItem::getPorts).collect(Collectors.toList());
        return formatPorts(ports);
    }

    private String getOutboundSummary(List<OutboundRulesItem> rules) {
        if (rules == null || rules.isEmpty()) return "";
        List<String> ports = rules.stream().map(OutboundRulesItem::getPorts).collect(Collectors.toList());
        return formatPorts(ports);
    }

    /**
     * Maps null, "0", "1-65535" and "all" in any case to "All", then drops repeats while keeping
     * first-seen order via LinkedHashSet. For example, ["22", "0", "80", "22", "all"] gives "22,
     * All, 80".
     */
    private String formatPorts(List<String> rawPorts) {
        if (rawPorts == null || rawPorts.isEmpty()) return "";
        Set<String> uniquePorts = new LinkedHashSet<>();

        for (String port : rawPorts) {
            if (port == null || port.equals("0") || port.equals("1-65535") || port.equalsIgnoreCase("all")) {
                uniquePorts.add("All");
            } else {
                uniquePorts.add(port);
            }
        }
        return String.join(", ", uniquePorts);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDropletFirewallBinding b;
        public ViewHolder(ItemDropletFirewallBinding b) { super(b.getRoot()); this.b = b; }
    }

    public interface OnFirewallActionListener {
        void onRemove(FirewallsItem item);
    }
}
