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

import com.google.android.material.loadingindicator.LoadingIndicator;
import com.quavifen.oceannex.R;

/**
 * Binding for the region picker: back button, region grid and loader.
 */
public final class ActivityRegionsBinding implements ViewBinding {
  /**
   * Declared CoordinatorLayout so getRoot returns the narrowed type without a cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LoadingIndicator expressiveLoader;

  @NonNull
  public final RecyclerView rvRegions;

  /**
   * Only bind constructs this, once all three views were found.
   */
  private ActivityRegionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull LoadingIndicator expressiveLoader,
      @NonNull RecyclerView rvRegions) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.expressiveLoader = expressiveLoader;
    this.rvRegions = rvRegions;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegionsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes without LayoutParams until it is
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false still sizes the root from that parent's
   * LayoutParams.
   */
  @NonNull
  public static ActivityRegionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself comes back for bind.
    View root = inflater.inflate(R.layout.activity_regions, parent, false);
    // A true flag needs a non-null parent, else addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.back_button;
      // The generic lookup casts to the variable's type; a view with this id of another class
      // throws ClassCastException.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.expressive_loader;
      LoadingIndicator expressiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (expressiveLoader == null) {
        break missingId;
      }

      id = R.id.rv_regions;
      RecyclerView rvRegions = ViewBindings.findChildViewById(rootView, id);
      if (rvRegions == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new ActivityRegionsBinding((CoordinatorLayout) rootView, backButton, expressiveLoader,
          rvRegions);
    }
    // Reached only through a break; names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException for a layout mismatch, with the resource name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
