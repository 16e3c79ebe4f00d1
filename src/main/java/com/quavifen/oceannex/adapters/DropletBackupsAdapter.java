/*
 * Shows backups and snapshots together in one list, with a single row layout for both kinds.
 * Callers push data through updateData, which either replaces the list or appends a page.
 * onBindViewHolder picks each row's text by the runtime type of its entry. When the restore button
 * is tapped, that same entry goes back to OnItemClickListener.
 */
package com.quavifen.oceannex.adapters;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.databinding.ItemDropletBackupsSnapshotsBinding;
import com.quavifen.oceannex.models.backups.BackupsResponse;
import com.quavifen.oceannex.models.snapshots.SnapshotsItem;

import java.util.ArrayList;
import java.util.List;

public class DropletBackupsAdapter extends RecyclerView.Adapter<DropletBackupsAdapter.ViewHolder> {

    /**
     * Holds entries of any type. Only BackupsResponse and SnapshotsItem get name and meta text
     * set, but every entry, whatever its type, gets a restore click handler.
     */
    private final List<Object> items = new ArrayList<>();

    private final OnItemClickListener listener;

    public DropletBackupsAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * With isPagination false the list is cleared first, so the call replaces everything. With
     * true the page is appended after existing entries, e.g. 10 rows plus a page of 5 gives 15.
     * Every row is redrawn either way.
     */
    public void updateData(List<?> newData, boolean isPagination) {
        if (!isPagination) {
            items.clear();
        }
        items.addAll(newData);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDropletBackupsSnapshotsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Object item = items.get(position);

        if (item instanceof BackupsResponse) {
            BackupsResponse backupResponse = (BackupsResponse) item;
            holder.binding.tvImageName.setText(backupResponse.getName());
            // The meta line is size then distribution, e.g. size 25 and distribution Ubuntu gives
            // "25 GB • Ubuntu".
            holder.binding.tvImageMeta.setText(String.format("%s GB • %s", backupResponse.getSizeGigabytes(), backupResponse.getDistribution()));
        } else if (item instanceof SnapshotsItem) {
            SnapshotsItem snapshot = (SnapshotsItem) item;
            holder.binding.tvImageName.setText(snapshot.getName());
            // Snapshots have no distribution shown here; the fixed word Snapshot takes its place
            // after the size.
            holder.binding.tvImageMeta.setText(String.format("%s GB • Snapshot", snapshot.getSizeGigabytes()));
        }

        // The lambda captures this row's entry, so the listener receives the original object and
        // must check its type itself.
        holder.binding.btnRestore.setOnClickListener(v -> listener.onClick(item));

        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemDropletBackupsSnapshotsBinding binding;

        ViewHolder(ItemDropletBackupsSnapshotsBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    public interface OnItemClickListener {
        void onClick(Object item);
    }
}
