/*
 * Holds typed references to the bottomsheet_image_source_picker layout: a LinearLayout root and
 * two MaterialCardView entries, btn_source_marketplace and btn_source_os. inflate creates the tree
 * and passes it to bind, which looks up the marketplace card first, then the os card, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quavifen.oceannex.R;

public final class BottomsheetImageSourcePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView btnSourceMarketplace;

  @NonNull
  public final MaterialCardView btnSourceOs;

  private BottomsheetImageSourcePickerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView btnSourceMarketplace, @NonNull MaterialCardView btnSourceOs) {
    this.rootView = rootView;
    this.btnSourceMarketplace = btnSourceMarketplace;
    this.btnSourceOs = btnSourceOs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetImageSourcePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; attaching is done here with addView only when
   * attachToParent is true, which then needs a non-null parent.
   */
  @NonNull
  public static BottomsheetImageSourcePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_image_source_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetImageSourcePickerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_source_marketplace;
      MaterialCardView btnSourceMarketplace = ViewBindings.findChildViewById(rootView, id);
      if (btnSourceMarketplace == null) {
        break missingId;
      }

      id = R.id.btn_source_os;
      MaterialCardView btnSourceOs = ViewBindings.findChildViewById(rootView, id);
      if (btnSourceOs == null) {
        break missingId;
      }

      return new BottomsheetImageSourcePickerBinding((LinearLayout) rootView, btnSourceMarketplace,
          btnSourceOs);
    }
    // id is the last id assigned before the break, so if both cards are missing only
    // btn_source_marketplace is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
