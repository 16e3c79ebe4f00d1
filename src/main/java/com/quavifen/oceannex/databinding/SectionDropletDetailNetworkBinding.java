/*
 * Holds direct references to the views of the section_droplet_detail_network layout, whose root is
 * a MaterialCardView. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds all ten required children by ID and only then constructs an instance, so a built
 * object never has an empty field. Callers read the public final fields, such as the two copy
 * buttons and the IP and region text views, and place getRoot() on screen.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.quavifen.oceannex.R;

public final class SectionDropletDetailNetworkBinding implements ViewBinding {
  /**
   * Kept private; getRoot returns it with the narrower MaterialCardView type, so callers need no
   * cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnCopyPrivate;

  @NonNull
  public final MaterialButton btnCopyPublic;

  /**
   * A ConstraintLayout Group, so one visibility change on it applies to every view it lists in the
   * layout.
   */
  @NonNull
  public final Group groupPrivateIp;

  @NonNull
  public final TextView lblPrivateIp;

  @NonNull
  public final TextView lblPublicIp;

  @NonNull
  public final TextView lblRegion;

  @NonNull
  public final TextView tvDetailIpPrivate;

  @NonNull
  public final TextView tvDetailIpPublic;

  @NonNull
  public final TextView tvDetailRegion;

  @NonNull
  public final TextView tvNetworkLabel;

  private SectionDropletDetailNetworkBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnCopyPrivate, @NonNull MaterialButton btnCopyPublic,
      @NonNull Group groupPrivateIp, @NonNull TextView lblPrivateIp, @NonNull TextView lblPublicIp,
      @NonNull TextView lblRegion, @NonNull TextView tvDetailIpPrivate,
      @NonNull TextView tvDetailIpPublic, @NonNull TextView tvDetailRegion,
      @NonNull TextView tvNetworkLabel) {
    this.rootView = rootView;
    this.btnCopyPrivate = btnCopyPrivate;
    this.btnCopyPublic = btnCopyPublic;
    this.groupPrivateIp = groupPrivateIp;
    this.lblPrivateIp = lblPrivateIp;
    this.lblPublicIp = lblPublicIp;
    this.lblRegion = lblRegion;
    this.tvDetailIpPrivate = tvDetailIpPrivate;
    this.tvDetailIpPublic = tvDetailIpPublic;
    this.tvDetailRegion = tvDetailRegion;
    this.tvNetworkLabel = tvNetworkLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDropletDetailNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDropletDetailNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params here; attaching is left
    // to addView below.
    View root = inflater.inflate(R.layout.section_droplet_detail_network, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDropletDetailNetworkBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each break skips the return and lands on the throw below; the label and the later String may
    // share a name because Java keeps labels in their own namespace.
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found.
      // Lookups run in alphabetical order of ID name, so if btn_copy_public and lbl_region are
      // both absent, only btn_copy_public is reported.
      id = R.id.btn_copy_private;
      // The generic result is cast to MaterialButton at this assignment, so a view with this ID
      // but another class throws ClassCastException instead of breaking out.
      MaterialButton btnCopyPrivate = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPrivate == null) {
        break missingId;
      }

      id = R.id.btn_copy_public;
      MaterialButton btnCopyPublic = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPublic == null) {
        break missingId;
      }

      id = R.id.group_private_ip;
      Group groupPrivateIp = ViewBindings.findChildViewById(rootView, id);
      if (groupPrivateIp == null) {
        break missingId;
      }

      id = R.id.lbl_private_ip;
      TextView lblPrivateIp = ViewBindings.findChildViewById(rootView, id);
      if (lblPrivateIp == null) {
        break missingId;
      }

      id = R.id.lbl_public_ip;
      TextView lblPublicIp = ViewBindings.findChildViewById(rootView, id);
      if (lblPublicIp == null) {
        break missingId;
      }

      id = R.id.lbl_region;
      TextView lblRegion = ViewBindings.findChildViewById(rootView, id);
      if (lblRegion == null) {
        break missingId;
      }

      id = R.id.tv_detail_ip_private;
      TextView tvDetailIpPrivate = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailIpPrivate == null) {
        break missingId;
      }

      id = R.id.tv_detail_ip_public;
      TextView tvDetailIpPublic = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailIpPublic == null) {
        break missingId;
      }

      id = R.id.tv_detail_region;
      TextView tvDetailRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRegion == null) {
        break missingId;
      }

      id = R.id.tv_network_label;
      TextView tvNetworkLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNetworkLabel == null) {
        break missingId;
      }

      // The cast needs the given root to be a MaterialCardView; any other root throws
      // ClassCastException even after all lookups passed.
      return new SectionDropletDetailNetworkBinding((MaterialCardView) rootView, btnCopyPrivate,
          btnCopyPublic, groupPrivateIp, lblPrivateIp, lblPublicIp, lblRegion, tvDetailIpPrivate,
          tvDetailIpPublic, tvDetailRegion, tvNetworkLabel);
    }
    // getResourceName gives a package:type/entry string, so a missing btn_copy_public yields a
    // message ending in id/btn_copy_public.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
