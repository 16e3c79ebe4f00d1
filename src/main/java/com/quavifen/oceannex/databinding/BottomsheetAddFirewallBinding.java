/*
 * Binds the bottomsheet_add_firewall layout, whose root is a NestedScrollView, to an object
 * holding final typed references to fifteen child views. Either inflate overload inflates the
 * layout and passes its root to bind. bind searches the tree for each child by id and calls the
 * private constructor only once all fifteen are found. No state is kept beyond these references.
 * The one ordering rule is that a binding exists only after inflate or bind has completed.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.quavifen.oceannex.R;

public final class BottomsheetAddFirewallBinding implements ViewBinding {
  /**
   * Unlike the other sheets the root is a NestedScrollView, and bind casts to that type, so a
   * layout with a different root type throws ClassCastException instead of a missing-view error.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public field comes from the descendant whose id matches its name, such as
   * actv_inbound_protocol; all are non-null because bind never reaches the constructor with a
   * missing one.
   */
  @NonNull
  public final MaterialAutoCompleteTextView actvInboundProtocol;

  @NonNull
  public final MaterialAutoCompleteTextView actvOutboundProtocol;

  @NonNull
  public final MaterialButton btnAddFirewall;

  @NonNull
  public final TextInputEditText etFirewallName;

  /**
   * The inbound sources and outbound destination text fields have no matching TextInputLayout
   * references here; only the name, port and protocol fields have one.
   */
  @NonNull
  public final TextInputEditText etInboundPorts;

  @NonNull
  public final TextInputEditText etInboundSources;

  @NonNull
  public final TextInputEditText etOutboundDest;

  @NonNull
  public final TextInputEditText etOutboundPorts;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextInputLayout tilFirewallName;

  @NonNull
  public final TextInputLayout tilInboundPorts;

  @NonNull
  public final TextInputLayout tilInboundProtocol;

  @NonNull
  public final TextInputLayout tilOutboundPorts;

  @NonNull
  public final TextInputLayout tilOutboundProtocol;

  @NonNull
  public final TextView tvAddFirewall;

  /**
   * Only bind calls this, after all lookups have returned views; the constructor copies the
   * references and does no checking.
   */
  private BottomsheetAddFirewallBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialAutoCompleteTextView actvInboundProtocol,
      @NonNull MaterialAutoCompleteTextView actvOutboundProtocol,
      @NonNull MaterialButton btnAddFirewall, @NonNull TextInputEditText etFirewallName,
      @NonNull TextInputEditText etInboundPorts, @NonNull TextInputEditText etInboundSources,
      @NonNull TextInputEditText etOutboundDest, @NonNull TextInputEditText etOutboundPorts,
      @NonNull CircularProgressIndicator loadingIndicator,
      @NonNull TextInputLayout tilFirewallName, @NonNull TextInputLayout tilInboundPorts,
      @NonNull TextInputLayout tilInboundProtocol, @NonNull TextInputLayout tilOutboundPorts,
      @NonNull TextInputLayout tilOutboundProtocol, @NonNull TextView tvAddFirewall) {
    this.rootView = rootView;
    this.actvInboundProtocol = actvInboundProtocol;
    this.actvOutboundProtocol = actvOutboundProtocol;
    this.btnAddFirewall = btnAddFirewall;
    this.etFirewallName = etFirewallName;
    this.etInboundPorts = etInboundPorts;
    this.etInboundSources = etInboundSources;
    this.etOutboundDest = etOutboundDest;
    this.etOutboundPorts = etOutboundPorts;
    this.loadingIndicator = loadingIndicator;
    this.tilFirewallName = tilFirewallName;
    this.tilInboundPorts = tilInboundPorts;
    this.tilInboundProtocol = tilInboundProtocol;
    this.tilOutboundPorts = tilOutboundPorts;
    this.tilOutboundProtocol = tilOutboundProtocol;
    this.tvAddFirewall = tvAddFirewall;
  }

  /**
   * Returns the NestedScrollView type, so callers can use scrolling methods on the root without
   * casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater builds no layout params for the root from a container.
   */
  @NonNull
  public static BottomsheetAddFirewallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only to build layout params, and attachToParent is applied
   * through addView afterwards; parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static BottomsheetAddFirewallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_add_firewall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fifteen lookups run in alphabetical field order and stop at the first null. For example, if
   * tv_add_firewall and til_inbound_ports were both missing, only til_inbound_ports is reported
   * because it is checked earlier.
   */
  @NonNull
  public static BottomsheetAddFirewallBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actv_inbound_protocol;
      // A null from findChildViewById, which searches only beneath the root, is the sole signal of
      // a missing view; no exception is thrown at this point.
      MaterialAutoCompleteTextView actvInboundProtocol = ViewBindings.findChildViewById(rootView, id);
      if (actvInboundProtocol == null) {
        break missingId;
      }

      id = R.id.actv_outbound_protocol;
      MaterialAutoCompleteTextView actvOutboundProtocol = ViewBindings.findChildViewById(rootView, id);
      if (actvOutboundProtocol == null) {
        break missingId;
      }

      id = R.id.btn_add_firewall;
      MaterialButton btnAddFirewall = ViewBindings.findChildViewById(rootView, id);
      if (btnAddFirewall == null) {
        break missingId;
      }

      id = R.id.et_firewall_name;
      TextInputEditText etFirewallName = ViewBindings.findChildViewById(rootView, id);
      if (etFirewallName == null) {
        break missingId;
      }

      id = R.id.et_inbound_ports;
      TextInputEditText etInboundPorts = ViewBindings.findChildViewById(rootView, id);
      if (etInboundPorts == null) {
        break missingId;
      }

      id = R.id.et_inbound_sources;
      TextInputEditText etInboundSources = ViewBindings.findChildViewById(rootView, id);
      if (etInboundSources == null) {
        break missingId;
      }

      id = R.id.et_outbound_dest;
      TextInputEditText etOutboundDest = ViewBindings.findChildViewById(rootView, id);
      if (etOutboundDest == null) {
        break missingId;
      }

      id = R.id.et_outbound_ports;
      TextInputEditText etOutboundPorts = ViewBindings.findChildViewById(rootView, id);
      if (etOutboundPorts == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      CircularProgressIndicator loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.til_firewall_name;
      TextInputLayout tilFirewallName = ViewBindings.findChildViewById(rootView, id);
      if (tilFirewallName == null) {
        break missingId;
      }

      id = R.id.til_inbound_ports;
      TextInputLayout tilInboundPorts = ViewBindings.findChildViewById(rootView, id);
      if (tilInboundPorts == null) {
        break missingId;
      }

      id = R.id.til_inbound_protocol;
      TextInputLayout tilInboundProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tilInboundProtocol == null) {
        break missingId;
      }

      id = R.id.til_outbound_ports;
      TextInputLayout tilOutboundPorts = ViewBindings.findChildViewById(rootView, id);
      if (tilOutboundPorts == null) {
        break missingId;
      }

      id = R.id.til_outbound_protocol;
      TextInputLayout tilOutboundProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tilOutboundProtocol == null) {
        break missingId;
      }

      id = R.id.tv_add_firewall;
      TextView tvAddFirewall = ViewBindings.findChildViewById(rootView, id);
      if (tvAddFirewall == null) {
        break missingId;
      }

      // Reached only when every one of the fifteen variables is non-null, so the constructor gets
      // a complete set.
      return new BottomsheetAddFirewallBinding((NestedScrollView) rootView, actvInboundProtocol,
          actvOutboundProtocol, btnAddFirewall, etFirewallName, etInboundPorts, etInboundSources,
          etOutboundDest, etOutboundPorts, loadingIndicator, tilFirewallName, tilInboundPorts,
          tilInboundProtocol, tilOutboundPorts, tilOutboundProtocol, tvAddFirewall);
    }
    // Maps the last assigned id, which is the one that failed, to its package:id/name form for the
    // error message.
    String missingId = rootView.getResources().getResourceName(id);
    // The caller receives a NullPointerException carrying that name, and this class does not catch
    // it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
