/*
 * Binds the layout_hub_sheet views: a close image and eight menu sections, each wrapped in its own
 * section binding. bind finds each section's root under the sheet root and passes it straight to
 * that section's bind, so one call sets up the sheet and every section. Sections are handled in a
 * fixed order, account first and storage last. Work stops at the first failure, whether a section
 * root is missing here or a section's own bind throws.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavifen.oceannex.R;

public final class LayoutHubSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCloseHub;

  /**
   * A nested binding rather than a plain view, so callers reach a section's children through its
   * fields without binding again.
   */
  @NonNull
  public final SectionHubMenuAccountBinding menuAccount;

  @NonNull
  public final SectionHubMenuAppBinding menuApp;

  @NonNull
  public final SectionHubMenuComputeBinding menuCompute;

  @NonNull
  public final SectionHubMenuManagedServicesBinding menuManagedServices;

  @NonNull
  public final SectionHubMenuMonitoringBinding menuMonitoring;

  @NonNull
  public final SectionHubMenuNetworkingBinding menuNetworking;

  @NonNull
  public final SectionHubMenuSecurityBinding menuSecurity;

  @NonNull
  public final SectionHubMenuStorageBinding menuStorage;

  /**
   * Private; only bind builds it, once all eight section bindings exist.
   */
  private LayoutHubSheetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnCloseHub,
      @NonNull SectionHubMenuAccountBinding menuAccount, @NonNull SectionHubMenuAppBinding menuApp,
      @NonNull SectionHubMenuComputeBinding menuCompute,
      @NonNull SectionHubMenuManagedServicesBinding menuManagedServices,
      @NonNull SectionHubMenuMonitoringBinding menuMonitoring,
      @NonNull SectionHubMenuNetworkingBinding menuNetworking,
      @NonNull SectionHubMenuSecurityBinding menuSecurity,
      @NonNull SectionHubMenuStorageBinding menuStorage) {
    this.rootView = rootView;
    this.btnCloseHub = btnCloseHub;
    this.menuAccount = menuAccount;
    this.menuApp = menuApp;
    this.menuCompute = menuCompute;
    this.menuManagedServices = menuManagedServices;
    this.menuMonitoring = menuMonitoring;
    this.menuNetworking = menuNetworking;
    this.menuSecurity = menuSecurity;
    this.menuStorage = menuStorage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHubSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHubSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the sheet's own root; the parent,
    // if any, only supplies layout parameters. Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_hub_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHubSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it naming the absent view. For example, if
    // menu_monitoring is missing, the close button and four sections are found and bound, and the
    // message names id/menu_monitoring.
    missingId: {
      id = R.id.btn_close_hub;
      ImageView btnCloseHub = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseHub == null) {
        break missingId;
      }

      id = R.id.menu_account;
      // Looked up as a plain View, since only the section's bind needs its concrete type.
      View menuAccount = ViewBindings.findChildViewById(rootView, id);
      if (menuAccount == null) {
        break missingId;
      }
      // Binding here, before the next lookup, means an incomplete section stops the method inside
      // this call. Its exception propagates, and the message below is not reached.
      SectionHubMenuAccountBinding binding_menuAccount = SectionHubMenuAccountBinding.bind(menuAccount);

      id = R.id.menu_app;
      View menuApp = ViewBindings.findChildViewById(rootView, id);
      if (menuApp == null) {
        break missingId;
      }
      SectionHubMenuAppBinding binding_menuApp = SectionHubMenuAppBinding.bind(menuApp);

      id = R.id.menu_compute;
      View menuCompute = ViewBindings.findChildViewById(rootView, id);
      if (menuCompute == null) {
        break missingId;
      }
      SectionHubMenuComputeBinding binding_menuCompute = SectionHubMenuComputeBinding.bind(menuCompute);

      id = R.id.menu_managed_services;
      View menuManagedServices = ViewBindings.findChildViewById(rootView, id);
      if (menuManagedServices == null) {
        break missingId;
      }
      SectionHubMenuManagedServicesBinding binding_menuManagedServices = SectionHubMenuManagedServicesBinding.bind(menuManagedServices);

      id = R.id.menu_monitoring;
      View menuMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (menuMonitoring == null) {
        break missingId;
      }
      SectionHubMenuMonitoringBinding binding_menuMonitoring = SectionHubMenuMonitoringBinding.bind(menuMonitoring);

      id = R.id.menu_networking;
      View menuNetworking = ViewBindings.findChildViewById(rootView, id);
      if (menuNetworking == null) {
        break missingId;
      }
      SectionHubMenuNetworkingBinding binding_menuNetworking = SectionHubMenuNetworkingBinding.bind(menuNetworking);

      id = R.id.menu_security;
      View menuSecurity = ViewBindings.findChildViewById(rootView, id);
      if (menuSecurity == null) {
        break missingId;
      }
      SectionHubMenuSecurityBinding binding_menuSecurity = SectionHubMenuSecurityBinding.bind(menuSecurity);

      id = R.id.menu_storage;
      View menuStorage = ViewBindings.findChildViewById(rootView, id);
      if (menuStorage == null) {
        break missingId;
      }
      SectionHubMenuStorageBinding binding_menuStorage = SectionHubMenuStorageBinding.bind(menuStorage);

      // The root is cast to ConstraintLayout only after all nine lookups succeed, so a wrong root
      // type shows up last.
      return new LayoutHubSheetBinding((ConstraintLayout) rootView, btnCloseHub,
          binding_menuAccount, binding_menuApp, binding_menuCompute, binding_menuManagedServices,
          binding_menuMonitoring, binding_menuNetworking, binding_menuSecurity, binding_menuStorage);
    }
    // Covers only failures at this level; the name comes from getResourceName in package:id/name
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
