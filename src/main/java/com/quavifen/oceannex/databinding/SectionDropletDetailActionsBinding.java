/*
 * Binds a card with one icon and two text views. inflate builds the layout and delegates to bind,
 * which resolves the three children and the card root into a new binding, or throws if any child
 * is absent. getRoot returns the same card that was passed to the constructor.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quavifen.oceannex.R;

/**
 * A view binding class for the section_droplet_detail_actions.xml layout file.
 * This class implements the ViewBinding interface and provides references to the views in the layout.
 */
public final class SectionDropletDetailActionsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivActionIcon;

  @NonNull
  public final TextView tvActionDesc;

  @NonNull
  public final TextView tvActionTitle;

  /**
   * Stores the references unchanged; the fields are final, so one binding always points at the
   * views of one inflated tree.
   */
  private SectionDropletDetailActionsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivActionIcon, @NonNull TextView tvActionDesc,
      @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.ivActionIcon = ivActionIcon;
    this.tvActionDesc = tvActionDesc;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDropletDetailActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDropletDetailActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand only when attachToParent is
    // true, which keeps a single return path through bind for both cases.
    View root = inflater.inflate(R.layout.section_droplet_detail_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDropletDetailActionsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // findChildViewById searches the views under rootView but not rootView itself, so each id
      // here must belong to a descendant of the card.
      id = R.id.iv_action_icon;
      ImageView ivActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivActionIcon == null) {
        break missingId;
      }

      id = R.id.tv_action_desc;
      TextView tvActionDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvActionDesc == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      return new SectionDropletDetailActionsBinding((MaterialCardView) rootView, ivActionIcon,
          tvActionDesc, tvActionTitle);
    }
    // Reached only when one of the three lookups returned null; the NullPointerException carries
    // the resource name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
