/*
 * Turns a flat region list into a grouped RecyclerView in which header rows carry group names and
 * item rows show a region's name, slug and flag. displayList mixes String headers with RegionsItem
 * entries. The element's class at each position decides its view type, so the casts in binding
 * depend on that mix staying consistent. Tapping a region row passes that region to the listener.
 */
package com.quavifen.oceannex.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.quavifen.oceannex.databinding.ItemRegionBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.regions.RegionsItem;

import java.util.ArrayList;
import java.util.List;

public class RegionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_HEADER = 0, TYPE_ITEM = 1;
    private final OnRegionSelected listener;
    /**
     * Holds only String headers and RegionsItem rows. Any other type would be treated as an item
     * and fail the cast in onBindViewHolder.
     */
    private final List<Object> displayList = new ArrayList<>();

    public interface OnRegionSelected {
        void onSelected(RegionsItem region);
    }

    public RegionsAdapter(OnRegionSelected listener) {
        this.listener = listener;
    }

    public void setRegions(List<RegionsItem> regions) {
        displayList.clear();
        String lastGroup = "";
        // A header is added only when a region's group differs from the previous region's, so
        // regions of one group must arrive together. Groups A, A, B give rows A, r1, r2, B, r3,
        // while A, B, A repeat header A.
        for (RegionsItem region : regions) {
            String group = Utils.getRegionGroup(region.getSlug());

            if (!group.equals(lastGroup)) {
                displayList.add(group);
                lastGroup = group;
            }

            displayList.add(region);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return (displayList.get(position) instanceof String) ? TYPE_HEADER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // Header rows are built in code with no layout file. The padding values are raw
            // pixels, not density-scaled.
            TextView tv = new TextView(parent.getContext());

            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            tv.setLayoutParams(params);

            tv.setPadding(40, 60, 40, 20);
            // R here is the Material library's resource class, and it supplies this text style.
            tv.setTextAppearance(R.style.TextAppearance_Material3_TitleMedium);
            return new HeaderViewHolder(tv);
        }

        ItemRegionBinding binding = ItemRegionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).textView.setText((String) displayList.get(position));
        } else {
            ViewHolder vh = (ViewHolder) holder;
            RegionsItem region = (RegionsItem) displayList.get(position);

            vh.binding.tvRegionName.setText(region.getName());
            vh.binding.tvRegionSlug.setText(region.getSlug());
            vh.binding.imgFlag.setImageResource(Utils.getRegionFlag(region.getSlug()));

            // The listener is called without a null check, so the constructor must receive one.
            vh.itemView.setOnClickListener(v -> listener.onSelected(region));
        }
    }

    @Override
    public int getItemCount() { return displayList.size(); }

    // Helper to check if item at position is a header
    public boolean isHeader(int position) {
        return displayList.get(position) instanceof String;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ItemRegionBinding binding;

        ViewHolder(ItemRegionBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        HeaderViewHolder(TextView v) {
            super(v);
            textView = v;
        }
    }
}
