/*
 * Binds the add-database bottom sheet, rooted at a LinearLayout, to four required views: a
 * MaterialButton, a TextInputEditText, its TextInputLayout and a CircularProgressIndicator. Both
 * inflate overloads pass through bind, which finds each view by id and throws on the first one
 * missing. The binding holds only references; text, errors, clicks and indicator visibility are
 * all handled by the caller.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavifen.oceannex.R;

public final class BottomsheetAddClusterDatabaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAddDatabase;

  /**
   * Input is read from this field, while error or hint state lives on tilDatabaseName.
   */
  @NonNull
  public final TextInputEditText etDatabaseName;

  /**
   * Found by the loading_indicator id, which is looked up only under this root, so the same id in
   * other layouts does not interfere.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextInputLayout tilDatabaseName;

  private BottomsheetAddClusterDatabaseBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddDatabase, @NonNull TextInputEditText etDatabaseName,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull TextInputLayout tilDatabaseName) {
    this.rootView = rootView;
    this.btnAddDatabase = btnAddDatabase;
    this.etDatabaseName = etDatabaseName;
    this.loadingIndicator = loadingIndicator;
    this.tilDatabaseName = tilDatabaseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddClusterDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but the view is attached only through
   * addView, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static BottomsheetAddClusterDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_add_cluster_database, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btn_add_database, et_database_name, loading_indicator and til_database_name in that
   * order; a layout missing the last two reports loading_indicator only.
   */
  @NonNull
  public static BottomsheetAddClusterDatabaseBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_database;
      MaterialButton btnAddDatabase = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDatabase == null) {
        break missingId;
      }

      id = R.id.et_database_name;
      TextInputEditText etDatabaseName = ViewBindings.findChildViewById(rootView, id);
      if (etDatabaseName == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.til_database_name;
      TextInputLayout tilDatabaseName = ViewBindings.findChildViewById(rootView, id);
      if (tilDatabaseName == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException
      // even when all four children were found.
      return new BottomsheetAddClusterDatabaseBinding((LinearLayout) rootView, btnAddDatabase,
          etDatabaseName, loadingIndicator, tilDatabaseName);
    }
    // Names the missing view in the message through its resource name instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
