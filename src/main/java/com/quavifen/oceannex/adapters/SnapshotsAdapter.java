/*
 * Lists snapshots in a RecyclerView with size, creation date, region names, a resource-type icon
 * and chip, and an action menu. setData copies the snapshots into both the shown list and a full
 * list that filter draws from. It also keeps the region list for turning slugs into names. The
 * listener supplies each row's actions, which drive the menu button's visibility and the sheet it
 * opens.
 */
package com.quavifen.oceannex.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ItemSnapshotBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.helpers.ui.SheetManager;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.regions.RegionsItem;
import com.quavifen.oceannex.models.snapshots.SnapshotsItem;

import java.util.ArrayList;
import java.util.List;

public class SnapshotsAdapter extends RecyclerView.Adapter<SnapshotsAdapter.SnapshotViewHolder> {
    private final OnSnapshotClickListener listener;
    private List<SnapshotsItem> list = new ArrayList<>();
    /**
     * Kept as the caller's list, not copied, and used only to look up region names by slug.
     */
    private List<RegionsItem> regionsList = new ArrayList<>();
    private List<SnapshotsItem> listFull = new ArrayList<>();

    public interface OnSnapshotClickListener {
        List<SheetAction> getAvailableActions(SnapshotsItem item);
    }

    public SnapshotsAdapter(OnSnapshotClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<SnapshotsItem> newList, List<RegionsItem> availableRegions) {
        this.list = new ArrayList<>(newList);
        this.listFull = new ArrayList<>(newList);
        this.regionsList = availableRegions;
        notifyDataSetChanged();
    }

    public void filter(String text) {
        list.clear();
        // The emptiness test runs before trimming. Text made only of spaces therefore trims to an
        // empty string, which every name contains, so all items come back. text must not be null.
        if (text.isEmpty()) {
            list.addAll(listFull);
        } else {
            text = text.toLowerCase().trim();

            for (SnapshotsItem item : listFull) {
                if (item.getName().toLowerCase().contains(text)) {
                    list.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SnapshotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemSnapshotBinding binding = ItemSnapshotBinding.inflate(inflater, parent, false);
        return new SnapshotViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SnapshotViewHolder holder, int position) {
        SnapshotsItem item = list.get(position);

        holder.binding.tvSnapshotName.setText(item.getName());

        // Size is read as a Number and treated as 0 when null. For example, 2.5 GB becomes 2560
        // MB, and the int cast drops any fraction of a megabyte.
        double sizeGB = item.getSizeGigabytes() != null ? ((Number) item.getSizeGigabytes()).doubleValue() : 0.0;
        int sizeMB = (int) (sizeGB * 1024);
        // Only the first ten characters of createdAt are shown, so it must be at least that long.
        String details = Utils.formatMB(sizeMB) + "  •  " + item.getCreatedAt().substring(0, 10);
        holder.binding.tvSnapshotDetails.setText(details);

        String regions = formatRegions(item.getRegions());
        holder.binding.tvSnapshotRegions.setText(regions);

        // Any type other than "droplet", compared case-insensitively, gets the volume icon.
        boolean isDroplet = "droplet".equalsIgnoreCase(item.getResourceType());
        holder.binding.ivResourceIcon.setImageResource(isDroplet ? R.drawable.ic_droplet : R.drawable.ic_volumes);
        holder.binding.chipResourceType.setText(item.getResourceType().toUpperCase());

        List<SheetAction> actions = listener.getAvailableActions(item);

        Utils.setMenuVisibility(holder.binding.btnActionMenu, actions);

        holder.binding.btnActionMenu.setOnClickListener(v ->
                SheetManager.showDynamicSheet(v.getContext(), item.getName(), actions));

        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    private String formatRegions(List<String> regionSlugs) {
        // Snapshots without regions show "Unknown" instead of an empty line.
        if (regionSlugs == null || regionSlugs.isEmpty()) {
            return "Unknown";
        }

        List<String> names = new ArrayList<>();
        // Each slug is looked up by a linear, case-insensitive scan of regionsList and kept as it
        // is when nothing matches. ["nyc1", "zz9"], with nyc1 named "New York 1", gives "New York
        // 1, zz9".
        for (String slug : regionSlugs) {
            String regionName = slug;
            if (regionsList != null) {
                for (RegionsItem r : regionsList) {
                    if (r.getSlug().equalsIgnoreCase(slug)) {
                        regionName = r.getName();
                        break;
                    }
                }
            }
            names.add(regionName);
        }

        return String.join(", ", names);
    }

    @Override
    public int getItemCount() { return list.size(); }

    public static class SnapshotViewHolder extends RecyclerView.ViewHolder {
        ItemSnapshotBinding binding;

        SnapshotViewHolder(@NonNull ItemSnapshotBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
