/*
 * Binds the views of the bottom-sheet layout R.layout.bottomsheet_create_database to typed fields
 * so callers can reach them without their own findViewById calls. A caller gets an instance from
 * inflate, which builds the view tree, or from bind, which takes a tree that already exists. bind
 * looks up each required child ID in turn, stops at the first one it cannot find, and otherwise
 * hands every view to the private constructor, which stores them in public final fields. getRoot
 * returns the top view to place in the sheet. The binding holds no other state and never changes
 * which views its fields point to.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.slider.Slider;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavifen.oceannex.R;

/**
 * Implements the view-binding contract. The only way to get an instance is through inflate or
 * bind, because the constructor is private. Each field is non-null once construction succeeds,
 * because bind checks every lookup before it calls the constructor.
 */
public final class BottomsheetCreateDatabaseBinding implements ViewBinding {
  /**
   * The layout's top view. bind casts it to ConstraintLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnCreate;

  /**
   * btnModeCname, btnModeStandard and toggleGroupMode are looked up separately. The binding does
   * not link them to each other, and it sets no checked state on them.
   */
  @NonNull
  public final MaterialButton btnModeCname;

  @NonNull
  public final MaterialButton btnModeStandard;

  @NonNull
  public final MaterialCardView cardSelectEngine;

  @NonNull
  public final MaterialCardView cardSelectRegion;

  @NonNull
  public final MaterialCardView cardSelectSize;

  @NonNull
  public final MaterialCardView cardStorageConfig;

  /**
   * A plain reference to the ChipGroup as it was inflated. The binding adds and removes no chips.
   */
  @NonNull
  public final ChipGroup chipGroupCnames;

  @NonNull
  public final TextInputEditText etCname;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etTags;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivChevronEngine;

  @NonNull
  public final ImageView ivChevronRegion;

  @NonNull
  public final ImageView ivChevronSize;

  @NonNull
  public final ImageView ivSelectedEngineIcon;

  @NonNull
  public final ImageView ivSelectedRegionIcon;

  @NonNull
  public final ImageView ivSelectedSizeIcon;

  @NonNull
  public final LinearLayout layoutCnameConfig;

  /**
   * Visibility and progress come from the layout XML. Showing or hiding this indicator is left to
   * the code that holds the binding.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView sheetTitle;

  /**
   * The slider's range, step and starting value come from the layout. Nothing here reads or writes
   * them, and nothing here keeps tvStorageValue in step with the slider.
   */
  @NonNull
  public final Slider sliderStorage;

  @NonNull
  public final TextInputLayout tilCname;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroupMode;

  @NonNull
  public final TextView tvEngineLabel;

  @NonNull
  public final TextView tvRegionLabel;

  @NonNull
  public final TextView tvSelectedEngine;

  @NonNull
  public final TextView tvSelectedRegion;

  @NonNull
  public final TextView tvSelectedSize;

  @NonNull
  public final TextView tvSizeLabel;

  @NonNull
  public final TextView tvStorageValue;

  /**
   * Stores each argument in the field of the same name without checking it. The non-null guarantee
   * therefore depends on bind having checked every view first, which is why only bind calls this
   * constructor.
   */
  private BottomsheetCreateDatabaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnCreate,
      @NonNull MaterialButton btnModeCname, @NonNull MaterialButton btnModeStandard,
      @NonNull MaterialCardView cardSelectEngine, @NonNull MaterialCardView cardSelectRegion,
      @NonNull MaterialCardView cardSelectSize, @NonNull MaterialCardView cardStorageConfig,
      @NonNull ChipGroup chipGroupCnames, @NonNull TextInputEditText etCname,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etTags,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView ivChevronEngine,
      @NonNull ImageView ivChevronRegion, @NonNull ImageView ivChevronSize,
      @NonNull ImageView ivSelectedEngineIcon, @NonNull ImageView ivSelectedRegionIcon,
      @NonNull ImageView ivSelectedSizeIcon, @NonNull LinearLayout layoutCnameConfig,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull NestedScrollView nestedScrollView, @NonNull TextView sheetTitle,
      @NonNull Slider sliderStorage, @NonNull TextInputLayout tilCname,
      @NonNull MaterialButtonToggleGroup toggleGroupMode, @NonNull TextView tvEngineLabel,
      @NonNull TextView tvRegionLabel, @NonNull TextView tvSelectedEngine,
      @NonNull TextView tvSelectedRegion, @NonNull TextView tvSelectedSize,
      @NonNull TextView tvSizeLabel, @NonNull TextView tvStorageValue) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCreate = btnCreate;
    this.btnModeCname = btnModeCname;
    this.btnModeStandard = btnModeStandard;
    this.cardSelectEngine = cardSelectEngine;
    this.cardSelectRegion = cardSelectRegion;
    this.cardSelectSize = cardSelectSize;
    this.cardStorageConfig = cardStorageConfig;
    this.chipGroupCnames = chipGroupCnames;
    this.etCname = etCname;
    this.etName = etName;
    this.etTags = etTags;
    this.headerLayout = headerLayout;
    this.ivChevronEngine = ivChevronEngine;
    this.ivChevronRegion = ivChevronRegion;
    this.ivChevronSize = ivChevronSize;
    this.ivSelectedEngineIcon = ivSelectedEngineIcon;
    this.ivSelectedRegionIcon = ivSelectedRegionIcon;
    this.ivSelectedSizeIcon = ivSelectedSizeIcon;
    this.layoutCnameConfig = layoutCnameConfig;
    this.loadingIndicator = loadingIndicator;
    this.nestedScrollView = nestedScrollView;
    this.sheetTitle = sheetTitle;
    this.sliderStorage = sliderStorage;
    this.tilCname = tilCname;
    this.toggleGroupMode = toggleGroupMode;
    this.tvEngineLabel = tvEngineLabel;
    this.tvRegionLabel = tvRegionLabel;
    this.tvSelectedEngine = tvSelectedEngine;
    this.tvSelectedRegion = tvSelectedRegion;
    this.tvSelectedSize = tvSelectedSize;
    this.tvSizeLabel = tvSizeLabel;
    this.tvStorageValue = tvStorageValue;
  }

  /**
   * Returns the same rootView instance on every call. Every other field is a descendant of this
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and attachToParent false. With no parent, the inflater has no ViewGroup
   * to build LayoutParams from, so the root's layout_* attributes are not applied until some
   * container adds the view.
   */
  @NonNull
  public static BottomsheetCreateDatabaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent so the root gets LayoutParams suited to that parent. If attachToParent
   * is true, parent must be non-null, because a null parent then throws NullPointerException at
   * addView.
   */
  @NonNull
  public static BottomsheetCreateDatabaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, whatever the caller asked for. With true,
    // LayoutInflater returns the parent instead of the inflated layout, and bind needs the
    // layout's own root. Attaching is done by hand just below.
    View root = inflater.inflate(R.layout.bottomsheet_create_database, parent, false);
    if (attachToParent) {
      // Adds the root to parent before binding. So if a required view turns out to be missing, the
      // root is already attached when bind throws.
      parent.addView(root);
    }
    // Both inflate overloads end here, so inflated and existing trees go through the same lookups
    // and the same failure path.
    return bind(root);
  }

  /**
   * Use this directly when the view tree was already inflated elsewhere, for example by a
   * container that inflated the layout itself. rootView must be a ConstraintLayout and must
   * contain every ID below as a descendant.
   */
  @NonNull
  public static BottomsheetCreateDatabaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup sits inside this labeled block. A failed lookup breaks out with id still
    // holding the ID that was not found, so the code after the block can report it. Reaching the
    // return at the end means all 33 lookups succeeded.
    missingId: {
      // findChildViewById searches rootView's children and their subtrees, not rootView itself. A
      // view whose ID matched only the root would count as missing.
      id = R.id.btn_close;
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_create;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_mode_cname;
      MaterialButton btnModeCname = ViewBindings.findChildViewById(rootView, id);
      if (btnModeCname == null) {
        break missingId;
      }

      id = R.id.btn_mode_standard;
      MaterialButton btnModeStandard = ViewBindings.findChildViewById(rootView, id);
      if (btnModeStandard == null) {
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

      id = R.id.chip_group_cnames;
      ChipGroup chipGroupCnames = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupCnames == null) {
        break missingId;
      }

      // The lookups run in alphabetical order of resource name, and only the first failure is
      // reported. Example: if both et_name and tv_size_label are absent, the ten lookups from
      // btn_close to et_cname succeed, id becomes R.id.et_name, the break fires, and tv_size_label
      // is never checked.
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

      // headerLayout is a separate ConstraintLayout found among rootView's descendants. It is
      // never rootView itself, because findChildViewById does not test the root.
      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_chevron_engine;
      ImageView ivChevronEngine = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronEngine == null) {
        break missingId;
      }

      id = R.id.iv_chevron_region;
      ImageView ivChevronRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronRegion == null) {
        break missingId;
      }

      id = R.id.iv_chevron_size;
      ImageView ivChevronSize = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronSize == null) {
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

      // The container is bound like any other view. Its child inputs, such as et_cname, are still
      // looked up by ID from rootView, so they resolve without going through this layout.
      id = R.id.layout_cname_config;
      LinearLayout layoutCnameConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutCnameConfig == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.sheet_title;
      TextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      // The declared type on the left makes findChildViewById cast the found view without a check.
      // If the layout uses a different widget class under this ID, the result is a
      // ClassCastException here, not the missing-ID error.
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

      id = R.id.tv_engine_label;
      TextView tvEngineLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvEngineLabel == null) {
        break missingId;
      }

      id = R.id.tv_region_label;
      TextView tvRegionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionLabel == null) {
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

      id = R.id.tv_size_label;
      TextView tvSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeLabel == null) {
        break missingId;
      }

      id = R.id.tv_storage_value;
      TextView tvStorageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup has passed. So a root of another
      // type fails with ClassCastException, not with the missing-view message.
      return new BottomsheetCreateDatabaseBinding((ConstraintLayout) rootView, btnClose, btnCreate,
          btnModeCname, btnModeStandard, cardSelectEngine, cardSelectRegion, cardSelectSize,
          cardStorageConfig, chipGroupCnames, etCname, etName, etTags, headerLayout, ivChevronEngine,
          ivChevronRegion, ivChevronSize, ivSelectedEngineIcon, ivSelectedRegionIcon,
          ivSelectedSizeIcon, layoutCnameConfig, loadingIndicator, nestedScrollView, sheetTitle,
          sliderStorage, tilCname, toggleGroupMode, tvEngineLabel, tvRegionLabel, tvSelectedEngine,
          tvSelectedRegion, tvSelectedSize, tvSizeLabel, tvStorageValue);
    }
    // Reached only through one of the breaks above. getResourceName gives the full name in
    // package:type/entry form, for example com.quavifen.oceannex:id/et_name, which tells the
    // reader which layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown as NullPointerException, not returned as null. Callers either get a
    // fully populated binding or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
