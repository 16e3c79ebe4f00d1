/*
 * Gives typed access to the views of the bottomsheet_droplet_backups_snapshots layout. These are
 * two MaterialButtons, a MaterialButtonToggleGroup, a loading indicator, a RecyclerView and an
 * included empty-state section bound through LayoutEmptyStateBinding. The inflate overloads build
 * the LinearLayout-rooted tree and delegate to bind. bind resolves the six ids in field order,
 * binds the included section as soon as its view is found, and constructs the instance only after
 * every lookup succeeded. The first id that cannot be found ends the call with a
 * NullPointerException carrying its resource name.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.quavifen.oceannex.R;

public final class BottomsheetDropletBackupsSnapshotsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnTabBackups;

  @NonNull
  public final MaterialButton btnTabSnapshots;

  @NonNull
  public final LoadingIndicator expressiveLoader;

  /**
   * A binding for the included layout_empty section rather than a view; its inner views are
   * reached through this object and were checked by LayoutEmptyStateBinding.bind.
   */
  @NonNull
  public final LayoutEmptyStateBinding layoutEmpty;

  @NonNull
  public final RecyclerView rvRecoveryList;

  @NonNull
  public final MaterialButtonToggleGroup toggleGroup;

  private BottomsheetDropletBackupsSnapshotsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnTabBackups, @NonNull MaterialButton btnTabSnapshots,
      @NonNull LoadingIndicator expressiveLoader, @NonNull LayoutEmptyStateBinding layoutEmpty,
      @NonNull RecyclerView rvRecoveryList, @NonNull MaterialButtonToggleGroup toggleGroup) {
    this.rootView = rootView;
    this.btnTabBackups = btnTabBackups;
    this.btnTabSnapshots = btnTabSnapshots;
    this.expressiveLoader = expressiveLoader;
    this.layoutEmpty = layoutEmpty;
    this.rvRecoveryList = rvRecoveryList;
    this.toggleGroup = toggleGroup;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDropletBackupsSnapshotsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent layout params and stays detached; the caller must
    // attach getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDropletBackupsSnapshotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind needs; the manual
    // addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottomsheet_droplet_backups_snapshots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDropletBackupsSnapshotsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still set to the missing view's id, so the
    // message names the first absent view in field order.
    missingId: {
      id = R.id.btn_tab_backups;
      MaterialButton btnTabBackups = ViewBindings.findChildViewById(rootView, id);
      if (btnTabBackups == null) {
        break missingId;
      }

      id = R.id.btn_tab_snapshots;
      MaterialButton btnTabSnapshots = ViewBindings.findChildViewById(rootView, id);
      if (btnTabSnapshots == null) {
        break missingId;
      }

      id = R.id.expressive_loader;
      LoadingIndicator expressiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (expressiveLoader == null) {
        break missingId;
      }

      id = R.id.layout_empty;
      View layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }
      // Binding the include here means a missing view inside it surfaces from
      // LayoutEmptyStateBinding.bind before rv_recovery_list and toggle_group are checked.
      LayoutEmptyStateBinding binding_layoutEmpty = LayoutEmptyStateBinding.bind(layoutEmpty);

      id = R.id.rv_recovery_list;
      RecyclerView rvRecoveryList = ViewBindings.findChildViewById(rootView, id);
      if (rvRecoveryList == null) {
        break missingId;
      }

      id = R.id.toggle_group;
      MaterialButtonToggleGroup toggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (toggleGroup == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; the cast throws ClassCastException unless
      // the layout root is a LinearLayout.
      return new BottomsheetDropletBackupsSnapshotsBinding((LinearLayout) rootView, btnTabBackups,
          btnTabSnapshots, expressiveLoader, binding_layoutEmpty, rvRecoveryList, toggleGroup);
    }
    // The numeric id is turned into its resource name so the exception text identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
