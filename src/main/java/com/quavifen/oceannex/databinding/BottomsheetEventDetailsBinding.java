/*
 * Holds typed references to the five views of the bottomsheet_event_details layout under its
 * LinearLayout root: four TextViews and one Chip. inflate builds the tree from the layout and
 * passes it to bind, and bind may also be called on a tree inflated elsewhere. bind looks the ids
 * up in a fixed order (tvDetailId, tvDetailRegion, tvDetailStarted, tvDetailStatus, tvDetailTitle)
 * and throws a NullPointerException naming the first one missing, so a returned instance never
 * holds a null field.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.quavifen.oceannex.R;

public final class BottomsheetEventDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDetailId;

  @NonNull
  public final TextView tvDetailRegion;

  @NonNull
  public final TextView tvDetailStarted;

  /**
   * Unlike the other fields this one is a Chip, so the layout must place a Chip under
   * tvDetailStatus for the typed lookup below to hold.
   */
  @NonNull
  public final Chip tvDetailStatus;

  @NonNull
  public final TextView tvDetailTitle;

  private BottomsheetEventDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDetailId, @NonNull TextView tvDetailRegion,
      @NonNull TextView tvDetailStarted, @NonNull Chip tvDetailStatus,
      @NonNull TextView tvDetailTitle) {
    this.rootView = rootView;
    this.tvDetailId = tvDetailId;
    this.tvDetailRegion = tvDetailRegion;
    this.tvDetailStarted = tvDetailStarted;
    this.tvDetailStatus = tvDetailStatus;
    this.tvDetailTitle = tvDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller places the returned root itself.
   */
  @NonNull
  public static BottomsheetEventDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetEventDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_event_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetEventDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvDetailId;
      TextView tvDetailId = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailId == null) {
        break missingId;
      }

      id = R.id.tvDetailRegion;
      TextView tvDetailRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRegion == null) {
        break missingId;
      }

      id = R.id.tvDetailStarted;
      TextView tvDetailStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStarted == null) {
        break missingId;
      }

      id = R.id.tvDetailStatus;
      Chip tvDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailStatus == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new BottomsheetEventDetailsBinding((LinearLayout) rootView, tvDetailId, tvDetailRegion,
          tvDetailStarted, tvDetailStatus, tvDetailTitle);
    }
    // With tvDetailStarted absent, for example, the message reads "Missing required view with ID:
    // com.quavifen.oceannex:id/tvDetailStarted".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
