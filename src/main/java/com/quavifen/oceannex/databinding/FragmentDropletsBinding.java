/*
 * Binds the fragment_droplets layout: a CoordinatorLayout root with a loading indicator, an
 * extended floating action button, a RecyclerView, a SwipeRefreshLayout and an included
 * empty-state section. inflate builds the tree and delegates to bind. bind looks up five ids in
 * order, wraps the empty-state layout in LayoutEmptyStateBinding, and throws NullPointerException
 * naming the first id it cannot find.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.quavifen.oceannex.R;

@SuppressWarnings("all")
public final class FragmentDropletsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LoadingIndicator expressiveLoader;

  @NonNull
  public final ExtendedFloatingActionButton fabCreateDroplet;

  /**
   * Wraps the included empty-state layout. Its inner views are reached through
   * LayoutEmptyStateBinding's fields, not directly here.
   */
  @NonNull
  public final LayoutEmptyStateBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvDroplets;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private FragmentDropletsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LoadingIndicator expressiveLoader,
      @NonNull ExtendedFloatingActionButton fabCreateDroplet,
      @NonNull LayoutEmptyStateBinding layoutEmpty, @NonNull RecyclerView rvDroplets,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.expressiveLoader = expressiveLoader;
    this.fabCreateDroplet = fabCreateDroplet;
    this.layoutEmpty = layoutEmpty;
    this.rvDroplets = rvDroplets;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDropletsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDropletsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root rather than parent, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_droplets, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDropletsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.expressive_loader;
      LoadingIndicator expressiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (expressiveLoader == null) {
        break missingId;
      }

      id = R.id.fab_create_droplet;
      ExtendedFloatingActionButton fabCreateDroplet = ViewBindings.findChildViewById(rootView, id);
      if (fabCreateDroplet == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Binding the included layout here means a view missing inside it fails from
      // LayoutEmptyStateBinding.bind before rv_droplets and swipe_refresh are looked up.
      LayoutEmptyStateBinding binding_layoutEmpty = LayoutEmptyStateBinding.bind(layoutEmpty);

      id = R.id.rv_droplets;
      RecyclerView rvDroplets = ViewBindings.findChildViewById(rootView, id);
      if (rvDroplets == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. A root that is not a CoordinatorLayout fails
      // this cast with ClassCastException.
      return new FragmentDropletsBinding((CoordinatorLayout) rootView, expressiveLoader,
          fabCreateDroplet, binding_layoutEmpty, rvDroplets, swipeRefresh);
    }
    // id is the one whose lookup returned null, resolved to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
