/*
 * Binds a header card with an image and two text views, and exposes the root card under its own
 * field as well. bind takes the children in order and throws on the first missing id. inflate
 * creates the layout and delegates to bind.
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
 * A view binding class for the section_droplet_detail_header.xml layout file.
 * This class implements the ViewBinding interface and provides references to the views in the layout.
 */
public final class SectionDropletDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivDetailLogo;

  /**
   * The same object as the root returned by getRoot; it is taken from the root rather than looked
   * up, since findChildViewById does not match rootView itself.
   */
  @NonNull
  public final MaterialCardView sectionHeaderFrame;

  @NonNull
  public final TextView tvDetailName;

  @NonNull
  public final TextView tvUptimeCounter;

  private SectionDropletDetailHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivDetailLogo, @NonNull MaterialCardView sectionHeaderFrame,
      @NonNull TextView tvDetailName, @NonNull TextView tvUptimeCounter) {
    this.rootView = rootView;
    this.ivDetailLogo = ivDetailLogo;
    this.sectionHeaderFrame = sectionHeaderFrame;
    this.tvDetailName = tvDetailName;
    this.tvUptimeCounter = tvUptimeCounter;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDropletDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the header detached; the caller is responsible for adding getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDropletDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_droplet_detail_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDropletDetailHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // If iv_detail_logo is missing, the block breaks before the root is cast, so a root that is
      // not a MaterialCardView goes undetected in that case and the NullPointerException is thrown
      // instead.
      id = R.id.iv_detail_logo;
      ImageView ivDetailLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailLogo == null) {
        break missingId;
      }

      // The header frame is the layout's root view itself.
      MaterialCardView sectionHeaderFrame = (MaterialCardView) rootView;

      id = R.id.tv_detail_name;
      TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailName == null) {
        break missingId;
      }

      id = R.id.tv_uptime_counter;
      TextView tvUptimeCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvUptimeCounter == null) {
        break missingId;
      }

      // All three lookups have succeeded by this point; the binding is created once and holds no
      // other state.
      return new SectionDropletDetailHeaderBinding((MaterialCardView) rootView, ivDetailLogo,
          sectionHeaderFrame, tvDetailName, tvUptimeCounter);
    }
    // id still holds the last assigned value, so a missing tv_uptime_counter is reported under
    // that name and not under an earlier id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
