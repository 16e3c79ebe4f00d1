/*
 * Binds the screen for one firewall's rules into one holder. inflate builds
 * activity_firewall_details and passes its root to bind. bind checks nine required views in a
 * fixed order, binds the empty-state include through its own binding class, and returns one
 * holder. Callers reach the add, delete and back buttons, the toolbar row, the rules list and the
 * refresh container through the public final fields. They reach empty-state children through
 * layoutEmpty. The first absent view stops bind with an exception naming it.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.quavifen.oceannex.R;

/**
 * Holds the views of one firewall's rules screen. The toolbar buttons sit in dockedToolbarChild,
 * which the activity edits at run time.
 */
public final class ActivityFirewallDetailsBinding implements ViewBinding {
  /**
   * Private, so callers get the root only through getRoot, already typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * addDroplet, addRule and deleteRule share one type, so only their ids tell them apart in bind;
   * the type alone cannot catch one button's id placed on another.
   */
  @NonNull
  public final MaterialButton addDroplet;

  @NonNull
  public final MaterialButton addRule;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MaterialButton deleteRule;

  @NonNull
  public final LinearLayout dockedToolbarChild;

  @NonNull
  public final LoadingIndicator expressiveLoader;

  /**
   * Held as the include's binding, so its inner views come through layoutEmpty instead of a second
   * lookup from the root.
   */
  @NonNull
  public final LayoutEmptyStateBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvRules;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Reached only from bind, once all ten arguments are non-null.
   */
  private ActivityFirewallDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addDroplet, @NonNull MaterialButton addRule,
      @NonNull ImageButton backButton, @NonNull MaterialButton deleteRule,
      @NonNull LinearLayout dockedToolbarChild, @NonNull LoadingIndicator expressiveLoader,
      @NonNull LayoutEmptyStateBinding layoutEmpty, @NonNull RecyclerView rvRules,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.addDroplet = addDroplet;
    this.addRule = addRule;
    this.backButton = backButton;
    this.deleteRule = deleteRule;
    this.dockedToolbarChild = dockedToolbarChild;
    this.expressiveLoader = expressiveLoader;
    this.layoutEmpty = layoutEmpty;
    this.rvRules = rvRules;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirewallDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the root is returned without layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirewallDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false gives the root layout params of the parent's type,
    // and the returned view is the root itself.
    View root = inflater.inflate(R.layout.activity_firewall_details, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or addView throws. The root is
      // added only after inflation, and bind runs either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirewallDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks follow field order. If back_button and rv_rules are both absent, id still holds
    // back_button at the break, so that is the one named.
    missingId: {
      id = R.id.add_droplet;
      MaterialButton addDroplet = ViewBindings.findChildViewById(rootView, id);
      if (addDroplet == null) {
        break missingId;
      }

      id = R.id.add_rule;
      MaterialButton addRule = ViewBindings.findChildViewById(rootView, id);
      if (addRule == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.delete_rule;
      MaterialButton deleteRule = ViewBindings.findChildViewById(rootView, id);
      if (deleteRule == null) {
        break missingId;
      }

      // The toolbar row is required. The buttons are found from the root, not from this row, so
      // moving them out of it would not fail bind.
      id = R.id.docked_toolbar_child;
      LinearLayout dockedToolbarChild = ViewBindings.findChildViewById(rootView, id);
      if (dockedToolbarChild == null) {
        break missingId;
      }

      id = R.id.expressive_loader;
      LoadingIndicator expressiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (expressiveLoader == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The include is bound through its own binding; a view missing inside it fails there.
      LayoutEmptyStateBinding binding_layoutEmpty = LayoutEmptyStateBinding.bind(layoutEmpty);

      id = R.id.rv_rules;
      RecyclerView rvRules = ViewBindings.findChildViewById(rootView, id);
      if (rvRules == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // A root that is not a CoordinatorLayout throws ClassCastException here, after every child
      // lookup has already passed.
      return new ActivityFirewallDetailsBinding((CoordinatorLayout) rootView, addDroplet, addRule,
          backButton, deleteRule, dockedToolbarChild, expressiveLoader, binding_layoutEmpty,
          rvRules, swipeRefresh);
    }
    // Reached only by a break. getResourceName turns the stored id into package:type/entry form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
