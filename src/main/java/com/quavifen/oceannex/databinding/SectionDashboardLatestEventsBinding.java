/*
 * Binds the section_dashboard_latest_events layout, whose root is a MaterialCardView rather than a
 * LinearLayout. inflate creates the tree, bind looks up an ImageView and three TextViews by id,
 * and the constructor stores them. A missing child stops bind with a NullPointerException naming
 * that id.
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

public final class SectionDashboardLatestEventsBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView to match the cast in bind, so getRoot hands callers the card without
   * a further cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivEventIcon;

  @NonNull
  public final TextView tvActionCount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLastActionDesc;

  private SectionDashboardLatestEventsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivEventIcon, @NonNull TextView tvActionCount, @NonNull TextView tvLabel,
      @NonNull TextView tvLastActionDesc) {
    this.rootView = rootView;
    this.ivEventIcon = ivEventIcon;
    this.tvActionCount = tvActionCount;
    this.tvLabel = tvLabel;
    this.tvLastActionDesc = tvLastActionDesc;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDashboardLatestEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDashboardLatestEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a non-null parent only supplies layout params. Attachment, if
    // requested, is done by the explicit addView below and needs parent to be non-null.
    View root = inflater.inflate(R.layout.section_dashboard_latest_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDashboardLatestEventsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.iv_event_icon;
      ImageView ivEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventIcon == null) {
        break missingId;
      }

      id = R.id.tv_action_count;
      TextView tvActionCount = ViewBindings.findChildViewById(rootView, id);
      if (tvActionCount == null) {
        break missingId;
      }

      // R.id.tv_label is also looked up by SectionDashboardMarketplaceAppsBinding. Each search is
      // limited to its own root, so each binding finds its own label.
      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_last_action_desc;
      TextView tvLastActionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLastActionDesc == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here, even when all four
      // children were found.
      return new SectionDashboardLatestEventsBinding((MaterialCardView) rootView, ivEventIcon,
          tvActionCount, tvLabel, tvLastActionDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
