package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.quavifen.oceannex.R;

/**
 * Binding for the database clusters screen: list, loader, empty state and the add button.
 */
public final class ActivityDatabasesBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addDatabase;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LoadingIndicator expressiveLoader;

  /**
   * Empty state is an included layout, exposed as its own binding.
   */
  @NonNull
  public final LayoutEmptyStateBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvDatabases;

  /**
   * Private, so every instance comes from bind with all views already found.
   */
  private ActivityDatabasesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addDatabase, @NonNull ImageButton backButton,
      @NonNull LoadingIndicator expressiveLoader, @NonNull LayoutEmptyStateBinding layoutEmpty,
      @NonNull RecyclerView rvDatabases) {
    this.rootView = rootView;
    this.addDatabase = addDatabase;
    this.backButton = backButton;
    this.expressiveLoader = expressiveLoader;
    this.layoutEmpty = layoutEmpty;
    this.rvDatabases = rvDatabases;
  }

  /**
   * Returns the CoordinatorLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDatabasesBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams from its layout attributes.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent still supplies LayoutParams when attachToParent is false.
   */
  @NonNull
  public static ActivityDatabasesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself comes back for bind.
    View root = inflater.inflate(R.layout.activity_databases, parent, false);
    // A true flag needs a non-null parent, else addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDatabasesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      // Lookups stop at the first absent id, which is the one reported.
      id = R.id.add_database;
      MaterialButton addDatabase = ViewBindings.findChildViewById(rootView, id);
      if (addDatabase == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.expressive_loader;
      LoadingIndicator expressiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (expressiveLoader == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      // Included layouts are found as plain Views and bound by their own class.
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // A view missing inside the included layout throws from this call, before rvDatabases is
      // looked up.
      LayoutEmptyStateBinding binding_layoutEmpty = LayoutEmptyStateBinding.bind(layoutEmpty);

      // Unlike the certificates and domain screens, this layout needs no swipe_refresh view.
      id = R.id.rv_databases;
      RecyclerView rvDatabases = ViewBindings.findChildViewById(rootView, id);
      if (rvDatabases == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new ActivityDatabasesBinding((CoordinatorLayout) rootView, addDatabase, backButton,
          expressiveLoader, binding_layoutEmpty, rvDatabases);
    }
    // Reached only through a break; names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown, not returned, so no partial binding escapes.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
