/*
 * Wraps the bottomsheet_add_uptime layout, exposing its NestedScrollView root and ten required
 * child views, including a ChipGroup and a MaterialSwitch, as final fields. Both inflate overloads
 * funnel into bind, and bind is the only caller of the private constructor. bind looks up each
 * view by ID in a fixed order and throws, naming the first ID it cannot resolve, so a returned
 * binding has every field filled.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavifen.oceannex.R;

public final class BottomsheetAddUptimeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialAutoCompleteTextView actvType;

  @NonNull
  public final MaterialButton btnCreate;

  /**
   * The group container itself, the only child bound here. Individual chips inside it get no
   * fields of their own.
   */
  @NonNull
  public final ChipGroup cgRegions;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etTarget;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final MaterialSwitch switchEnabled;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilTarget;

  @NonNull
  public final TextInputLayout tilType;

  /**
   * Arguments are positional, and three pairs share types, the TextInputEditTexts and the
   * TextInputLayouts among them. The order in bind's call must match this list exactly, or views
   * are silently swapped.
   */
  private BottomsheetAddUptimeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialAutoCompleteTextView actvType, @NonNull MaterialButton btnCreate,
      @NonNull ChipGroup cgRegions, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etTarget, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull MaterialSwitch switchEnabled, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilTarget, @NonNull TextInputLayout tilType) {
    this.rootView = rootView;
    this.actvType = actvType;
    this.btnCreate = btnCreate;
    this.cgRegions = cgRegions;
    this.etName = etName;
    this.etTarget = etTarget;
    this.loadingIndicator = loadingIndicator;
    this.switchEnabled = switchEnabled;
    this.tilName = tilName;
    this.tilTarget = tilTarget;
    this.tilType = tilType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddUptimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the root gets no parent layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddUptimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params for the root. Any
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.bottomsheet_add_uptime, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddUptimeBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so a failed lookup can still be named after the labeled block
    // is left.
    int id;
    // A null lookup breaks out of this labeled block immediately, so views after the first missing
    // one are not searched. Falling through to the return means all ten were found.
    missingId: {
      id = R.id.actv_type;
      MaterialAutoCompleteTextView actvType = ViewBindings.findChildViewById(rootView, id);
      if (actvType == null) {
        break missingId;
      }

      id = R.id.btn_create;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.cg_regions;
      ChipGroup cgRegions = ViewBindings.findChildViewById(rootView, id);
      if (cgRegions == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_target;
      TextInputEditText etTarget = ViewBindings.findChildViewById(rootView, id);
      if (etTarget == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.switch_enabled;
      MaterialSwitch switchEnabled = ViewBindings.findChildViewById(rootView, id);
      if (switchEnabled == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_target;
      TextInputLayout tilTarget = ViewBindings.findChildViewById(rootView, id);
      if (tilTarget == null) {
        break missingId;
      }

      id = R.id.til_type;
      TextInputLayout tilType = ViewBindings.findChildViewById(rootView, id);
      if (tilType == null) {
        break missingId;
      }

      // The cast requires the given view to be a NestedScrollView. Binding any other view throws
      // ClassCastException here.
      return new BottomsheetAddUptimeBinding((NestedScrollView) rootView, actvType, btnCreate,
          cgRegions, etName, etTarget, loadingIndicator, switchEnabled, tilName, tilTarget, tilType);
    }
    // Example: a layout without switch_enabled passes the first six lookups, then breaks with id
    // holding R.id.switch_enabled. The message then ends with that resource's name, of the form
    // package:id/switch_enabled.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
