/*
 * Lists database clusters with a name, a summary line of engine, version, region and node count,
 * an engine logo, and a status dot with a label. A tap on a row goes to onClusterClick. The menu
 * button opens a bottom sheet of the actions that getAvailableActions returns for that cluster,
 * and the button's visibility follows those actions. Status colouring is handled in
 * updateStatusUI.
 */
package com.quavifen.oceannex.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ItemDatabaseClusterBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.helpers.ui.SheetManager;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.databases.DatabaseCluster;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class DatabasesAdapter extends RecyclerView.Adapter<DatabasesAdapter.ViewHolder> {
    /**
     * Starts empty, so nothing is bound before setList. setList swaps the reference without
     * copying.
     */
    private List<DatabaseCluster> list = new ArrayList<>();
    private final OnClusterClickListener listener;

    public interface OnClusterClickListener {
        void onClusterClick(DatabaseCluster cluster);

        List<SheetAction> getAvailableActions(DatabaseCluster cluster);
    }

    public DatabasesAdapter(OnClusterClickListener listener) {
        this.listener = listener;
    }

    public void setList(List<DatabaseCluster> newList) {
        // newList must be non-null, because getItemCount reads its size.
        this.list = newList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DatabasesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemDatabaseClusterBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DatabasesAdapter.ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        DatabaseCluster cluster = list.get(position);

        holder.binding.tvDbName.setText(cluster.getName());

        // With version "8", region "abc1" and 2 nodes, this yields "<formatted engine> 8 • ABC1 •
        // 2 Node(s)". The default locale controls how the %d digits are written, and getRegion
        // must be non-null.
        String info = String.format(Locale.getDefault(), "%s %s • %s • %d Node(s)",
                Utils.formatEngineName(cluster.getEngine()),
                cluster.getVersion(),
                cluster.getRegion().toUpperCase(),
                cluster.getNumNodes());
        holder.binding.tvDbSpecs.setText(info);

        holder.binding.ivEngineLogo.setImageResource(Utils.getEngineLogo(cluster.getEngine()));

        // Kept separate so the colour choice and the label text always come from the same
        // lowercased status.
        updateStatusUI(holder, cluster, context);

        // The actions are fetched once per bind and captured by the lambda, so the sheet shows the
        // list from the last bind.
        List<SheetAction> actions = listener.getAvailableActions(cluster);
        Utils.setMenuVisibility(holder.binding.btnActionMenu, actions);
        holder.binding.btnActionMenu.setOnClickListener(v -> {
            SheetManager.showDynamicSheet(v.getContext(), cluster.getName(), actions);
        });

        holder.itemView.setOnClickListener(v -> listener.onClusterClick(cluster));
        // Passes the position and total count to the root view so its appearance can depend on
        // where the row sits.
        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    private void updateStatusUI(ViewHolder holder, DatabaseCluster cluster, Context context) {
        // Lowercasing first lets "Online" and "ONLINE" match, and the lowercased value is also
        // what gets displayed. getStatus must be non-null.
        String rawStatus = cluster.getStatus().toLowerCase();
        int statusColor;

        // Only "online" and "active" count as healthy. Any other value, such as "creating", is
        // coloured red.
        if ("online".equals(rawStatus) || "active".equals(rawStatus)) {
            statusColor = context.getColor(R.color.color_green);
        } else {
            statusColor = context.getColor(R.color.color_red);
        }

        // The dot's tint and the label's colour use the same value, so the two always agree.
        holder.binding.viewStatusDot.setBackgroundTintList(ColorStateList.valueOf(statusColor));
        holder.binding.tvStatusText.setText(rawStatus);
        holder.binding.tvStatusText.setTextColor(statusColor);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemDatabaseClusterBinding binding;

        public ViewHolder(@NonNull ItemDatabaseClusterBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
}
