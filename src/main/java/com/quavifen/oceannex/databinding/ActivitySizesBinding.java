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

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.quavifen.oceannex.R;

/**
 * Binding for the size list: search field, category chips, list and loader.
 */
public final class ActivitySizesBinding implements ViewBinding {
  /**
   * Narrowed root type; bind's cast guarantees it, so getRoot needs no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ChipGroup chipGroupFilters;

  @NonNull
  public final TextInputEditText etFilter;

  @NonNull
  public final LoadingIndicator expressiveLoader;

  @NonNull
  public final RecyclerView rvSizes;

  /**
   * Private: instances exist only after bind found all five views, so none of the public fields is
   * null.
   */
  private ActivitySizesBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageButton backButton,
      @NonNull ChipGroup chipGroupFilters, @NonNull TextInputEditText etFilter,
      @NonNull LoadingIndicator expressiveLoader, @NonNull RecyclerView rvSizes) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.chipGroupFilters = chipGroupFilters;
    this.etFilter = etFilter;
    this.expressiveLoader = expressiveLoader;
    this.rvSizes = rvSizes;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySizesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_ attributes produce no LayoutParams until it is added to a
    // parent.
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies LayoutParams for the root even if attachToParent is false.
   */
  @NonNull
  public static ActivitySizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself comes back for bind.
    View root = inflater.inflate(R.layout.activity_sizes, parent, false);
    // A true flag needs a non-null parent, else addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySizesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.chip_group_filters;
      // Searched among the root's descendants; the root's own id is not matched.
      ChipGroup chipGroupFilters = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupFilters == null) {
        break missingId;
      }

      id = R.id.et_filter;
      // Typed as TextInputEditText; a view with this id of another class fails the implicit cast
      // with ClassCastException.
      TextInputEditText etFilter = ViewBindings.findChildViewById(rootView, id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.expressive_loader;
      LoadingIndicator expressiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (expressiveLoader == null) {
        break missingId;
      }

      id = R.id.rv_sizes;
      RecyclerView rvSizes = ViewBindings.findChildViewById(rootView, id);
      if (rvSizes == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new ActivitySizesBinding((CoordinatorLayout) rootView, backButton, chipGroupFilters,
          etFilter, expressiveLoader, rvSizes);
    }
    // Reached only through a break; names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException although nothing was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
