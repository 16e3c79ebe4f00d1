/*
 * Lists invoices in a RecyclerView, each with an optional ID label, a period, a dollar amount and
 * a download button. The button hands the bound invoice to a listener supplied by the caller. The
 * list given to the constructor is kept and refilled in place by setData. After binding, each
 * row's root view is given its position and the total item count.
 */
package com.quavifen.oceannex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ItemBillingInvoiceBinding;
import com.quavifen.oceannex.models.invoices.InvoicesItem;

import java.util.List;

public class InvoicesAdapter extends RecyclerView.Adapter<InvoicesAdapter.ViewHolder> {
    private final List<InvoicesItem> list;
    private final OnInvoiceClickListener listener;

    public interface OnInvoiceClickListener {
        void onDownloadClick(InvoicesItem invoice);
    }

    public InvoicesAdapter(List<InvoicesItem> list, OnInvoiceClickListener listener) {
        this.list = list;
        this.listener = listener;
    }

    public void setData(List<InvoicesItem> newItems) {
        // A null update is ignored, so the rows already shown stay as they are.
        if (newItems == null) return;
        this.list.clear();
        this.list.addAll(newItems);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemBillingInvoiceBinding binding = ItemBillingInvoiceBinding.inflate(inflater, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        InvoicesItem item = list.get(position);

        String invoiceId = item.getInvoiceId();

        // Rows without an ID collapse the label with GONE. The VISIBLE branch is needed because a
        // recycled holder may have been hidden by an earlier bind.
        if (invoiceId != null && !invoiceId.isEmpty()) {
            holder.binding.tvInvoiceId.setText(context.getString(R.string.invoice_id_label, invoiceId));
            holder.binding.tvInvoiceId.setVisibility(View.VISIBLE);
        } else {
            holder.binding.tvInvoiceId.setVisibility(View.GONE);
        }

        holder.binding.tvPeriod.setText(item.getInvoicePeriod());
        holder.binding.tvAmount.setText(String.format("$%s", item.getAmount()));

        // The lambda captures this bind's item, and each rebind replaces the lambda. With a null
        // listener the button does nothing.
        holder.binding.btnDownload.setOnClickListener(v -> {
            if (listener != null) listener.onDownloadClick(item);
        });

        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    @Override
    public int getItemCount() { return list != null ? list.size() : 0; }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemBillingInvoiceBinding binding;
        ViewHolder(@NonNull ItemBillingInvoiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
