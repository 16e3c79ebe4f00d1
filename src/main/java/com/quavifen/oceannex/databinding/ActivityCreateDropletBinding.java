/*
 * Builds a typed holder for the activity_create_droplet layout, whose root must be a
 * CoordinatorLayout. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up eighteen child views by id, in alphabetical order of their field names, and calls the
 * private constructor only after every lookup succeeds. The first absent id aborts the sequence
 * and is named in a NullPointerException, so a returned binding always has every field set.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dockedtoolbar.DockedToolbarLayout;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.TextInputEditText;
import com.quavifen.oceannex.R;

/**
 * Binding for the create-droplet form: name and tags fields, the region, size and image cards,
 * option switches, and the docked create button with its loader.
 */
public final class ActivityCreateDropletBinding implements ViewBinding {
  /**
   * This field is private and reachable only through getRoot, whose return type already matches
   * the cast done in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MaterialButton btnCreate;

  @NonNull
  public final MaterialCardView cardSelectImage;

  @NonNull
  public final MaterialCardView cardSelectRegion;

  @NonNull
  public final MaterialCardView cardSelectSize;

  @NonNull
  public final DockedToolbarLayout dockedToolbar;

  @NonNull
  public final TextInputEditText etName;

  @NonNull
  public final TextInputEditText etTags;

  /**
   * The icon and label for each selection card are separate fields found by separate ids; nothing
   * here links an icon to its card.
   */
  @NonNull
  public final ImageView ivSelectedImageIcon;

  @NonNull
  public final ImageView ivSelectedRegionIcon;

  @NonNull
  public final ImageView ivSelectedSizeIcon;

  @NonNull
  public final LoadingIndicator loadingIndicator;

  /**
   * The three switches are plain references; bind reads no checked state and sets no listener, so
   * they start in whatever state the layout declares.
   */
  @NonNull
  public final MaterialSwitch switchBackups;

  @NonNull
  public final MaterialSwitch switchIpv6;

  @NonNull
  public final MaterialSwitch switchMonitoring;

  @NonNull
  public final TextView tvSelectedImage;

  @NonNull
  public final TextView tvSelectedRegion;

  @NonNull
  public final TextView tvSelectedSize;

  /**
   * Private, so only bind can build an instance, and only after all eighteen views have been
   * found; the parameters follow the field order.
   */
  private ActivityCreateDropletBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull MaterialButton btnCreate,
      @NonNull MaterialCardView cardSelectImage, @NonNull MaterialCardView cardSelectRegion,
      @NonNull MaterialCardView cardSelectSize, @NonNull DockedToolbarLayout dockedToolbar,
      @NonNull TextInputEditText etName, @NonNull TextInputEditText etTags,
      @NonNull ImageView ivSelectedImageIcon, @NonNull ImageView ivSelectedRegionIcon,
      @NonNull ImageView ivSelectedSizeIcon, @NonNull LoadingIndicator loadingIndicator,
      @NonNull MaterialSwitch switchBackups, @NonNull MaterialSwitch switchIpv6,
      @NonNull MaterialSwitch switchMonitoring, @NonNull TextView tvSelectedImage,
      @NonNull TextView tvSelectedRegion, @NonNull TextView tvSelectedSize) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnCreate = btnCreate;
    this.cardSelectImage = cardSelectImage;
    this.cardSelectRegion = cardSelectRegion;
    this.cardSelectSize = cardSelectSize;
    this.dockedToolbar = dockedToolbar;
    this.etName = etName;
    this.etTags = etTags;
    this.ivSelectedImageIcon = ivSelectedImageIcon;
    this.ivSelectedRegionIcon = ivSelectedRegionIcon;
    this.ivSelectedSizeIcon = ivSelectedSizeIcon;
    this.loadingIndicator = loadingIndicator;
    this.switchBackups = switchBackups;
    this.switchIpv6 = switchIpv6;
    this.switchMonitoring = switchMonitoring;
    this.tvSelectedImage = tvSelectedImage;
    this.tvSelectedRegion = tvSelectedRegion;
    this.tvSelectedSize = tvSelectedSize;
  }

  /**
   * Narrows the ViewBinding return type, so callers get a CoordinatorLayout without casting.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no parent layout params and is never attached here.
   */
  @NonNull
  public static ActivityCreateDropletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateDropletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself comes back for bind.
    View root = inflater.inflate(R.layout.activity_create_droplet, parent, false);
    // A true flag needs a non-null parent, else addView throws.
    if (attachToParent) {
      // The root is added before bind runs, so a failed bind still leaves it inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateDropletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      // Lookups run in a fixed sequence, and only the first absent id reaches the message,
      // starting with back_button.
      id = R.id.back_button;
      // The result is cast to the variable's type here, so a view of a different class with this
      // id throws ClassCastException rather than breaking out.
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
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

      id = R.id.docked_toolbar;
      DockedToolbarLayout dockedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dockedToolbar == null) {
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
      LoadingIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      // Example: if both switch_backups and switch_ipv6 are absent, this check breaks first and
      // only switch_backups appears in the message.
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

      // This is the final lookup; passing it means all eighteen views were found.
      id = R.id.tv_selected_size;
      TextView tvSelectedSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSize == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new ActivityCreateDropletBinding((CoordinatorLayout) rootView, backButton, btnCreate,
          cardSelectImage, cardSelectRegion, cardSelectSize, dockedToolbar, etName, etTags,
          ivSelectedImageIcon, ivSelectedRegionIcon, ivSelectedSizeIcon, loadingIndicator,
          switchBackups, switchIpv6, switchMonitoring, tvSelectedImage, tvSelectedRegion,
          tvSelectedSize);
    }
    // Reached only through a break; names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The full resource name is appended with concat; getResourceName throws
    // Resources.NotFoundException for an id with no resource entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
