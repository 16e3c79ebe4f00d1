/*
 * Wraps the bottomsheet_add_project layout, giving typed, final references to its LinearLayout
 * root and ten required child views. Both inflate overloads inflate the layout and pass the
 * resulting root to bind. bind looks up each view by ID in a fixed order and either builds the
 * binding or throws, naming the first ID it could not find. The constructor is private, so
 * instances come only from bind, and every field of a returned binding is set and non-null.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavifen.oceannex.R;

public final class BottomsheetAddProjectBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view handed to bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView actvEnvironment;

  @NonNull
  public final MaterialAutoCompleteTextView actvPurpose;

  @NonNull
  public final MaterialButton btnCreateProject;

  @NonNull
  public final TextInputEditText etProjectDescription;

  @NonNull
  public final TextInputEditText etProjectName;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextInputLayout tilProjectDescription;

  @NonNull
  public final TextInputLayout tilProjectEnvironment;

  @NonNull
  public final TextInputLayout tilProjectName;

  @NonNull
  public final TextInputLayout tilProjectPurpose;

  /**
   * Only bind calls this, after every lookup has succeeded. Arguments are positional and several
   * share a type, such as the four TextInputLayouts, so swapping two of them still compiles but
   * binds the wrong views.
   */
  private BottomsheetAddProjectBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView actvEnvironment,
      @NonNull MaterialAutoCompleteTextView actvPurpose, @NonNull MaterialButton btnCreateProject,
      @NonNull TextInputEditText etProjectDescription,
      @NonNull TextInputEditText etProjectName,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull TextInputLayout tilProjectDescription,
      @NonNull TextInputLayout tilProjectEnvironment, @NonNull TextInputLayout tilProjectName,
      @NonNull TextInputLayout tilProjectPurpose) {
    this.rootView = rootView;
    this.actvEnvironment = actvEnvironment;
    this.actvPurpose = actvPurpose;
    this.btnCreateProject = btnCreateProject;
    this.etProjectDescription = etProjectDescription;
    this.etProjectName = etProjectName;
    this.loadingIndicator = loadingIndicator;
    this.tilProjectDescription = tilProjectDescription;
    this.tilProjectEnvironment = tilProjectEnvironment;
    this.tilProjectName = tilProjectName;
    this.tilProjectPurpose = tilProjectPurpose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddProjectBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached hierarchy: with no parent, the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddProjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by addView below instead. The
    // parent is still passed so the inflater can build layout params for the root. When
    // attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_add_project, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddProjectBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress, so after a break it still identifies the missing
    // view for the message below.
    int id;
    // Each null result breaks out of this labeled block at once, so later views are never looked
    // up. Reaching the return inside means all ten were found.
    missingId: {
      id = R.id.actv_environment;
      MaterialAutoCompleteTextView actvEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (actvEnvironment == null) {
        break missingId;
      }

      id = R.id.actv_purpose;
      MaterialAutoCompleteTextView actvPurpose = ViewBindings.findChildViewById(rootView, id);
      if (actvPurpose == null) {
        break missingId;
      }

      id = R.id.btn_create_project;
      MaterialButton btnCreateProject = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateProject == null) {
        break missingId;
      }

      id = R.id.et_project_description;
      TextInputEditText etProjectDescription = ViewBindings.findChildViewById(rootView, id);
      if (etProjectDescription == null) {
        break missingId;
      }

      id = R.id.et_project_name;
      TextInputEditText etProjectName = ViewBindings.findChildViewById(rootView, id);
      if (etProjectName == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.til_project_description;
      TextInputLayout tilProjectDescription = ViewBindings.findChildViewById(rootView, id);
      if (tilProjectDescription == null) {
        break missingId;
      }

      id = R.id.til_project_environment;
      TextInputLayout tilProjectEnvironment = ViewBindings.findChildViewById(rootView, id);
      if (tilProjectEnvironment == null) {
        break missingId;
      }

      id = R.id.til_project_name;
      TextInputLayout tilProjectName = ViewBindings.findChildViewById(rootView, id);
      if (tilProjectName == null) {
        break missingId;
      }

      id = R.id.til_project_purpose;
      TextInputLayout tilProjectPurpose = ViewBindings.findChildViewById(rootView, id);
      if (tilProjectPurpose == null) {
        break missingId;
      }

      // The cast assumes the given view is the layout's LinearLayout root. A view of any other
      // type makes it throw ClassCastException.
      return new BottomsheetAddProjectBinding((LinearLayout) rootView, actvEnvironment, actvPurpose,
          btnCreateProject, etProjectDescription, etProjectName, loadingIndicator,
          tilProjectDescription, tilProjectEnvironment, tilProjectName, tilProjectPurpose);
    }
    // Example: if et_project_name is absent, the four lookups before it succeed, id still holds
    // R.id.et_project_name, and getResourceName yields a name of the form
    // package:id/et_project_name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
