/*
 * Binds one row of the droplet list, whose top-level view is a ListItemLayout. bind finds a card,
 * an icon and two text views by id and stores them in final fields. Both inflate overloads end in
 * bind, which throws, naming the first missing id, so no instance ever holds a null view.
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

public final class ItemSelectDropletBinding implements ViewBinding {
  @NonNull
  private final ListItemLayout rootView;

  /**
   * A child found by id, distinct from the ListItemLayout root returned by getRoot.
   */
  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final ImageView ivDropletIcon;

  @NonNull
  public final TextView tvDropletInfo;

  @NonNull
  public final TextView tvDropletName;

  private ItemSelectDropletBinding(@NonNull ListItemLayout rootView,
      @NonNull ListItemCardView card, @NonNull ImageView ivDropletIcon,
      @NonNull TextView tvDropletInfo, @NonNull TextView tvDropletName) {
    this.rootView = rootView;
    this.card = card;
    this.ivDropletIcon = ivDropletIcon;
    this.tvDropletInfo = tvDropletInfo;
    this.tvDropletName = tvDropletName;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectDropletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectDropletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params, then attaching separately, makes the inflater return
    // the row's own root for bind. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_droplet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectDropletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run as card, iv_droplet_icon, tv_droplet_info, tv_droplet_name. If, say, the icon is
    // absent, the block exits with id equal to R.id.iv_droplet_icon, and the two text views are
    // never searched.
    missingId: {
      id = R.id.card;
      ListItemCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_droplet_icon;
      ImageView ivDropletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDropletIcon == null) {
        break missingId;
      }

      id = R.id.tv_droplet_info;
      TextView tvDropletInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvDropletInfo == null) {
        break missingId;
      }

      id = R.id.tv_droplet_name;
      TextView tvDropletName = ViewBindings.findChildViewById(rootView, id);
      if (tvDropletName == null) {
        break missingId;
      }

      // Reached only when all four children were found. rootView is cast directly to
      // ListItemLayout, so a root of another type throws ClassCastException here.
      return new ItemSelectDropletBinding((ListItemLayout) rootView, card, ivDropletIcon,
          tvDropletInfo, tvDropletName);
    }
    // id still names the lookup that returned null, and getResourceName turns it into a readable
    // resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
