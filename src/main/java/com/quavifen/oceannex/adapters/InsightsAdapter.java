/*
 * Binds billing data-point rows into a RecyclerView: each row shows a description, a metadata line
 * built from group, region and SKU, and a dollar-prefixed total. The adapter keeps the list handed
 * to its constructor. setData empties and refills that same list object before every row is
 * redrawn.
 */
package com.quavifen.oceannex.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.databinding.ItemBillingInsightBinding;
import com.quavifen.oceannex.models.billing_insights.DataPointsItem;

import java.util.List;

public class InsightsAdapter extends RecyclerView.Adapter<InsightsAdapter.ViewHolder> {
    private final List<DataPointsItem> list;

    public InsightsAdapter(List<DataPointsItem> list) {
        this.list = list;
    }

    public void setData(List<DataPointsItem> newList) {
        // Clearing and refilling keeps the final field's list object. notifyDataSetChanged then
        // makes every visible row rebind with the new contents.
        this.list.clear();
        this.list.addAll(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemBillingInsightBinding binding = ItemBillingInsightBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        DataPointsItem item = list.get(position);

        holder.binding.tvDescription.setText(item.getDescription());

        // Pieces are joined with " • ". For example, group "Compute", region "nyc3" and SKU "1-2"
        // give "Compute • NYC3 • 1-2".
        StringBuilder meta = new StringBuilder();

        // A group that is blank after trimming is left out, and so is its separator.
        if (item.getGroupDescription() != null && !item.getGroupDescription().trim().isEmpty()) {
            meta.append(item.getGroupDescription()).append(" • ");
        }

        if (item.getRegion() != null) {
            meta.append(item.getRegion().toUpperCase());
        }

        if (item.getSku() != null) {
            meta.append(" • ").append(item.getSku());
        }

        holder.binding.tvMetadata.setText(meta.toString());
        holder.binding.tvAmount.setText(String.format("$%s", item.getTotalAmount()));
    }

    @Override
    public int getItemCount() { return list.size(); }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemBillingInsightBinding binding;
        ViewHolder(@NonNull ItemBillingInsightBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
