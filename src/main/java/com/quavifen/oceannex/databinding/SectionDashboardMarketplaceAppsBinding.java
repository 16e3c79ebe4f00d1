/*
 * Binds the section_dashboard_marketplace_apps layout, a MaterialCardView root holding an
 * ImageView and three TextViews. inflate builds the tree and calls bind, which fetches each child
 * by id and passes all of them to the private constructor. bind throws a NullPointerException
 * naming the first id not found, and a ClassCastException if the root is not a MaterialCardView.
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

public final class SectionDashboardMarketplaceAppsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppCount;

  @NonNull
  public final TextView tvAppDesc;

  @NonNull
  public final TextView tvLabel;

  private SectionDashboardMarketplaceAppsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivAppIcon, @NonNull TextView tvAppCount, @NonNull TextView tvAppDesc,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.ivAppIcon = ivAppIcon;
    this.tvAppCount = tvAppCount;
    this.tvAppDesc = tvAppDesc;
    this.tvLabel = tvLabel;
  }

  /**
   * Returns the card root that bind cast and stored; it is the view to add to a container when
   * inflating without attaching.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDashboardMarketplaceAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDashboardMarketplaceAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_dashboard_marketplace_apps, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView, before any
    // child lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDashboardMarketplaceAppsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookups run in field order, so with both iv_app_icon and tv_label missing, the message
      // names iv_app_icon.
      id = R.id.iv_app_icon;
      ImageView ivAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_app_count;
      TextView tvAppCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAppCount == null) {
        break missingId;
      }

      id = R.id.tv_app_desc;
      TextView tvAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAppDesc == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new SectionDashboardMarketplaceAppsBinding((MaterialCardView) rootView, ivAppIcon,
          tvAppCount, tvAppDesc, tvLabel);
    }
    // getResourceName converts the stored id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
