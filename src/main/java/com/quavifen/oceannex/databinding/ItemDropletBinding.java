/*
 * Gives typed access to the seven child views of a row built from the item_droplet layout: a menu
 * button, a card, a logo image, three text views and a plain status view, all under a
 * ListItemLayout root. Both inflate overloads create the row and route it through bind, which
 * checks the children in a fixed order and throws on the first one absent, so no public field is
 * null after construction. The one-argument inflate leaves the row unattached and without a parent
 * to size against.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.quavifen.oceannex.R;

public final class ItemDropletBinding implements ViewBinding {
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final ImageButton btnActionMenu;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final ImageView ivOsLogo;

  @NonNull
  public final TextView tvDropletInfoSecondary;

  @NonNull
  public final TextView tvDropletName;

  @NonNull
  public final TextView tvDropletSpecs;

  /**
   * Typed as plain View, so any widget carrying the view_status_indicator id satisfies bind.
   */
  @NonNull
  public final View viewStatusIndicator;

  private ItemDropletBinding(@NonNull ListItemLayout rootView,
      @NonNull ImageButton btnActionMenu, @NonNull ListItemCardView card,
      @NonNull ImageView ivOsLogo, @NonNull TextView tvDropletInfoSecondary,
      @NonNull TextView tvDropletName, @NonNull TextView tvDropletSpecs,
      @NonNull View viewStatusIndicator) {
    this.rootView = rootView;
    this.btnActionMenu = btnActionMenu;
    this.card = card;
    this.ivOsLogo = ivOsLogo;
    this.tvDropletInfoSecondary = tvDropletInfoSecondary;
    this.tvDropletName = tvDropletName;
    this.tvDropletSpecs = tvDropletSpecs;
    this.viewStatusIndicator = viewStatusIndicator;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropletBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to derive layout params from, and false keeps
    // the row detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching here would make inflate return the parent instead of the row, so attaching is done
    // by addView below and bind always receives the row itself.
    View root = inflater.inflate(R.layout.item_droplet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropletBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.btn_action_menu;
      // Lookups search below rootView; each null result jumps straight to the error path after the
      // labeled block.
      ImageButton btnActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnActionMenu == null) {
        break missingId;
      }

      id = R.id.card;
      ListItemCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.iv_os_logo;
      ImageView ivOsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivOsLogo == null) {
        break missingId;
      }

      id = R.id.tv_droplet_info_secondary;
      TextView tvDropletInfoSecondary = ViewBindings.findChildViewById(rootView, id);
      if (tvDropletInfoSecondary == null) {
        break missingId;
      }

      id = R.id.tv_droplet_name;
      TextView tvDropletName = ViewBindings.findChildViewById(rootView, id);
      if (tvDropletName == null) {
        break missingId;
      }

      id = R.id.tv_droplet_specs;
      TextView tvDropletSpecs = ViewBindings.findChildViewById(rootView, id);
      if (tvDropletSpecs == null) {
        break missingId;
      }

      id = R.id.view_status_indicator;
      View viewStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusIndicator == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast fails with ClassCastException if
      // the layout root is not a ListItemLayout.
      return new ItemDropletBinding((ListItemLayout) rootView, btnActionMenu, card, ivOsLogo,
          tvDropletInfoSecondary, tvDropletName, tvDropletSpecs, viewStatusIndicator);
    }
    // getResourceName turns the failed id into its package:type/name form for the message; with
    // view_status_indicator missing alone, that name is what the exception reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
