package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavifen.oceannex.R;

/**
 * Holds the views of the settings screen: its four included sections, the back button, and the root
 * as mainView, which receives the system bar insets.
 */
public final class ActivityAppSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SectionAppSettingsAboutBinding aboutSection;

  @NonNull
  public final SectionAppSettingsAppearanceBinding appearanceSection;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final SectionAppSettingsLinksBinding linksSection;

  /**
   * The same object as rootView; see bind.
   */
  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final SectionAppSettingsSecurityBinding securitySection;

  /**
   * Private, so instances come only from bind, after every required view and section has been
   * found.
   */
  private ActivityAppSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SectionAppSettingsAboutBinding aboutSection,
      @NonNull SectionAppSettingsAppearanceBinding appearanceSection,
      @NonNull ImageButton backButton, @NonNull SectionAppSettingsLinksBinding linksSection,
      @NonNull LinearLayout mainView, @NonNull SectionAppSettingsSecurityBinding securitySection) {
    this.rootView = rootView;
    this.aboutSection = aboutSection;
    this.appearanceSection = appearanceSection;
    this.backButton = backButton;
    this.linksSection = linksSection;
    this.mainView = mainView;
    this.securitySection = securitySection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the caller adds the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root itself comes back; attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_app_settings, parent, false);
    // A true attachToParent with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppSettingsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Only the first missing id in this order reaches the error message.
    missingId: {
      id = R.id.about_section;
      View aboutSection = ViewBindings.findChildViewById(rootView, id);
      if (aboutSection == null) {
        break missingId;
      }
      // The include is bound through its own binding; a view missing inside it fails there.
      SectionAppSettingsAboutBinding binding_aboutSection =
          SectionAppSettingsAboutBinding.bind(aboutSection);

      // Reached only after the about section has bound fully; an error inside it ends bind before
      // this id is checked.
      id = R.id.appearance_section;
      View appearanceSection = ViewBindings.findChildViewById(rootView, id);
      if (appearanceSection == null) {
        break missingId;
      }
      // The include is bound through its own binding; a view missing inside it fails there.
      SectionAppSettingsAppearanceBinding binding_appearanceSection =
          SectionAppSettingsAppearanceBinding.bind(appearanceSection);

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.links_section;
      View linksSection = ViewBindings.findChildViewById(rootView, id);
      if (linksSection == null) {
        break missingId;
      }
      // The include is bound through its own binding; a view missing inside it fails there.
      SectionAppSettingsLinksBinding binding_linksSection =
          SectionAppSettingsLinksBinding.bind(linksSection);

      // The root itself carries this id, so it is taken by cast instead of a child lookup.
      LinearLayout mainView = (LinearLayout) rootView;

      id = R.id.security_section;
      View securitySection = ViewBindings.findChildViewById(rootView, id);
      if (securitySection == null) {
        break missingId;
      }
      // The include is bound through its own binding; a view missing inside it fails there.
      SectionAppSettingsSecurityBinding binding_securitySection =
          SectionAppSettingsSecurityBinding.bind(securitySection);

      // A root that is not a LinearLayout fails here with ClassCastException, after all lookups
      // succeed.
      return new ActivityAppSettingsBinding((LinearLayout) rootView, binding_aboutSection,
          binding_appearanceSection, backButton, binding_linksSection, mainView,
          binding_securitySection);
    }
    // Resource name rather than the numeric id makes the failure readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view or section fails here at bind time, rather than as a null field on first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
