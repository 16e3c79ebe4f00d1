/*
 * Binds a card layout to typed references: inflate builds the view tree from the layout resource
 * and hands it to bind, which finds four required children under the root and stores them with the
 * root in a new binding. Callers reach the icon and three text views through the public final
 * fields, and place or return the card through getRoot. bind throws instead of returning a partial
 * binding, so every field of a constructed instance refers to a view that existed at bind time.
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

import com.google.android.material.card.MaterialCardView;
import com.quavifen.oceannex.R;

/**
 * A view binding class for the section_dashboard_security_assets.xml layout file.
 * This class implements the ViewBinding interface and provides references to the views in the layout.
 */
public final class SectionDashboardSecurityAssetsBinding implements ViewBinding {
  /**
   * The inflated card itself; bind casts the root to MaterialCardView, so a layout whose root is
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivSecIcon;

  @NonNull
  public final TextView tvDomainCount;

  @NonNull
  public final TextView tvFirewallCount;

  @NonNull
  public final TextView tvSecLabel;

  /**
   * Private so instances only come from bind, which has already checked every argument.
   */
  private SectionDashboardSecurityAssetsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivSecIcon, @NonNull TextView tvDomainCount,
      @NonNull TextView tvFirewallCount, @NonNull TextView tvSecLabel) {
    this.rootView = rootView;
    this.ivSecIcon = ivSecIcon;
    this.tvDomainCount = tvDomainCount;
    this.tvFirewallCount = tvFirewallCount;
    this.tvSecLabel = tvSecLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDashboardSecurityAssetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDashboardSecurityAssetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach, so the parent is
    // used only to build layout parameters, and the manual addView below does the attaching. With
    // attachToParent true and a null parent, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.section_dashboard_security_assets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDashboardSecurityAssetsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_sec_icon;
      ImageView ivSecIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSecIcon == null) {
        break missingId;
      }

      id = R.id.tv_domain_count;
      TextView tvDomainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDomainCount == null) {
        break missingId;
      }

      id = R.id.tv_firewall_count;
      TextView tvFirewallCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFirewallCount == null) {
        break missingId;
      }

      id = R.id.tv_sec_label;
      TextView tvSecLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSecLabel == null) {
        break missingId;
      }

      return new SectionDashboardSecurityAssetsBinding((MaterialCardView) rootView, ivSecIcon,
          tvDomainCount, tvFirewallCount, tvSecLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
