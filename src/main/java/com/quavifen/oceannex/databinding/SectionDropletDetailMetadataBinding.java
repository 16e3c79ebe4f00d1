/*
 * Binds a card holding a ChipGroup and eight text views into one object with typed fields. bind
 * checks nine ids in alphabetical order of their names and throws a NullPointerException naming
 * the first absent id; only when all are found does it call the private constructor. inflate is
 * the usual way in: it creates the views from the layout and passes the root to bind. getRoot
 * returns that root as a MaterialCardView.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.ChipGroup;
import com.quavifen.oceannex.R;

/**
 * A view binding class for the section_droplet_detail_metadata.xml layout file.
 * This class implements the ViewBinding interface and provides references to the views in the layout.
 */
public final class SectionDropletDetailMetadataBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Only the ChipGroup container is bound; chips inside it are not referenced by this binding and
   * must be reached through cgTags.
   */
  @NonNull
  public final ChipGroup cgTags;

  @NonNull
  public final TextView lblKernel;

  @NonNull
  public final TextView lblOs;

  @NonNull
  public final TextView lblTags;

  @NonNull
  public final TextView lblVpc;

  @NonNull
  public final TextView tvKernelValue;

  @NonNull
  public final TextView tvMetaLabel;

  @NonNull
  public final TextView tvOsValue;

  @NonNull
  public final TextView tvVpcValue;

  /**
   * Takes nine child references plus the root in field order; swapping two TextView arguments
   * would still compile but point the fields at the wrong views.
   */
  private SectionDropletDetailMetadataBinding(@NonNull MaterialCardView rootView,
      @NonNull ChipGroup cgTags, @NonNull TextView lblKernel, @NonNull TextView lblOs,
      @NonNull TextView lblTags, @NonNull TextView lblVpc, @NonNull TextView tvKernelValue,
      @NonNull TextView tvMetaLabel, @NonNull TextView tvOsValue, @NonNull TextView tvVpcValue) {
    this.rootView = rootView;
    this.cgTags = cgTags;
    this.lblKernel = lblKernel;
    this.lblOs = lblOs;
    this.lblTags = lblTags;
    this.lblVpc = lblVpc;
    this.tvKernelValue = tvKernelValue;
    this.tvMetaLabel = tvMetaLabel;
    this.tvOsValue = tvOsValue;
    this.tvVpcValue = tvVpcValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDropletDetailMetadataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDropletDetailMetadataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the inflater returns the card itself; with true it
    // would return parent, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.section_droplet_detail_metadata, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDropletDetailMetadataBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // The first id checked; for a layout lacking both cg_tags and lbl_os, the message names
      // cg_tags.
      id = R.id.cg_tags;
      ChipGroup cgTags = ViewBindings.findChildViewById(rootView, id);
      if (cgTags == null) {
        break missingId;
      }

      id = R.id.lbl_kernel;
      TextView lblKernel = ViewBindings.findChildViewById(rootView, id);
      if (lblKernel == null) {
        break missingId;
      }

      id = R.id.lbl_os;
      TextView lblOs = ViewBindings.findChildViewById(rootView, id);
      if (lblOs == null) {
        break missingId;
      }

      id = R.id.lbl_tags;
      TextView lblTags = ViewBindings.findChildViewById(rootView, id);
      if (lblTags == null) {
        break missingId;
      }

      id = R.id.lbl_vpc;
      TextView lblVpc = ViewBindings.findChildViewById(rootView, id);
      if (lblVpc == null) {
        break missingId;
      }

      id = R.id.tv_kernel_value;
      TextView tvKernelValue = ViewBindings.findChildViewById(rootView, id);
      if (tvKernelValue == null) {
        break missingId;
      }

      id = R.id.tv_meta_label;
      TextView tvMetaLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMetaLabel == null) {
        break missingId;
      }

      id = R.id.tv_os_value;
      TextView tvOsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOsValue == null) {
        break missingId;
      }

      // Last of nine lookups, so a failure here means the eight earlier views were all found.
      id = R.id.tv_vpc_value;
      TextView tvVpcValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVpcValue == null) {
        break missingId;
      }

      return new SectionDropletDetailMetadataBinding((MaterialCardView) rootView, cgTags, lblKernel,
          lblOs, lblTags, lblVpc, tvKernelValue, tvMetaLabel, tvOsValue, tvVpcValue);
    }
    // Builds the message from the resource name, so it reads as "Missing required view with ID: "
    // followed by a name ending in id/tv_vpc_value when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
