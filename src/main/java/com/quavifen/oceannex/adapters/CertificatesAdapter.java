/*
 * Lists certificates with their name, type, domain names and an expiry status that is colour-coded
 * by the days remaining. The listener's getActions builds the actions for each row.
 * Utils.setMenuVisibility decides from those actions whether the menu button appears, and tapping
 * the button opens them in a SheetManager sheet titled with the certificate name. Stable ids
 * derived from certificate ids let RecyclerView match rows across setData refreshes.
 */
package com.quavifen.oceannex.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ItemCertificateBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.helpers.ui.SheetManager;
import com.quavifen.oceannex.models.certificates.CertificatesItem;
import com.quavifen.oceannex.models.custom.SheetAction;

import java.util.ArrayList;
import java.util.List;

public class CertificatesAdapter extends RecyclerView.Adapter<CertificatesAdapter.ViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before setData. setData swaps the reference without
     * copying.
     */
    private List<CertificatesItem> list = new ArrayList<>();
    private final OnCertificateClickListener listener;

    public interface OnCertificateClickListener {
        List<SheetAction> getActions(CertificatesItem cert);
    }

    public CertificatesAdapter(OnCertificateClickListener listener) {
        this.listener = listener;
        // Stable ids must be enabled before any observer is registered, so the constructor is the
        // place to do it. getItemId must then return the same value for the same certificate on
        // every update.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Converts the id's hashCode to a long. getId() is dereferenced, so every item needs a
        // non-null id.
        return list.get(position).getId().hashCode();
    }

    public void setData(List<CertificatesItem> newData) {
        // newData becomes the backing list directly and must be non-null, because getItemCount
        // calls size on it.
        this.list = newData;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemCertificateBinding b = ItemCertificateBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ViewHolder(b);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        CertificatesItem cert = list.get(position);
        Context context = holder.itemView.getContext();

        holder.binding.tvCertName.setText(cert.getName());
        // Replaces underscores with spaces and uppercases the result, so "custom_type" shows as
        // "CUSTOM TYPE". getType must be non-null.
        holder.binding.tvCertType.setText(cert.getType().replace("_", " ").toUpperCase());

        if (cert.getDnsNames() != null && !cert.getDnsNames().isEmpty()) {
            // Joins the names with a comma and a space, so [a.example, b.example] becomes
            // "a.example, b.example".
            holder.binding.tvDomains.setText(String.join(", ", cert.getDnsNames()));
        }

        long daysRemaining = Utils.getDaysRemaining(cert.getNotAfter());

        // There are three bands. Zero or fewer days is expired (red, bold), 1 to 6 days is a
        // warning (dark yellow, bold), and 7 or more days is neutral. For example, 3 days gives
        // expires_in_days with 3 in yellow, and 7 days gives the same string in the neutral
        // colour.
        if (daysRemaining <= 0) {
            holder.binding.tvExpiryStatus.setText(R.string.expired);
            int redColor = context.getColor(R.color.color_red);
            holder.binding.tvExpiryStatus.setTextColor(redColor);
            holder.binding.tvExpiryStatus.setTypeface(null, Typeface.BOLD);
        } else if (daysRemaining < 7) {
            holder.binding.tvExpiryStatus.setText(context.getString(R.string.expires_in_days, (int) daysRemaining));
            int warningColor = context.getColor(R.color.color_dark_yellow);
            holder.binding.tvExpiryStatus.setTextColor(warningColor);
            holder.binding.tvExpiryStatus.setTypeface(null, Typeface.BOLD);
        } else {
            holder.binding.tvExpiryStatus.setText(context.getString(R.string.expires_in_days, (int) daysRemaining));
            // Falls back to gray if the theme does not define colorOnSurfaceVariant.
            int onSurfaceColor = MaterialColors.getColor(context, com.google.android.material.R.attr.colorOnSurfaceVariant, Color.GRAY);
            holder.binding.tvExpiryStatus.setTextColor(onSurfaceColor);
            // Resetting to NORMAL is needed because a recycled row may still carry BOLD from an
            // expiring certificate.
            holder.binding.tvExpiryStatus.setTypeface(null, Typeface.NORMAL);
        }

        // The actions are computed once per bind and captured by the click lambda, so the sheet
        // shows the set from the last bind instead of asking again.
        List<SheetAction> actions = listener.getActions(cert);
        Utils.setMenuVisibility(holder.binding.btnActionMenu, actions);

        holder.binding.btnActionMenu.setOnClickListener(v -> {
            SheetManager.showDynamicSheet(v.getContext(), cert.getName(), actions);
        });

        // Passes the position and total count to the root view so its appearance can depend on
        // where the row sits in the list.
        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemCertificateBinding binding;

        ViewHolder(ItemCertificateBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
