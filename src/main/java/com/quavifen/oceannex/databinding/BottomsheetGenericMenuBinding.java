/*
 * Binds the generic menu bottom sheet layout by finding its drag handle, GridLayout and two text
 * views and storing them in final fields. Both inflate overloads end in bind, which checks the
 * four ids in order and throws with the name of the first missing one, so an instance never holds
 * a null view.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.quavifen.oceannex.R;

public final class BottomsheetGenericMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomSheetDragHandleView dragHandle;

  @NonNull
  public final GridLayout menuGrid;

  @NonNull
  public final TextView sheetSubtitle;

  @NonNull
  public final TextView sheetTitle;

  private BottomsheetGenericMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomSheetDragHandleView dragHandle, @NonNull GridLayout menuGrid,
      @NonNull TextView sheetSubtitle, @NonNull TextView sheetTitle) {
    this.rootView = rootView;
    this.dragHandle = dragHandle;
    this.menuGrid = menuGrid;
    this.sheetSubtitle = sheetSubtitle;
    this.sheetTitle = sheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetGenericMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetGenericMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params for that parent
    // while bind still receives the root. If attachToParent is true, parent must be non-null for
    // the addView call.
    View root = inflater.inflate(R.layout.bottomsheet_generic_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetGenericMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order drag_handle, menu_grid, sheet_subtitle, sheet_title. If both
    // the subtitle and the title were absent, only sheet_subtitle would be reported, since the
    // block exits at the first null.
    missingId: {
      id = R.id.drag_handle;
      BottomSheetDragHandleView dragHandle = ViewBindings.findChildViewById(rootView, id);
      if (dragHandle == null) {
        break missingId;
      }

      id = R.id.menu_grid;
      GridLayout menuGrid = ViewBindings.findChildViewById(rootView, id);
      if (menuGrid == null) {
        break missingId;
      }

      id = R.id.sheet_subtitle;
      TextView sheetSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetSubtitle == null) {
        break missingId;
      }

      id = R.id.sheet_title;
      TextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      // The root is cast rather than searched, so a root that is not a ConstraintLayout fails here
      // with ClassCastException even after all four children were found.
      return new BottomsheetGenericMenuBinding((ConstraintLayout) rootView, dragHandle, menuGrid,
          sheetSubtitle, sheetTitle);
    }
    // id still holds whichever lookup failed, and getResourceName turns it into a readable name
    // such as package:id/menu_grid for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
