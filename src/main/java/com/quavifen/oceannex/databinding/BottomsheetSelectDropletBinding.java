/*
 * Binds the droplet-selection bottom sheet: its close button, header layout, RecyclerView and
 * title. Both inflate overloads end in bind, which looks up the four child ids in order and
 * throws, naming the first one absent. A built instance therefore holds only non-null, final
 * references under a ConstraintLayout root.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.quavifen.oceannex.R;

public final class BottomsheetSelectDropletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final RecyclerView rvDroplets;

  @NonNull
  public final TextView sheetTitle;

  private BottomsheetSelectDropletBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull ConstraintLayout headerLayout,
      @NonNull RecyclerView rvDroplets, @NonNull TextView sheetTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.headerLayout = headerLayout;
    this.rvDroplets = rvDroplets;
    this.sheetTitle = sheetTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetSelectDropletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetSelectDropletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater size the root for that parent while still
    // returning the root itself, so bind searches the right view. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_select_droplet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetSelectDropletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // For example, if btn_close is found but header_layout is not, the block exits with id equal
    // to R.id.header_layout. rv_droplets and sheet_title are then never looked up.
    missingId: {
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.rv_droplets;
      RecyclerView rvDroplets = ViewBindings.findChildViewById(rootView, id);
      if (rvDroplets == null) {
        break missingId;
      }

      id = R.id.sheet_title;
      TextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups returned views. The root is cast to ConstraintLayout
      // directly, so a root of another class throws ClassCastException here.
      return new BottomsheetSelectDropletBinding((ConstraintLayout) rootView, btnClose,
          headerLayout, rvDroplets, sheetTitle);
    }
    // The numeric id is turned into its full resource name so the exception text names the absent
    // view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
