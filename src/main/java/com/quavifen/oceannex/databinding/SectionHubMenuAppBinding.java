/*
 * Binds the section_hub_menu_app layout, a LinearLayout with two LinearLayout children,
 * hub_app_add_account and hub_app_settings, exposed as public final fields. inflate builds the
 * tree and calls bind. bind returns a binding only when both children are found and otherwise
 * throws, naming the first absent one.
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

import com.quavifen.oceannex.R;

public final class SectionHubMenuAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hubAppAddAccount;

  @NonNull
  public final LinearLayout hubAppSettings;

  private SectionHubMenuAppBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hubAppAddAccount, @NonNull LinearLayout hubAppSettings) {
    this.rootView = rootView;
    this.hubAppAddAccount = hubAppAddAccount;
    this.hubAppSettings = hubAppSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHubMenuAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHubMenuAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root, not the parent; the next lines attach
    // it when asked and need a non-null parent to do so.
    View root = inflater.inflate(R.layout.section_hub_menu_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHubMenuAppBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // If hub_app_add_account is missing, the break happens with id still set to it, so the message
    // names that view even if hub_app_settings is missing too.
    missingId: {
      id = R.id.hub_app_add_account;
      LinearLayout hubAppAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (hubAppAddAccount == null) {
        break missingId;
      }

      id = R.id.hub_app_settings;
      LinearLayout hubAppSettings = ViewBindings.findChildViewById(rootView, id);
      if (hubAppSettings == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new SectionHubMenuAppBinding((LinearLayout) rootView, hubAppAddAccount, hubAppSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
