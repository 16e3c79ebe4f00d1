/*
 * Binds a card containing a RecyclerView and two text views. bind finds the list first, then the
 * two text views, and wraps them together with the card root. inflate is the entry point that
 * creates the views from the layout and calls bind. Setting an adapter on the list is left to the
 * caller, since the binding only holds references.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.quavifen.oceannex.R;

/**
 * A view binding class for the section_droplet_detail_activity.xml layout file.
 * This class implements the ViewBinding interface and provides references to the views in the layout.
 */
public final class SectionDropletDetailActivityBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Bound as a plain RecyclerView; no adapter or layout manager is set here.
   */
  @NonNull
  public final RecyclerView rvRecentActions;

  @NonNull
  public final TextView tvEmptyActivity;

  @NonNull
  public final TextView tvLabelActivity;

  private SectionDropletDetailActivityBinding(@NonNull MaterialCardView rootView,
      @NonNull RecyclerView rvRecentActions, @NonNull TextView tvEmptyActivity,
      @NonNull TextView tvLabelActivity) {
    this.rootView = rootView;
    this.rvRecentActions = rvRecentActions;
    this.tvEmptyActivity = tvEmptyActivity;
    this.tvLabelActivity = tvLabelActivity;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDropletDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDropletDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToParent false lets the inflater give the card layout
    // parameters from the parent without adding it twice when addView runs below.
    View root = inflater.inflate(R.layout.section_droplet_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDropletDetailActivityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // Checked first, so if both rv_recent_actions and tv_label_activity are absent the exception
      // names rv_recent_actions.
      id = R.id.rv_recent_actions;
      RecyclerView rvRecentActions = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentActions == null) {
        break missingId;
      }

      id = R.id.tv_empty_activity;
      TextView tvEmptyActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyActivity == null) {
        break missingId;
      }

      id = R.id.tv_label_activity;
      TextView tvLabelActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelActivity == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a MaterialCardView; none of the lookups
      // above check the root's type.
      return new SectionDropletDetailActivityBinding((MaterialCardView) rootView, rvRecentActions,
          tvEmptyActivity, tvLabelActivity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
