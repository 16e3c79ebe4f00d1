/*
 * Exposes typed references to six child views of a row from the item_firewall layout: a card, an
 * icon, a status Chip and three text views, under a ListItemLayout root. Creation always goes
 * through bind, either directly on an existing view or after inflate builds one, and bind throws
 * on the first child it cannot find, so each public field is non-null. Callers populate the fields
 * and add getRoot to the screen.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.quavifen.oceannex.R;

public final class ItemFirewallBinding implements ViewBinding {
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final ImageView ivFirewallIcon;

  /**
   * A Chip rather than a TextView; the assignment in bind throws ClassCastException if the view
   * with status_chip has another type.
   */
  @NonNull
  public final Chip statusChip;

  @NonNull
  public final TextView tvDropletsCount;

  @NonNull
  public final TextView tvFirewallName;

  @NonNull
  public final TextView tvRulesSummary;

  private ItemFirewallBinding(@NonNull ListItemLayout rootView, @NonNull ListItemCardView card,
      @NonNull ImageView ivFirewallIcon, @NonNull Chip statusChip,
      @NonNull TextView tvDropletsCount, @NonNull TextView tvFirewallName,
      @NonNull TextView tvRulesSummary) {
    this.rootView = rootView;
    this.card = card;
    this.ivFirewallIcon = ivFirewallIcon;
    this.statusChip = statusChip;
    this.tvDropletsCount = tvDropletsCount;
    this.tvFirewallName = tvFirewallName;
    this.tvRulesSummary = tvRulesSummary;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFirewallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFirewallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; attaching is done separately so the returned
    // binding wraps the row, not the parent.
    View root = inflater.inflate(R.layout.item_firewall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFirewallBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Lookup order is card, icon, chip, then the three text views, which fixes which id the
      // error names when several are absent.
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

      id = R.id.status_chip;
      Chip statusChip = ViewBindings.findChildViewById(rootView, id);
      if (statusChip == null) {
        break missingId;
      }

      id = R.id.tv_droplets_count;
      TextView tvDropletsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDropletsCount == null) {
        break missingId;
      }

      id = R.id.tv_firewall_name;
      TextView tvFirewallName = ViewBindings.findChildViewById(rootView, id);
      if (tvFirewallName == null) {
        break missingId;
      }

      id = R.id.tv_rules_summary;
      TextView tvRulesSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesSummary == null) {
        break missingId;
      }

      // Reached after six successful lookups; the cast needs the layout root to be a
      // ListItemLayout.
      return new ItemFirewallBinding((ListItemLayout) rootView, card, ivFirewallIcon, statusChip,
          tvDropletsCount, tvFirewallName, tvRulesSummary);
    }
    // Example: if only tv_rules_summary is absent, the first five lookups pass, id is left at
    // tv_rules_summary, and its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
