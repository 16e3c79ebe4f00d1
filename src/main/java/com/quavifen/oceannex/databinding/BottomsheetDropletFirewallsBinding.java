/*
 * Binds the bottomsheet_droplet_firewalls layout, rooted at a CoordinatorLayout, to typed fields
 * for its loader, extended floating action button, firewall list, drag handle and included
 * empty-state section. The inflate overloads build the tree and pass its root to bind. bind
 * resolves the five ids in field order and binds the empty-state include through
 * LayoutEmptyStateBinding before checking the rest. An instance exists only when every lookup
 * succeeded; otherwise the first missing id is reported in a NullPointerException.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.quavifen.oceannex.R;

public final class BottomsheetDropletFirewallsBinding implements ViewBinding {
  /**
   * Private and exposed via getRoot; bind casts the root to CoordinatorLayout, so the layout must
   * be rooted at one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoadingIndicator expressiveLoader;

  @NonNull
  public final ExtendedFloatingActionButton fabAddFirewall;

  /**
   * A binding for the included layout_empty section, not a view; its inner views are reached
   * through this object.
   */
  @NonNull
  public final LayoutEmptyStateBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvFirewalls;

  @NonNull
  public final BottomSheetDragHandleView sheetHandle;

  private BottomsheetDropletFirewallsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingIndicator expressiveLoader,
      @NonNull ExtendedFloatingActionButton fabAddFirewall,
      @NonNull LayoutEmptyStateBinding layoutEmpty, @NonNull RecyclerView rvFirewalls,
      @NonNull BottomSheetDragHandleView sheetHandle) {
    this.rootView = rootView;
    this.expressiveLoader = expressiveLoader;
    this.fabAddFirewall = fabAddFirewall;
    this.layoutEmpty = layoutEmpty;
    this.rvFirewalls = rvFirewalls;
    this.sheetHandle = sheetHandle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDropletFirewallsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDropletFirewallsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's own root comes back for bind; the addView below
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_droplet_firewalls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDropletFirewallsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the id that was not found,
    // which the code after the block turns into the error message.
    missingId: {
      id = R.id.expressive_loader;
      LoadingIndicator expressiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (expressiveLoader == null) {
        break missingId;
      }

      id = R.id.fab_add_firewall;
      ExtendedFloatingActionButton fabAddFirewall = ViewBindings.findChildViewById(rootView, id);
      if (fabAddFirewall == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The include is bound as soon as it is found, so a missing view inside it surfaces from
      // LayoutEmptyStateBinding.bind before rv_firewalls and sheet_handle are checked.
      LayoutEmptyStateBinding binding_layoutEmpty = LayoutEmptyStateBinding.bind(layoutEmpty);

      id = R.id.rv_firewalls;
      RecyclerView rvFirewalls = ViewBindings.findChildViewById(rootView, id);
      if (rvFirewalls == null) {
        break missingId;
      }

      id = R.id.sheet_handle;
      BottomSheetDragHandleView sheetHandle = ViewBindings.findChildViewById(rootView, id);
      if (sheetHandle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException unless
      // the layout root is a CoordinatorLayout.
      return new BottomsheetDropletFirewallsBinding((CoordinatorLayout) rootView, expressiveLoader,
          fabAddFirewall, binding_layoutEmpty, rvFirewalls, sheetHandle);
    }
    // getResourceName gives the readable name of the missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
