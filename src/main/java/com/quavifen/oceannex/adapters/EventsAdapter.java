/*
 * Shows account actions as events. Each row has a readable type title, a capitalised status, a
 * subtitle with the resource and relative start time, and an icon chosen by status. updateItems
 * copies the given list and redraws everything. Taps hand the ActionsItem to OnEventClickListener.
 */
package com.quavifen.oceannex.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ItemEventBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.actions.ActionsItem;

import java.util.ArrayList;
import java.util.List;

public class EventsAdapter extends RecyclerView.Adapter<EventsAdapter.ViewHolder> {

    private List<ActionsItem> items = new ArrayList<>();
    private final OnEventClickListener listener;

    public EventsAdapter(OnEventClickListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the list, so the caller's later changes are not seen; a null argument throws from the
     * ArrayList copy constructor.
     */
    public void updateItems(List<ActionsItem> newItems) {
        this.items = new ArrayList<>(newItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemEventBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ActionsItem action = items.get(position);
        Context context = holder.itemView.getContext();

        // Format the type text
        String rawType = action.getType() != null ? action.getType() : "unknown";
        // Underscores become spaces and only the first letter is upper-cased. For example,
        // "power_off" becomes "Power off", and a null type becomes "Unknown".
        String typeText = rawType.replace("_", " ");
        typeText = typeText.substring(0, 1).toUpperCase() + typeText.substring(1);
        holder.binding.tvEventType.setText(typeText);

        String status = action.getStatus();
        // A null or empty status skips setting the status text. Otherwise only the first letter is
        // raised, e.g. "in-progress" becomes "In-progress".
        if (status != null && !status.isEmpty()) {
            status = status.substring(0, 1).toUpperCase() + status.substring(1);
            holder.binding.tvEventStatus.setText(status);
        }


        // Resource type, then id, then relative start time. For example, type "droplet" with id
        // 123 gives "droplet #123 • " followed by the text from Utils.getRelativeTime.
        String subtitle = action.getResourceType() + " #" + action.getResourceId() + " • " + Utils.getRelativeTime(action.getStartedAt());
        holder.binding.tvEventSubtitle.setText(subtitle);

        // The icon follows the raw status. "completed" shows a check with the tint cleared, and
        // "in-progress" a yellow progress icon. Anything else, including null, shows a red alert
        // icon. The tint is cleared explicitly because recycled rows would otherwise keep a colour
        // filter from an earlier binding.
        if ("completed".equalsIgnoreCase(action.getStatus())) {
            holder.binding.ivEventIcon.setImageResource(R.drawable.ic_check_circle);
            holder.binding.ivEventIcon.setColorFilter(null);
        } else if ("in-progress".equalsIgnoreCase(action.getStatus())) {
            holder.binding.ivEventIcon.setImageResource(R.drawable.ic_progress);
            holder.binding.ivEventIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_dark_yellow));
        } else {
            holder.binding.ivEventIcon.setImageResource(R.drawable.ic_alerts);
            holder.binding.ivEventIcon.setColorFilter(ContextCompat.getColor(holder.itemView.getContext(), R.color.color_red));
        }

        holder.itemView.setOnClickListener(v -> listener.onEventClick(action));

        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemEventBinding binding;

        ViewHolder(ItemEventBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnEventClickListener {
        void onEventClick(ActionsItem action);
    }
}
