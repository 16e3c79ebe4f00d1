/*
 * Wraps the bottomsheet_add_record layout, exposing its NestedScrollView root and twenty-two
 * required child views as public final fields. The fields cover two dropdowns, seven text inputs
 * with their matching TextInputLayouts, a create button, a loading indicator and two LinearLayout
 * containers. Both inflate overloads inflate the layout and pass it to bind, which is the only
 * place instances are made. bind resolves every view in a fixed order and stops at the first
 * missing one, throwing with that ID's resource name. Callers therefore either get a binding whose
 * fields are all non-null or an exception, never a partly filled binding.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavifen.oceannex.R;

public final class BottomsheetAddRecordBinding implements ViewBinding {
  /**
   * Root view of the layout. bind casts the view it receives to this type, and getRoot returns it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialAutoCompleteTextView actvTag;

  @NonNull
  public final MaterialAutoCompleteTextView actvType;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final TextInputEditText etData;

  @NonNull
  public final TextInputEditText etFlags;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPort;

  @NonNull
  public final TextInputEditText etPriority;

  @NonNull
  public final TextInputEditText etTtl;

  @NonNull
  public final TextInputEditText etWeight;

  /**
   * Looked up and required like every other field, so bind fails if the layout lacks this
   * container.
   */
  @NonNull
  public final LinearLayout layoutCaaExtra;

  /**
   * Required in the same way as layoutCaaExtra; a missing one stops bind with its ID in the
   * message.
   */
  @NonNull
  public final LinearLayout layoutSrvExtra;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextInputLayout tilData;

  @NonNull
  public final TextInputLayout tilFlags;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPort;

  @NonNull
  public final TextInputLayout tilPriority;

  @NonNull
  public final TextInputLayout tilTag;

  @NonNull
  public final TextInputLayout tilTtl;

  @NonNull
  public final TextInputLayout tilType;

  @NonNull
  public final TextInputLayout tilWeight;

  /**
   * Private, so only bind can create a binding, and only once all twenty-two lookups have returned
   * non-null. Seven of the parameters are TextInputEditText and nine are TextInputLayout, so the
   * call in bind must keep this exact order. A swap still compiles but would hand, for example,
   * the port field to etPriority.
   */
  private BottomsheetAddRecordBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialAutoCompleteTextView actvTag,
      @NonNull MaterialAutoCompleteTextView actvType, @NonNull MaterialButton btnCreate,
      @NonNull TextInputEditText etData, @NonNull TextInputEditText etFlags,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etPort,
      @NonNull TextInputEditText etPriority, @NonNull TextInputEditText etTtl,
      @NonNull TextInputEditText etWeight, @NonNull LinearLayout layoutCaaExtra,
      @NonNull LinearLayout layoutSrvExtra, @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull TextInputLayout tilData, @NonNull TextInputLayout tilFlags,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPort,
      @NonNull TextInputLayout tilPriority, @NonNull TextInputLayout tilTag,
      @NonNull TextInputLayout tilTtl, @NonNull TextInputLayout tilType,
      @NonNull TextInputLayout tilWeight) {
    this.rootView = rootView;
    this.actvTag = actvTag;
    this.actvType = actvType;
    this.btnCreate = btnCreate;
    this.etData = etData;
    this.etFlags = etFlags;
    this.etName = etName;
    this.etPort = etPort;
    this.etPriority = etPriority;
    this.etTtl = etTtl;
    this.etWeight = etWeight;
    this.layoutCaaExtra = layoutCaaExtra;
    this.layoutSrvExtra = layoutSrvExtra;
    this.loadingIndicator = loadingIndicator;
    this.tilData = tilData;
    this.tilFlags = tilFlags;
    this.tilName = tilName;
    this.tilPort = tilPort;
    this.tilPriority = tilPriority;
    this.tilTag = tilTag;
    this.tilTtl = tilTtl;
    this.tilType = tilType;
    this.tilWeight = tilWeight;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView the binding was built from, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static BottomsheetAddRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root is created without container layout params, and the
    // caller adds it wherever it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses the parent to make layout
    // params for the root. Attaching, if requested, happens through addView. With attachToParent
    // true and a null parent, addView would throw.
    View root = inflater.inflate(R.layout.bottomsheet_add_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view is reported even when the root is already
    // attached.
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddRecordBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails it names exactly that view for the
    // exception message.
    int id;
    // The lookups run top to bottom. A null result leaves the labeled block at once, skipping the
    // remaining lookups and the constructor call.
    missingId: {
      id = R.id.actv_tag;
      MaterialAutoCompleteTextView actvTag = ViewBindings.findChildViewById(rootView, id);
      if (actvTag == null) {
        break missingId;
      }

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

      id = R.id.et_data;
      TextInputEditText etData = ViewBindings.findChildViewById(rootView, id);
      if (etData == null) {
        break missingId;
      }

      id = R.id.et_flags;
      TextInputEditText etFlags = ViewBindings.findChildViewById(rootView, id);
      if (etFlags == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_port;
      TextInputEditText etPort = ViewBindings.findChildViewById(rootView, id);
      if (etPort == null) {
        break missingId;
      }

      id = R.id.et_priority;
      TextInputEditText etPriority = ViewBindings.findChildViewById(rootView, id);
      if (etPriority == null) {
        break missingId;
      }

      id = R.id.et_ttl;
      TextInputEditText etTtl = ViewBindings.findChildViewById(rootView, id);
      if (etTtl == null) {
        break missingId;
      }

      id = R.id.et_weight;
      TextInputEditText etWeight = ViewBindings.findChildViewById(rootView, id);
      if (etWeight == null) {
        break missingId;
      }

      id = R.id.layout_caa_extra;
      LinearLayout layoutCaaExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutCaaExtra == null) {
        break missingId;
      }

      id = R.id.layout_srv_extra;
      LinearLayout layoutSrvExtra = ViewBindings.findChildViewById(rootView, id);
      if (layoutSrvExtra == null) {
        break missingId;
      }

      // The same ID name is used in the other bottom-sheet layouts. Each binding searches only
      // under its own root, so the ID resolves within the layout being bound.
      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.til_data;
      TextInputLayout tilData = ViewBindings.findChildViewById(rootView, id);
      if (tilData == null) {
        break missingId;
      }

      id = R.id.til_flags;
      TextInputLayout tilFlags = ViewBindings.findChildViewById(rootView, id);
      if (tilFlags == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_port;
      TextInputLayout tilPort = ViewBindings.findChildViewById(rootView, id);
      if (tilPort == null) {
        break missingId;
      }

      id = R.id.til_priority;
      TextInputLayout tilPriority = ViewBindings.findChildViewById(rootView, id);
      if (tilPriority == null) {
        break missingId;
      }

      id = R.id.til_tag;
      TextInputLayout tilTag = ViewBindings.findChildViewById(rootView, id);
      if (tilTag == null) {
        break missingId;
      }

      id = R.id.til_ttl;
      TextInputLayout tilTtl = ViewBindings.findChildViewById(rootView, id);
      if (tilTtl == null) {
        break missingId;
      }

      id = R.id.til_type;
      TextInputLayout tilType = ViewBindings.findChildViewById(rootView, id);
      if (tilType == null) {
        break missingId;
      }

      id = R.id.til_weight;
      TextInputLayout tilWeight = ViewBindings.findChildViewById(rootView, id);
      if (tilWeight == null) {
        break missingId;
      }

      // Reached only when all twenty-two views were found. The cast throws ClassCastException if
      // the given view is not a NestedScrollView.
      return new BottomsheetAddRecordBinding((NestedScrollView) rootView, actvTag, actvType,
          btnCreate, etData, etFlags, etName, etPort, etPriority, etTtl, etWeight, layoutCaaExtra,
          layoutSrvExtra, loadingIndicator, tilData, tilFlags, tilName, tilPort, tilPriority, tilTag,
          tilTtl, tilType, tilWeight);
    }
    // Example: if the layout has no layout_srv_extra, the eleven earlier lookups succeed and that
    // one returns null. id stays R.id.layout_srv_extra, so the exception names it rather than any
    // later view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
