/*
 * Collects the eight views of one item_database_cluster row into final typed fields. These cover
 * the action button, card, engine image, a status container with its dot and label, and the name
 * and specs text. Both inflate overloads inflate the layout and hand the root to bind. bind finds
 * each child by id in alphabetical order and builds the holder only once all eight are present.
 * The first id that cannot be found ends the process with a NullPointerException naming it, so
 * callers can rely on every field being non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.quavifen.oceannex.R;

public final class ItemDatabaseClusterBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot as a ListItemLayout.
   */
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final ImageButton btnActionMenu;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final ImageView ivEngineLogo;

  @NonNull
  public final LinearLayout statusIndicatorContainer;

  @NonNull
  public final TextView tvDbName;

  @NonNull
  public final TextView tvDbSpecs;

  @NonNull
  public final TextView tvStatusText;

  /**
   * Declared as plain View, so bind accepts a view of any class at view_status_dot.
   */
  @NonNull
  public final View viewStatusDot;

  /**
   * Private constructor; bind is the only caller and passes eight found views.
   */
  private ItemDatabaseClusterBinding(@NonNull ListItemLayout rootView,
      @NonNull ImageButton btnActionMenu, @NonNull ListItemCardView card,
      @NonNull ImageView ivEngineLogo, @NonNull LinearLayout statusIndicatorContainer,
      @NonNull TextView tvDbName, @NonNull TextView tvDbSpecs, @NonNull TextView tvStatusText,
      @NonNull View viewStatusDot) {
    this.rootView = rootView;
    this.btnActionMenu = btnActionMenu;
    this.card = card;
    this.ivEngineLogo = ivEngineLogo;
    this.statusIndicatorContainer = statusIndicatorContainer;
    this.tvDbName = tvDbName;
    this.tvDbSpecs = tvDbSpecs;
    this.tvStatusText = tvStatusText;
    this.viewStatusDot = viewStatusDot;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDatabaseClusterBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent and false, so the caller is responsible for
    // adding the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDatabaseClusterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent. A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.item_database_cluster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDatabaseClusterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Ids are checked alphabetically, btn_action_menu first and view_status_dot last. If only
      // view_status_dot is absent, seven lookups succeed and id ends as R.id.view_status_dot.
      id = R.id.btn_action_menu;
      ImageButton btnActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnActionMenu == null) {
        break missingId;
      }

      id = R.id.card;
      ListItemCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_engine_logo;
      ImageView ivEngineLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivEngineLogo == null) {
        break missingId;
      }

      id = R.id.status_indicator_container;
      // findChildViewById is generic, so a view at this id that is not a LinearLayout throws
      // ClassCastException at this assignment rather than returning null.
      LinearLayout statusIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.tv_db_name;
      TextView tvDbName = ViewBindings.findChildViewById(rootView, id);
      if (tvDbName == null) {
        break missingId;
      }

      id = R.id.tv_db_specs;
      TextView tvDbSpecs = ViewBindings.findChildViewById(rootView, id);
      if (tvDbSpecs == null) {
        break missingId;
      }

      id = R.id.tv_status_text;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      id = R.id.view_status_dot;
      View viewStatusDot = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDot == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ListItemLayout.
      return new ItemDatabaseClusterBinding((ListItemLayout) rootView, btnActionMenu, card,
          ivEngineLogo, statusIndicatorContainer, tvDbName, tvDbSpecs, tvStatusText, viewStatusDot);
    }
    // The message carries the full resource name, e.g. com.quavifen.oceannex:id/tv_db_specs,
    // instead of the bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
