/*
 * Binds the five child views of a row built from the item_event layout, an icon, a Chip and two
 * text views inside a card, to typed public fields under a ListItemLayout root. inflate creates
 * the row and always passes it through bind, which searches for each id in order and throws on the
 * first absent one, so the fields are never null. Callers set content through the fields and
 * display the view from getRoot.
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

import com.google.android.material.chip.Chip;
import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.quavifen.oceannex.R;

public final class ItemEventBinding implements ViewBinding {
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final ImageView ivEventIcon;

  /**
   * Declared as Chip, so bind succeeds only when the view found under tvEventStatus is a Chip;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Chip tvEventStatus;

  @NonNull
  public final TextView tvEventSubtitle;

  @NonNull
  public final TextView tvEventType;

  private ItemEventBinding(@NonNull ListItemLayout rootView, @NonNull ListItemCardView card,
      @NonNull ImageView ivEventIcon, @NonNull Chip tvEventStatus,
      @NonNull TextView tvEventSubtitle, @NonNull TextView tvEventType) {
    this.rootView = rootView;
    this.card = card;
    this.ivEventIcon = ivEventIcon;
    this.tvEventStatus = tvEventStatus;
    this.tvEventSubtitle = tvEventSubtitle;
    this.tvEventType = tvEventType;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the row is returned unattached; with it true the addView below
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // card is tried first here, so the message names card whenever it is missing, regardless of
      // the other four.
      id = R.id.card;
      ListItemCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.ivEventIcon;
      ImageView ivEventIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEventIcon == null) {
        break missingId;
      }

      id = R.id.tvEventStatus;
      Chip tvEventStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEventStatus == null) {
        break missingId;
      }

      id = R.id.tvEventSubtitle;
      TextView tvEventSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventSubtitle == null) {
        break missingId;
      }

      id = R.id.tvEventType;
      TextView tvEventType = ViewBindings.findChildViewById(rootView, id);
      if (tvEventType == null) {
        break missingId;
      }

      return new ItemEventBinding((ListItemLayout) rootView, card, ivEventIcon, tvEventStatus,
          tvEventSubtitle, tvEventType);
    }
    // Because id is reassigned before each lookup, it holds the first failing id when control
    // breaks out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
