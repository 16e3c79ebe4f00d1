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
 * Holds the networking section of the hub menu; the 3 rows are found in bind and never null.
 */
public final class SectionHubMenuNetworkingBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot. It is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * All three rows are set together or not at all, since bind throws on the first one it misses.
   */
  @NonNull
  public final LinearLayout hubNetworkingDomains;

  @NonNull
  public final LinearLayout hubNetworkingFirewalls;

  @NonNull
  public final LinearLayout hubNetworkingVpcs;

  private SectionHubMenuNetworkingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout hubNetworkingDomains, @NonNull LinearLayout hubNetworkingFirewalls,
      @NonNull LinearLayout hubNetworkingVpcs) {
    this.rootView = rootView;
    this.hubNetworkingDomains = hubNetworkingDomains;
    this.hubNetworkingFirewalls = hubNetworkingFirewalls;
    this.hubNetworkingVpcs = hubNetworkingVpcs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionHubMenuNetworkingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams until a later addView
    // supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionHubMenuNetworkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself comes back for bind.
    View root = inflater.inflate(R.layout.section_hub_menu_networking, parent, false);
    // A true flag needs a non-null parent, else addView throws.
    if (attachToParent) {
      // Keeps the LayoutParams that inflate built from parent, since parent was passed without
      // attaching.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionHubMenuNetworkingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      // Lookups run in the order domains, firewalls, vpcs. Only the first missing row is reported,
      // and the ones after it are not checked.
      id = R.id.hub_networking_domains;
      // Searches only below the root, so a root carrying this id itself is not found.
      LinearLayout hubNetworkingDomains = ViewBindings.findChildViewById(rootView, id);
      if (hubNetworkingDomains == null) {
        break missingId;
      }

      id = R.id.hub_networking_firewalls;
      LinearLayout hubNetworkingFirewalls = ViewBindings.findChildViewById(rootView, id);
      if (hubNetworkingFirewalls == null) {
        break missingId;
      }

      id = R.id.hub_networking_vpcs;
      LinearLayout hubNetworkingVpcs = ViewBindings.findChildViewById(rootView, id);
      if (hubNetworkingVpcs == null) {
        break missingId;
      }

      // A root other than a LinearLayout fails this cast.
      return new SectionHubMenuNetworkingBinding((LinearLayout) rootView, hubNetworkingDomains,
          hubNetworkingFirewalls, hubNetworkingVpcs);
    }
    // Reached only through a break; names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message holds the full resource name of the first missing row.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
