/*
 * Holds direct references to the views of the create-droplet bottom sheet so callers can read and
 * change them without repeated lookups. Both inflate overloads inflate the layout and end in bind,
 * and bind can also be given a root that was inflated elsewhere. bind searches for each of the
 * twenty-five required child ids in a fixed order. It builds the object only when every one is
 * found; otherwise it throws, naming the first id it could not find. After construction the fields
 * never change, and getRoot hands back the layout's top-level view.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.quavifen.oceannex.R;

/**
 * Instances can only come from bind, because the single constructor is private, so every field of
 * a live object has already been checked non-null.
 */
public final class BottomsheetCreateDropletBinding implements ViewBinding {
  /**
   * The layout's top-level view, cast to ConstraintLayout in bind. It is kept private and exposed
   * through getRoot with that narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the child found under the matching id in bind. All are final and verified
   * non-null before construction, so callers need no null checks.
   */
  @NonNull
  public final MaterialButton btnClose;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialCardView cardSelectImage;

  @NonNull
  public final MaterialCardView cardSelectRegion;

  @NonNull
  public final MaterialCardView cardSelectSize;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etTags;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView ivChevronImage;

  @NonNull
  public final ImageView ivChevronRegion;

  @NonNull
  public final ImageView ivChevronSize;

  @NonNull
  public final ImageView ivSelectedImageIcon;

  @NonNull
  public final ImageView ivSelectedRegionIcon;

  @NonNull
  public final ImageView ivSelectedSizeIcon;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView sheetTitle;

  @NonNull
  public final MaterialSwitch switchBackups;

  @NonNull
  public final MaterialSwitch switchIpv6;

  @NonNull
  public final MaterialSwitch switchMonitoring;

  @NonNull
  public final TextView tvImageLabel;

  @NonNull
  public final TextView tvRegionLabel;

  @NonNull
  public final TextView tvSelectedImage;

  @NonNull
  public final TextView tvSelectedRegion;

  @NonNull
  public final TextView tvSelectedSize;

  @NonNull
  public final TextView tvSizeLabel;

  /**
   * Only stores references. All validation happens in bind before this runs, and the arguments
   * follow the same order as the lookups there.
   */
  private BottomsheetCreateDropletBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnClose, @NonNull MaterialButton btnCreate,
      @NonNull MaterialCardView cardSelectImage, @NonNull MaterialCardView cardSelectRegion,
      @NonNull MaterialCardView cardSelectSize, @NonNull TextInputEditText etName,
      @NonNull TextInputEditText etTags, @NonNull ConstraintLayout headerLayout,
      @NonNull ImageView ivChevronImage, @NonNull ImageView ivChevronRegion,
      @NonNull ImageView ivChevronSize, @NonNull ImageView ivSelectedImageIcon,
      @NonNull ImageView ivSelectedRegionIcon, @NonNull ImageView ivSelectedSizeIcon,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull TextView sheetTitle,
      @NonNull MaterialSwitch switchBackups, @NonNull MaterialSwitch switchIpv6,
      @NonNull MaterialSwitch switchMonitoring, @NonNull TextView tvImageLabel,
      @NonNull TextView tvRegionLabel, @NonNull TextView tvSelectedImage,
      @NonNull TextView tvSelectedRegion, @NonNull TextView tvSelectedSize,
      @NonNull TextView tvSizeLabel) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCreate = btnCreate;
    this.cardSelectImage = cardSelectImage;
    this.cardSelectRegion = cardSelectRegion;
    this.cardSelectSize = cardSelectSize;
    this.etName = etName;
    this.etTags = etTags;
    this.headerLayout = headerLayout;
    this.ivChevronImage = ivChevronImage;
    this.ivChevronRegion = ivChevronRegion;
    this.ivChevronSize = ivChevronSize;
    this.ivSelectedImageIcon = ivSelectedImageIcon;
    this.ivSelectedRegionIcon = ivSelectedRegionIcon;
    this.ivSelectedSizeIcon = ivSelectedSizeIcon;
    this.loadingIndicator = loadingIndicator;
    this.sheetTitle = sheetTitle;
    this.switchBackups = switchBackups;
    this.switchIpv6 = switchIpv6;
    this.switchMonitoring = switchMonitoring;
    this.tvImageLabel = tvImageLabel;
    this.tvRegionLabel = tvRegionLabel;
    this.tvSelectedImage = tvSelectedImage;
    this.tvSelectedRegion = tvSelectedRegion;
    this.tvSelectedSize = tvSelectedSize;
    this.tvSizeLabel = tvSizeLabel;
  }

  /**
   * Returns the same root instance on every call. It is typed as ConstraintLayout rather than the
   * plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The no-parent form inflates without a parent and never attaches the view, so the caller must
   * add the root to a hierarchy itself.
   */
  @NonNull
  public static BottomsheetCreateDropletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static BottomsheetCreateDropletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params for that
    // parent but still return the layout's own root. Asking the inflater to attach would make it
    // return the parent, and bind would then search the wrong view. The add is done separately
    // below instead.
    View root = inflater.inflate(R.layout.bottomsheet_create_droplet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads funnel into bind, so lookup and validation live in one place.
    return bind(root);
  }

  /**
   * The root must already contain this layout's views and must itself be a ConstraintLayout;
   * otherwise the final cast throws ClassCastException.
   */
  @NonNull
  public static BottomsheetCreateDropletBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id in id before searching. When a search returns null and the block is
    // left, id still names that view. The checks stop at the first failure, so later ids are never
    // searched.
    missingId: {
      id = R.id.btn_close;
      // findChildViewById returns null instead of throwing when no view has the id. The result is
      // assigned to the declared type without a check, so a view of another class under this id
      // would fail with ClassCastException.
      MaterialButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_create;
      MaterialButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.card_select_image;
      MaterialCardView cardSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (cardSelectImage == null) {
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

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iv_chevron_image;
      ImageView ivChevronImage = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronImage == null) {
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

      id = R.id.iv_selected_image_icon;
      ImageView ivSelectedImageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectedImageIcon == null) {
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

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.sheet_title;
      TextView sheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (sheetTitle == null) {
        break missingId;
      }

      id = R.id.switch_backups;
      MaterialSwitch switchBackups = ViewBindings.findChildViewById(rootView, id);
      if (switchBackups == null) {
        break missingId;
      }

      id = R.id.switch_ipv6;
      MaterialSwitch switchIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (switchIpv6 == null) {
        break missingId;
      }

      id = R.id.switch_monitoring;
      MaterialSwitch switchMonitoring = ViewBindings.findChildViewById(rootView, id);
      if (switchMonitoring == null) {
        break missingId;
      }

      id = R.id.tv_image_label;
      TextView tvImageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvImageLabel == null) {
        break missingId;
      }

      id = R.id.tv_region_label;
      TextView tvRegionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRegionLabel == null) {
        break missingId;
      }

      id = R.id.tv_selected_image;
      TextView tvSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedImage == null) {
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

      // Reached only when all twenty-five lookups succeeded. The root itself is never looked up by
      // id; it is cast directly.
      return new BottomsheetCreateDropletBinding((ConstraintLayout) rootView, btnClose, btnCreate,
          cardSelectImage, cardSelectRegion, cardSelectSize, etName, etTags, headerLayout,
          ivChevronImage, ivChevronRegion, ivChevronSize, ivSelectedImageIcon,
          ivSelectedRegionIcon, ivSelectedSizeIcon, loadingIndicator, sheetTitle, switchBackups,
          switchIpv6, switchMonitoring, tvImageLabel, tvRegionLabel, tvSelectedImage,
          tvSelectedRegion, tvSelectedSize, tvSizeLabel);
    }
    // Converts the numeric id into its full resource name for the message. For example, if every
    // view through et_tags exists but header_layout does not, id holds R.id.header_layout and the
    // name has the form package:id/header_layout.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException rather than a partly filled binding, so any
    // missing view stops construction entirely.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
