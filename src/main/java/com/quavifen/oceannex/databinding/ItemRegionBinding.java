/*
 * Binds the three child views of the item_region layout to final fields; the root of that layout
 * is a MaterialCardView. The inflate methods create the layout and pass its root to bind, which
 * checks each child by ID and throws if one is absent, so none of the three view fields is null.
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

public final class ItemRegionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView imgFlag;

  @NonNull
  public final TextView tvRegionName;

  @NonNull
  public final TextView tvRegionSlug;

  private ItemRegionBinding(@NonNull MaterialCardView rootView, @NonNull ImageView imgFlag,
      @NonNull TextView tvRegionName, @NonNull TextView tvRegionSlug) {
    this.rootView = rootView;
    this.imgFlag = imgFlag;
    this.tvRegionName = tvRegionName;
    this.tvRegionSlug = tvRegionSlug;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent supply layout params while the card
    // itself is returned. The optional add below attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRegionBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding the ID that was not found.
    int id;
    // Checks run img_flag, then tv_region_name, then tv_region_slug. If img_flag and
    // tv_region_slug are both absent, only img_flag is named.
    missingId: {
      id = R.id.img_flag;
      ImageView imgFlag = ViewBindings.findChildViewById(rootView, id);
      if (imgFlag == null) {
        break missingId;
      }

      id = R.id.tv_region_name;
      TextView tvRegionName = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionName == null) {
        break missingId;
      }

      id = R.id.tv_region_slug;
      TextView tvRegionSlug = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionSlug == null) {
        break missingId;
      }

      // A root that is not a MaterialCardView throws ClassCastException here.
      return new ItemRegionBinding((MaterialCardView) rootView, imgFlag, tvRegionName,
          tvRegionSlug);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
