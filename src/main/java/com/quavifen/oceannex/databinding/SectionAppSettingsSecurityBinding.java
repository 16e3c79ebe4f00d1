/*
 * Binds the section_app_settings_security layout. inflate creates the tree and passes it to bind,
 * which looks up five children by id, including a MaterialCardView and a MaterialSwitch, and
 * builds the holder only if all five are present. A missing child ends bind with a
 * NullPointerException naming that id, and the root must be a LinearLayout.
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
import com.google.android.material.materialswitch.MaterialSwitch;
import com.quavifen.oceannex.R;

public final class SectionAppSettingsSecurityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout biometricFrame;

  @NonNull
  public final LinearLayout biometricFrameSelection;

  @NonNull
  public final TextView biometricHeader;

  @NonNull
  public final MaterialCardView securityCard;

  /**
   * The holder keeps no state besides these references, so the switch's checked state lives only
   * in the view itself.
   */
  @NonNull
  public final MaterialSwitch switchBiometric;

  private SectionAppSettingsSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout biometricFrame, @NonNull LinearLayout biometricFrameSelection,
      @NonNull TextView biometricHeader, @NonNull MaterialCardView securityCard,
      @NonNull MaterialSwitch switchBiometric) {
    this.rootView = rootView;
    this.biometricFrame = biometricFrame;
    this.biometricFrameSelection = biometricFrameSelection;
    this.biometricHeader = biometricHeader;
    this.securityCard = securityCard;
    this.switchBiometric = switchBiometric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionAppSettingsSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionAppSettingsSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment happens once, below, and only when requested.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.section_app_settings_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionAppSettingsSecurityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both biometric_frame and switch_biometric
      // are absent, the message names biometric_frame.
      id = R.id.biometric_frame;
      LinearLayout biometricFrame = ViewBindings.findChildViewById(rootView, id);
      if (biometricFrame == null) {
        break missingId;
      }

      id = R.id.biometric_frame_selection;
      LinearLayout biometricFrameSelection = ViewBindings.findChildViewById(rootView, id);
      if (biometricFrameSelection == null) {
        break missingId;
      }

      id = R.id.biometric_header;
      TextView biometricHeader = ViewBindings.findChildViewById(rootView, id);
      if (biometricHeader == null) {
        break missingId;
      }

      id = R.id.security_card;
      // If the view with this id is not a MaterialCardView, the assignment throws
      // ClassCastException rather than breaking out.
      MaterialCardView securityCard = ViewBindings.findChildViewById(rootView, id);
      if (securityCard == null) {
        break missingId;
      }

      id = R.id.switch_biometric;
      MaterialSwitch switchBiometric = ViewBindings.findChildViewById(rootView, id);
      if (switchBiometric == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new SectionAppSettingsSecurityBinding((LinearLayout) rootView, biometricFrame,
          biometricFrameSelection, biometricHeader, securityCard, switchBiometric);
    }
    // id still holds the value set just before the failed lookup, and getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
