/*
 * Wraps the section_hub_menu_account layout, a LinearLayout holding five LinearLayout children
 * with the hub_account_ IDs, and exposes each as a public final field. inflate produces the layout
 * and hands it to bind. bind resolves all five in alphabetical ID order and throws at the first
 * one absent, so a returned binding is always complete.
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

public final class SectionHubMenuAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each child is held as a LinearLayout; bind fails with ClassCastException if the layout gives
   * one of these IDs another view class.
   */
  @NonNull
  public final LinearLayout hubAccountAccount;

  @NonNull
  public final LinearLayout hubAccountBilling;

  @NonNull
  public final LinearLayout hubAccountEvents;

  @NonNull
  public final LinearLayout hubAccountProjects;

  @NonNull
  public final LinearLayout hubAccountSshKeys;

  private SectionHubMenuAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hubAccountAccount, @NonNull LinearLayout hubAccountBilling,
      @NonNull LinearLayout hubAccountEvents, @NonNull LinearLayout hubAccountProjects,
      @NonNull LinearLayout hubAccountSshKeys) {
    this.rootView = rootView;
    this.hubAccountAccount = hubAccountAccount;
    this.hubAccountBilling = hubAccountBilling;
    this.hubAccountEvents = hubAccountEvents;
    this.hubAccountProjects = hubAccountProjects;
    this.hubAccountSshKeys = hubAccountSshKeys;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHubMenuAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater applies none of the root's layout_ attributes from the
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHubMenuAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false matters: with true, inflate would return the parent instead of the new root,
    // and bind would search the wrong view.
    View root = inflater.inflate(R.layout.section_hub_menu_account, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHubMenuAccountBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // With hub_account_events and hub_account_ssh_keys both missing, the lookup stops at
      // hub_account_events and the message names only that ID.
      id = R.id.hub_account_account;
      LinearLayout hubAccountAccount = ViewBindings.findChildViewById(rootView, id);
      if (hubAccountAccount == null) {
        break missingId;
      }

      id = R.id.hub_account_billing;
      LinearLayout hubAccountBilling = ViewBindings.findChildViewById(rootView, id);
      if (hubAccountBilling == null) {
        break missingId;
      }

      id = R.id.hub_account_events;
      LinearLayout hubAccountEvents = ViewBindings.findChildViewById(rootView, id);
      if (hubAccountEvents == null) {
        break missingId;
      }

      id = R.id.hub_account_projects;
      LinearLayout hubAccountProjects = ViewBindings.findChildViewById(rootView, id);
      if (hubAccountProjects == null) {
        break missingId;
      }

      id = R.id.hub_account_ssh_keys;
      LinearLayout hubAccountSshKeys = ViewBindings.findChildViewById(rootView, id);
      if (hubAccountSshKeys == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or this cast throws.
      return new SectionHubMenuAccountBinding((LinearLayout) rootView, hubAccountAccount,
          hubAccountBilling, hubAccountEvents, hubAccountProjects, hubAccountSshKeys);
    }
    // getResourceName turns the stored int into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
