/*
 * Holds typed references to the views of a row built from the item_droplet_firewall layout: a
 * remove button, a card, an icon and two text views beneath a ListItemLayout root. inflate creates
 * the row and hands it to bind, which resolves the five children by id in a fixed order and throws
 * on the first missing one, so an instance always carries five non-null views. Callers bind data
 * through the public fields and show the view from getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.quavifen.oceannex.R;

public final class ItemDropletFirewallBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it with its ListItemLayout type.
   */
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final MaterialButton btnRemoveFirewall;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final ImageView ivFirewallIcon;

  @NonNull
  public final TextView tvFirewallName;

  @NonNull
  public final TextView tvRulesCount;

  private ItemDropletFirewallBinding(@NonNull ListItemLayout rootView,
      @NonNull MaterialButton btnRemoveFirewall, @NonNull ListItemCardView card,
      @NonNull ImageView ivFirewallIcon, @NonNull TextView tvFirewallName,
      @NonNull TextView tvRulesCount) {
    this.rootView = rootView;
    this.btnRemoveFirewall = btnRemoveFirewall;
    this.card = card;
    this.ivFirewallIcon = ivFirewallIcon;
    this.tvFirewallName = tvFirewallName;
    this.tvRulesCount = tvRulesCount;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropletFirewallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropletFirewallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater apply the parent's layout
    // params without adding the row; the addView below does the adding when asked.
    View root = inflater.inflate(R.layout.item_droplet_firewall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropletFirewallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.btn_remove_firewall;
      // btn_remove_firewall is checked first, so it is the id reported when it and any later child
      // are both absent.
      MaterialButton btnRemoveFirewall = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveFirewall == null) {
        break missingId;
      }

      id = R.id.card;
      ListItemCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_firewall_icon;
      ImageView ivFirewallIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivFirewallIcon == null) {
        break missingId;
      }

      id = R.id.tv_firewall_name;
      TextView tvFirewallName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirewallName == null) {
        break missingId;
      }

      id = R.id.tv_rules_count;
      TextView tvRulesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesCount == null) {
        break missingId;
      }

      // All five children were found; the root cast throws ClassCastException when the layout root
      // is another type.
      return new ItemDropletFirewallBinding((ListItemLayout) rootView, btnRemoveFirewall, card,
          ivFirewallIcon, tvFirewallName, tvRulesCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as NullPointerException carrying the resource name, not the raw integer
    // id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
