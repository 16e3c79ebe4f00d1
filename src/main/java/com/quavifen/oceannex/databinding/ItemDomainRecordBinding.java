/*
 * Holds typed references to the views of one item_domain_record row: an action button, the card
 * and three text views for record name, type and data. Both inflate overloads inflate the layout
 * and forward its root to bind. bind finds each child by id in a fixed alphabetical order. A
 * holder is built only when all five exist; otherwise a NullPointerException names the first
 * missing id. This row has no icon view, unlike the neighbouring item bindings, so nothing
 * image-related is bound here.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.listitem.ListItemCardView;
import com.google.android.material.listitem.ListItemLayout;
import com.quavifen.oceannex.R;

public final class ItemDomainRecordBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot with its ListItemLayout type.
   */
  @NonNull
  private final ListItemLayout rootView;

  @NonNull
  public final ImageButton btnActionMenu;

  @NonNull
  public final ListItemCardView card;

  @NonNull
  public final TextView tvRecordData;

  @NonNull
  public final TextView tvRecordName;

  @NonNull
  public final TextView tvRecordType;

  /**
   * Constructor arguments follow the same alphabetical order bind uses for its lookups; only bind
   * calls it.
   */
  private ItemDomainRecordBinding(@NonNull ListItemLayout rootView,
      @NonNull ImageButton btnActionMenu, @NonNull ListItemCardView card,
      @NonNull TextView tvRecordData, @NonNull TextView tvRecordName,
      @NonNull TextView tvRecordType) {
    this.rootView = rootView;
    this.btnActionMenu = btnActionMenu;
    this.card = card;
    this.tvRecordData = tvRecordData;
    this.tvRecordName = tvRecordName;
    this.tvRecordType = tvRecordType;
  }

  @Override
  @NonNull
  public ListItemLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDomainRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and lacks
    // parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDomainRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams since attachToRoot is false. When attachToParent
    // is true the view is added below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_domain_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDomainRecordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // If btn_action_menu is missing, the block exits at once with id set to
      // R.id.btn_action_menu, and none of the other four ids are searched.
      id = R.id.btn_action_menu;
      ImageButton btnActionMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnActionMenu == null) {
        break missingId;
      }

      id = R.id.card;
      ListItemCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.tv_record_data;
      TextView tvRecordData = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordData == null) {
        break missingId;
      }

      id = R.id.tv_record_name;
      TextView tvRecordName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordName == null) {
        break missingId;
      }

      id = R.id.tv_record_type;
      TextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      // This cast requires rootView to be a ListItemLayout; any other view class throws
      // ClassCastException.
      return new ItemDomainRecordBinding((ListItemLayout) rootView, btnActionMenu, card,
          tvRecordData, tvRecordName, tvRecordType);
    }
    // Resolves the saved id to its full resource name so the exception identifies which required
    // child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
