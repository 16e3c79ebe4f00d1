/*
 * Shows VPC networks as list rows, taken from the list passed to setData, which replaces the old
 * list and rebinds every row. Each row shows the name, the uppercased region with the IP range, an
 * optional description, a default marker chip, and an action menu whose entries the listener
 * supplies for each VPC.
 */
package com.quavifen.oceannex.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.databinding.ItemVpcBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.helpers.ui.SheetManager;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.vpc.VpcsItem;

import java.util.ArrayList;
import java.util.List;

public class VpcsAdapter extends RecyclerView.Adapter<VpcsAdapter.VpcViewHolder> {

    private List<VpcsItem> vpcList = new ArrayList<>();
    private final OnVpcClickListener listener;

    public interface OnVpcClickListener {
        List<SheetAction> getAvailableActions(VpcsItem vpc);
    }

    public VpcsAdapter(OnVpcClickListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the given list by reference and rebinds all rows; there is no diffing, so every
     * visible row is redrawn.
     */
    public void setData(List<VpcsItem> newData) {
        this.vpcList = newData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VpcViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVpcBinding binding = ItemVpcBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VpcViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VpcViewHolder holder, int position) {
        VpcsItem vpc = vpcList.get(position);

        holder.binding.tvVpcName.setText(vpc.getName());
        String infoText = vpc.getRegion().toUpperCase() +
            "  •  " +
            vpc.getIpRange();
        holder.binding.tvRegionIp.setText(infoText);

        // Visibility is set in both branches because a recycled holder keeps the state left by the
        // previous VPC; a null or empty description hides the line.
        if (vpc.getDescription() != null && !vpc.getDescription().isEmpty()) {
            holder.binding.tvDescription.setVisibility(View.VISIBLE);
            holder.binding.tvDescription.setText(vpc.getDescription());
        } else {
            holder.binding.tvDescription.setVisibility(View.GONE);
        }

        if (vpc.isJsonMemberDefault()) {
            holder.binding.chipDefault.setVisibility(View.VISIBLE);
        } else {
            holder.binding.chipDefault.setVisibility(View.GONE);
        }

        // Computed once per bind and captured by the click lambda, so tapping the menu shows the
        // actions available when the row was bound.
        List<SheetAction> actions = listener.getAvailableActions(vpc);
        Utils.setMenuVisibility(holder.binding.btnActionMenu, actions);
        holder.binding.btnActionMenu.setOnClickListener(v -> {
            SheetManager.showDynamicSheet(v.getContext(), vpc.getName(), actions);
        });

        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return vpcList.size();
    }

    public static class VpcViewHolder extends RecyclerView.ViewHolder {
        ItemVpcBinding binding;

        VpcViewHolder(ItemVpcBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
