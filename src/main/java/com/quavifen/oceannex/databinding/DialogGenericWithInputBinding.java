/*
 * Holds typed references to the dialog_generic_with_input layout: a FrameLayout root containing a
 * TextInputLayout (layout_name) and a TextInputEditText (et_name). inflate builds the tree and
 * passes it to bind, which finds et_name before layout_name and throws a NullPointerException
 * naming the first one missing.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavifen.oceannex.R;

public final class DialogGenericWithInputBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputLayout layoutName;

  private DialogGenericWithInputBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText etName, @NonNull TextInputLayout layoutName) {
    this.rootView = rootView;
    this.etName = etName;
    this.layoutName = layoutName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; the caller adds the returned root where it belongs.
   */
  @NonNull
  public static DialogGenericWithInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenericWithInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_generic_with_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenericWithInputBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Both lookups share this labeled block; a miss breaks out with id set to the view just tried.
    missingId: {
      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.layout_name;
      TextInputLayout layoutName = ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new DialogGenericWithInputBinding((FrameLayout) rootView, etName, layoutName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
