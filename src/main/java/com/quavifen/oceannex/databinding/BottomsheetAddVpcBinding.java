/*
 * Binds the views of the add-VPC bottom sheet layout to typed final fields, so callers reach each
 * child without their own lookups. Both inflate overloads inflate the layout, optionally attach it
 * to a parent, then pass the root to bind. bind looks up every required child by ID in a fixed
 * order and stops at the first missing one, throwing with that view's resource name. Otherwise it
 * builds the binding through the private constructor, so every public field is non-null once an
 * instance exists.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/**
 * A view binding class for the root {@link androidx.core.widget.NestedScrollView} layout which is
 * associated with {@code res/layout/bottomsheet_add_vpc.xml}.
 * <p>
 * To get an instance of this class, call the static {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} methods.
 *
 * @see #getRoot()
 */
public final class BottomsheetAddVpcBinding implements ViewBinding {
  /**
   * The root {@link androidx.core.widget.NestedScrollView} layout.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The autocomplete view used for selecting a VPC region.
   */
  @NonNull
  public final MaterialAutoCompleteTextView actvVpcRegion;

  /**
   * The button that creates the VPC.
   */
  @NonNull
  public final MaterialButton btnCreateVpc;

  /**
   * The input field for the VPC description.
   */
  @NonNull
  public final TextInputEditText etVpcDescription;

  /**
   * The input field for the VPC IP range.
   */
  @NonNull
  public final TextInputEditText etVpcIpRange;

  /**
   * The input field for the VPC name.
   */
  @NonNull
  public final TextInputEditText etVpcName;

  /**
   * The loading progress indicator.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * The text input layout for the VPC name.
   */
  @NonNull
  public final TextInputLayout tilVpcName;

  /**
   * The text input layout for the VPC region.
   */
  @NonNull
  public final TextInputLayout tilVpcRegion;

  /**
   * The title label of the bottom sheet.
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked each view for null.
   */
  private BottomsheetAddVpcBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialAutoCompleteTextView actvVpcRegion,
      @NonNull MaterialButton btnCreateVpc, @NonNull TextInputEditText etVpcDescription,
      @NonNull TextInputEditText etVpcIpRange, @NonNull TextInputEditText etVpcName,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull TextInputLayout tilVpcName, @NonNull TextInputLayout tilVpcRegion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.actvVpcRegion = actvVpcRegion;
    this.btnCreateVpc = btnCreateVpc;
    this.etVpcDescription = etVpcDescription;
    this.etVpcIpRange = etVpcIpRange;
    this.etVpcName = etVpcName;
    this.loadingIndicator = loadingIndicator;
    this.tilVpcName = tilVpcName;
    this.tilVpcRegion = tilVpcRegion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAddVpcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAddVpcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
    // root rather than the parent; the parent is still passed so its layout params apply, and
    // attaching happens by hand below.
    View root = inflater.inflate(R.layout.bottomsheet_add_vpc, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetAddVpcBinding bind(@NonNull View rootView) {
    // Holds the ID of the latest lookup, so after a break the error names exactly the view that
    // was missing.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; the only return is
    // at the end of the block, reached when all lookups succeed.
    missingId: {
      // Lookups run in this fixed order, so with several views missing only the first is reported:
      // if both btn_create_vpc and tv_title are absent, the message names btn_create_vpc.
      id = R.id.actv_vpc_region;
      MaterialAutoCompleteTextView actvVpcRegion = ViewBindings.findChildViewById(rootView, id);
      if (actvVpcRegion == null) {
        break missingId;
      }

      id = R.id.btn_create_vpc;
      MaterialButton btnCreateVpc = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateVpc == null) {
        break missingId;
      }

      id = R.id.et_vpc_description;
      TextInputEditText etVpcDescription = ViewBindings.findChildViewById(rootView, id);
      if (etVpcDescription == null) {
        break missingId;
      }

      id = R.id.et_vpc_ip_range;
      TextInputEditText etVpcIpRange = ViewBindings.findChildViewById(rootView, id);
      if (etVpcIpRange == null) {
        break missingId;
      }

      id = R.id.et_vpc_name;
      TextInputEditText etVpcName = ViewBindings.findChildViewById(rootView, id);
      if (etVpcName == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.til_vpc_name;
      TextInputLayout tilVpcName = ViewBindings.findChildViewById(rootView, id);
      if (tilVpcName == null) {
        break missingId;
      }

      id = R.id.til_vpc_region;
      TextInputLayout tilVpcRegion = ViewBindings.findChildViewById(rootView, id);
      if (tilVpcRegion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a NestedScrollView; any other root type throws
      // ClassCastException here, after all child lookups have passed.
      return new BottomsheetAddVpcBinding((NestedScrollView) rootView, actvVpcRegion,
          btnCreateVpc, etVpcDescription, etVpcIpRange, etVpcName, loadingIndicator,
          tilVpcName, tilVpcRegion, tvTitle);
    }
    // Turns the numeric ID into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
