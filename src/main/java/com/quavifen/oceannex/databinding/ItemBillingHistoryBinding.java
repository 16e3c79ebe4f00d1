/*
 * Binds the item_billing_history layout, whose root is a ListItemLayout containing a
 * ListItemCardView, an icon, and four text views for amount, date, description and invoice id.
 * Both inflate overloads end in bind, which finds the six ids in a fixed order and throws
 * NullPointerException naming the first that is absent. A returned binding therefore has every
 * field set. The root is not looked up by id; it is cast from the view passed in.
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

@SuppressWarnings("all")
public final class ItemBillingHistoryBinding implements ViewBinding {
  @NonNull
  private final ListItemLayout rootView;

  /**
   * card is a child found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final ImageView ivHistoryIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvInvoiceId;

  private ItemBillingHistoryBinding(@NonNull ListItemLayout rootView,
      @NonNull ListItemCardView card, @NonNull ImageView ivHistoryIcon, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvDescription, @NonNull TextView tvInvoiceId) {
    this.rootView = rootView;
    this.card = card;
    this.ivHistoryIcon = ivHistoryIcon;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDescription = tvDescription;
    this.tvInvoiceId = tvInvoiceId;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the returned view is the ListItemLayout itself. A non-null parent
    // still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.item_billing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first null: if card and tv_date were both absent, the message would
      // name card only.
      id = R.id.card;
      ListItemCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_history_icon;
      ImageView ivHistoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_invoice_id;
      TextView tvInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceId == null) {
        break missingId;
      }

      // Cast to ListItemLayout only after all six views are found, so a root of another type
      // raises ClassCastException.
      return new ItemBillingHistoryBinding((ListItemLayout) rootView, card, ivHistoryIcon,
          tvAmount, tvDate, tvDescription, tvInvoiceId);
    }
    // The failing id is turned into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
