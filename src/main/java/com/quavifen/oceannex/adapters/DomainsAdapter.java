/*
 * Lists domains with their name and TTL and sends row taps to onDomainClick. Each row's menu
 * button opens a bottom sheet of actions supplied by getAvailableActions, and
 * Utils.setMenuVisibility shows or hides the button based on those actions. setDomains copies the
 * given items into a list owned by the adapter and redraws every row.
 */
package com.quavifen.oceannex.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ItemDomainBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.helpers.ui.SheetManager;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.domains.DomainsItem;

import java.util.ArrayList;
import java.util.List;

public class DomainsAdapter extends RecyclerView.Adapter<DomainsAdapter.DomainViewHolder> {

    /**
     * Final and owned here. setDomains replaces its contents, so the caller's list is never kept.
     */
    private final List<DomainsItem> items = new ArrayList<>();
    private final OnDomainClickListener listener;

    public interface OnDomainClickListener {
        void onDomainClick(DomainsItem item);

        List<SheetAction> getAvailableActions(DomainsItem item);
    }

    public DomainsAdapter(OnDomainClickListener listener) {
        this.listener = listener;
    }

    /**
     * newItems must not be null, because addAll rejects null. An empty list clears the rows.
     */
    public void setDomains(List<DomainsItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DomainViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DomainViewHolder(ItemDomainBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DomainViewHolder holder, int position) {
        DomainsItem item = items.get(position);
        holder.binding.tvDomainName.setText(item.getName());
        // Uses the same ttl_format string as the record rows, with the TTL as its argument.
        holder.binding.tvDomainTtl.setText(holder.itemView.getContext()
                .getString(R.string.ttl_format, item.getTtl()));

        // The actions are computed per bind and captured by the lambda, so the sheet reflects the
        // state at the last bind.
        List<SheetAction> actions = listener.getAvailableActions(item);
        Utils.setMenuVisibility(holder.binding.btnActionMenu, actions);
        holder.binding.btnActionMenu.setOnClickListener(v -> {
            SheetManager.showDynamicSheet(v.getContext(), item.getName(), actions);
        });

        holder.itemView.setOnClickListener(v -> listener.onDomainClick(item));

        // Passes the position and total count to the root view so its appearance can depend on
        // where the row sits.
        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class DomainViewHolder extends RecyclerView.ViewHolder {
        ItemDomainBinding binding;

        DomainViewHolder(ItemDomainBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
