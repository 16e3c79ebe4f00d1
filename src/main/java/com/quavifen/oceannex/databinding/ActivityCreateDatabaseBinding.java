/*
 * Builds a typed holder for the activity_create_database layout, whose root must be a
 * CoordinatorLayout. Both inflate overloads inflate the layout and hand its root to bind. bind
 * resolves twenty-four child views by id, in alphabetical order of their field names, and the
 * private constructor runs only after all of them are found. The first id that does not resolve
 * ends the lookups and is named in a NullPointerException, so callers never get a partly filled
 * binding. Every field is final, so each one keeps pointing at the same view for the life of the
 * binding.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.dockedtoolbar.DockedToolbarLayout;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavifen.oceannex.R;

/**
 * Binding for the create-database form: engine, region and size cards, the storage slider card,
 * the cluster mode toggle with its CNAME section, and the docked create button with its loader.
 */
public final class ActivityCreateDatabaseBinding implements ViewBinding {
  /**
   * This field is private and reachable only through getRoot, which returns it already typed as
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  /**
   * bind only requires this button to exist; no listener or enabled state is set on it here, and
   * none is set on any other view either.
   */
  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialCardView cardSelectEngine;

  @NonNull
  public final MaterialCardView cardSelectRegion;

  @NonNull
  public final MaterialCardView cardSelectSize;

  @NonNull
  public final MaterialCardView cardStorageConfig;

  /**
   * This class adds no chips, so the group holds only what the layout declares until a caller
   * changes it.
   */
  @NonNull
  public final ChipGroup chipGroupCnames;

  @NonNull
  public final DockedToolbarLayout dockedToolbar;

  /**
   * etCname and tilCname are looked up separately by their own ids; bind does not check whether
   * one sits inside the other.
   */
  @NonNull
  public final TextInputEditText etCname;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etTags;

  @NonNull
  public final ImageView ivSelectedEngineIcon;

  @NonNull
  public final ImageView ivSelectedRegionIcon;

  @NonNull
  public final ImageView ivSelectedSizeIcon;

  /**
   * This is only a reference; showing or hiding it for the toggle's mode is left to the caller,
   * because this class reads no view state.
   */
  @NonNull
  public final LinearLayout layoutCnameConfig;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * Only a reference: the slider's range, step and value come from the layout or from a caller,
   * and this class does not keep tvStorageValue in step with it.
   */
  @NonNull
  public final Slider sliderStorage;

  @NonNull
  public final TextInputLayout tilCname;

  /**
   * This group is bound like any other view; no checked-button listener is registered here.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleGroupMode;

  @NonNull
  public final TextView tvSelectedEngine;

  @NonNull
  public final TextView tvSelectedRegion;

  @NonNull
  public final TextView tvSelectedSize;

  @NonNull
  public final TextView tvStorageValue;

  /**
   * Private, so an instance exists only after bind has found all twenty-four views; the parameters
   * map one to one onto the fields in the same order.
   */
  private ActivityCreateDatabaseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull MaterialButton btnCreate,
      @NonNull MaterialCardView cardSelectEngine, @NonNull MaterialCardView cardSelectRegion,
      @NonNull MaterialCardView cardSelectSize, @NonNull MaterialCardView cardStorageConfig,
      @NonNull ChipGroup chipGroupCnames, @NonNull DockedToolbarLayout dockedToolbar,
      @NonNull TextInputEditText etCname, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etTags, @NonNull ImageView ivSelectedEngineIcon,
      @NonNull ImageView ivSelectedRegionIcon, @NonNull ImageView ivSelectedSizeIcon,
      @NonNull LinearLayout layoutCnameConfig, @NonNull LoadingIndicator loadingIndicator,
      @NonNull NestedScrollView nestedScrollView, @NonNull Slider sliderStorage,
      @NonNull TextInputLayout tilCname, @NonNull MaterialButtonToggleGroup toggleGroupMode,
      @NonNull TextView tvSelectedEngine, @NonNull TextView tvSelectedRegion,
      @NonNull TextView tvSelectedSize, @NonNull TextView tvStorageValue) {
    // Plain field copies with no second check; the null checks have already happened in bind.
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnCreate = btnCreate;
    this.cardSelectEngine = cardSelectEngine;
    this.cardSelectRegion = cardSelectRegion;
    this.cardSelectSize = cardSelectSize;
    this.cardStorageConfig = cardStorageConfig;
    this.chipGroupCnames = chipGroupCnames;
    this.dockedToolbar = dockedToolbar;
    this.etCname = etCname;
    this.etName = etName;
    this.etTags = etTags;
    this.ivSelectedEngineIcon = ivSelectedEngineIcon;
    this.ivSelectedRegionIcon = ivSelectedRegionIcon;
    this.ivSelectedSizeIcon = ivSelectedSizeIcon;
    this.layoutCnameConfig = layoutCnameConfig;
    this.loadingIndicator = loadingIndicator;
    this.nestedScrollView = nestedScrollView;
    this.sliderStorage = sliderStorage;
    this.tilCname = tilCname;
    this.toggleGroupMode = toggleGroupMode;
    this.tvSelectedEngine = tvSelectedEngine;
    this.tvSelectedRegion = tvSelectedRegion;
    this.tvSelectedSize = tvSelectedSize;
    this.tvStorageValue = tvStorageValue;
  }

  /**
   * A covariant override of ViewBinding.getRoot, so callers get a CoordinatorLayout without
   * casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * This convenience form has no parent: the root is inflated without parent layout params and
   * stays detached, so the caller must place it, for example as an activity's content view.
   */
  @NonNull
  public static ActivityCreateDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself comes back for bind.
    View root = inflater.inflate(R.layout.activity_create_database, parent, false);
    // A true flag needs a non-null parent, else addView throws.
    if (attachToParent) {
      // Attaching happens before bind, so if bind then throws, the root is still left added to
      // parent.
      parent.addView(root);
    }
    // bind always works on the freshly inflated root and never on parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDatabaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      // The lookup order is fixed, so when several views are absent only the earliest in this
      // sequence is reported, with back_button checked first.
      id = R.id.back_button;
      // The generic return type is cast at this assignment, so a view of another type that carries
      // this id throws ClassCastException instead of taking the break.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_create;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.card_select_engine;
      MaterialCardView cardSelectEngine = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectEngine == null) {
        break missingId;
      }

      id = R.id.card_select_region;
      MaterialCardView cardSelectRegion = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectRegion == null) {
        break missingId;
      }

      id = R.id.card_select_size;
      MaterialCardView cardSelectSize = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectSize == null) {
        break missingId;
      }

      id = R.id.card_storage_config;
      MaterialCardView cardStorageConfig = ViewBindings.findChildViewById(rootView, id);
      if (cardStorageConfig == null) {
        break missingId;
      }

      // Example: if only chip_group_cnames is absent, the six lookups above succeed, this check
      // breaks, and the message names the chip_group_cnames resource.
      id = R.id.chip_group_cnames;
      ChipGroup chipGroupCnames = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCnames == null) {
        break missingId;
      }

      id = R.id.docked_toolbar;
      DockedToolbarLayout dockedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dockedToolbar == null) {
        break missingId;
      }

      id = R.id.et_cname;
      TextInputEditText etCname = ViewBindings.findChildViewById(rootView, id);
      if (etCname == null) {
        break missingId;
      }

      id = R.id.et_name;
      TextInputEditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_tags;
      TextInputEditText etTags = ViewBindings.findChildViewById(rootView, id);
      if (etTags == null) {
        break missingId;
      }

      id = R.id.iv_selected_engine_icon;
      ImageView ivSelectedEngineIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedEngineIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected_region_icon;
      ImageView ivSelectedRegionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedRegionIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected_size_icon;
      ImageView ivSelectedSizeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedSizeIcon == null) {
        break missingId;
      }

      id = R.id.layout_cname_config;
      LinearLayout layoutCnameConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutCnameConfig == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LoadingIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Views nested at any depth resolve the same way, because each direct child of the root is
      // searched with findViewById, which walks that child's whole subtree.
      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.slider_storage;
      Slider sliderStorage = ViewBindings.findChildViewById(rootView, id);
      if (sliderStorage == null) {
        break missingId;
      }

      id = R.id.til_cname;
      TextInputLayout tilCname = ViewBindings.findChildViewById(rootView, id);
      if (tilCname == null) {
        break missingId;
      }

      id = R.id.toggle_group_mode;
      MaterialButtonToggleGroup toggleGroupMode = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroupMode == null) {
        break missingId;
      }

      id = R.id.tv_selected_engine;
      TextView tvSelectedEngine = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedEngine == null) {
        break missingId;
      }

      id = R.id.tv_selected_region;
      TextView tvSelectedRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedRegion == null) {
        break missingId;
      }

      id = R.id.tv_selected_size;
      TextView tvSelectedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSize == null) {
        break missingId;
      }

      // This is the last lookup; once it passes, all twenty-four views exist and construction goes
      // ahead.
      id = R.id.tv_storage_value;
      TextView tvStorageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageValue == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new ActivityCreateDatabaseBinding((CoordinatorLayout) rootView, backButton, btnCreate,
          cardSelectEngine, cardSelectRegion, cardSelectSize, cardStorageConfig, chipGroupCnames,
          dockedToolbar, etCname, etName, etTags, ivSelectedEngineIcon, ivSelectedRegionIcon,
          ivSelectedSizeIcon, layoutCnameConfig, loadingIndicator, nestedScrollView, sliderStorage,
          tilCname, toggleGroupMode, tvSelectedEngine, tvSelectedRegion, tvSelectedSize,
          tvStorageValue);
    }
    // Reached only through a break; names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name; getResourceName itself throws
    // Resources.NotFoundException for an id with no resource entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
