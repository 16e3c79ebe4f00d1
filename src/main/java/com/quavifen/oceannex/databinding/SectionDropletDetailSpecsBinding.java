/*
 * Binds the section_droplet_detail_specs card layout. inflate builds the tree, and bind resolves
 * nine required children by ID into public final fields: the volumes chip, three icons and five
 * text views. bind is the only route to the private constructor, so a returned instance has every
 * field set; if any view is absent it throws instead. The holder keeps no other state, and getRoot
 * returns the card for placing on screen.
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
import com.google.android.material.chip.Chip;
import com.quavifen.oceannex.R;

public final class SectionDropletDetailSpecsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Chip chipVolumes;

  @NonNull
  public final ImageView ivCpuIcon;

  @NonNull
  public final ImageView ivDiskIcon;

  @NonNull
  public final ImageView ivRamIcon;

  @NonNull
  public final TextView tvCpuValue;

  @NonNull
  public final TextView tvDiskLabel;

  @NonNull
  public final TextView tvDiskValue;

  @NonNull
  public final TextView tvHardwareLabel;

  @NonNull
  public final TextView tvRamValue;

  private SectionDropletDetailSpecsBinding(@NonNull MaterialCardView rootView,
      @NonNull Chip chipVolumes, @NonNull ImageView ivCpuIcon, @NonNull ImageView ivDiskIcon,
      @NonNull ImageView ivRamIcon, @NonNull TextView tvCpuValue, @NonNull TextView tvDiskLabel,
      @NonNull TextView tvDiskValue, @NonNull TextView tvHardwareLabel,
      @NonNull TextView tvRamValue) {
    this.rootView = rootView;
    this.chipVolumes = chipVolumes;
    this.ivCpuIcon = ivCpuIcon;
    this.ivDiskIcon = ivDiskIcon;
    this.ivRamIcon = ivRamIcon;
    this.tvCpuValue = tvCpuValue;
    this.tvDiskLabel = tvDiskLabel;
    this.tvDiskValue = tvDiskValue;
    this.tvHardwareLabel = tvHardwareLabel;
    this.tvRamValue = tvRamValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDropletDetailSpecsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater has nothing to build the card's layout params from, so the
    // root's layout_ attributes in the XML go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDropletDetailSpecsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape layout params; false keeps the inflater from attaching,
    // which the next lines do instead.
    View root = inflater.inflate(R.layout.section_droplet_detail_specs, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true; a null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDropletDetailSpecsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A labeled block acts as a forward jump: break leaves it and falls to the throw, while a full
    // set of views returns from inside.
    missingId: {
      // Lookups follow alphabetical ID order, so when both tv_disk_value and chip_volumes are
      // missing, the error names chip_volumes.
      id = R.id.chip_volumes;
      // Assigning the generic result to Chip inserts a cast, so a non-Chip view with this ID
      // throws ClassCastException rather than reaching the break.
      Chip chipVolumes = ViewBindings.findChildViewById(rootView, id);
      if (chipVolumes == null) {
        break missingId;
      }

      id = R.id.iv_cpu_icon;
      ImageView ivCpuIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCpuIcon == null) {
        break missingId;
      }

      id = R.id.iv_disk_icon;
      ImageView ivDiskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDiskIcon == null) {
        break missingId;
      }

      id = R.id.iv_ram_icon;
      ImageView ivRamIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivRamIcon == null) {
        break missingId;
      }

      id = R.id.tv_cpu_value;
      TextView tvCpuValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCpuValue == null) {
        break missingId;
      }

      id = R.id.tv_disk_label;
      TextView tvDiskLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDiskLabel == null) {
        break missingId;
      }

      id = R.id.tv_disk_value;
      TextView tvDiskValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDiskValue == null) {
        break missingId;
      }

      id = R.id.tv_hardware_label;
      TextView tvHardwareLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareLabel == null) {
        break missingId;
      }

      id = R.id.tv_ram_value;
      TextView tvRamValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRamValue == null) {
        break missingId;
      }

      // Needs rootView to be a MaterialCardView; another root type throws ClassCastException here.
      return new SectionDropletDetailSpecsBinding((MaterialCardView) rootView, chipVolumes,
          ivCpuIcon, ivDiskIcon, ivRamIcon, tvCpuValue, tvDiskLabel, tvDiskValue, tvHardwareLabel,
          tvRamValue);
    }
    // id still holds the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
