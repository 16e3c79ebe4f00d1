/*
 * Wraps an inflated item_size row, whose root is a ListItemLayout, and exposes its card and four
 * text views as final fields. Callers inflate through either inflate method or pass an existing
 * root to bind. Every path runs through bind, which looks up each child by ID in a set order and
 * throws NullPointerException naming the first one that is absent.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.quavifen.oceannex.R;

public final class ItemSizeBinding implements ViewBinding {
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final TextView tvSizeDescription;

  @NonNull
  public final TextView tvSizePrice;

  @NonNull
  public final TextView tvSizeSlug;

  @NonNull
  public final TextView tvSizeSpecs;

  private ItemSizeBinding(@NonNull ListItemLayout rootView, @NonNull ListItemCardView card,
      @NonNull TextView tvSizeDescription, @NonNull TextView tvSizePrice,
      @NonNull TextView tvSizeSlug, @NonNull TextView tvSizeSpecs) {
    this.rootView = rootView;
    this.card = card;
    this.tvSizeDescription = tvSizeDescription;
    this.tvSizePrice = tvSizePrice;
    this.tvSizeSlug = tvSizeSlug;
    this.tvSizeSpecs = tvSizeSpecs;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root gets no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs the root's layout params here. Attaching is done separately, so the
    // returned root is the row itself rather than the parent.
    View root = inflater.inflate(R.layout.item_size, parent, false);
    // Passing true with a null parent fails on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSizeBinding bind(@NonNull View rootView) {
    // On a missing view, id is left holding the ID that was not found.
    int id;
    // Reaching the end of this block without a break means all five views were found. Any null
    // jumps past the constructor call to the error path.
    missingId: {
      id = R.id.card;
      ListItemCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_size_description;
      TextView tvSizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeDescription == null) {
        break missingId;
      }

      id = R.id.tv_size_price;
      TextView tvSizePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSizePrice == null) {
        break missingId;
      }

      id = R.id.tv_size_slug;
      TextView tvSizeSlug = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeSlug == null) {
        break missingId;
      }

      id = R.id.tv_size_specs;
      TextView tvSizeSpecs = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeSpecs == null) {
        break missingId;
      }

      return new ItemSizeBinding((ListItemLayout) rootView, card, tvSizeDescription, tvSizePrice,
          tvSizeSlug, tvSizeSpecs);
    }
    // Resolves id to its resource name for the message. The id here is the one assigned just
    // before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
