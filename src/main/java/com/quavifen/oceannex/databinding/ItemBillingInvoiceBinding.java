/*
 * Gives typed access to the views of one item_billing_invoice row: a ListItemLayout root holding a
 * card, a download image, an invoice icon and three text views. Either inflate overload produces
 * the view tree and forwards the root to bind, which resolves the six children one at a time. A
 * holder is built only when all six resolve. Otherwise bind stops at the first gap and throws a
 * NullPointerException carrying that child's resource name. The fields are final and assigned
 * once, so one instance stays tied to the views it was bound from.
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

public final class ItemBillingInvoiceBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as the ListItemLayout the constructor received.
   */
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final ImageView btnDownload;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final ImageView ivInvoiceIcon;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvInvoiceId;

  @NonNull
  public final TextView tvPeriod;

  /**
   * Reachable only from bind, which passes the views in the same alphabetical order it looked them
   * up.
   */
  private ItemBillingInvoiceBinding(@NonNull ListItemLayout rootView,
      @NonNull ImageView btnDownload, @NonNull ListItemCardView card,
      @NonNull ImageView ivInvoiceIcon, @NonNull TextView tvAmount, @NonNull TextView tvInvoiceId,
      @NonNull TextView tvPeriod) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.card = card;
    this.ivInvoiceIcon = ivInvoiceIcon;
    this.tvAmount = tvAmount;
    this.tvInvoiceId = tvInvoiceId;
    this.tvPeriod = tvPeriod;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBillingInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater read layout_ attributes against it
    // without adding the view. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_billing_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBillingInvoiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run alphabetically from btn_download to tv_period. For example, if the first five
      // are found and tv_period is absent, the block exits with id equal to R.id.tv_period.
      id = R.id.btn_download;
      ImageView btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.card;
      ListItemCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_invoice_icon;
      ImageView ivInvoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInvoiceIcon == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_id;
      TextView tvInvoiceId = ViewBindings.findChildViewById(rootView, id);
      if (tvInvoiceId == null) {
        break missingId;
      }

      id = R.id.tv_period;
      TextView tvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriod == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is given a root that is not a ListItemLayout.
      return new ItemBillingInvoiceBinding((ListItemLayout) rootView, btnDownload, card,
          ivInvoiceIcon, tvAmount, tvInvoiceId, tvPeriod);
    }
    // The numeric id becomes a full name of the form package:id/entry, e.g.
    // com.quavifen.oceannex:id/tv_period, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
