package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.quavifen.oceannex.R;

/**
 * A view binding class for the root {@link android.widget.LinearLayout} layout which is
 * associated with {@code res/layout/bottomsheet_billing_insights.xml}.
 * <p>
 * Included layouts:
 *
 * <ul>
 *   <li>{@link com.quavifen.oceannex.databinding.LayoutEmptyStateBinding layoutEmpty}</li>
 * </ul>
 *
 * <p>
 * To get an instance of this class, call the static {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} methods.
 *
 * @see #getRoot()
 */
public final class BottomsheetBillingInsightsBinding implements ViewBinding {
  /**
   * The root {@link android.widget.LinearLayout} layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The container that holds the billing month chips.
   */
  @NonNull
  public final ChipGroup chipGroupMonths;

  /**
   * The included empty state layout.
   */
  @NonNull
  public final LayoutEmptyStateBinding layoutEmpty;

  /**
   * The recycler view that displays billing insights entries.
   */
  @NonNull
  public final RecyclerView rvBillingInsights;

  /**
   * The loading indicator of the sheet.
   */
  @NonNull
  public final LoadingIndicator sheetLoader;

  /**
   * The title label of the bottom sheet.
   */
  @NonNull
  public final TextView tvSheetTitle;

  /**
   * Private so that every field is known to be non-null. The empty-state include arrives already
   * bound.
   */
  private BottomsheetBillingInsightsBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroupMonths, @NonNull LayoutEmptyStateBinding layoutEmpty,
      @NonNull RecyclerView rvBillingInsights, @NonNull LoadingIndicator sheetLoader,
      @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.chipGroupMonths = chipGroupMonths;
    this.layoutEmpty = layoutEmpty;
    this.rvBillingInsights = rvBillingInsights;
    this.sheetLoader = sheetLoader;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBillingInsightsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached and then added by hand. That requires a non-null parent when
   * attachToParent is true.
   */
  @NonNull
  public static BottomsheetBillingInsightsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_billing_insights, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are looked up in order, and the first missing one causes a throw that names it. Nothing
   * partial is ever returned.
   */
  @NonNull
  public static BottomsheetBillingInsightsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chip_group_months;
      ChipGroup chipGroupMonths = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupMonths == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The include's root is bound with its own binding class, so a failure inside the included
      // layout surfaces here before the remaining views are checked.
      LayoutEmptyStateBinding binding_layoutEmpty = LayoutEmptyStateBinding.bind(layoutEmpty);

      id = R.id.rv_billing_insights;
      RecyclerView rvBillingInsights = ViewBindings.findChildViewById(rootView, id);
      if (rvBillingInsights == null) {
        break missingId;
      }

      id = R.id.sheet_loader;
      LoadingIndicator sheetLoader = ViewBindings.findChildViewById(rootView, id);
      if (sheetLoader == null) {
        break missingId;
      }

      id = R.id.tv_sheet_title;
      TextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // The cast requires the root to be the LinearLayout from bottomsheet_billing_insights.
      return new BottomsheetBillingInsightsBinding((LinearLayout) rootView, chipGroupMonths,
          binding_layoutEmpty, rvBillingInsights, sheetLoader, tvSheetTitle);
    }
    // Names the missing view through its resource entry, taken from the last ID assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
