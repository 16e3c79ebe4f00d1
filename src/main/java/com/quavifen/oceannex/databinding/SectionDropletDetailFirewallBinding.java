/*
 * Binds a card with a button and three text views, and also exposes the card root a second time
 * under its own field. bind finds the button, takes the root as that card, then finds the three
 * text views, throwing on the first one missing. inflate creates the layout and passes its root to
 * bind, so both inflate paths end with the same checks.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.quavifen.oceannex.R;

/**
 * A view binding class for the section_droplet_detail_firewall.xml layout file.
 * This class implements the ViewBinding interface and provides references to the views in the layout.
 */
public final class SectionDropletDetailFirewallBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnManageFirewalls;

  /**
   * Holds the same object as rootView, so getRoot() and cardFirewalls are interchangeable, and a
   * change made through one is visible through the other.
   */
  @NonNull
  public final MaterialCardView cardFirewalls;

  @NonNull
  public final TextView tvFirewallRulesSummary;

  @NonNull
  public final TextView tvFirewallStatus;

  @NonNull
  public final TextView tvLabelFirewalls;

  private SectionDropletDetailFirewallBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnManageFirewalls, @NonNull MaterialCardView cardFirewalls,
      @NonNull TextView tvFirewallRulesSummary, @NonNull TextView tvFirewallStatus,
      @NonNull TextView tvLabelFirewalls) {
    this.rootView = rootView;
    this.btnManageFirewalls = btnManageFirewalls;
    this.cardFirewalls = cardFirewalls;
    this.tvFirewallRulesSummary = tvFirewallRulesSummary;
    this.tvFirewallStatus = tvFirewallStatus;
    this.tvLabelFirewalls = tvLabelFirewalls;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDropletDetailFirewallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDropletDetailFirewallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is done
    // separately below because inflating with attachToRoot true would return the parent instead of
    // the card, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.section_droplet_detail_firewall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDropletDetailFirewallBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_manage_firewalls;
      MaterialButton btnManageFirewalls = ViewBindings.findChildViewById(rootView, id);
      if (btnManageFirewalls == null) {
        break missingId;
      }

      // The card is the layout's root view itself.
      MaterialCardView cardFirewalls = (MaterialCardView) rootView;

      // Lookups resume after the card is taken from the root directly, because findChildViewById
      // skips rootView itself, and a search for the root's own id would come back null.
      id = R.id.tv_firewall_rules_summary;
      TextView tvFirewallRulesSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvFirewallRulesSummary == null) {
        break missingId;
      }

      id = R.id.tv_firewall_status;
      TextView tvFirewallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFirewallStatus == null) {
        break missingId;
      }

      id = R.id.tv_label_firewalls;
      TextView tvLabelFirewalls = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFirewalls == null) {
        break missingId;
      }

      // rootView is cast a second time here; both casts act on the same object, and the first one
      // already fails before the three text-view lookups run if the root is not a
      // MaterialCardView.
      return new SectionDropletDetailFirewallBinding((MaterialCardView) rootView,
          btnManageFirewalls, cardFirewalls, tvFirewallRulesSummary, tvFirewallStatus,
          tvLabelFirewalls);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
