package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavifen.oceannex.R;

/**
 * A view binding class for the root {@link androidx.core.widget.NestedScrollView} layout which is
 * associated with {@code res/layout/bottomsheet_add_volume.xml}.
 * <p>
 * To get an instance of this class, call the static {@link #inflate(LayoutInflater)} or
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} methods.
 *
 * @see #getRoot()
 */
public final class BottomsheetAddVolumeBinding implements ViewBinding {
  /**
   * The root {@link androidx.core.widget.NestedScrollView} layout.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The autocomplete view used for selecting a volume's file system type.
   */
  @NonNull
  public final MaterialAutoCompleteTextView actvFsType;

  /**
   * The autocomplete view used for selecting a volume's region.
   */
  @NonNull
  public final MaterialAutoCompleteTextView actvVolumeRegion;

  /**
   * The button that creates the volume.
   */
  @NonNull
  public final MaterialButton btnCreateVolume;

  /**
   * The chip for the 100 GB size preset.
   */
  @NonNull
  public final Chip chip100gb;

  /**
   * The chip for the 10 TB size preset.
   */
  @NonNull
  public final Chip chip10tb;

  /**
   * The chip for the 1 TB size preset.
   */
  @NonNull
  public final Chip chip1tb;

  /**
   * The chip for the 500 GB size preset.
   */
  @NonNull
  public final Chip chip500gb;

  /**
   * The chip for the 5 TB size preset.
   */
  @NonNull
  public final Chip chip5tb;

  /**
   * The container that holds the volume size preset chips.
   */
  @NonNull
  public final ChipGroup chipGroupPresets;

  /**
   * The input field for the volume description.
   */
  @NonNull
  public final TextInputEditText etVolumeDescription;

  /**
   * The input field for the volume name.
   */
  @NonNull
  public final TextInputEditText etVolumeName;

  /**
   * The input field for a custom volume size.
   */
  @NonNull
  public final TextInputEditText etVolumeSize;

  /**
   * The loading progress indicator.
   */
  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  /**
   * The text input layout for the custom volume size.
   */
  @NonNull
  public final TextInputLayout tilCustomSize;

  /**
   * Private so that instances come only from bind, which has already checked that every view
   * exists before any field is set.
   */
  private BottomsheetAddVolumeBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialAutoCompleteTextView actvFsType,
      @NonNull MaterialAutoCompleteTextView actvVolumeRegion,
      @NonNull MaterialButton btnCreateVolume, @NonNull Chip chip100gb, @NonNull Chip chip10tb,
      @NonNull Chip chip1tb, @NonNull Chip chip500gb, @NonNull Chip chip5tb,
      @NonNull ChipGroup chipGroupPresets, @NonNull TextInputEditText etVolumeDescription,
      @NonNull TextInputEditText etVolumeName, @NonNull TextInputEditText etVolumeSize,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull TextInputLayout tilCustomSize) {
    this.rootView = rootView;
    this.actvFsType = actvFsType;
    this.actvVolumeRegion = actvVolumeRegion;
    this.btnCreateVolume = btnCreateVolume;
    this.chip100gb = chip100gb;
    this.chip10tb = chip10tb;
    this.chip1tb = chip1tb;
    this.chip500gb = chip500gb;
    this.chip5tb = chip5tb;
    this.chipGroupPresets = chipGroupPresets;
    this.etVolumeDescription = etVolumeDescription;
    this.etVolumeName = etVolumeName;
    this.etVolumeSize = etVolumeSize;
    this.loadingIndicator = loadingIndicator;
    this.tilCustomSize = tilCustomSize;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is left
   * unattached for the caller to add.
   */
  @NonNull
  public static BottomsheetAddVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToParent false, so the root view is returned and its
   * layout params still come from parent. When attachToParent is true it is added by hand, and
   * parent must then be non-null or addView throws.
   */
  @NonNull
  public static BottomsheetAddVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_add_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed view is required. The first one that is not found stops the lookup, and the
   * exception names that view's resource entry.
   */
  @NonNull
  public static BottomsheetAddVolumeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    // The labeled block lets each failed lookup jump straight to one shared error path instead of
    // repeating the throw.
    missingId: {
      id = R.id.actv_fs_type;
      MaterialAutoCompleteTextView actvFsType = ViewBindings.findChildViewById(rootView, id);
      if (actvFsType == null) {
        break missingId;
      }

      id = R.id.actv_volume_region;
      MaterialAutoCompleteTextView actvVolumeRegion = ViewBindings.findChildViewById(rootView, id);
      if (actvVolumeRegion == null) {
        break missingId;
      }

      id = R.id.btn_create_volume;
      MaterialButton btnCreateVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateVolume == null) {
        break missingId;
      }

      id = R.id.chip_100gb;
      Chip chip100gb = ViewBindings.findChildViewById(rootView, id);
      if (chip100gb == null) {
        break missingId;
      }

      id = R.id.chip_10tb;
      Chip chip10tb = ViewBindings.findChildViewById(rootView, id);
      if (chip10tb == null) {
        break missingId;
      }

      id = R.id.chip_1tb;
      Chip chip1tb = ViewBindings.findChildViewById(rootView, id);
      if (chip1tb == null) {
        break missingId;
      }

      id = R.id.chip_500gb;
      Chip chip500gb = ViewBindings.findChildViewById(rootView, id);
      if (chip500gb == null) {
        break missingId;
      }

      id = R.id.chip_5tb;
      Chip chip5tb = ViewBindings.findChildViewById(rootView, id);
      if (chip5tb == null) {
        break missingId;
      }

      id = R.id.chip_group_presets;
      ChipGroup chipGroupPresets = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupPresets == null) {
        break missingId;
      }

      id = R.id.et_volume_description;
      TextInputEditText etVolumeDescription = ViewBindings.findChildViewById(rootView, id);
      if (etVolumeDescription == null) {
        break missingId;
      }

      id = R.id.et_volume_name;
      TextInputEditText etVolumeName = ViewBindings.findChildViewById(rootView, id);
      if (etVolumeName == null) {
        break missingId;
      }

      id = R.id.et_volume_size;
      TextInputEditText etVolumeSize = ViewBindings.findChildViewById(rootView, id);
      if (etVolumeSize == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.til_custom_size;
      TextInputLayout tilCustomSize = ViewBindings.findChildViewById(rootView, id);
      if (tilCustomSize == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast assumes the root passed in is the
      // layout's NestedScrollView and fails otherwise.
      return new BottomsheetAddVolumeBinding((NestedScrollView) rootView, actvFsType,
          actvVolumeRegion, btnCreateVolume, chip100gb, chip10tb, chip1tb, chip500gb, chip5tb,
          chipGroupPresets, etVolumeDescription, etVolumeName, etVolumeSize, loadingIndicator,
          tilCustomSize);
    }
    // Runs only after a break. The missing ID is turned into its resource name so the message
    // identifies the view, for example an entry for til_custom_size.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
