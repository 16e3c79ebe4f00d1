/*
 * Binds uptime checks to list rows, pairing each check with a separately loaded state map keyed by
 * check id. Rows come from the list given to setData. When a row is bound without state, the
 * listener is asked to load it, and a later setStates call rebinds every row with the result. Each
 * row shows one colored chip per region slug, an outage-history icon that opens a dialog when the
 * state holds a previous outage, and an action menu whose entries the listener supplies.
 */
package com.quavifen.oceannex.adapters;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ItemUptimeBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.helpers.ui.SheetManager;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.uptime.ChecksItem;
import com.quavifen.oceannex.models.uptime.PreviousOutage;
import com.quavifen.oceannex.models.uptime.RegionStatus;
import com.quavifen.oceannex.models.uptime.UptimeState;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UptimeAdapter extends RecyclerView.Adapter<UptimeAdapter.UptimeViewHolder> {

    /**
     * Both collections are held by reference, not copied; setData and setStates replace them
     * wholesale and rebind every row.
     */
    private List<ChecksItem> checksList = new ArrayList<>();
    private Map<String, UptimeState> statesMap = new HashMap<>();
    private final OnUptimeClickListener listener;

    /**
     * getUptimeActions runs on every bind of a row, and onLoadStateRequested runs on every bind of
     * a row whose check id has no entry in statesMap, so scrolling can request the same id again
     * until setStates supplies it.
     */
    public interface OnUptimeClickListener {
        List<SheetAction> getUptimeActions(ChecksItem item);
        void onLoadStateRequested(String checkId);
    }

    public UptimeAdapter(OnUptimeClickListener listener) {
        this.listener = listener;
        // Stable ids must be enabled before RecyclerView registers an observer, which otherwise
        // throws, so this is done in the constructor.
        setHasStableIds(true);
    }

    public void setStates(Map<String, UptimeState> statesMap) {
        this.statesMap = statesMap;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the check's string id rather than the position, so a row keeps its id
        // when setData reorders the list.
        return checksList.get(position).getId().hashCode();
    }

    public void setData(List<ChecksItem> newData) {
        this.checksList = newData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public UptimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemUptimeBinding binding = ItemUptimeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new UptimeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull UptimeViewHolder holder, int position) {
        ChecksItem check = checksList.get(position);
        Context context = holder.itemView.getContext();

        holder.binding.tvUptimeName.setText(check.getName());
        holder.binding.tvUptimeType.setText(check.getType().toUpperCase());
        holder.binding.tvUptimeTarget.setText(check.getTarget());

        // A missing state still lets the row draw: the chips fall back to light gray and the
        // outage icon stays hidden while the load request goes out.
        UptimeState state = statesMap.get(check.getId());
        if (state == null) {
            listener.onLoadStateRequested(check.getId());
        }

        // Holders are recycled, so chips left by the previously bound check must be cleared first,
        // or they would pile up beside the new ones.
        holder.binding.cgRegionStatus.removeAllViews();
        if (check.getRegions() != null) {
            for (String slug : check.getRegions()) {
                addRegionChip(holder, slug, state);
            }
        }

        // Each level of the nested state is checked because any of them may be absent; the click
        // lambda captures the state from this bind.
        if (state != null && state.getState() != null && state.getState().getPreviousOutage() != null) {
            holder.binding.ivOutageHistory.setVisibility(View.VISIBLE);
            holder.binding.ivOutageHistory.setOnClickListener(v -> {
                showOutageDialog(v.getContext(), state.getState().getPreviousOutage());
            });
        } else {
            holder.binding.ivOutageHistory.setVisibility(View.GONE);
        }

        holder.binding.chipStatus.setText(
            check.isEnabled() ? context.getString(R.string.enabled) : context.getString(R.string.disabled)
        );

        if (!check.isEnabled()) {
            holder.binding.chipStatus.setChipBackgroundColor(
                android.content.res.ColorStateList.valueOf(
                    MaterialColors.getColor(context, com.google.android.material.R.attr.colorSurfaceVariant, Color.GRAY)
                )
            );
        }

        // Actions are computed once per bind, and the click lambda captures that same list, so the
        // sheet shows what was available when the row was bound.
        List<SheetAction> actions = listener.getUptimeActions(check);
        Utils.setMenuVisibility(holder.binding.btnActionMenu, actions);
        holder.binding.btnActionMenu.setOnClickListener(v -> {
            SheetManager.showDynamicSheet(v.getContext(), check.getName(), actions);
        });

        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return checksList.size();
    }

    private void addRegionChip(UptimeViewHolder holder, String slug, UptimeState state) {
        Context context = holder.itemView.getContext();
        Chip chip = new Chip(context);
        chip.setText(slug.toUpperCase());

        // 30 dp is converted to pixels for the current screen, so at a density of 2.0 the minimum
        // height is 60 px.
        float heightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, context.getResources().getDisplayMetrics());
        chip.setChipMinHeight(heightPx);
        chip.setTextSize(12);

        chip.setCheckable(false);
        chip.setClickable(false);

        chip.setChipIconResource(R.drawable.ic_dot);
        chip.setChipIconSize(64f);
        chip.setChipIconVisible(true);

        // Default color (light gray) if the status is unknown
        int dotColor = Color.LTGRAY;

        // Only an UP or DOWN status, matched case-insensitively, changes the dot; any other
        // status, a slug missing from the map, or absent state keeps the default.
        if (state != null && state.getState() != null && state.getState().getRegions() != null) {
            String status = getStatusFromState(state.getState().getRegions(), slug);

            if (status != null) {
                if ("UP".equalsIgnoreCase(status)) {
                    dotColor = context.getColor(android.R.color.holo_green_dark);
                } else if ("DOWN".equalsIgnoreCase(status)) {
                    dotColor = context.getColor(android.R.color.holo_red_light);
                }
            }
        }

        chip.setChipIconTint(android.content.res.ColorStateList.valueOf(dotColor));

        holder.binding.cgRegionStatus.addView(chip);
    }

    private String getStatusFromState(Map<String, RegionStatus> regionsMap, String slug) {
        // Null covers three cases: no map, a slug not in the map, and a slug mapped to a null
        // entry.
        if (regionsMap == null || !regionsMap.containsKey(slug)) return null;
        RegionStatus rs = regionsMap.get(slug);
        return rs != null ? rs.getStatus() : null;
    }

    private void showOutageDialog(Context context, PreviousOutage outage) {
        if (outage == null) return;
        // Duration is formatted from a count of seconds and the date from the outage end time; the
        // message template takes region, duration and date in that order.
        String duration = Utils.formatDuration(outage.getDurationSeconds());
        String date = Utils.formatHumanDate(outage.getEndedAt());

        String message = context.getString(R.string.outage_details_msg,
            outage.getRegion().toUpperCase(),
            duration,
            date
        );

        // A null listener on the positive button means tapping it only dismisses the dialog.
        new MaterialAlertDialogBuilder(context)
            .setTitle(R.string.previous_outage)
            .setIcon(R.drawable.ic_history)
            .setMessage(message)
            .setPositiveButton(R.string.close, null)
            .show();
    }

    public static class UptimeViewHolder extends RecyclerView.ViewHolder {
        ItemUptimeBinding binding;

        UptimeViewHolder(ItemUptimeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
