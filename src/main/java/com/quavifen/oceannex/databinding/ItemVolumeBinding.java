/*
 * Maps the eight child views of an inflated item_volume row to final fields, so an adapter can
 * fill in the name, info, file system type, description, status chip and icon and wire up the
 * action menu. Both inflate methods inflate the layout and pass its root to bind, which can also
 * take an existing root. bind resolves each child by ID in a fixed order and casts the root to
 * ListItemLayout. A missing child ends the process with a NullPointerException that names it.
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
 * A constructed instance always has all eight views present, since the constructor is private and
 * only reached after every lookup succeeds.
 */
public final class ItemVolumeBinding implements ViewBinding {
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final ImageButton btnActionMenu;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final Chip chipStatus;

  @NonNull
  public final ImageView ivVolumeIcon;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvFsType;

  @NonNull
  public final TextView tvVolumeInfo;

  @NonNull
  public final TextView tvVolumeName;

  private ItemVolumeBinding(@NonNull ListItemLayout rootView, @NonNull ImageButton btnActionMenu,
      @NonNull ListItemCardView card, @NonNull Chip chipStatus, @NonNull ImageView ivVolumeIcon,
      @NonNull TextView tvDescription, @NonNull TextView tvFsType, @NonNull TextView tvVolumeInfo,
      @NonNull TextView tvVolumeName) {
    this.rootView = rootView;
    this.btnActionMenu = btnActionMenu;
    this.card = card;
    this.chipStatus = chipStatus;
    this.ivVolumeIcon = ivVolumeIcon;
    this.tvDescription = tvDescription;
    this.tvFsType = tvFsType;
    this.tvVolumeInfo = tvVolumeInfo;
    this.tvVolumeName = tvVolumeName;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is created without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is held at false so the inflater returns the row root. The parent here only supplies
    // layout params, and attaching is done by the branch below.
    View root = inflater.inflate(R.layout.item_volume, parent, false);
    // This branch calls addView, so a null parent with attachToParent true throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVolumeBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding the ID that was not found.
    int id;
    // The first absent ID ends the search. If tv_fs_type is missing, the five earlier views were
    // found, id holds R.id.tv_fs_type, and tv_volume_info and tv_volume_name are never looked up.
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

      id = R.id.chip_status;
      Chip chipStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipStatus == null) {
        break missingId;
      }

      id = R.id.iv_volume_icon;
      ImageView ivVolumeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivVolumeIcon == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_fs_type;
      TextView tvFsType = ViewBindings.findChildViewById(rootView, id);
      if (tvFsType == null) {
        break missingId;
      }

      id = R.id.tv_volume_info;
      TextView tvVolumeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeInfo == null) {
        break missingId;
      }

      id = R.id.tv_volume_name;
      TextView tvVolumeName = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ListItemLayout.
      return new ItemVolumeBinding((ListItemLayout) rootView, btnActionMenu, card, chipStatus,
          ivVolumeIcon, tvDescription, tvFsType, tvVolumeInfo, tvVolumeName);
    }
    // The exception text uses the resource name for the ID that failed, not its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
