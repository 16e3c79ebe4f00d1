/*
 * Renders billing history entries as rows showing a description, a relative date, a dollar amount,
 * an optional invoice id, and an icon and colour that depend on the entry type. setData clears and
 * refills the list passed to the constructor in place, so that list must be mutable, and the
 * caller's object changes along with the adapter. Entries whose type is Payment, in any letter
 * case, get green text and a check icon. All other entries use the theme's on-surface colour and a
 * receipt icon.
 */
package com.quavifen.oceannex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ItemBillingHistoryBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.billing_history.BillingHistoryItem;

import java.util.List;

public class BillingHistoryAdapter extends RecyclerView.Adapter<BillingHistoryAdapter.ViewHolder> {

    private final List<BillingHistoryItem> list;

    public BillingHistoryAdapter(List<BillingHistoryItem> list) {
        this.list = list;
    }

    public void setData(List<BillingHistoryItem> items) {
        // A null argument is ignored and keeps the current rows, while an empty list clears them.
        if (items == null) return;
        // clear followed by addAll replaces the contents without swapping the reference. This
        // matters if the caller passed in the same list object.
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemBillingHistoryBinding binding = ItemBillingHistoryBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        BillingHistoryItem item = list.get(position);

        // Description and Date
        holder.binding.tvDescription.setText(item.getDescription());
        holder.binding.tvDate.setText(Utils.getRelativeTime(item.getDate()));

        // Amount Logic
        holder.binding.tvAmount.setText(String.format("$%s", item.getAmount()));

        // Invoice ID
        String invId = item.getInvoiceId();
        // Null and empty ids both hide the label. The GONE branch is needed because a recycled row
        // could still show a previous entry's id.
        if (invId != null && !invId.isEmpty()) {
            holder.binding.tvInvoiceId.setVisibility(View.VISIBLE);
            // invoice_id_label is a format string that takes the id as its only argument.
            holder.binding.tvInvoiceId.setText(
                    context.getString(R.string.invoice_id_label, invId));
        } else {
            holder.binding.tvInvoiceId.setVisibility(View.GONE);
        }

        // Styling for "Payment" entries
        if ("Payment".equalsIgnoreCase(item.getType())) {
            // Calling equalsIgnoreCase on the literal means a null type falls to the else branch
            // instead of throwing. Both branches set the colour and the icon, so a recycled row
            // never keeps Payment styling.
            holder.binding.tvAmount.setTextColor(ContextCompat.getColor(context, R.color.color_green));
            holder.binding.ivHistoryIcon.setImageResource(R.drawable.ic_check_circle);
        } else {
            holder.binding.tvAmount.setTextColor(Utils.getColorFromAttr(context, com.google.android.material.R.attr.colorOnSurface));
            holder.binding.ivHistoryIcon.setImageResource(R.drawable.ic_receipt);
        }

        // Trigger custom background
        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        // list is final and set in the constructor, so it can be null only if the constructor
        // received null.
        return (list != null) ? list.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemBillingHistoryBinding binding;

        ViewHolder(ItemBillingHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
