/*
 * Holds typed references to the dialog_user_created_success layout: a LinearLayout root with a
 * MaterialButton (btn_copy_cert), a TextInputEditText (et_password) and a TextInputLayout
 * (til_password). inflate builds the tree and passes it to bind, which resolves the three ids in
 * that order and throws a NullPointerException naming the first one absent, so a returned instance
 * never has a null field.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavifen.oceannex.R;

public final class DialogUserCreatedSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnCopyCert;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final TextInputLayout tilPassword;

  private DialogUserCreatedSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnCopyCert, @NonNull TextInputEditText etPassword,
      @NonNull TextInputLayout tilPassword) {
    this.rootView = rootView;
    this.btnCopyCert = btnCopyCert;
    this.etPassword = etPassword;
    this.tilPassword = tilPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserCreatedSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, then calls addView itself only when attachToParent
   * is true; in that case parent must not be null.
   */
  @NonNull
  public static DialogUserCreatedSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_user_created_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserCreatedSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup leaves the labeled block with id holding that view's id; with et_password
    // and til_password both absent, only et_password is named.
    missingId: {
      id = R.id.btn_copy_cert;
      MaterialButton btnCopyCert = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyCert == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.til_password;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; another root type throws ClassCastException.
      return new DialogUserCreatedSuccessBinding((LinearLayout) rootView, btnCopyCert, etPassword,
          tilPassword);
    }
    // getResourceName gives the full name, such as "com.quavifen.oceannex:id/btn_copy_cert".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
