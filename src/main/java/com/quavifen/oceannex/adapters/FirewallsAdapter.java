/*
 * Shows the account's firewalls, each row with its name, inbound and outbound rule counts, the
 * number of droplets it covers, and a status chip. setFirewalls replaces the whole list and
 * redraws it. Taps pass the firewall to OnFirewallClickListener.
 */
package com.quavifen.oceannex.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ItemFirewallBinding;
import com.quavifen.oceannex.models.firewalls.FirewallsItem;

import java.util.ArrayList;
import java.util.List;

public class FirewallsAdapter extends RecyclerView.Adapter<FirewallsAdapter.FirewallViewHolder> {

    /**
     * A final list filled in place by setFirewalls, so the adapter never holds the caller's list
     * object itself.
     */
    private final List<FirewallsItem> items = new ArrayList<>();

    private final OnFirewallClickListener listener;

    public FirewallsAdapter(OnFirewallClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setFirewalls(List<FirewallsItem> newItems) {
        // Clear then add, so each call replaces all rows instead of appending.
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FirewallViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemFirewallBinding binding = ItemFirewallBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new FirewallViewHolder(binding);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull FirewallViewHolder holder, int position) {
        FirewallsItem item = items.get(position);
        Context ctx = holder.itemView.getContext();

        holder.binding.tvFirewallName.setText(item.getName());

        // Rules Summary (Inbound/Outbound counts)
        String rules = ctx.getString(R.string.firewall_rules_summary,
                item.getInboundCount(), item.getOutboundCount());
        holder.binding.tvRulesSummary.setText(rules);

        // Droplets Count
        String droplets = ctx.getString(R.string.firewall_droplets_summary, item.getDropletCount());
        holder.binding.tvDropletsCount.setText(droplets);

        // Status Chip
        holder.binding.statusChip.setText(item.getStatus());
        if ("succeeded".equalsIgnoreCase(item.getStatus())) {
            holder.binding.statusChip.setText(ctx.getString(R.string.available));
        }

        // Click
        holder.itemView.setOnClickListener(v -> listener.onFirewallClick(item));

        holder.binding.getRoot().updateAppearance(position, getItemCount());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the binding so onBindViewHolder reaches the row's views directly.
     */
    public static class FirewallViewHolder extends RecyclerView.ViewHolder {
        ItemFirewallBinding binding;

        FirewallViewHolder(ItemFirewallBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnFirewallClickListener {
        void onFirewallClick(FirewallsItem firewall);
    }
}
