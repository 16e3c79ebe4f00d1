/*
 * Holds the section_hub_menu_compute layout's LinearLayout root and its four LinearLayout children
 * with the hub_compute_ IDs. inflate creates the tree and passes it to bind, the only caller of
 * the private constructor. bind resolves the children in alphabetical ID order and throws at the
 * first missing one, so an instance always has all four fields set.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavifen.oceannex.R;

public final class SectionHubMenuComputeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout hubComputeDroplets;

  @NonNull
  public final LinearLayout hubComputeImages;

  @NonNull
  public final LinearLayout hubComputeRegions;

  @NonNull
  public final LinearLayout hubComputeSize;

  private SectionHubMenuComputeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hubComputeDroplets, @NonNull LinearLayout hubComputeImages,
      @NonNull LinearLayout hubComputeRegions, @NonNull LinearLayout hubComputeSize) {
    this.rootView = rootView;
    this.hubComputeDroplets = hubComputeDroplets;
    this.hubComputeImages = hubComputeImages;
    this.hubComputeRegions = hubComputeRegions;
    this.hubComputeSize = hubComputeSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHubMenuComputeBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent; its layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHubMenuComputeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false makes inflate return the inflated root rather than the parent,
    // which is the view bind must search.
    View root = inflater.inflate(R.layout.section_hub_menu_compute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHubMenuComputeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Success returns from inside the block; only a break leads to the throw after it.
    missingId: {
      id = R.id.hub_compute_droplets;
      // A view with this ID that is not a LinearLayout throws ClassCastException on this
      // assignment.
      LinearLayout hubComputeDroplets = ViewBindings.findChildViewById(rootView, id);
      if (hubComputeDroplets == null) {
        break missingId;
      }

      id = R.id.hub_compute_images;
      LinearLayout hubComputeImages = ViewBindings.findChildViewById(rootView, id);
      if (hubComputeImages == null) {
        break missingId;
      }

      id = R.id.hub_compute_regions;
      LinearLayout hubComputeRegions = ViewBindings.findChildViewById(rootView, id);
      if (hubComputeRegions == null) {
        break missingId;
      }

      id = R.id.hub_compute_size;
      LinearLayout hubComputeSize = ViewBindings.findChildViewById(rootView, id);
      if (hubComputeSize == null) {
        break missingId;
      }

      return new SectionHubMenuComputeBinding((LinearLayout) rootView, hubComputeDroplets,
          hubComputeImages, hubComputeRegions, hubComputeSize);
    }
    // Uses the id left by the failed lookup; with hub_compute_regions missing, the message ends in
    // id/hub_compute_regions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
