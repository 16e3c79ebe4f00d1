/*
 * Ties the views of an inflated item_snapshot row to final fields, so an adapter can fill in the
 * name, details, regions, type chip and icon and hook up the action menu button. Both inflate
 * methods create the layout and hand the root to bind. bind resolves seven children by ID in a
 * fixed order, then casts the root to ListItemLayout. A missing child stops the process with a
 * NullPointerException that names the child's resource.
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

/**
 * An instance exists only once all seven child views have been found, so callers can use every
 * public field without null checks.
 */
public final class ItemSnapshotBinding implements ViewBinding {
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final ImageButton btnActionMenu;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final Chip chipResourceType;

  @NonNull
  public final ImageView ivResourceIcon;

  @NonNull
  public final TextView tvSnapshotDetails;

  @NonNull
  public final TextView tvSnapshotName;

  @NonNull
  public final TextView tvSnapshotRegions;

  private ItemSnapshotBinding(@NonNull ListItemLayout rootView, @NonNull ImageButton btnActionMenu,
      @NonNull ListItemCardView card, @NonNull Chip chipResourceType,
      @NonNull ImageView ivResourceIcon, @NonNull TextView tvSnapshotDetails,
      @NonNull TextView tvSnapshotName, @NonNull TextView tvSnapshotRegions) {
    this.rootView = rootView;
    this.btnActionMenu = btnActionMenu;
    this.card = card;
    this.chipResourceType = chipResourceType;
    this.ivResourceIcon = ivResourceIcon;
    this.tvSnapshotDetails = tvSnapshotDetails;
    this.tvSnapshotName = tvSnapshotName;
    this.tvSnapshotRegions = tvSnapshotRegions;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSnapshotBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSnapshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. Attachment happens below through addView,
    // so the returned binding always wraps the row root.
    View root = inflater.inflate(R.layout.item_snapshot, parent, false);
    // A true flag with a null parent throws on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSnapshotBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding the ID that was not found.
    int id;
    // If chip_resource_type is missing, btn_action_menu and card have already been found, id holds
    // R.id.chip_resource_type, and the four later lookups never run.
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

      id = R.id.chip_resource_type;
      Chip chipResourceType = ViewBindings.findChildViewById(rootView, id);
      if (chipResourceType == null) {
        break missingId;
      }

      id = R.id.iv_resource_icon;
      ImageView ivResourceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivResourceIcon == null) {
        break missingId;
      }

      id = R.id.tv_snapshot_details;
      TextView tvSnapshotDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapshotDetails == null) {
        break missingId;
      }

      id = R.id.tv_snapshot_name;
      TextView tvSnapshotName = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapshotName == null) {
        break missingId;
      }

      id = R.id.tv_snapshot_regions;
      TextView tvSnapshotRegions = ViewBindings.findChildViewById(rootView, id);
      if (tvSnapshotRegions == null) {
        break missingId;
      }

      // The root must itself be a ListItemLayout, or this cast throws ClassCastException.
      return new ItemSnapshotBinding((ListItemLayout) rootView, btnActionMenu, card,
          chipResourceType, ivResourceIcon, tvSnapshotDetails, tvSnapshotName, tvSnapshotRegions);
    }
    // The message carries the resource name rather than the raw integer ID, so the absent view can
    // be identified from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
