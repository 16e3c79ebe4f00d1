/*
 * Wraps the inflated account-details bottom sheet, whose root is a FrameLayout, and exposes its
 * thirteen required children as public final fields. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and then either builds the binding through the
 * private constructor or throws. Four of the children are handed to
 * ItemAccountInfoGridBinding.bind, and the resulting nested bindings are stored instead of the raw
 * views. All fields are set once in the constructor, so a binding stays tied to the one view tree
 * it was built from.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.quavifen.oceannex.R;

public final class BottomsheetAccountDetailsBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which declares FrameLayout as its return type so callers
   * get the concrete root without a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnCopyEmail;

  @NonNull
  public final Chip chipAccStatus;

  @NonNull
  public final LoadingIndicator expressiveLoader;

  /**
   * Nested binding built from the child found under item_droplet_limit; the views inside that
   * child are reached through this binding's own fields, and the three fields below work the same
   * way for their ids.
   */
  @NonNull
  public final ItemAccountInfoGridBinding itemDropletLimit;

  @NonNull
  public final ItemAccountInfoGridBinding itemFloatingIp;

  @NonNull
  public final ItemAccountInfoGridBinding itemReservedIp;

  @NonNull
  public final ItemAccountInfoGridBinding itemVolumeLimit;

  @NonNull
  public final ImageView ivEmailIcon;

  @NonNull
  public final LinearLayout sheetContent;

  @NonNull
  public final TextView tvAccEmail;

  @NonNull
  public final TextView tvAccName;

  @NonNull
  public final TextView tvAccTeam;

  @NonNull
  public final TextView tvEmailVerified;

  /**
   * Private, so bind is the only way to create an instance, and bind calls it only after every
   * lookup returned non-null.
   */
  private BottomsheetAccountDetailsBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnCopyEmail, @NonNull Chip chipAccStatus,
      @NonNull LoadingIndicator expressiveLoader,
      @NonNull ItemAccountInfoGridBinding itemDropletLimit,
      @NonNull ItemAccountInfoGridBinding itemFloatingIp,
      @NonNull ItemAccountInfoGridBinding itemReservedIp,
      @NonNull ItemAccountInfoGridBinding itemVolumeLimit, @NonNull ImageView ivEmailIcon,
      @NonNull LinearLayout sheetContent, @NonNull TextView tvAccEmail,
      @NonNull TextView tvAccName, @NonNull TextView tvAccTeam,
      @NonNull TextView tvEmailVerified) {
    this.rootView = rootView;
    this.btnCopyEmail = btnCopyEmail;
    this.chipAccStatus = chipAccStatus;
    this.expressiveLoader = expressiveLoader;
    this.itemDropletLimit = itemDropletLimit;
    this.itemFloatingIp = itemFloatingIp;
    this.itemReservedIp = itemReservedIp;
    this.itemVolumeLimit = itemVolumeLimit;
    this.ivEmailIcon = ivEmailIcon;
    this.sheetContent = sheetContent;
    this.tvAccEmail = tvAccEmail;
    this.tvAccName = tvAccName;
    this.tvAccTeam = tvAccTeam;
    this.tvEmailVerified = tvEmailVerified;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's layout attributes are not turned into layout params and
   * nothing is attached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static BottomsheetAccountDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false, so the parent only supplies layout params, then
   * attaches with addView when asked; attachToParent true therefore needs a non-null parent, or
   * the addView call throws NullPointerException.
   */
  @NonNull
  public static BottomsheetAccountDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_account_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing id, so the error names only that view even when later ones are also
   * absent. The closing cast needs the root to be a FrameLayout, otherwise it throws
   * ClassCastException after every lookup has passed.
   */
  @NonNull
  public static BottomsheetAccountDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_copy_email;
      ImageButton btnCopyEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyEmail == null) {
        break missingId;
      }

      id = R.id.chipAccStatus;
      Chip chipAccStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipAccStatus == null) {
        break missingId;
      }

      id = R.id.expressive_loader;
      LoadingIndicator expressiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (expressiveLoader == null) {
        break missingId;
      }

      id = R.id.item_droplet_limit;
      View itemDropletLimit = ViewBindings.findChildViewById(rootView, id);
      if (itemDropletLimit == null) {
        break missingId;
      }
      // Built immediately after its view is found, so anything ItemAccountInfoGridBinding.bind
      // throws surfaces before the remaining ids are checked.
      ItemAccountInfoGridBinding binditemDropletLimit = ItemAccountInfoGridBinding.bind(itemDropletLimit);

      id = R.id.item_floating_ip;
      View itemFloatingIp = ViewBindings.findChildViewById(rootView, id);
      if (itemFloatingIp == null) {
        break missingId;
      }
      ItemAccountInfoGridBinding binditemFloatingIp = ItemAccountInfoGridBinding.bind(itemFloatingIp);

      id = R.id.item_reserved_ip;
      View itemReservedIp = ViewBindings.findChildViewById(rootView, id);
      if (itemReservedIp == null) {
        break missingId;
      }
      ItemAccountInfoGridBinding binditemReservedIp = ItemAccountInfoGridBinding.bind(itemReservedIp);

      id = R.id.item_volume_limit;
      View itemVolumeLimit = ViewBindings.findChildViewById(rootView, id);
      if (itemVolumeLimit == null) {
        break missingId;
      }
      ItemAccountInfoGridBinding binditemVolumeLimit = ItemAccountInfoGridBinding.bind(itemVolumeLimit);

      id = R.id.iv_email_icon;
      ImageView ivEmailIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivEmailIcon == null) {
        break missingId;
      }

      id = R.id.sheet_content;
      LinearLayout sheetContent = ViewBindings.findChildViewById(rootView, id);
      if (sheetContent == null) {
        break missingId;
      }

      id = R.id.tv_acc_email;
      TextView tvAccEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvAccEmail == null) {
        break missingId;
      }

      id = R.id.tv_acc_name;
      TextView tvAccName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccName == null) {
        break missingId;
      }

      id = R.id.tv_acc_team;
      TextView tvAccTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAccTeam == null) {
        break missingId;
      }

      id = R.id.tv_email_verified;
      TextView tvEmailVerified = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailVerified == null) {
        break missingId;
      }

      return new BottomsheetAccountDetailsBinding((FrameLayout) rootView, btnCopyEmail, chipAccStatus,
          expressiveLoader, binditemDropletLimit, binditemFloatingIp, binditemReservedIp,
          binditemVolumeLimit, ivEmailIcon, sheetContent, tvAccEmail, tvAccName, tvAccTeam,
          tvEmailVerified);
    }
    // Converts the numeric id into a resource name of the form package:id/entry; for example, if
    // tv_acc_name is the first view missing, the message ends in tv_acc_name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, so code that wants to catch this case
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
