/*
 * Binds a card whose six children are a button, an image and four text views. inflate produces the
 * view tree, and bind resolves each child by id in a fixed order, so a binding either exists with
 * all six references or not at all. getRoot and every public field are set once in the private
 * constructor and never reassigned.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.quavifen.oceannex.R;

/**
 * A view binding class for the section_droplet_detail_backups.xml layout file.
 * This class implements the ViewBinding interface and provides references to the views in the layout.
 */
public final class SectionDropletDetailBackupsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Exposed as MaterialButton; findChildViewById is generic, so a view with this id but of another
   * type causes a ClassCastException at the assignment in bind rather than a null.
   */
  @NonNull
  public final MaterialButton btnManageBackups;

  @NonNull
  public final ImageView ivBackupClock;

  @NonNull
  public final TextView tvBackupCounts;

  @NonNull
  public final TextView tvBackupStatus;

  @NonNull
  public final TextView tvLabelBackups;

  @NonNull
  public final TextView tvNextBackupValue;

  private SectionDropletDetailBackupsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnManageBackups, @NonNull ImageView ivBackupClock,
      @NonNull TextView tvBackupCounts, @NonNull TextView tvBackupStatus,
      @NonNull TextView tvLabelBackups, @NonNull TextView tvNextBackupValue) {
    this.rootView = rootView;
    this.btnManageBackups = btnManageBackups;
    this.ivBackupClock = ivBackupClock;
    this.tvBackupCounts = tvBackupCounts;
    this.tvBackupStatus = tvBackupStatus;
    this.tvLabelBackups = tvLabelBackups;
    this.tvNextBackupValue = tvNextBackupValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDropletDetailBackupsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDropletDetailBackupsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_droplet_detail_backups, parent, false);
    // Adds the inflated root as the last child of parent; parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDropletDetailBackupsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // All six lookups run before any binding is built; a layout missing only
      // tv_next_backup_value still performs the five earlier searches and then throws naming that
      // id.
      id = R.id.btn_manage_backups;
      MaterialButton btnManageBackups = ViewBindings.findChildViewById(rootView, id);
      if (btnManageBackups == null) {
        break missingId;
      }

      id = R.id.iv_backup_clock;
      ImageView ivBackupClock = ViewBindings.findChildViewById(rootView, id);
      if (ivBackupClock == null) {
        break missingId;
      }

      id = R.id.tv_backup_counts;
      TextView tvBackupCounts = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupCounts == null) {
        break missingId;
      }

      id = R.id.tv_backup_status;
      TextView tvBackupStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBackupStatus == null) {
        break missingId;
      }

      id = R.id.tv_label_backups;
      TextView tvLabelBackups = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelBackups == null) {
        break missingId;
      }

      id = R.id.tv_next_backup_value;
      TextView tvNextBackupValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNextBackupValue == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views; the cast root is the one
      // object getRoot returns for the life of this binding.
      return new SectionDropletDetailBackupsBinding((MaterialCardView) rootView, btnManageBackups,
          ivBackupClock, tvBackupCounts, tvBackupStatus, tvLabelBackups, tvNextBackupValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
