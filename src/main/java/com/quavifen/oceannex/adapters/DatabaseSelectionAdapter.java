/*
 * Shows a list of selectable options, each with a label and an icon, and reports the tapped item's
 * slug and display text to OnItemSelectedListener. No method replaces the list, so what is shown
 * changes only if the caller edits that list object and notifies the adapter. Each holder looks up
 * its two views by id once, when it is created.
 */
package com.quavifen.oceannex.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.models.databases.SelectionItem;

import java.util.List;

public class DatabaseSelectionAdapter extends RecyclerView.Adapter<DatabaseSelectionAdapter.ViewHolder> {

    private final List<SelectionItem> items;
    private final OnItemSelectedListener listener;

    public DatabaseSelectionAdapter(List<SelectionItem> items, OnItemSelectedListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_database_info_selection_card, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelectionItem item = items.get(position);
        holder.text.setText(item.display());

        holder.icon.setImageResource(item.icon());
        // Clearing the tint lets the icon draw in its own colours instead of any tint set in the
        // layout.
        holder.icon.setImageTintList(null);

        // The slug is passed as the id argument and the display text as the label.
        holder.itemView.setOnClickListener(v ->
                listener.onSelected(item.slug(), item.display())
        );
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        ImageView icon;

        ViewHolder(View v) {
            // Looking the views up in the constructor means each bind only sets values and never
            // searches the view tree.
            super(v);
            text = v.findViewById(R.id.tv_name);
            icon = v.findViewById(R.id.iv_icon);
        }
    }

    public interface OnItemSelectedListener {
        void onSelected(String id, String label);
    }
}
