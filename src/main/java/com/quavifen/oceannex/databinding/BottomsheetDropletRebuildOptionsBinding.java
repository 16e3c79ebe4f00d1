/*
 * Holds typed references to the views of the bottomsheet_droplet_rebuild_options layout: its
 * LinearLayout root and two included sections, each passed through
 * SectionDropletDetailActionsBinding.bind. Both inflate overloads build the view tree and hand it
 * to bind, which can also be called on a tree inflated elsewhere. bind looks up
 * item_rebuild_current before item_rebuild_new and throws on the first one it cannot find, so any
 * instance it returns has every field set.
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

public final class BottomsheetDropletRebuildOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SectionDropletDetailActionsBinding itemRebuildCurrent;

  @NonNull
  public final SectionDropletDetailActionsBinding itemRebuildNew;

  private BottomsheetDropletRebuildOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull SectionDropletDetailActionsBinding itemRebuildCurrent,
      @NonNull SectionDropletDetailActionsBinding itemRebuildNew) {
    this.rootView = rootView;
    this.itemRebuildCurrent = itemRebuildCurrent;
    this.itemRebuildNew = itemRebuildNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetDropletRebuildOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent always false so the parent only supplies layout params, then adds
   * the root itself when asked; attachToParent true needs a non-null parent, since addView is
   * called on it directly.
   */
  @NonNull
  public static BottomsheetDropletRebuildOptionsBinding inflate(
      @NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_droplet_rebuild_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetDropletRebuildOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the id just tried, so
    // the code after the block reports exactly that view.
    missingId: {
      id = R.id.item_rebuild_current;
      View itemRebuildCurrent = ViewBindings.findChildViewById(rootView, id);
      if (itemRebuildCurrent == null) {
        break missingId;
      }
      SectionDropletDetailActionsBinding binding_itemRebuildCurrent = SectionDropletDetailActionsBinding.bind(itemRebuildCurrent);

      id = R.id.item_rebuild_new;
      View itemRebuildNew = ViewBindings.findChildViewById(rootView, id);
      if (itemRebuildNew == null) {
        break missingId;
      }
      SectionDropletDetailActionsBinding binding_itemRebuildNew = SectionDropletDetailActionsBinding.bind(itemRebuildNew);

      return new BottomsheetDropletRebuildOptionsBinding((LinearLayout) rootView,
          binding_itemRebuildCurrent, binding_itemRebuildNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
