/*
 * Binds the item_user_account row, whose root is a ListItemLayout, to final fields: an email text,
 * an active-check icon, two image views that serve as edit and delete controls, and the card.
 * Inflation through either inflate method ends in bind. bind looks up each of the five children by
 * ID in a set order and throws NullPointerException naming the first missing one. A successful
 * instance therefore has no null view fields.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.quavifen.oceannex.R;

public final class ItemUserAccountBinding implements ViewBinding {
  @NonNull
  private final ListItemLayout rootView;

  /**
   * Declared as ImageView, not ImageButton, so the view under this ID only has to be an ImageView
   * or a subclass of it.
   */
  @NonNull
  public final ImageView btnDeleteAccount;

  @NonNull
  public final ImageView btnEditToken;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final ImageView ivActiveCheck;

  @NonNull
  public final TextView tvAccountEmail;

  private ItemUserAccountBinding(@NonNull ListItemLayout rootView,
      @NonNull ImageView btnDeleteAccount, @NonNull ImageView btnEditToken,
      @NonNull ListItemCardView card, @NonNull ImageView ivActiveCheck,
      @NonNull TextView tvAccountEmail) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnEditToken = btnEditToken;
    this.card = card;
    this.ivActiveCheck = ivActiveCheck;
    this.tvAccountEmail = tvAccountEmail;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so there are no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. The manual add below attaches it when
    // asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserAccountBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding the ID that was not found.
    int id;
    // Lookups go from btn_delete_account to tv_account_email, and the first null breaks out. For
    // example, a missing card means both image views were already found and id holds R.id.card.
    missingId: {
      id = R.id.btn_delete_account;
      ImageView btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_edit_token;
      ImageView btnEditToken = ViewBindings.findChildViewById(rootView, id);
      if (btnEditToken == null) {
        break missingId;
      }

      id = R.id.card;
      ListItemCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_active_check;
      ImageView ivActiveCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivActiveCheck == null) {
        break missingId;
      }

      id = R.id.tv_account_email;
      TextView tvAccountEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountEmail == null) {
        break missingId;
      }

      // A root that is not a ListItemLayout makes this cast throw ClassCastException.
      return new ItemUserAccountBinding((ListItemLayout) rootView, btnDeleteAccount, btnEditToken,
          card, ivActiveCheck, tvAccountEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
