/*
 * Binds the section_app_settings_about layout: a card, a LinearLayout and two text views. Both
 * inflate overloads end in bind, which checks the four children in order and throws naming the
 * first one missing.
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

import com.google.android.material.card.MaterialCardView;
import com.quavifen.oceannex.R;

public final class SectionAppSettingsAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView aboutCard;

  @NonNull
  public final LinearLayout aboutVersionSelection;

  @NonNull
  public final TextView aboutVersionTitle;

  @NonNull
  public final TextView appVersion;

  /**
   * Private, so each instance holds four views that bind has already confirmed are non-null.
   */
  private SectionAppSettingsAboutBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialCardView aboutCard, @NonNull LinearLayout aboutVersionSelection,
      @NonNull TextView aboutVersionTitle, @NonNull TextView appVersion) {
    this.rootView = rootView;
    this.aboutCard = aboutCard;
    this.aboutVersionSelection = aboutVersionSelection;
    this.aboutVersionTitle = aboutVersionTitle;
    this.appVersion = appVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionAppSettingsAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root element's XML layout parameters and leaves the
    // view detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionAppSettingsAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here and applied afterwards, so bind gets the inflated
    // root. A true flag requires a non-null parent.
    View root = inflater.inflate(R.layout.section_app_settings_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionAppSettingsAboutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run about_card, about_version_selection, about_version_title, app_version. If only
    // app_version is absent, the first three succeed and id still holds R.id.app_version when the
    // block is left.
    missingId: {
      id = R.id.about_card;
      MaterialCardView aboutCard = ViewBindings.findChildViewById(rootView, id);
      if (aboutCard == null) {
        break missingId;
      }

      id = R.id.about_version_selection;
      LinearLayout aboutVersionSelection = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionSelection == null) {
        break missingId;
      }

      id = R.id.about_version_title;
      TextView aboutVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (aboutVersionTitle == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even when all four
      // children were found.
      return new SectionAppSettingsAboutBinding((LinearLayout) rootView, aboutCard,
          aboutVersionSelection, aboutVersionTitle, appVersion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
