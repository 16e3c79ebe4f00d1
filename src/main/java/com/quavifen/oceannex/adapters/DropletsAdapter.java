/*
 * Renders the droplet list. Each row shows the name, memory, vCPU and disk specs, the first public
 * IPv4 address with the region, an OS logo, a status colour and an action menu. The listener
 * supplies each droplet's menu actions at bind time and also receives row taps. setDroplets
 * replaces the whole list and redraws every row.
 */
package com.quavifen.oceannex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ItemDropletBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.helpers.ui.SheetManager;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.droplets.DropletsItem;
import com.quavifen.oceannex.models.droplets.V4Item;

import java.util.ArrayList;
import java.util.List;

public class DropletsAdapter extends RecyclerView.Adapter<DropletsAdapter.DropletViewHolder> {

    public interface OnDropletClickListener {
        void onDropletClick(DropletsItem item);
        /**
         * Called on every bind of a row, including rebinds after scrolling, so the menu reflects
         * the droplet as it is at that moment.
         */
        List<SheetAction> getAvailableActions(DropletsItem d);
    }

    private final List<DropletsItem> items = new ArrayList<>();
    private final OnDropletClickListener listener;

    public DropletsAdapter(OnDropletClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clear then add, so the call replaces all rows rather than appending.
     */
    public void setDroplets(List<DropletsItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DropletViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DropletViewHolder(ItemDropletBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DropletViewHolder holder, int position) {
        DropletsItem item = items.get(position);
        Context ctx = holder.itemView.getContext();

        holder.binding.tvDropletName.setText(item.getName());
        // Memory goes through Utils.formatMB, while vCPU count and disk are passed to the format
        // string unchanged.
        String specs = ctx.getString(R.string.droplet_specs_format, Utils.formatMB(item.getMemory()), item.getVcpus(), item.getDisk());
        holder.binding.tvDropletSpecs.setText(specs);

        // Starts as the no-IP text. The loop takes the first v4 network whose type is "public" in
        // any case and stops, so private addresses are never shown. If networks or its v4 list is
        // null, the default stays.
        String ip = ctx.getString(R.string.no_ip);
        if (item.getNetworks() != null && item.getNetworks().getV4() != null) {
            for (V4Item net : item.getNetworks().getV4()) {
                if ("public".equalsIgnoreCase(net.getType())) {
                    ip = net.getIpAddress();
                    break;
                }
            }
        }

        // A droplet without a region shows the unknown text in place of the region name.
        String regName = item.getRegion() != null ? item.getRegion().getName() : ctx.getString(R.string.unknown);
        holder.binding.tvDropletInfoSecondary.setText(ctx.getString(R.string.droplet_info_format, ip, regName));

        // The logo comes from the image's distribution via Utils.getOSLogo; without an image this
        // step is skipped.
        if (item.getImage() != null) {
            holder.binding.ivOsLogo.setImageResource(Utils.getOSLogo(item.getImage().getDistribution()));
        }

        // Only an "active" status in any case is green; every other value, including null, is red.
        int colorRes = "active".equalsIgnoreCase(item.getStatus()) ? R.color.color_green : R.color.color_red;
        holder.binding.viewStatusIndicator.getBackground().setTint(ContextCompat.getColor(ctx, colorRes));

        // Fetched once per bind and captured by the menu lambda, so the sheet lists the actions as
        // they were when the row was bound. Utils.setMenuVisibility is given the same list.
        List<SheetAction> availableActions = listener.getAvailableActions(item);
        Utils.setMenuVisibility(holder.binding.btnActionMenu, availableActions);
        holder.binding.btnActionMenu.setOnClickListener(v -> SheetManager.showDynamicSheet(v.getContext(), item.getName(), availableActions));

        holder.itemView.setOnClickListener(v -> listener.onDropletClick(item));

        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DropletViewHolder extends RecyclerView.ViewHolder {
        ItemDropletBinding binding;

        DropletViewHolder(ItemDropletBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
}
