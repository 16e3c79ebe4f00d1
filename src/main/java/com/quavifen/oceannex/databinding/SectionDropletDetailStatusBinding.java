/*
 * Gives typed access to the seven child views of the section_droplet_detail_status card: a lock
 * icon, five text views and a status indicator view. inflate creates the card and defers to bind,
 * which resolves each child by ID. bind returns an instance only when all were found and throws
 * otherwise. Fields are public, final and set once, so callers change the views' content, not
 * which views are held.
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

public final class SectionDropletDetailStatusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivLockIcon;

  @NonNull
  public final TextView tvLockDesc;

  @NonNull
  public final TextView tvLockStatus;

  @NonNull
  public final TextView tvStatusLabel;

  @NonNull
  public final TextView tvStatusValue;

  @NonNull
  public final TextView tvSystemLabel;

  /**
   * Typed as a plain View, so any class of view with this ID is accepted; only its absence fails
   * bind.
   */
  @NonNull
  public final View viewStatusIndicator;

  private SectionDropletDetailStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivLockIcon, @NonNull TextView tvLockDesc, @NonNull TextView tvLockStatus,
      @NonNull TextView tvStatusLabel, @NonNull TextView tvStatusValue,
      @NonNull TextView tvSystemLabel, @NonNull View viewStatusIndicator) {
    this.rootView = rootView;
    this.ivLockIcon = ivLockIcon;
    this.tvLockDesc = tvLockDesc;
    this.tvLockStatus = tvLockStatus;
    this.tvStatusLabel = tvStatusLabel;
    this.tvStatusValue = tvStatusValue;
    this.tvSystemLabel = tvSystemLabel;
    this.viewStatusIndicator = viewStatusIndicator;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDropletDetailStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card; its XML layout_ attributes are ignored because no parent was given
    // to build params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDropletDetailStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params of the parent's
    // type; attachment happens in the next step if requested.
    View root = inflater.inflate(R.layout.section_droplet_detail_status, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDropletDetailStatusBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Only a break reaches the code after this block, since success returns from inside it.
    missingId: {
      // id is updated before every lookup, so the error after a break names the right view; checks
      // run in alphabetical ID order.
      id = R.id.iv_lock_icon;
      ImageView ivLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLockIcon == null) {
        break missingId;
      }

      id = R.id.tv_lock_desc;
      TextView tvLockDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLockDesc == null) {
        break missingId;
      }

      id = R.id.tv_lock_status;
      TextView tvLockStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLockStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_label;
      TextView tvStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLabel == null) {
        break missingId;
      }

      id = R.id.tv_status_value;
      TextView tvStatusValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusValue == null) {
        break missingId;
      }

      id = R.id.tv_system_label;
      TextView tvSystemLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemLabel == null) {
        break missingId;
      }

      id = R.id.view_status_indicator;
      View viewStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusIndicator == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the bound root is a MaterialCardView.
      return new SectionDropletDetailStatusBinding((MaterialCardView) rootView, ivLockIcon,
          tvLockDesc, tvLockStatus, tvStatusLabel, tvStatusValue, tvSystemLabel,
          viewStatusIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
