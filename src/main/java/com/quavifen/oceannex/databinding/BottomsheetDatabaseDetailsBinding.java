/*
 * Wraps the views of the bottomsheet_database_details layout in typed final fields, so callers
 * reach them without repeated lookups. Callers get an instance from either inflate overload, which
 * builds the view tree and hands its root to bind, or by calling bind directly on a tree that
 * already exists. bind resolves thirteen children by id and binds the two included connection
 * sections through SectionDatabaseDetailInfoBinding.bind. Only then does it call the private
 * constructor, so every public field is non-null once an instance exists. The first id that cannot
 * be found fails the whole call with a NullPointerException naming that id.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.quavifen.oceannex.R;

public final class BottomsheetDatabaseDetailsBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot; bind casts the given view to
   * NestedScrollView, so the layout's top element must be one.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnDeleteCluster;

  @NonNull
  public final MaterialCardView cardMaintenance;

  @NonNull
  public final ChipGroup cgAllItems;

  @NonNull
  public final Chip chipDetStatus;

  @NonNull
  public final Chip chipSpecSize;

  @NonNull
  public final Chip chipSpecStorage;

  @NonNull
  public final LinearLayout containerPrivateConn;

  /**
   * A binding for an included section, not a raw view; the section's inner views are reached
   * through its fields, while containerPrivateConn is a separate LinearLayout found under its own
   * id.
   */
  @NonNull
  public final SectionDatabaseDetailInfoBinding layoutPrivateConn;

  @NonNull
  public final SectionDatabaseDetailInfoBinding layoutPublicConn;

  @NonNull
  public final TextView tvDatabasesTitle;

  @NonNull
  public final TextView tvDetEngineFull;

  @NonNull
  public final TextView tvDetName;

  @NonNull
  public final TextView tvMaintenanceTime;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private BottomsheetDatabaseDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnDeleteCluster, @NonNull MaterialCardView cardMaintenance,
      @NonNull ChipGroup cgAllItems, @NonNull Chip chipDetStatus, @NonNull Chip chipSpecSize,
      @NonNull Chip chipSpecStorage, @NonNull LinearLayout containerPrivateConn,
      @NonNull SectionDatabaseDetailInfoBinding layoutPrivateConn,
      @NonNull SectionDatabaseDetailInfoBinding layoutPublicConn,
      @NonNull TextView tvDatabasesTitle, @NonNull TextView tvDetEngineFull,
      @NonNull TextView tvDetName, @NonNull TextView tvMaintenanceTime) {
    this.rootView = rootView;
    this.btnDeleteCluster = btnDeleteCluster;
    this.cardMaintenance = cardMaintenance;
    this.cgAllItems = cgAllItems;
    this.chipDetStatus = chipDetStatus;
    this.chipSpecSize = chipSpecSize;
    this.chipSpecStorage = chipSpecStorage;
    this.containerPrivateConn = containerPrivateConn;
    this.layoutPrivateConn = layoutPrivateConn;
    this.layoutPublicConn = layoutPublicConn;
    this.tvDatabasesTitle = tvDatabasesTitle;
    this.tvDetEngineFull = tvDetEngineFull;
    this.tvDetName = tvDetName;
    this.tvMaintenanceTime = tvMaintenanceTime;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDatabaseDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false inflates without parent layout params and leaves the
    // root detached; the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetDatabaseDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, which is what bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.bottomsheet_database_details, parent, false);
    // The root is added by hand here, so parent must be non-null whenever attachToParent is true,
    // since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDatabaseDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below. id is assigned
    // before each lookup, so on a break it still holds the id that was not found. Lookups run in
    // field order and only the first missing view is reported: if both card_maintenance and
    // tv_det_name are absent, the message names card_maintenance.
    missingId: {
      id = R.id.btn_delete_cluster;
      MaterialButton btnDeleteCluster = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCluster == null) {
        break missingId;
      }

      id = R.id.card_maintenance;
      MaterialCardView cardMaintenance = ViewBindings.findChildViewById(rootView, id);
      if (cardMaintenance == null) {
        break missingId;
      }

      id = R.id.cg_all_items;
      ChipGroup cgAllItems = ViewBindings.findChildViewById(rootView, id);
      if (cgAllItems == null) {
        break missingId;
      }

      id = R.id.chip_det_status;
      Chip chipDetStatus = ViewBindings.findChildViewById(rootView, id);
      if (chipDetStatus == null) {
        break missingId;
      }

      id = R.id.chip_spec_size;
      Chip chipSpecSize = ViewBindings.findChildViewById(rootView, id);
      if (chipSpecSize == null) {
        break missingId;
      }

      id = R.id.chip_spec_storage;
      Chip chipSpecStorage = ViewBindings.findChildViewById(rootView, id);
      if (chipSpecStorage == null) {
        break missingId;
      }

      id = R.id.container_private_conn;
      LinearLayout containerPrivateConn = ViewBindings.findChildViewById(rootView, id);
      if (containerPrivateConn == null) {
        break missingId;
      }

      id = R.id.layout_private_conn;
      View layoutPrivateConn = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivateConn == null) {
        break missingId;
      }
      // The include is found as a plain View and then bound; SectionDatabaseDetailInfoBinding.bind
      // checks that section's own children and can throw for them before the later ids here are
      // looked up.
      SectionDatabaseDetailInfoBinding binding_layoutPrivateConn = SectionDatabaseDetailInfoBinding.bind(layoutPrivateConn);

      id = R.id.layout_public_conn;
      View layoutPublicConn = ViewBindings.findChildViewById(rootView, id);
      if (layoutPublicConn == null) {
        break missingId;
      }
      SectionDatabaseDetailInfoBinding binding_layoutPublicConn = SectionDatabaseDetailInfoBinding.bind(layoutPublicConn);

      id = R.id.tv_databases_title;
      TextView tvDatabasesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDatabasesTitle == null) {
        break missingId;
      }

      id = R.id.tv_det_engine_full;
      TextView tvDetEngineFull = ViewBindings.findChildViewById(rootView, id);
      if (tvDetEngineFull == null) {
        break missingId;
      }

      id = R.id.tv_det_name;
      TextView tvDetName = ViewBindings.findChildViewById(rootView, id);
      if (tvDetName == null) {
        break missingId;
      }

      id = R.id.tv_maintenance_time;
      TextView tvMaintenanceTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a NestedScrollView.
      return new BottomsheetDatabaseDetailsBinding((NestedScrollView) rootView, btnDeleteCluster,
          cardMaintenance, cgAllItems, chipDetStatus, chipSpecSize, chipSpecStorage,
          containerPrivateConn, binding_layoutPrivateConn, binding_layoutPublicConn,
          tvDatabasesTitle, tvDetEngineFull, tvDetName, tvMaintenanceTime);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
