/*
 * Gives typed access to the five child views of a row built from the item_image layout: a card, a
 * logo image and three text views under a ListItemLayout root. Each inflate overload ends in bind,
 * which checks every child by id and throws on the first absent one, so a successful call yields
 * only non-null fields. Callers set the text and image through the fields and display getRoot.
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

import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.quavifen.oceannex.R;

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final ImageView ivOsLogo;

  @NonNull
  public final TextView tvImageName;

  @NonNull
  public final TextView tvImageSlug;

  @NonNull
  public final TextView tvImageSpecs;

  private ItemImageBinding(@NonNull ListItemLayout rootView, @NonNull ListItemCardView card,
      @NonNull ImageView ivOsLogo, @NonNull TextView tvImageName, @NonNull TextView tvImageSlug,
      @NonNull TextView tvImageSpecs) {
    this.rootView = rootView;
    this.card = card;
    this.ivOsLogo = ivOsLogo;
    this.tvImageName = tvImageName;
    this.tvImageSlug = tvImageSlug;
    this.tvImageSpecs = tvImageSpecs;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so nothing is attached and no container
    // layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is kept out of the inflater call so the value returned is always the row root
    // that bind expects.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // Order matters for reporting: card is checked before iv_os_logo and the three text views.
      id = R.id.card;
      ListItemCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_os_logo;
      ImageView ivOsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOsLogo == null) {
        break missingId;
      }

      id = R.id.tv_image_name;
      TextView tvImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      id = R.id.tv_image_slug;
      TextView tvImageSlug = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSlug == null) {
        break missingId;
      }

      id = R.id.tv_image_specs;
      TextView tvImageSpecs = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSpecs == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ListItemLayout.
      return new ItemImageBinding((ListItemLayout) rootView, card, ivOsLogo, tvImageName,
          tvImageSlug, tvImageSpecs);
    }
    // getResourceName maps the stored id back to its name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
