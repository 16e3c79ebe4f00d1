/*
 * Binds the section_app_settings_appearance layout: ten required children under a LinearLayout
 * root, namely two LinearLayout frames, two MaterialCardView cards and six text views. Both
 * inflate overloads end in bind, which checks every child in a fixed order and stops at the first
 * one missing. The binding only holds references; reading or changing the displayed values is left
 * to whoever holds it.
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

public final class SectionAppSettingsAppearanceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeScreenHeaderSelector;

  @NonNull
  public final TextView homeScreenSelected;

  @NonNull
  public final LinearLayout homeScreenSelectionFrame;

  @NonNull
  public final TextView languageHeaderSelector;

  @NonNull
  public final TextView languageSelected;

  @NonNull
  public final LinearLayout languageSelectionFrame;

  @NonNull
  public final MaterialCardView themeBase;

  @NonNull
  public final TextView themeBaseText;

  @NonNull
  public final MaterialCardView themeDynamic;

  @NonNull
  public final TextView themeDynamicText;

  /**
   * Private, so only bind creates instances, after all ten lookups return non-null views.
   */
  private SectionAppSettingsAppearanceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeScreenHeaderSelector, @NonNull TextView homeScreenSelected,
      @NonNull LinearLayout homeScreenSelectionFrame, @NonNull TextView languageHeaderSelector,
      @NonNull TextView languageSelected, @NonNull LinearLayout languageSelectionFrame,
      @NonNull MaterialCardView themeBase, @NonNull TextView themeBaseText,
      @NonNull MaterialCardView themeDynamic, @NonNull TextView themeDynamicText) {
    this.rootView = rootView;
    this.homeScreenHeaderSelector = homeScreenHeaderSelector;
    this.homeScreenSelected = homeScreenSelected;
    this.homeScreenSelectionFrame = homeScreenSelectionFrame;
    this.languageHeaderSelector = languageHeaderSelector;
    this.languageSelected = languageSelected;
    this.languageSelectionFrame = languageSelectionFrame;
    this.themeBase = themeBase;
    this.themeBaseText = themeBaseText;
    this.themeDynamic = themeDynamic;
    this.themeDynamicText = themeDynamicText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionAppSettingsAppearanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionAppSettingsAppearanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the flag is applied by the addView below, so bind gets the
    // layout root and not the parent. A true flag with a null parent fails there.
    View root = inflater.inflate(R.layout.section_app_settings_appearance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionAppSettingsAppearanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each search, so a break leaves it holding the first absent view's
    // id. For example, with theme_dynamic missing, the first eight lookups succeed and the message
    // ends in id/theme_dynamic.
    missingId: {
      id = R.id.home_screen_header_selector;
      TextView homeScreenHeaderSelector = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenHeaderSelector == null) {
        break missingId;
      }

      id = R.id.home_screen_selected;
      TextView homeScreenSelected = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenSelected == null) {
        break missingId;
      }

      id = R.id.home_screen_selection_frame;
      LinearLayout homeScreenSelectionFrame = ViewBindings.findChildViewById(rootView, id);
      if (homeScreenSelectionFrame == null) {
        break missingId;
      }

      id = R.id.language_header_selector;
      TextView languageHeaderSelector = ViewBindings.findChildViewById(rootView, id);
      if (languageHeaderSelector == null) {
        break missingId;
      }

      id = R.id.language_selected;
      TextView languageSelected = ViewBindings.findChildViewById(rootView, id);
      if (languageSelected == null) {
        break missingId;
      }

      id = R.id.language_selection_frame;
      LinearLayout languageSelectionFrame = ViewBindings.findChildViewById(rootView, id);
      if (languageSelectionFrame == null) {
        break missingId;
      }

      id = R.id.theme_base;
      // The lookup's result type comes from the variable, so a view with this id that is not a
      // MaterialCardView throws ClassCastException rather than the missing-view message.
      MaterialCardView themeBase = ViewBindings.findChildViewById(rootView, id);
      if (themeBase == null) {
        break missingId;
      }

      id = R.id.theme_base_text;
      TextView themeBaseText = ViewBindings.findChildViewById(rootView, id);
      if (themeBaseText == null) {
        break missingId;
      }

      id = R.id.theme_dynamic;
      MaterialCardView themeDynamic = ViewBindings.findChildViewById(rootView, id);
      if (themeDynamic == null) {
        break missingId;
      }

      id = R.id.theme_dynamic_text;
      TextView themeDynamicText = ViewBindings.findChildViewById(rootView, id);
      if (themeDynamicText == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout comes after all lookups, so a wrong root type is
      // caught only once every child was found.
      return new SectionAppSettingsAppearanceBinding((LinearLayout) rootView, homeScreenHeaderSelector,
          homeScreenSelected, homeScreenSelectionFrame, languageHeaderSelector, languageSelected,
          languageSelectionFrame, themeBase, themeBaseText, themeDynamic, themeDynamicText);
    }
    // Runs only after a break; a complete layout returns above and never reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
