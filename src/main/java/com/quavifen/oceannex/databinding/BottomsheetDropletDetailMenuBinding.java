/*
 * Maps the bottomsheet_droplet_detail_menu layout, rooted at a NestedScrollView, onto nine
 * included sections, each bound with SectionDropletDetailActionsBinding. The inflate overloads
 * create the tree and call bind. bind finds each include by id, binds it at once, and calls the
 * private constructor only after all nine succeed. Since every public field is an include binding,
 * the only direct view reference held here is the root. A missing include id aborts the whole bind
 * with a NullPointerException, and any exception from a section's own bind aborts it the same way.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavifen.oceannex.R;

public final class BottomsheetDropletDetailMenuBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; bind casts the root to NestedScrollView, so the layout's
   * top element must be that type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each of the nine item fields is bound from a different include id in rootView, all through the
   * same SectionDropletDetailActionsBinding type.
   */
  @NonNull
  public final SectionDropletDetailActionsBinding itemBackupsToggle;

  @NonNull
  public final SectionDropletDetailActionsBinding itemDeleteDroplet;

  @NonNull
  public final SectionDropletDetailActionsBinding itemDestroyDroplet;

  @NonNull
  public final SectionDropletDetailActionsBinding itemIpv6;

  @NonNull
  public final SectionDropletDetailActionsBinding itemPasswordReset;

  @NonNull
  public final SectionDropletDetailActionsBinding itemPowerOffHard;

  @NonNull
  public final SectionDropletDetailActionsBinding itemRebuild;

  @NonNull
  public final SectionDropletDetailActionsBinding itemRename;

  @NonNull
  public final SectionDropletDetailActionsBinding itemSnapshot;

  /**
   * Private: only bind calls it, after all nine sections have been found and bound.
   */
  private BottomsheetDropletDetailMenuBinding(@NonNull NestedScrollView rootView,
      @NonNull SectionDropletDetailActionsBinding itemBackupsToggle,
      @NonNull SectionDropletDetailActionsBinding itemDeleteDroplet,
      @NonNull SectionDropletDetailActionsBinding itemDestroyDroplet,
      @NonNull SectionDropletDetailActionsBinding itemIpv6,
      @NonNull SectionDropletDetailActionsBinding itemPasswordReset,
      @NonNull SectionDropletDetailActionsBinding itemPowerOffHard,
      @NonNull SectionDropletDetailActionsBinding itemRebuild,
      @NonNull SectionDropletDetailActionsBinding itemRename,
      @NonNull SectionDropletDetailActionsBinding itemSnapshot) {
    this.rootView = rootView;
    this.itemBackupsToggle = itemBackupsToggle;
    this.itemDeleteDroplet = itemDeleteDroplet;
    this.itemDestroyDroplet = itemDestroyDroplet;
    this.itemIpv6 = itemIpv6;
    this.itemPasswordReset = itemPasswordReset;
    this.itemPowerOffHard = itemPowerOffHard;
    this.itemRebuild = itemRebuild;
    this.itemRename = itemRename;
    this.itemSnapshot = itemSnapshot;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDropletDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDropletDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root for bind; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.bottomsheet_droplet_detail_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDropletDetailMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break out of this block leaves it holding the missing
    // include's id. Checks run in field order: if both item_ipv6 and item_rename are absent, id
    // equals item_ipv6 at the break and only that one is named.
    missingId: {
      id = R.id.item_backups_toggle;
      // Each include is fetched as a plain View because only its id is checked here; the typed
      // section binding is built from it right after.
      View itemBackupsToggle = ViewBindings.findChildViewById(rootView, id);
      if (itemBackupsToggle == null) {
        break missingId;
      }
      // Sections are bound one after another as they are found, so an exception from an early
      // section's bind stops the method before later ids are looked up.
      SectionDropletDetailActionsBinding binding_itemBackupsToggle = SectionDropletDetailActionsBinding.bind(itemBackupsToggle);

      id = R.id.item_delete_droplet;
      View itemDeleteDroplet = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteDroplet == null) {
        break missingId;
      }
      SectionDropletDetailActionsBinding binding_itemDeleteDroplet = SectionDropletDetailActionsBinding.bind(itemDeleteDroplet);

      id = R.id.item_destroy_droplet;
      View itemDestroyDroplet = ViewBindings.findChildViewById(rootView, id);
      if (itemDestroyDroplet == null) {
        break missingId;
      }
      SectionDropletDetailActionsBinding binding_itemDestroyDroplet = SectionDropletDetailActionsBinding.bind(itemDestroyDroplet);

      id = R.id.item_ipv6;
      View itemIpv6 = ViewBindings.findChildViewById(rootView, id);
      if (itemIpv6 == null) {
        break missingId;
      }
      SectionDropletDetailActionsBinding binding_itemIpv6 = SectionDropletDetailActionsBinding.bind(itemIpv6);

      id = R.id.item_password_reset;
      View itemPasswordReset = ViewBindings.findChildViewById(rootView, id);
      if (itemPasswordReset == null) {
        break missingId;
      }
      SectionDropletDetailActionsBinding binding_itemPasswordReset = SectionDropletDetailActionsBinding.bind(itemPasswordReset);

      id = R.id.item_power_off_hard;
      View itemPowerOffHard = ViewBindings.findChildViewById(rootView, id);
      if (itemPowerOffHard == null) {
        break missingId;
      }
      SectionDropletDetailActionsBinding binding_itemPowerOffHard = SectionDropletDetailActionsBinding.bind(itemPowerOffHard);

      id = R.id.item_rebuild;
      View itemRebuild = ViewBindings.findChildViewById(rootView, id);
      if (itemRebuild == null) {
        break missingId;
      }
      SectionDropletDetailActionsBinding binding_itemRebuild = SectionDropletDetailActionsBinding.bind(itemRebuild);

      id = R.id.item_rename;
      View itemRename = ViewBindings.findChildViewById(rootView, id);
      if (itemRename == null) {
        break missingId;
      }
      SectionDropletDetailActionsBinding binding_itemRename = SectionDropletDetailActionsBinding.bind(itemRename);

      id = R.id.item_snapshot;
      View itemSnapshot = ViewBindings.findChildViewById(rootView, id);
      if (itemSnapshot == null) {
        break missingId;
      }
      SectionDropletDetailActionsBinding binding_itemSnapshot = SectionDropletDetailActionsBinding.bind(itemSnapshot);

      // The cast demands that the root be a NestedScrollView. The argument order must match the
      // constructor's parameter order: all nine share one type, so a swap would still compile and
      // wire the wrong section to a field.
      return new BottomsheetDropletDetailMenuBinding((NestedScrollView) rootView,
          binding_itemBackupsToggle, binding_itemDeleteDroplet, binding_itemDestroyDroplet,
          binding_itemIpv6, binding_itemPasswordReset, binding_itemPowerOffHard, binding_itemRebuild,
          binding_itemRename, binding_itemSnapshot);
    }
    // getResourceName converts the numeric id into a readable resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
