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

import com.google.android.material.loadingindicator.LoadingIndicator;
import com.quavifen.oceannex.R;

/**
 * A view binding class for the root {@link android.widget.LinearLayout} layout which is
 * associated with {@code res/layout/bottomsheet_billing_history.xml}.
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
public final class BottomsheetBillingHistoryBinding implements ViewBinding {
  /**
   * The root {@link android.widget.LinearLayout} layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included empty state layout.
   */
  @NonNull
  public final LayoutEmptyStateBinding layoutEmpty;

  /**
   * The recycler view that displays billing history records.
   */
  @NonNull
  public final RecyclerView rvBillingHistory;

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
   * Private. bind supplies the included empty-state layout already wrapped in its own binding.
   */
  private BottomsheetBillingHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyStateBinding layoutEmpty, @NonNull RecyclerView rvBillingHistory,
      @NonNull LoadingIndicator sheetLoader, @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvBillingHistory = rvBillingHistory;
    this.sheetLoader = sheetLoader;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetBillingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the view itself. A non-null parent is needed when attachToParent is
   * true.
   */
  @NonNull
  public static BottomsheetBillingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_billing_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first missing view and throw with that view's resource name.
   */
  @NonNull
  public static BottomsheetBillingHistoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The included layout's root is found by the include's ID and then bound separately. If that
      // layout lacks its own required views, its bind call fails first.
      LayoutEmptyStateBinding binding_layoutEmpty = LayoutEmptyStateBinding.bind(layoutEmpty);

      id = R.id.rv_billing_history;
      RecyclerView rvBillingHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvBillingHistory == null) {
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

      // The cast assumes the root is the LinearLayout of bottomsheet_billing_history.
      return new BottomsheetBillingHistoryBinding((LinearLayout) rootView, binding_layoutEmpty,
          rvBillingHistory, sheetLoader, tvSheetTitle);
    }
    // The failing ID is still held in id here and is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
