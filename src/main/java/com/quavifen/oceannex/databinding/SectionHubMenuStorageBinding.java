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

/**
 * Holds the storage section of the hub menu; the 2 rows are found in bind and never null.
 */
public final class SectionHubMenuStorageBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both rows are set together or not at all, since bind throws on the first one it misses.
   */
  @NonNull
  public final LinearLayout hubStorageSnapshots;

  @NonNull
  public final LinearLayout hubStorageVolumes;

  private SectionHubMenuStorageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hubStorageSnapshots, @NonNull LinearLayout hubStorageVolumes) {
    this.rootView = rootView;
    this.hubStorageSnapshots = hubStorageSnapshots;
    this.hubStorageVolumes = hubStorageVolumes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHubMenuStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until a later addView
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHubMenuStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself comes back for bind.
    View root = inflater.inflate(R.layout.section_hub_menu_storage, parent, false);
    // A true flag needs a non-null parent, else addView throws.
    if (attachToParent) {
      // Keeps the LayoutParams that inflate built from parent, since parent was passed without
      // attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHubMenuStorageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      // Snapshots is looked up before volumes. If both are missing, only snapshots is reported.
      id = R.id.hub_storage_snapshots;
      // Searches only below the root, so a root carrying this id itself is not found.
      LinearLayout hubStorageSnapshots = ViewBindings.findChildViewById(rootView, id);
      if (hubStorageSnapshots == null) {
        break missingId;
      }

      id = R.id.hub_storage_volumes;
      LinearLayout hubStorageVolumes = ViewBindings.findChildViewById(rootView, id);
      if (hubStorageVolumes == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast.
      return new SectionHubMenuStorageBinding((LinearLayout) rootView, hubStorageSnapshots,
          hubStorageVolumes);
    }
    // Reached only through a break; names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name of the first missing row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
