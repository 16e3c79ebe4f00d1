/*
 * Gives typed access to the views of one list row built from the item_droplet_backups_snapshots
 * layout: a restore button, a card and two text views under a ListItemLayout root. Both inflate
 * overloads create the row and pass it to bind, which resolves each child by id and throws on the
 * first one absent, so every public field is non-null once an instance exists. Callers read the
 * fields directly and display the view returned by getRoot.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.quavifen.oceannex.R;

public final class ItemDropletBackupsSnapshotsBinding implements ViewBinding {
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final MaterialButton btnRestore;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final TextView tvImageMeta;

  @NonNull
  public final TextView tvImageName;

  private ItemDropletBackupsSnapshotsBinding(@NonNull ListItemLayout rootView,
      @NonNull MaterialButton btnRestore, @NonNull ListItemCardView card,
      @NonNull TextView tvImageMeta, @NonNull TextView tvImageName) {
    this.rootView = rootView;
    this.btnRestore = btnRestore;
    this.card = card;
    this.tvImageMeta = tvImageMeta;
    this.tvImageName = tvImageName;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDropletBackupsSnapshotsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDropletBackupsSnapshotsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; when attachToParent is true the explicit addView
    // below does it, and a null parent then fails there with NullPointerException.
    View root = inflater.inflate(R.layout.item_droplet_backups_snapshots, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDropletBackupsSnapshotsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.btn_restore;
      MaterialButton btnRestore = ViewBindings.findChildViewById(rootView, id);
      if (btnRestore == null) {
        break missingId;
      }

      id = R.id.card;
      ListItemCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_image_meta;
      TextView tvImageMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvImageMeta == null) {
        break missingId;
      }

      id = R.id.tv_image_name;
      TextView tvImageName = ViewBindings.findChildViewById(rootView, id);
      if (tvImageName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ListItemLayout; any other root type throws
      // ClassCastException here.
      return new ItemDropletBackupsSnapshotsBinding((ListItemLayout) rootView, btnRestore, card,
          tvImageMeta, tvImageName);
    }
    // id still holds the failed lookup, since each step sets it before searching; if btn_restore
    // is found but card is not, the message names card even when later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
