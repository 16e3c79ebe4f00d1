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
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.quavifen.oceannex.R;

/**
 * Binding for the image picker: filter field, distribution/marketplace toggle, list and loader.
 */
public final class ActivityImagesBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the root to it. Only getRoot exposes it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * btnApps and btnDistro are looked up by their own ids. Nothing here checks that they belong to
   * toggleImageType.
   */
  @NonNull
  public final MaterialButton btnApps;

  @NonNull
  public final MaterialButton btnDistro;

  /**
   * This is the edit field itself, not a surrounding TextInputLayout, so its text is read directly
   * from here.
   */
  @NonNull
  public final TextInputEditText etFilter;

  @NonNull
  public final LoadingIndicator expressiveLoader;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final MaterialButtonToggleGroup toggleImageType;

  /**
   * Private. Instances exist only after bind has found all seven views.
   */
  private ActivityImagesBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull MaterialButton btnApps,
      @NonNull MaterialButton btnDistro, @NonNull TextInputEditText etFilter,
      @NonNull LoadingIndicator expressiveLoader, @NonNull RecyclerView rvImages,
      @NonNull MaterialButtonToggleGroup toggleImageType) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnApps = btnApps;
    this.btnDistro = btnDistro;
    this.etFilter = etFilter;
    this.expressiveLoader = expressiveLoader;
    this.rvImages = rvImages;
    this.toggleImageType = toggleImageType;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root's layout_ attributes are not resolved against any
   * container.
   */
  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself comes back for bind.
    View root = inflater.inflate(R.layout.activity_images, parent, false);
    // A true flag needs a non-null parent, else addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_apps;
      MaterialButton btnApps = ViewBindings.findChildViewById(rootView, id);
      if (btnApps == null) {
        break missingId;
      }

      id = R.id.btn_distro;
      MaterialButton btnDistro = ViewBindings.findChildViewById(rootView, id);
      if (btnDistro == null) {
        break missingId;
      }

      id = R.id.et_filter;
      TextInputEditText etFilter = ViewBindings.findChildViewById(rootView, id);
      if (etFilter == null) {
        break missingId;
      }

      id = R.id.expressive_loader;
      LoadingIndicator expressiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (expressiveLoader == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      // The toggle group is checked last, so a missing group is reported only when every other
      // view was found.
      id = R.id.toggle_image_type;
      MaterialButtonToggleGroup toggleImageType = ViewBindings.findChildViewById(rootView, id);
      if (toggleImageType == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new ActivityImagesBinding((CoordinatorLayout) rootView, backButton, btnApps, btnDistro,
          etFilter, expressiveLoader, rvImages, toggleImageType);
    }
    // Reached only through a break; names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id fails immediately with the id's resource name in the
    // message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
