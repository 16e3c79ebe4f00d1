/*
 * Wraps a card layout holding two text views and three image buttons, giving typed access to them.
 * inflate turns the layout resource into views and passes the root to bind. bind looks up the five
 * children in the same order the constructor receives them, then either builds the binding or
 * throws. The one-argument inflate is the detached case of the three-argument one.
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

import com.google.android.material.card.MaterialCardView;
import com.quavifen.oceannex.R;

/**
 * A view binding class for the section_database_detail_info.xml layout file.
 * This class implements the ViewBinding interface and provides references to the views in the layout.
 */
public final class SectionDatabaseDetailInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageButton btnCopyPassword;

  @NonNull
  public final ImageButton btnCopyUri;

  @NonNull
  public final ImageButton btnShowPassword;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvUri;

  private SectionDatabaseDetailInfoBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageButton btnCopyPassword, @NonNull ImageButton btnCopyUri,
      @NonNull ImageButton btnShowPassword, @NonNull TextView tvPassword, @NonNull TextView tvUri) {
    this.rootView = rootView;
    this.btnCopyPassword = btnCopyPassword;
    this.btnCopyUri = btnCopyUri;
    this.btnShowPassword = btnShowPassword;
    this.tvPassword = tvPassword;
    this.tvUri = tvUri;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionDatabaseDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the card is created without a parent and without layout
    // parameters taken from one; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionDatabaseDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.section_database_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionDatabaseDetailInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its id.
    int id;
    missingId: {
      // id is assigned before each lookup and declared outside the block, so after a break it
      // still holds the id that failed; with btn_copy_uri and tv_uri both absent, the message
      // names btn_copy_uri because it is checked first.
      id = R.id.btn_copy_password;
      ImageButton btnCopyPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyPassword == null) {
        break missingId;
      }

      id = R.id.btn_copy_uri;
      ImageButton btnCopyUri = ViewBindings.findChildViewById(rootView, id);
      if (btnCopyUri == null) {
        break missingId;
      }

      id = R.id.btn_show_password;
      ImageButton btnShowPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnShowPassword == null) {
        break missingId;
      }

      id = R.id.tv_password;
      TextView tvPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvPassword == null) {
        break missingId;
      }

      id = R.id.tv_uri;
      TextView tvUri = ViewBindings.findChildViewById(rootView, id);
      if (tvUri == null) {
        break missingId;
      }

      return new SectionDatabaseDetailInfoBinding((MaterialCardView) rootView, btnCopyPassword,
          btnCopyUri, btnShowPassword, tvPassword, tvUri);
    }
    // getResourceName gives the full package:type/entry form, for example ending in
    // id/btn_copy_uri for the case above; this line is reached only by a break, never after a
    // successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
