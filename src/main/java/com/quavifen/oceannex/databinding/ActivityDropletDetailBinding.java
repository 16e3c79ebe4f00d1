/*
 * Binds the droplet detail screen's layout into one holder. inflate builds the view tree from
 * activity_droplet_detail and hands its root to bind. bind finds the toolbar buttons, loader and
 * scroll container by id, and binds each of the eight section includes through that section's
 * binding class. Every field is final and set once by the private constructor, so callers read
 * views directly and reach section children through the section bindings. Lookups stop at the
 * first absent view with an exception naming it, so no holder is returned with a missing field.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.dockedtoolbar.DockedToolbarLayout;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.quavifen.oceannex.R;

/**
 * Binding for the droplet detail screen. Each detail card is an included layout exposed as its
 * own binding; the docked toolbar row holds the back, reboot, more and power buttons.
 */
public final class ActivityDropletDetailBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot; every other field lies somewhere beneath it in the view
   * tree.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * All four toolbar buttons are looked up from the root, not from dockedToolbar, so each is found
   * at any depth below the root.
   */
  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnMore;

  @NonNull
  public final MaterialButton btnPower;

  @NonNull
  public final MaterialButton btnReboot;

  /**
   * Looked up on its own, apart from dockedToolbarChild. bind checks the toolbar before its row,
   * so a layout missing both reports docked_toolbar.
   */
  @NonNull
  public final DockedToolbarLayout dockedToolbar;

  /**
   * Row the activity removes and re-adds the reboot and power buttons in.
   */
  @NonNull
  public final LinearLayout dockedToolbarChild;

  @NonNull
  public final LoadingIndicator expressiveLoader;

  /**
   * This field and the section fields after it are bindings, each built by its class's bind from
   * the included View, so each section's children are fields of its binding.
   */
  @NonNull
  public final SectionDropletDetailActivityBinding layoutActivity;

  @NonNull
  public final SectionDropletDetailBackupsBinding layoutBackups;

  @NonNull
  public final SectionDropletDetailFirewallBinding layoutFirewalls;

  @NonNull
  public final SectionDropletDetailHeaderBinding layoutHeader;

  @NonNull
  public final SectionDropletDetailMetadataBinding layoutMeta;

  @NonNull
  public final SectionDropletDetailNetworkBinding layoutNetwork;

  @NonNull
  public final SectionDropletDetailSpecsBinding layoutSpecs;

  @NonNull
  public final SectionDropletDetailStatusBinding layoutStatus;

  /**
   * Looked up last in bind, so its absence is reported only when every earlier view and section
   * was found.
   */
  @NonNull
  public final NestedScrollView scrollViewContent;

  /**
   * Only bind calls this, after each argument has passed its null check, which is why every
   * parameter can be marked NonNull.
   */
  private ActivityDropletDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnMore,
      @NonNull MaterialButton btnPower, @NonNull MaterialButton btnReboot,
      @NonNull DockedToolbarLayout dockedToolbar, @NonNull LinearLayout dockedToolbarChild,
      @NonNull LoadingIndicator expressiveLoader,
      @NonNull SectionDropletDetailActivityBinding layoutActivity,
      @NonNull SectionDropletDetailBackupsBinding layoutBackups,
      @NonNull SectionDropletDetailFirewallBinding layoutFirewalls,
      @NonNull SectionDropletDetailHeaderBinding layoutHeader,
      @NonNull SectionDropletDetailMetadataBinding layoutMeta,
      @NonNull SectionDropletDetailNetworkBinding layoutNetwork,
      @NonNull SectionDropletDetailSpecsBinding layoutSpecs,
      @NonNull SectionDropletDetailStatusBinding layoutStatus,
      @NonNull NestedScrollView scrollViewContent) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnMore = btnMore;
    this.btnPower = btnPower;
    this.btnReboot = btnReboot;
    this.dockedToolbar = dockedToolbar;
    this.dockedToolbarChild = dockedToolbarChild;
    this.expressiveLoader = expressiveLoader;
    this.layoutActivity = layoutActivity;
    this.layoutBackups = layoutBackups;
    this.layoutFirewalls = layoutFirewalls;
    this.layoutHeader = layoutHeader;
    this.layoutMeta = layoutMeta;
    this.layoutNetwork = layoutNetwork;
    this.layoutSpecs = layoutSpecs;
    this.layoutStatus = layoutStatus;
    this.scrollViewContent = scrollViewContent;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDropletDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no layout params from a parent, and the caller
    // attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDropletDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the layout root itself comes back for bind.
    View root = inflater.inflate(R.layout.activity_droplet_detail, parent, false);
    // A true flag needs a non-null parent, else addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the root was attached, so both paths return a holder over the
    // same root view.
    return bind(root);
  }

  @NonNull
  public static ActivityDropletDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view.
    missingId: {
      // Checks run in field order. With btn_back present and btn_more absent, the break leaves id
      // equal to R.id.btn_more, and that name goes into the message.
      id = R.id.btn_back;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_more;
      MaterialButton btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.btn_power;
      MaterialButton btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.btn_reboot;
      MaterialButton btnReboot = ViewBindings.findChildViewById(rootView, id);
      if (btnReboot == null) {
        break missingId;
      }

      id = R.id.docked_toolbar;
      DockedToolbarLayout dockedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dockedToolbar == null) {
        break missingId;
      }

      // The row is a separate required view. A layout that keeps the toolbar but drops or renames
      // the row fails here, before the loader is checked.
      id = R.id.docked_toolbar_child;
      LinearLayout dockedToolbarChild = ViewBindings.findChildViewById(rootView, id);
      if (dockedToolbarChild == null) {
        break missingId;
      }

      id = R.id.expressive_loader;
      LoadingIndicator expressiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (expressiveLoader == null) {
        break missingId;
      }

      id = R.id.layout_activity;
      // Included layouts are found as plain Views and bound by their own class.
      View layoutActivity = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivity == null) {
        break missingId;
      }
      // The section's bind runs right after its null check and before the next lookup, so anything
      // it throws comes before later views are checked.
      SectionDropletDetailActivityBinding binding_layoutActivity = SectionDropletDetailActivityBinding.bind(layoutActivity);

      id = R.id.layout_backups;
      View layoutBackups = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackups == null) {
        break missingId;
      }
      SectionDropletDetailBackupsBinding binding_layoutBackups = SectionDropletDetailBackupsBinding.bind(layoutBackups);

      id = R.id.layout_firewalls;
      View layoutFirewalls = ViewBindings.findChildViewById(rootView, id);
      if (layoutFirewalls == null) {
        break missingId;
      }
      SectionDropletDetailFirewallBinding binding_layoutFirewalls = SectionDropletDetailFirewallBinding.bind(layoutFirewalls);

      id = R.id.layout_header;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // The header section is bound fourth, after activity, backups and firewalls, because bind
      // follows field order rather than the order of the sections in the layout.
      SectionDropletDetailHeaderBinding binding_layoutHeader = SectionDropletDetailHeaderBinding.bind(layoutHeader);

      id = R.id.layout_meta;
      View layoutMeta = ViewBindings.findChildViewById(rootView, id);
      if (layoutMeta == null) {
        break missingId;
      }
      SectionDropletDetailMetadataBinding binding_layoutMeta = SectionDropletDetailMetadataBinding.bind(layoutMeta);

      id = R.id.layout_network;
      View layoutNetwork = ViewBindings.findChildViewById(rootView, id);
      if (layoutNetwork == null) {
        break missingId;
      }
      SectionDropletDetailNetworkBinding binding_layoutNetwork = SectionDropletDetailNetworkBinding.bind(layoutNetwork);

      id = R.id.layout_specs;
      View layoutSpecs = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpecs == null) {
        break missingId;
      }
      SectionDropletDetailSpecsBinding binding_layoutSpecs = SectionDropletDetailSpecsBinding.bind(layoutSpecs);

      id = R.id.layout_status;
      View layoutStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutStatus == null) {
        break missingId;
      }
      SectionDropletDetailStatusBinding binding_layoutStatus = SectionDropletDetailStatusBinding.bind(layoutStatus);

      // The scroll container is looked up from the root like everything else, so the sections need
      // not sit inside it for bind to succeed.
      id = R.id.scroll_view_content;
      NestedScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      // A root of any other type fails this cast with ClassCastException.
      return new ActivityDropletDetailBinding((CoordinatorLayout) rootView, btnBack, btnMore,
          btnPower, btnReboot, dockedToolbar, dockedToolbarChild, expressiveLoader,
          binding_layoutActivity, binding_layoutBackups, binding_layoutFirewalls,
          binding_layoutHeader, binding_layoutMeta, binding_layoutNetwork, binding_layoutSpecs,
          binding_layoutStatus, scrollViewContent);
    }
    // Reached only through a break; names the missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text with the resource name; an absent layout_meta include
    // yields a message ending in id/layout_meta.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
