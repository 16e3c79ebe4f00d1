/*
 * Holds typed references to the views of one inflated item_billing_insight row: the ListItemLayout
 * root, its card, an icon and three text views. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id and constructs the holder only when every
 * lookup succeeds. Otherwise it throws a NullPointerException that names the first absent id, so a
 * partly filled holder never exists.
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

public final class ItemBillingInsightBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, which returns it already typed as
   * ListItemLayout.
   */
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final ImageView ivInsightIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvMetadata;

  /**
   * Only bind calls this, and only after all five lookups have returned a view, so no field is
   * ever null.
   */
  private ItemBillingInsightBinding(@NonNull ListItemLayout rootView, @NonNull ListItemCardView card,
      @NonNull ImageView ivInsightIcon, @NonNull TextView tvAmount,
      @NonNull TextView tvDescription, @NonNull TextView tvMetadata) {
    this.rootView = rootView;
    this.card = card;
    this.ivInsightIcon = ivInsightIcon;
    this.tvAmount = tvAmount;
    this.tvDescription = tvDescription;
    this.tvMetadata = tvMetadata;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingInsightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not turned into LayoutParams until
    // some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingInsightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so parent only supplies LayoutParams. Attaching happens below,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_billing_insight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingInsightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are tried in alphabetical order. If card is found but iv_insight_icon is not, id still
      // holds R.id.iv_insight_icon when the block is left, and that id is reported.
      id = R.id.card;
      ListItemCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_insight_icon;
      ImageView ivInsightIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInsightIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_metadata;
      TextView tvMetadata = ViewBindings.findChildViewById(rootView, id);
      if (tvMetadata == null) {
        break missingId;
      }

      // This cast throws ClassCastException when rootView is not a ListItemLayout.
      return new ItemBillingInsightBinding((ListItemLayout) rootView, card, ivInsightIcon,
          tvAmount, tvDescription, tvMetadata);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
