/*
 * Wraps the inflated projects layout in an object whose final fields point at its required views.
 * Both inflate overloads end in bind. bind looks each view up under the root in a fixed order,
 * then either builds the binding or throws for the first absent view. The empty-state include is
 * held as its own nested binding, not as a bare view.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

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
 * Holds the views of the projects screen: back and add buttons, loader, empty state, list and pull-
 * to-refresh container.
 */
public final class ActivityProjectsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton addProject;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LoadingIndicator expressiveLoader;

  /**
   * Holds the include's binding rather than its root view, so the views inside the include are
   * read through it without another lookup.
   */
  @NonNull
  public final LayoutEmptyStateBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvProjects;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private ActivityProjectsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton addProject, @NonNull ImageButton backButton,
      @NonNull LoadingIndicator expressiveLoader, @NonNull LayoutEmptyStateBinding layoutEmpty,
      @NonNull RecyclerView rvProjects, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.addProject = addProject;
    this.backButton = backButton;
    this.expressiveLoader = expressiveLoader;
    this.layoutEmpty = layoutEmpty;
    this.rvProjects = rvProjects;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProjectsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProjectsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.activity_projects, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProjectsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Example: if the layout lacks rv_projects, the first four lookups pass and id stays
    // R.id.rv_projects. The message then ends with its full resource name, ending in
    // id/rv_projects.
    missingId: {
      id = R.id.add_project;
      MaterialButton addProject = ViewBindings.findChildViewById(rootView, id);
      if (addProject == null) {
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
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // The include is bound through its own binding; a view missing inside it fails there.
      LayoutEmptyStateBinding binding_layoutEmpty = LayoutEmptyStateBinding.bind(layoutEmpty);

      id = R.id.rv_projects;
      RecyclerView rvProjects = ViewBindings.findChildViewById(rootView, id);
      if (rvProjects == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // Any root other than a CoordinatorLayout fails this cast with ClassCastException rather
      // than the missing-view error below.
      return new ActivityProjectsBinding((CoordinatorLayout) rootView, addProject, backButton,
          expressiveLoader, binding_layoutEmpty, rvProjects, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
