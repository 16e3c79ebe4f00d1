/*
 * Wraps one item_domain row so callers get the action button, card, domain icon and the name and
 * TTL text views as non-null final fields. Inflation through either overload ends in bind. bind
 * searches the root's descendants for each of the five ids in turn and returns a holder only when
 * all are found. Otherwise it throws a NullPointerException naming the first id that was absent.
 * Each instance belongs to the one root it was bound from, and getRoot hands that root back typed
 * as ListItemLayout.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.quavifen.oceannex.R;

public final class ItemDomainBinding implements ViewBinding {
  /**
   * Private; read through getRoot.
   */
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final ImageButton btnActionMenu;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final ImageView ivDomainIcon;

  @NonNull
  public final TextView tvDomainName;

  @NonNull
  public final TextView tvDomainTtl;

  /**
   * Only bind creates instances, after confirming each child exists, which keeps every public
   * field non-null.
   */
  private ItemDomainBinding(@NonNull ListItemLayout rootView, @NonNull ImageButton btnActionMenu,
      @NonNull ListItemCardView card, @NonNull ImageView ivDomainIcon,
      @NonNull TextView tvDomainName, @NonNull TextView tvDomainTtl) {
    this.rootView = rootView;
    this.btnActionMenu = btnActionMenu;
    this.card = card;
    this.ivDomainIcon = ivDomainIcon;
    this.tvDomainName = tvDomainName;
    this.tvDomainTtl = tvDomainTtl;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDomainBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the caller must attach getRoot() to a container itself, and root
    // LayoutParams come only from that container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's own root. Adding it to parent
    // happens explicitly below and fails if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.item_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDomainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are resolved in alphabetical order. If the first four are found but tv_domain_ttl is
      // not, the block exits with id equal to R.id.tv_domain_ttl.
      id = R.id.btn_action_menu;
      ImageButton btnActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnActionMenu == null) {
        break missingId;
      }

      id = R.id.card;
      ListItemCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_domain_icon;
      ImageView ivDomainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDomainIcon == null) {
        break missingId;
      }

      id = R.id.tv_domain_name;
      TextView tvDomainName = ViewBindings.findChildViewById(rootView, id);
      if (tvDomainName == null) {
        break missingId;
      }

      id = R.id.tv_domain_ttl;
      TextView tvDomainTtl = ViewBindings.findChildViewById(rootView, id);
      if (tvDomainTtl == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ListItemLayout.
      return new ItemDomainBinding((ListItemLayout) rootView, btnActionMenu, card, ivDomainIcon,
          tvDomainName, tvDomainTtl);
    }
    // getResourceName gives the full name of the saved id, e.g.
    // com.quavifen.oceannex:id/tv_domain_ttl, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
