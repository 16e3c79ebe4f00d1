/*
 * Shows storage volumes as list rows, taken from the list passed to setData, which replaces the
 * old list and rebinds every row. Each row shows the name, the size with the region, optional
 * filesystem and description lines, an attached or unattached status, and an action menu whose
 * entries the listener supplies for each volume.
 */
package com.quavifen.oceannex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ItemVolumeBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.helpers.ui.SheetManager;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.volumes.VolumesItem;

import java.util.ArrayList;
import java.util.List;

public class VolumesAdapter extends RecyclerView.Adapter<VolumesAdapter.VolumeViewHolder> {

    private List<VolumesItem> volumeList = new ArrayList<>();
    private final OnVolumeClickListener listener;

    public interface OnVolumeClickListener {
        /**
         * Called once per bind of each row, and the returned list is what the menu sheet later
         * shows.
         */
        List<SheetAction> getAvailableActions(VolumesItem volume);
    }

    public VolumesAdapter(OnVolumeClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is kept by reference, not copied, and every row is rebound after the swap.
     */
    public void setData(List<VolumesItem> newData) {
        this.volumeList = newData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VolumeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVolumeBinding binding = ItemVolumeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new VolumeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull VolumeViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        VolumesItem volume = volumeList.get(position);

        holder.binding.tvVolumeName.setText(volume.getName());
        // Size arrives in gigabytes but is formatted as megabytes, so it is multiplied by 1024
        // first; 100 GB passes 102400.
        String infoText = Utils.formatMB(volume.getSizeGigabytes() * 1024) +
            "  •  " +
            volume.getRegion().getName();
        holder.binding.tvVolumeInfo.setText(infoText);

        // Each optional line is set to VISIBLE or GONE in both branches because a recycled holder
        // keeps whatever visibility the last volume left.
        if (volume.getFilesystemType() != null && !volume.getFilesystemType().isEmpty()) {
            holder.binding.tvFsType.setVisibility(View.VISIBLE);
            String fsLabel = holder.itemView.getContext().getString(R.string.filesystem_label) + ": " + volume.getFilesystemType();
            holder.binding.tvFsType.setText(fsLabel);
        } else {
            holder.binding.tvFsType.setVisibility(View.GONE);
        }

        if (volume.getDescription() != null && !volume.getDescription().isEmpty()) {
            holder.binding.tvDescription.setVisibility(View.VISIBLE);
            holder.binding.tvDescription.setText(volume.getDescription());
        } else {
            holder.binding.tvDescription.setVisibility(View.GONE);
        }

        // A volume counts as attached when its droplet id list has at least one entry; a null or
        // empty list reads as unattached.
        if (volume.getDropletIds() != null && !volume.getDropletIds().isEmpty()) {
            holder.binding.chipStatus.setText(context.getString(R.string.status_attached));
        } else {
            holder.binding.chipStatus.setText(context.getString(R.string.status_unattached));
        }
        // Fetched once per bind and captured by the click lambda, so the sheet lists the actions
        // known when the row was bound.
        List<SheetAction> actions = listener.getAvailableActions(volume);

        Utils.setMenuVisibility(holder.binding.btnActionMenu, actions);

        holder.binding.btnActionMenu.setOnClickListener(v -> {
            SheetManager.showDynamicSheet(v.getContext(), volume.getName(), actions);
        });

        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return volumeList.size();
    }

    public static class VolumeViewHolder extends RecyclerView.ViewHolder {
        ItemVolumeBinding binding;

        VolumeViewHolder(ItemVolumeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
