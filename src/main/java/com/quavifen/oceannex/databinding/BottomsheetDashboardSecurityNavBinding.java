package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quavifen.oceannex.R;

/**
 * A view binding class for the root {@link android.widget.LinearLayout} layout which is
 * associated with {@code res/layout/bottomsheet_dashboard_security_nav.xml}.
 * <p>
 * To get an instance of this class, call the static {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} methods.
 *
 * @see #getRoot()
 */
public final class BottomsheetDashboardSecurityNavBinding implements ViewBinding {
  /**
   * The root {@link android.widget.LinearLayout} layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The card that navigates to the domains section.
   */
  @NonNull
  public final MaterialCardView btnNavDomains;

  /**
   * The card that navigates to the firewalls section.
   */
  @NonNull
  public final MaterialCardView btnNavFirewalls;

  /**
   * Private. Both navigation cards have been checked to be non-null by bind.
   */
  private BottomsheetDashboardSecurityNavBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnNavDomains, @NonNull MaterialCardView btnNavFirewalls) {
    this.rootView = rootView;
    this.btnNavDomains = btnNavDomains;
    this.btnNavFirewalls = btnNavFirewalls;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDashboardSecurityNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is never attached by the inflater itself. A non-null parent is required when
   * attachToParent is true.
   */
  @NonNull
  public static BottomsheetDashboardSecurityNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_dashboard_security_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Both cards are required. The first one missing stops the lookup and causes an exception naming
   * it.
   */
  @NonNull
  public static BottomsheetDashboardSecurityNavBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_nav_domains;
      MaterialCardView btnNavDomains = ViewBindings.findChildViewById(rootView, id);
      if (btnNavDomains == null) {
        break missingId;
      }

      id = R.id.btn_nav_firewalls;
      MaterialCardView btnNavFirewalls = ViewBindings.findChildViewById(rootView, id);
      if (btnNavFirewalls == null) {
        break missingId;
      }

      // The cast assumes the root is the LinearLayout of bottomsheet_dashboard_security_nav.
      return new BottomsheetDashboardSecurityNavBinding((LinearLayout) rootView, btnNavDomains,
          btnNavFirewalls);
    }
    // Converts the missing card's ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
