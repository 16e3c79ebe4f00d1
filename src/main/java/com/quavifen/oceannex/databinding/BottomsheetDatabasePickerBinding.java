/*
 * Holds typed references to the three children of the bottomsheet_database_picker layout, whose
 * root is a LinearLayout. Either inflate overload builds the tree and passes its root to bind.
 * bind looks up rv_items, sheet_loading_indicator and tv_sheet_title in that order and constructs
 * the binding only when all three are found; otherwise it throws a NullPointerException naming the
 * first missing id.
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

public final class BottomsheetDatabasePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final LoadingIndicator sheetLoadingIndicator;

  @NonNull
  public final TextView tvSheetTitle;

  private BottomsheetDatabasePickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvItems, @NonNull LoadingIndicator sheetLoadingIndicator,
      @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.rvItems = rvItems;
    this.sheetLoadingIndicator = sheetLoadingIndicator;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDatabasePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no parent layout params and stays detached until the
    // caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDatabasePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the layout root that bind
    // expects; attaching happens on the next line, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_database_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDatabasePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so a break leaves it set to the id that was not found, for
    // the message below.
    missingId: {
      id = R.id.rv_items;
      RecyclerView rvItems = ViewBindings.findChildViewById(rootView, id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.sheet_loading_indicator;
      LoadingIndicator sheetLoadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (sheetLoadingIndicator == null) {
        break missingId;
      }

      id = R.id.tv_sheet_title;
      TextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root view to be a LinearLayout, or it throws
      // ClassCastException.
      return new BottomsheetDatabasePickerBinding((LinearLayout) rootView, rvItems,
          sheetLoadingIndicator, tvSheetTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
