/*
 * Holds typed references to the views of the item_vpc layout so callers can fill them in without
 * their own lookups. Both inflate overloads build the layout and pass its root to bind. bind can
 * also be called on a view that was inflated elsewhere. It finds the seven required children in a
 * fixed order and throws on the first one missing. The fields are set once in the constructor and
 * never reassigned, so a binding serves a single inflated row.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.quavifen.oceannex.R;

public final class ItemVpcBinding implements ViewBinding {
  /**
   * The layout root, cast to ListItemLayout in bind; getRoot hands it back so the caller can
   * attach or return it.
   */
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final ImageButton btnActionMenu;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final Chip chipDefault;

  @NonNull
  public final ImageView ivVpcsIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRegionIp;

  @NonNull
  public final TextView tvVpcName;

  /**
   * Private, so instances come only from bind, after every child lookup has returned a non-null
   * view.
   */
  private ItemVpcBinding(@NonNull ListItemLayout rootView, @NonNull ImageButton btnActionMenu,
      @NonNull ListItemCardView card, @NonNull Chip chipDefault, @NonNull ImageView ivVpcsIcon,
      @NonNull TextView tvDescription, @NonNull TextView tvRegionIp, @NonNull TextView tvVpcName) {
    this.rootView = rootView;
    this.btnActionMenu = btnActionMenu;
    this.card = card;
    this.chipDefault = chipDefault;
    this.ivVpcsIcon = ivVpcsIcon;
    this.tvDescription = tvDescription;
    this.tvRegionIp = tvRegionIp;
    this.tvVpcName = tvVpcName;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVpcBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the inflater returns the layout's
    // own root rather than the parent; the parent only supplies layout parameters. Passing true
    // with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.item_vpc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVpcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set just before each search, so a break leaves it naming the missing view. For
    // example, if tv_region_ip is absent, the first five lookups succeed and the message ends in
    // id/tv_region_ip. Only the first missing view is reported.
    missingId: {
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

      id = R.id.chip_default;
      Chip chipDefault = ViewBindings.findChildViewById(rootView, id);
      if (chipDefault == null) {
        break missingId;
      }

      id = R.id.iv_vpcs_icon;
      ImageView ivVpcsIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVpcsIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_region_ip;
      TextView tvRegionIp = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionIp == null) {
        break missingId;
      }

      id = R.id.tv_vpc_name;
      TextView tvVpcName = ViewBindings.findChildViewById(rootView, id);
      if (tvVpcName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ListItemLayout, even when
      // every child was found.
      return new ItemVpcBinding((ListItemLayout) rootView, btnActionMenu, card, chipDefault,
          ivVpcsIcon, tvDescription, tvRegionIp, tvVpcName);
    }
    // getResourceName turns the numeric id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
