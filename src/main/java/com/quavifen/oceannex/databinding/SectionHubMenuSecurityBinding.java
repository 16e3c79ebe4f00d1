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

/**
 * Holds the security section of the hub menu; the row is found in bind and never null.
 */
public final class SectionHubMenuSecurityBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set only after bind has found it, because bind throws before any binding is built without it.
   */
  @NonNull
  public final LinearLayout hubSecurityCertificates;

  private SectionHubMenuSecurityBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hubSecurityCertificates) {
    this.rootView = rootView;
    this.hubSecurityCertificates = hubSecurityCertificates;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHubMenuSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until a later addView
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHubMenuSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself comes back for bind.
    View root = inflater.inflate(R.layout.section_hub_menu_security, parent, false);
    // A true flag needs a non-null parent, else addView throws.
    if (attachToParent) {
      // Keeps the LayoutParams that inflate built from parent, since parent was passed without
      // attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHubMenuSecurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      id = R.id.hub_security_certificates;
      // Searches only below the root, so a root carrying this id itself is not found.
      LinearLayout hubSecurityCertificates = ViewBindings.findChildViewById(rootView, id);
      if (hubSecurityCertificates == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast.
      return new SectionHubMenuSecurityBinding((LinearLayout) rootView, hubSecurityCertificates);
    }
    // Reached only through a break; names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
