/*
 * Gives typed access to the three inputs of a row built from the item_kafka_acl_row layout: a
 * permission dropdown, a remove icon and a topic text field, under a LinearLayout root. Both
 * inflate overloads route through bind, which resolves the children in order and throws on the
 * first missing id, so each field is non-null for the life of the instance. Callers read the
 * entered values and wire the remove icon through the public fields.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.quavifen.oceannex.R;

public final class ItemKafkaAclRowBinding implements ViewBinding {
  /**
   * Unlike the list rows, the root here is a LinearLayout, and getRoot returns it with that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView actvPermission;

  /**
   * Declared ImageView, so any ImageView subclass with btn_remove_acl binds.
   */
  @NonNull
  public final ImageView btnRemoveAcl;

  @NonNull
  public final TextInputEditText etTopic;

  private ItemKafkaAclRowBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialAutoCompleteTextView actvPermission, @NonNull ImageView btnRemoveAcl,
      @NonNull TextInputEditText etTopic) {
    this.rootView = rootView;
    this.actvPermission = actvPermission;
    this.btnRemoveAcl = btnRemoveAcl;
    this.etTopic = etTopic;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKafkaAclRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKafkaAclRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_kafka_acl_row, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKafkaAclRowBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.actv_permission;
      MaterialAutoCompleteTextView actvPermission = ViewBindings.findChildViewById(rootView, id);
      if (actvPermission == null) {
        break missingId;
      }

      id = R.id.btn_remove_acl;
      ImageView btnRemoveAcl = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAcl == null) {
        break missingId;
      }

      id = R.id.et_topic;
      TextInputEditText etTopic = ViewBindings.findChildViewById(rootView, id);
      if (etTopic == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast fails with ClassCastException for a non-LinearLayout
      // root.
      return new ItemKafkaAclRowBinding((LinearLayout) rootView, actvPermission, btnRemoveAcl,
          etTopic);
    }
    // If actv_permission is found but btn_remove_acl is not, id is left at btn_remove_acl and that
    // name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
