/*
 * Binds the section_balance_info layout to a holder exposing a MaterialCardView and two TextViews.
 * inflate builds the tree, bind finds the three children by id, and the private constructor stores
 * them with the LinearLayout root. Any missing child makes bind throw a NullPointerException
 * naming its id.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quavifen.oceannex.R;

public final class SectionBalanceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardBilling;

  @NonNull
  public final TextView tvBalanceInfo;

  @NonNull
  public final TextView tvUsageAmount;

  private SectionBalanceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView cardBilling, @NonNull TextView tvBalanceInfo,
      @NonNull TextView tvUsageAmount) {
    this.rootView = rootView;
    this.cardBilling = cardBilling;
    this.tvBalanceInfo = tvBalanceInfo;
    this.tvUsageAmount = tvUsageAmount;
  }

  /**
   * Returns the same LinearLayout that bind received, typed narrowly because bind casts it before
   * construction.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionBalanceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionBalanceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached. It is added to parent below only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.section_balance_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionBalanceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Checked first, so if card_billing and tv_usage_amount are both absent, only card_billing
      // appears in the message.
      id = R.id.card_billing;
      MaterialCardView cardBilling = ViewBindings.findChildViewById(rootView, id);
      if (cardBilling == null) {
        break missingId;
      }

      id = R.id.tv_balance_info;
      TextView tvBalanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceInfo == null) {
        break missingId;
      }

      id = R.id.tv_usage_amount;
      TextView tvUsageAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvUsageAmount == null) {
        break missingId;
      }

      return new SectionBalanceInfoBinding((LinearLayout) rootView, cardBilling, tvBalanceInfo,
          tvUsageAmount);
    }
    // Reached only through a break, when id holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
