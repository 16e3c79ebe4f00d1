/*
 * Binds the seven child views of an item_certificate row to final fields so a list adapter or
 * similar caller can fill in name, type, domains and expiry text and handle the action button
 * without searching the tree again. Inflation in either overload ends in bind, which resolves the
 * children by id in a fixed order. It returns a holder only if every one exists below the root.
 * The first missing id stops the search and is reported in a NullPointerException, so any instance
 * that does exist has every field set.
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

public final class ItemCertificateBinding implements ViewBinding {
  /**
   * Private root; getRoot exposes it with its concrete ListItemLayout type.
   */
  @NonNull
  private final ListItemLayout rootView;

  /**
   * Typed as ImageButton because bind assigns the lookup result to that type, so a view of another
   * class at this id fails the cast.
   */
  @NonNull
  public final ImageButton btnActionMenu;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final ImageView ivCertificateIcon;

  @NonNull
  public final TextView tvCertName;

  @NonNull
  public final TextView tvCertType;

  @NonNull
  public final TextView tvDomains;

  @NonNull
  public final TextView tvExpiryStatus;

  /**
   * Private so that bind, which checks every child first, is the only route to an instance.
   */
  private ItemCertificateBinding(@NonNull ListItemLayout rootView,
      @NonNull ImageButton btnActionMenu, @NonNull ListItemCardView card,
      @NonNull ImageView ivCertificateIcon, @NonNull TextView tvCertName,
      @NonNull TextView tvCertType, @NonNull TextView tvDomains, @NonNull TextView tvExpiryStatus) {
    this.rootView = rootView;
    this.btnActionMenu = btnActionMenu;
    this.card = card;
    this.ivCertificateIcon = ivCertificateIcon;
    this.tvCertName = tvCertName;
    this.tvCertType = tvCertType;
    this.tvDomains = tvDomains;
    this.tvExpiryStatus = tvExpiryStatus;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its layout_ attributes until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; attachToRoot stays false and parent is used
    // only for LayoutParams. Attaching happens below, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Checks proceed in alphabetical id order. If btn_action_menu and card exist but
      // iv_certificate_icon does not, the block ends with id set to R.id.iv_certificate_icon, and
      // later children are never searched.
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

      id = R.id.iv_certificate_icon;
      ImageView ivCertificateIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCertificateIcon == null) {
        break missingId;
      }

      id = R.id.tv_cert_name;
      TextView tvCertName = ViewBindings.findChildViewById(rootView, id);
      if (tvCertName == null) {
        break missingId;
      }

      id = R.id.tv_cert_type;
      TextView tvCertType = ViewBindings.findChildViewById(rootView, id);
      if (tvCertType == null) {
        break missingId;
      }

      id = R.id.tv_domains;
      TextView tvDomains = ViewBindings.findChildViewById(rootView, id);
      if (tvDomains == null) {
        break missingId;
      }

      id = R.id.tv_expiry_status;
      TextView tvExpiryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiryStatus == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ListItemLayout; any other view class throws
      // ClassCastException.
      return new ItemCertificateBinding((ListItemLayout) rootView, btnActionMenu, card,
          ivCertificateIcon, tvCertName, tvCertType, tvDomains, tvExpiryStatus);
    }
    // Converts the saved id to its full resource name so the exception says which child was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
