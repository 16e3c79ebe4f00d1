/*
 * Exposes the nine child views of an inflated item_uptime row as final fields: a type label, name,
 * target, status chip, a group of region status chips, two icons, the action menu button and the
 * card. Rows come from either inflate method or from a root passed to bind. Every path goes
 * through bind, which looks up each child by ID in a set order. The first absent child makes bind
 * throw a NullPointerException naming it, so no partly filled binding is ever returned.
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
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.quavifen.oceannex.R;

/**
 * Holds the nine views together with the root, so one lookup pass per inflated row covers all of
 * them.
 */
public final class ItemUptimeBinding implements ViewBinding {
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final ImageButton btnActionMenu;

  @NonNull
  public final ListItemCardView card;

  /**
   * Typed as ChipGroup, so a view of another type under this ID would throw ClassCastException at
   * its assignment in bind rather than fail the null check.
   */
  @NonNull
  public final ChipGroup cgRegionStatus;

  @NonNull
  public final Chip chipStatus;

  @NonNull
  public final ImageView ivOutageHistory;

  @NonNull
  public final ImageView ivUptimeIcon;

  @NonNull
  public final TextView tvUptimeName;

  @NonNull
  public final TextView tvUptimeTarget;

  @NonNull
  public final TextView tvUptimeType;

  private ItemUptimeBinding(@NonNull ListItemLayout rootView, @NonNull ImageButton btnActionMenu,
      @NonNull ListItemCardView card, @NonNull ChipGroup cgRegionStatus, @NonNull Chip chipStatus,
      @NonNull ImageView ivOutageHistory, @NonNull ImageView ivUptimeIcon,
      @NonNull TextView tvUptimeName, @NonNull TextView tvUptimeTarget,
      @NonNull TextView tvUptimeType) {
    this.rootView = rootView;
    this.btnActionMenu = btnActionMenu;
    this.card = card;
    this.cgRegionStatus = cgRegionStatus;
    this.chipStatus = chipStatus;
    this.ivOutageHistory = ivOutageHistory;
    this.ivUptimeIcon = ivUptimeIcon;
    this.tvUptimeName = tvUptimeName;
    this.tvUptimeTarget = tvUptimeTarget;
    this.tvUptimeType = tvUptimeType;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUptimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root gets no container layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUptimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root fitting layout params without
    // attaching it. The optional addView below does the attaching, so the view bound is always the
    // row root.
    View root = inflater.inflate(R.layout.item_uptime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUptimeBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding the ID that was not found.
    int id;
    // Order matters only for the error report. If both iv_outage_history and tv_uptime_type are
    // missing, id stops at R.id.iv_outage_history, and that is the only name reported.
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

      id = R.id.cg_region_status;
      ChipGroup cgRegionStatus = ViewBindings.findChildViewById(rootView, id);
      if (cgRegionStatus == null) {
        break missingId;
      }

      id = R.id.chip_status;
      Chip chipStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipStatus == null) {
        break missingId;
      }

      id = R.id.iv_outage_history;
      ImageView ivOutageHistory = ViewBindings.findChildViewById(rootView, id);
      if (ivOutageHistory == null) {
        break missingId;
      }

      id = R.id.iv_uptime_icon;
      ImageView ivUptimeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUptimeIcon == null) {
        break missingId;
      }

      id = R.id.tv_uptime_name;
      TextView tvUptimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvUptimeName == null) {
        break missingId;
      }

      id = R.id.tv_uptime_target;
      TextView tvUptimeTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvUptimeTarget == null) {
        break missingId;
      }

      id = R.id.tv_uptime_type;
      TextView tvUptimeType = ViewBindings.findChildViewById(rootView, id);
      if (tvUptimeType == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ListItemLayout.
      return new ItemUptimeBinding((ListItemLayout) rootView, btnActionMenu, card, cgRegionStatus,
          chipStatus, ivOutageHistory, ivUptimeIcon, tvUptimeName, tvUptimeTarget, tvUptimeType);
    }
    // Converts the failing ID to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
