/*
 * Binds the add-certificate bottom sheet, rooted at a NestedScrollView, to sixteen required views:
 * a dropdown, a create button, a CircularProgressIndicator, two LinearLayout field groups, five
 * TextInputEditText fields and six TextInputLayout fields. The inflate overloads end in bind,
 * which performs the sixteen lookups in a fixed order and then calls the private constructor. This
 * class sets no visibility, text or listeners, so showing one field group or the other and reading
 * the inputs are left to the caller.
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

public final class BottomsheetAddCertificateBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A MaterialAutoCompleteTextView; no item list is supplied here, so its choices must be set by
   * the caller.
   */
  @NonNull
  public final MaterialAutoCompleteTextView actvType;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final TextInputEditText etCertChain;

  @NonNull
  public final TextInputEditText etDomains;

  @NonNull
  public final TextInputEditText etLeafCert;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etPrivateKey;

  /**
   * The two field groups are separate required views. Both must exist in the layout even if only
   * one is visible at a time, because bind throws if either is missing.
   */
  @NonNull
  public final LinearLayout layoutCustomFields;

  @NonNull
  public final LinearLayout layoutLetsEncryptFields;

  /**
   * Visibility is not touched here; it keeps whatever state the layout gives it until the caller
   * changes it.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * TextInputLayout references are kept apart from the TextInputEditText ones, so error or hint
   * state on a wrapper is reached through these fields rather than through the edit text.
   */
  @NonNull
  public final TextInputLayout tilCertChain;

  @NonNull
  public final TextInputLayout tilDomains;

  @NonNull
  public final TextInputLayout tilLeafCert;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPrivateKey;

  @NonNull
  public final TextInputLayout tilType;

  /**
   * Takes seventeen arguments in field order. Because five share the type TextInputEditText and
   * six share TextInputLayout, swapping two in bind's call would still compile and silently bind
   * the wrong views, so the argument order must match the parameter order.
   */
  private BottomsheetAddCertificateBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialAutoCompleteTextView actvType, @NonNull MaterialButton btnCreate,
      @NonNull TextInputEditText etCertChain, @NonNull TextInputEditText etDomains,
      @NonNull TextInputEditText etLeafCert, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etPrivateKey, @NonNull LinearLayout layoutCustomFields,
      @NonNull LinearLayout layoutLetsEncryptFields,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull TextInputLayout tilCertChain,
      @NonNull TextInputLayout tilDomains, @NonNull TextInputLayout tilLeafCert,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPrivateKey,
      @NonNull TextInputLayout tilType) {
    this.rootView = rootView;
    this.actvType = actvType;
    this.btnCreate = btnCreate;
    this.etCertChain = etCertChain;
    this.etDomains = etDomains;
    this.etLeafCert = etLeafCert;
    this.etName = etName;
    this.etPrivateKey = etPrivateKey;
    this.layoutCustomFields = layoutCustomFields;
    this.layoutLetsEncryptFields = layoutLetsEncryptFields;
    this.loadingIndicator = loadingIndicator;
    this.tilCertChain = tilCertChain;
    this.tilDomains = tilDomains;
    this.tilLeafCert = tilLeafCert;
    this.tilName = tilName;
    this.tilPrivateKey = tilPrivateKey;
    this.tilType = tilType;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the root to parent only when asked; attachToParent true
   * with a null parent throws at addView.
   */
  @NonNull
  public static BottomsheetAddCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_add_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order runs from actv_type to til_type, and only the first missing id is reported. For
   * example, with both et_name and til_name absent, the error names et_name, because it is checked
   * first.
   */
  @NonNull
  public static BottomsheetAddCertificateBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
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

      id = R.id.et_cert_chain;
      TextInputEditText etCertChain = ViewBindings.findChildViewById(rootView, id);
      if (etCertChain == null) {
        break missingId;
      }

      id = R.id.et_domains;
      TextInputEditText etDomains = ViewBindings.findChildViewById(rootView, id);
      if (etDomains == null) {
        break missingId;
      }

      id = R.id.et_leaf_cert;
      TextInputEditText etLeafCert = ViewBindings.findChildViewById(rootView, id);
      if (etLeafCert == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_private_key;
      TextInputEditText etPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (etPrivateKey == null) {
        break missingId;
      }

      id = R.id.layout_custom_fields;
      LinearLayout layoutCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutCustomFields == null) {
        break missingId;
      }

      id = R.id.layout_lets_encrypt_fields;
      LinearLayout layoutLetsEncryptFields = ViewBindings.findChildViewById(rootView, id);
      if (layoutLetsEncryptFields == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.til_cert_chain;
      TextInputLayout tilCertChain = ViewBindings.findChildViewById(rootView, id);
      if (tilCertChain == null) {
        break missingId;
      }

      id = R.id.til_domains;
      TextInputLayout tilDomains = ViewBindings.findChildViewById(rootView, id);
      if (tilDomains == null) {
        break missingId;
      }

      id = R.id.til_leaf_cert;
      TextInputLayout tilLeafCert = ViewBindings.findChildViewById(rootView, id);
      if (tilLeafCert == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.til_private_key;
      TextInputLayout tilPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (tilPrivateKey == null) {
        break missingId;
      }

      id = R.id.til_type;
      TextInputLayout tilType = ViewBindings.findChildViewById(rootView, id);
      if (tilType == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView, otherwise it throws
      // ClassCastException after every lookup has passed.
      return new BottomsheetAddCertificateBinding((NestedScrollView) rootView, actvType, btnCreate,
          etCertChain, etDomains, etLeafCert, etName, etPrivateKey, layoutCustomFields,
          layoutLetsEncryptFields, loadingIndicator, tilCertChain, tilDomains, tilLeafCert, tilName,
          tilPrivateKey, tilType);
    }
    // The resource name of the missing id becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
