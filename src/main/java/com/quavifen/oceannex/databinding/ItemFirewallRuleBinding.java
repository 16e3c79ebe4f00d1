/*
 * Holds typed references to the views of a row from the item_firewall_rule layout: an action menu
 * button, a card and three text views beneath a ListItemLayout root. The inflate overloads create
 * the row and delegate to bind, which resolves each child in order and throws on the first missing
 * id, so instances always have five non-null fields. Callers fill the text views and wire the menu
 * button through the public fields.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.quavifen.oceannex.R;

public final class ItemFirewallRuleBinding implements ViewBinding {
  @NonNull
  private final ListItemLayout rootView;

  /**
   * Typed ImageButton; a view of another type under btn_action_menu makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final ImageButton btnActionMenu;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final TextView tvAddressList;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvProtoPort;

  private ItemFirewallRuleBinding(@NonNull ListItemLayout rootView,
      @NonNull ImageButton btnActionMenu, @NonNull ListItemCardView card,
      @NonNull TextView tvAddressList, @NonNull TextView tvDirection,
      @NonNull TextView tvProtoPort) {
    this.rootView = rootView;
    this.btnActionMenu = btnActionMenu;
    this.card = card;
    this.tvAddressList = tvAddressList;
    this.tvDirection = tvDirection;
    this.tvProtoPort = tvProtoPort;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirewallRuleBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is left unattached and inflated without a parent container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirewallRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_firewall_rule, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and needs parent to be non-null there.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirewallRuleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Lookups stop at the first null, so with btn_action_menu and tv_direction both absent only
      // btn_action_menu is reported.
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

      id = R.id.tv_address_list;
      TextView tvAddressList = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressList == null) {
        break missingId;
      }

      id = R.id.tv_direction;
      TextView tvDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvDirection == null) {
        break missingId;
      }

      id = R.id.tv_proto_port;
      TextView tvProtoPort = ViewBindings.findChildViewById(rootView, id);
      if (tvProtoPort == null) {
        break missingId;
      }

      // The cast requires a ListItemLayout root.
      return new ItemFirewallRuleBinding((ListItemLayout) rootView, btnActionMenu, card,
          tvAddressList, tvDirection, tvProtoPort);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of the failed id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
