/*
 * Shows the saved user accounts in a RecyclerView and marks as active the one whose id equals the
 * currentAccountId value stored in SharedPrefDB. The host supplies the list through setAccounts
 * and receives switch, delete and token-update requests through OnAccountClickListener. Each bind
 * reads the stored id again, so after the host changes currentAccountId it has to trigger a rebind
 * (for example by calling setAccounts) for the check mark and buttons to move. The active row
 * offers only token editing, and the other rows offer only switching and deletion.
 */
package com.quavifen.oceannex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.color.MaterialColors;
import com.quavifen.oceannex.databinding.ItemUserAccountBinding;
import com.quavifen.oceannex.helpers.SharedPrefDB;
import com.quavifen.oceannex.store.models.UserAccounts;

import java.util.List;

public class AccountSwitcherAdapter extends RecyclerView.Adapter<AccountSwitcherAdapter.ViewHolder> {
    /**
     * Null until setAccounts is first called, and getItemCount reports 0 in that state, so no bind
     * reads it. The caller's list is held by reference.
     */
    private List<UserAccounts> accounts;
    private final OnAccountClickListener listener;

    public interface OnAccountClickListener {
        void onSwitch(UserAccounts account);

        void onDelete(UserAccounts account);

        void onUpdateToken(UserAccounts account);
    }

    public AccountSwitcherAdapter(long currentId, OnAccountClickListener listener) {
        this.listener = listener;
    }

    public void setAccounts(List<UserAccounts> accounts) {
        this.accounts = accounts;
        // A full refresh rebinds every row, which recomputes isActive for each row from the stored
        // id.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemUserAccountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Context c = holder.itemView.getContext();
        UserAccounts model = accounts.get(position);
        SharedPrefDB sharedPrefDB = SharedPrefDB.getInstance(c);

        // Setup Binding
        holder.binding.tvAccountEmail.setText(model.getUserEmail());

        // Is this the current active account?
        boolean isActive = model.getAccountId() == sharedPrefDB.getLong("currentAccountId", -1L);

        // If no id is stored, the -1L default is compared instead. Visibility is set in both
        // branches because a recycled holder keeps whatever its previous bind left.
        if (isActive) {
            // The colour is resolved from the item view's theme, so the active card follows the
            // current theme.
            int activeColor = MaterialColors.getColor(holder.itemView, com.google.android.material.R.attr.colorSurface);
            holder.binding.card.setCardBackgroundColor(activeColor);
            holder.binding.ivActiveCheck.setVisibility(View.VISIBLE);
            holder.binding.btnEditToken.setVisibility(View.VISIBLE);
            holder.binding.btnDeleteAccount.setVisibility(View.GONE);
        } else {
            holder.binding.ivActiveCheck.setVisibility(View.GONE);
            holder.binding.btnEditToken.setVisibility(View.GONE);
            holder.binding.btnDeleteAccount.setVisibility(View.VISIBLE);
        }

        // Click Listeners
        holder.itemView.setOnClickListener(v -> {
            // isActive is captured at bind time. Each guard repeats the visibility rule, so the
            // listener only hears about actions that fit that row's state.
            if (!isActive) listener.onSwitch(model);
        });

        holder.binding.btnDeleteAccount.setOnClickListener(v -> {
            if (!isActive) listener.onDelete(model);
        });

        holder.binding.btnEditToken.setOnClickListener(v -> {
            if (isActive) listener.onUpdateToken(model);
        });

        // Passes the row's position and the current item count to the root view. These stay
        // correct because every data change rebinds all rows.
        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        // Guards the state before setAccounts has been called.
        return accounts == null ? 0 : accounts.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemUserAccountBinding binding;

        ViewHolder(ItemUserAccountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
