/*
 * Binds one menu card item whose top-level view is a MaterialCardView holding an icon and a label.
 * The card is taken from the root itself, and only the icon and text are searched by id. bind
 * throws, naming the first missing child.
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

public final class ItemGenericMenuCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView menuCard;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final TextView menuText;

  private ItemGenericMenuCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView menuCard, @NonNull ImageView menuIcon, @NonNull TextView menuText) {
    this.rootView = rootView;
    this.menuCard = menuCard;
    this.menuIcon = menuIcon;
    this.menuText = menuText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGenericMenuCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGenericMenuCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but not attaching gives the card layout params for the parent while
    // still returning the card itself. attachToParent true requires a non-null parent, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.item_generic_menu_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGenericMenuCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The card is the layout's root, so it comes from casting rootView instead of a child
      // lookup, and menuCard and getRoot return the same object. A root of another class throws
      // ClassCastException here, before any id is assigned. That is fine, because no break can
      // occur before the first lookup sets id.
      MaterialCardView menuCard = (MaterialCardView) rootView;

      id = R.id.menu_icon;
      ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.menu_text;
      TextView menuText = ViewBindings.findChildViewById(rootView, id);
      if (menuText == null) {
        break missingId;
      }

      // Reached only when both the icon and the text were found. rootView is passed twice, once as
      // the private root and once as menuCard.
      return new ItemGenericMenuCardBinding((MaterialCardView) rootView, menuCard, menuIcon,
          menuText);
    }
    // Here id holds whichever of menu_icon or menu_text was absent. getResourceName renders it in
    // the package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
