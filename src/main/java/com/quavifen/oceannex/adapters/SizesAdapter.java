/*
 * Shows size plans in a selectable RecyclerView, each with vCPU, RAM, disk and monthly price, and
 * filters them by search text and category. setSizes keeps the full list as given and copies it
 * into displayList. filter always rebuilds displayList from that full list, so each filter
 * replaces the previous one rather than narrowing it further. Categories come from
 * SizesViewModel.resolveCategory. Rows for unavailable sizes lose their click handling, and so
 * does every row while selection is disabled.
 */
package com.quavifen.oceannex.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.databinding.ItemSizeBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.sizes.SizesItem;
import com.quavifen.oceannex.viewmodels.SizesViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SizesAdapter extends RecyclerView.Adapter<SizesAdapter.ViewHolder> {

    private final OnSizeSelected listener;
    private final SizesViewModel viewModel;
    private final List<SizesItem> displayList = new ArrayList<>();
    private List<SizesItem> fullList = new ArrayList<>();
    private boolean isSelectionEnabled = true;

    public interface OnSizeSelected { void onSelected(SizesItem size); }

    public SizesAdapter(SizesViewModel viewModel, OnSizeSelected listener) {
        this.viewModel = viewModel;
        this.listener = listener;
    }

    /**
     * Takes effect on the next bind. Rows already drawn keep their state until they are rebound.
     */
    public void setSelectionEnabled(boolean enabled) {
        this.isSelectionEnabled = enabled;
    }

    public void setSizes(List<SizesItem> newList) {
        // A null list is replaced by an empty one, so filter and getItemCount still work.
        this.fullList = newList != null ? newList : new ArrayList<>();
        displayList.clear();
        displayList.addAll(fullList);
        notifyDataSetChanged();
    }

    public void filter(String query, String category) {
        displayList.clear();
        // A null query counts as empty and matches every item. For example, " S-1 " becomes "s-1"
        // and matches any slug or description containing it.
        String search = query == null ? "" : query.toLowerCase().trim();

        for (SizesItem item : fullList) {
            String slug = item.getSlug() != null ? item.getSlug().toLowerCase() : "";
            String desc = item.getDescription() != null ? item.getDescription().toLowerCase() : "";

            boolean matchesSearch = search.isEmpty() || slug.contains(search) || desc.contains(search);

            String itemCat = viewModel.resolveCategory(item);
            // "All" is compared case-sensitively, while other categories ignore case. category
            // must not be null.
            boolean matchesCategory = category.equals("All") || itemCat.equalsIgnoreCase(category);

            if (matchesSearch && matchesCategory) {
                displayList.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemSizeBinding binding = ItemSizeBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SizesItem item = displayList.get(position);

        holder.binding.tvSizeDescription.setText(item.getDescription());
        holder.binding.tvSizeSlug.setText(item.getSlug().toUpperCase());

        // Memory goes through Utils.formatMB, while vCPU and disk are printed as integers in the
        // default locale.
        String specs = String.format(Locale.getDefault(), "%d vCPU • %s RAM • %d GB SSD",
                item.getVcpus(), Utils.formatMB(item.getMemory()), item.getDisk());
        holder.binding.tvSizeSpecs.setText(specs);

        double price = item.getPriceMonthly();
        String priceText;

        // Whole prices drop the decimals: 6.0 gives "$6/mo" and 4.5 gives "$4.50/mo". Locale.US
        // keeps a dot as the decimal separator.
        if (price == (long) price) {
            priceText = String.format(Locale.US, "$%d/mo", (long) price);
        } else {
            priceText = String.format(Locale.US, "$%.2f/mo", price);
        }
        holder.binding.tvSizePrice.setText(priceText);

        // Both branches set click, focus and alpha because recycled holders carry the previous
        // row's settings. A size that is available but has selection disabled stays fully opaque;
        // only unavailable sizes fade to 0.4.
        if (!isSelectionEnabled || !item.isAvailable()) {
            holder.itemView.setOnClickListener(null);
            holder.itemView.setClickable(false);
            holder.itemView.setFocusable(false);
            holder.itemView.setAlpha(item.isAvailable() ? 1.0f : 0.4f);
        } else {
            holder.itemView.setAlpha(1.0f);
            holder.itemView.setClickable(true);
            holder.itemView.setFocusable(true);
            holder.itemView.setOnClickListener(v -> {
                if (listener != null) listener.onSelected(item);
            });
        }

        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    @Override
    public int getItemCount() { return displayList.size(); }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemSizeBinding binding;
        ViewHolder(@NonNull ItemSizeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
