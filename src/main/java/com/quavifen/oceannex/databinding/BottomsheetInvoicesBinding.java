/*
 * Holds typed references to the bottomsheet_invoices layout: a LinearLayout root, an included
 * empty-state section wrapped in LayoutEmptyStateBinding, a RecyclerView, a LoadingIndicator and a
 * title TextView. inflate builds the tree and defers to bind, which resolves layout_empty,
 * rv_invoices, sheet_loader and tv_sheet_title in that order and stops at the first absent one
 * with a NullPointerException carrying its resource name. The included section is bound through
 * LayoutEmptyStateBinding.bind as soon as it is found, before the remaining lookups.
 */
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

public final class BottomsheetInvoicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The included layout_empty view, held as a LayoutEmptyStateBinding rather than as a plain View.
   */
  @NonNull
  public final LayoutEmptyStateBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvInvoices;

  @NonNull
  public final LoadingIndicator sheetLoader;

  @NonNull
  public final TextView tvSheetTitle;

  private BottomsheetInvoicesBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyStateBinding layoutEmpty, @NonNull RecyclerView rvInvoices,
      @NonNull LoadingIndicator sheetLoader, @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.rvInvoices = rvInvoices;
    this.sheetLoader = sheetLoader;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static BottomsheetInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetInvoicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      LayoutEmptyStateBinding binding_layoutEmpty = LayoutEmptyStateBinding.bind(layoutEmpty);

      id = R.id.rv_invoices;
      RecyclerView rvInvoices = ViewBindings.findChildViewById(rootView, id);
      if (rvInvoices == null) {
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

      // rootView must be a LinearLayout for this cast to succeed.
      return new BottomsheetInvoicesBinding((LinearLayout) rootView, binding_layoutEmpty,
          rvInvoices, sheetLoader, tvSheetTitle);
    }
    // If rv_invoices is missing, for instance, the message ends with
    // "com.quavifen.oceannex:id/rv_invoices".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
