/*
 * Binds the bottomsheet_add_domain layout and gives typed, final references to its root
 * LinearLayout and six child views. Either inflate overload hands the new root to bind, which
 * looks up every child by id and, only when all are found, calls the private constructor. If any
 * view is missing, no binding is returned. Instead, bind throws an error that names the first id
 * not found.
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

public final class BottomsheetAddDomainBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so this reference is only set when the layout
   * root really is one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once in the constructor from the child with id btn_add_domain; like the other public
   * fields it is non-null because bind stops before construction if the lookup fails.
   */
  @NonNull
  public final MaterialButton btnAddDomain;

  @NonNull
  public final TextInputEditText etDomainName;

  @NonNull
  public final TextInputEditText etIpAddress;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextInputLayout tilDomainName;

  @NonNull
  public final TextInputLayout tilIpAddress;

  private BottomsheetAddDomainBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAddDomain, @NonNull TextInputEditText etDomainName,
      @NonNull TextInputEditText etIpAddress,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull TextInputLayout tilDomainName,
      @NonNull TextInputLayout tilIpAddress) {
    this.rootView = rootView;
    this.btnAddDomain = btnAddDomain;
    this.etDomainName = etDomainName;
    this.etIpAddress = etIpAddress;
    this.loadingIndicator = loadingIndicator;
    this.tilDomainName = tilDomainName;
    this.tilIpAddress = tilIpAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddDomainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching and then calls addView itself, so a true
   * attachToParent with a null parent throws NullPointerException.
   */
  @NonNull
  public static BottomsheetAddDomainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_add_domain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order btn_add_domain, et_domain_name, et_ip_address, loading_indicator,
   * til_domain_name, til_ip_address; a layout lacking both the name and IP fields reports
   * et_domain_name.
   */
  @NonNull
  public static BottomsheetAddDomainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_domain;
      MaterialButton btnAddDomain = ViewBindings.findChildViewById(rootView, id);
      if (btnAddDomain == null) {
        break missingId;
      }

      id = R.id.et_domain_name;
      TextInputEditText etDomainName = ViewBindings.findChildViewById(rootView, id);
      if (etDomainName == null) {
        break missingId;
      }

      id = R.id.et_ip_address;
      TextInputEditText etIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (etIpAddress == null) {
        break missingId;
      }

      // loading_indicator is also used by other sheets, but the search stays inside this root, so
      // the same id elsewhere does not interfere.
      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.til_domain_name;
      TextInputLayout tilDomainName = ViewBindings.findChildViewById(rootView, id);
      if (tilDomainName == null) {
        break missingId;
      }

      id = R.id.til_ip_address;
      TextInputLayout tilIpAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilIpAddress == null) {
        break missingId;
      }

      return new BottomsheetAddDomainBinding((LinearLayout) rootView, btnAddDomain, etDomainName,
          etIpAddress, loadingIndicator, tilDomainName, tilIpAddress);
    }
    // Converts the stored id to its package:id/name form so the error text shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
