/*
 * Keeps typed references to the views inside the item_project layout, so list code can set text,
 * icons and listeners without searching the view tree each time. Both inflate methods end in bind,
 * and bind can also be called on a root that was inflated elsewhere. bind finds each required
 * child by ID, and the fields are final, so an instance stays tied to the single view tree it was
 * built from.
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

public final class ItemProjectBinding implements ViewBinding {
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final ImageButton btnActionMenu;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final Chip chipDefault;

  @NonNull
  public final ImageView ivProjectIcon;

  @NonNull
  public final TextView tvProjectDescription;

  @NonNull
  public final TextView tvProjectMeta;

  @NonNull
  public final TextView tvProjectName;

  private ItemProjectBinding(@NonNull ListItemLayout rootView, @NonNull ImageButton btnActionMenu,
      @NonNull ListItemCardView card, @NonNull Chip chipDefault, @NonNull ImageView ivProjectIcon,
      @NonNull TextView tvProjectDescription, @NonNull TextView tvProjectMeta,
      @NonNull TextView tvProjectName) {
    this.rootView = rootView;
    this.btnActionMenu = btnActionMenu;
    this.card = card;
    this.chipDefault = chipDefault;
    this.ivProjectIcon = ivProjectIcon;
    this.tvProjectDescription = tvProjectDescription;
    this.tvProjectMeta = tvProjectMeta;
    this.tvProjectName = tvProjectName;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can give the root layout params that fit it.
    // Attaching is left to the step below, so the view returned is always the item root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_project, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding the ID that was not found.
    int id;
    // Lookups run in this fixed order and the first null leaves the block, so only the first
    // absent ID is reported when several are missing.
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

      id = R.id.chip_default;
      Chip chipDefault = ViewBindings.findChildViewById(rootView, id);
      if (chipDefault == null) {
        break missingId;
      }

      id = R.id.iv_project_icon;
      ImageView ivProjectIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivProjectIcon == null) {
        break missingId;
      }

      id = R.id.tv_project_description;
      TextView tvProjectDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectDescription == null) {
        break missingId;
      }

      id = R.id.tv_project_meta;
      TextView tvProjectMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectMeta == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectName == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ListItemLayout, even when every ID above
      // was found.
      return new ItemProjectBinding((ListItemLayout) rootView, btnActionMenu, card, chipDefault,
          ivProjectIcon, tvProjectDescription, tvProjectMeta, tvProjectName);
    }
    // getResourceName gives the full name, so a missing card yields a message ending in the
    // package-qualified id/card name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
