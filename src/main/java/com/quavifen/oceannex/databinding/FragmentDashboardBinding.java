/*
 * Gives typed, non-null access to the views of the fragment_dashboard layout. Either inflate
 * overload builds the view tree and hands its root to bind. bind finds each required view by id,
 * wraps the four included sections in their own binding objects, and passes everything to the
 * private constructor. Once built, the object only holds references: it keeps no other state and
 * its fields never change. Any absent view makes bind throw a NullPointerException naming the
 * first missing id, so a returned binding has every field filled.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.quavifen.oceannex.R;

@SuppressWarnings("all")
public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Root of the inflated layout, held privately and handed out through getRoot. bind casts it to
   * CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final MaterialCardView cardDroplets;

  @NonNull
  public final MaterialCardView cardProjects;

  @NonNull
  public final MaterialCardView cardUptime;

  @NonNull
  public final MaterialCardView cardVpcs;

  @NonNull
  public final NestedScrollView dashboardContent;

  @NonNull
  public final LoadingIndicator expressiveLoader;

  @NonNull
  public final ImageView ivDropletIcon;

  /**
   * The four section fields hold binding objects rather than views. bind calls each section
   * class's own bind on the included layout's root, so the section's child views are reached
   * through that class's fields, for example through layoutBalanceHome.
   */
  @NonNull
  public final SectionBalanceInfoBinding layoutBalanceHome;

  @NonNull
  public final SectionDashboardLatestEventsBinding layoutLatestEvent;

  @NonNull
  public final SectionDashboardMarketplaceAppsBinding layoutMarketplaceAppsWidget;

  @NonNull
  public final SectionDashboardSecurityAssetsBinding layoutSecurityWidget;

  @NonNull
  public final CircularProgressIndicator progressDropletRing;

  @NonNull
  public final TextView tvAccountStatus;

  @NonNull
  public final TextView tvAvatar;

  @NonNull
  public final TextView tvDropletCount;

  @NonNull
  public final TextView tvDropletLabel;

  @NonNull
  public final TextView tvDropletLimitText;

  @NonNull
  public final TextView tvProjectCount;

  @NonNull
  public final TextView tvUptimeCount;

  @NonNull
  public final TextView tvUserEmail;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVpcCount;

  /**
   * Private, so instances come only from bind. It stores the arguments as given and checks
   * nothing, relying on bind to have found every view first.
   */
  private FragmentDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView btnRefresh, @NonNull MaterialCardView cardDroplets,
      @NonNull MaterialCardView cardProjects, @NonNull MaterialCardView cardUptime,
      @NonNull MaterialCardView cardVpcs, @NonNull NestedScrollView dashboardContent,
      @NonNull LoadingIndicator expressiveLoader, @NonNull ImageView ivDropletIcon,
      @NonNull SectionBalanceInfoBinding layoutBalanceHome,
      @NonNull SectionDashboardLatestEventsBinding layoutLatestEvent,
      @NonNull SectionDashboardMarketplaceAppsBinding layoutMarketplaceAppsWidget,
      @NonNull SectionDashboardSecurityAssetsBinding layoutSecurityWidget,
      @NonNull CircularProgressIndicator progressDropletRing, @NonNull TextView tvAccountStatus,
      @NonNull TextView tvAvatar, @NonNull TextView tvDropletCount,
      @NonNull TextView tvDropletLabel, @NonNull TextView tvDropletLimitText,
      @NonNull TextView tvProjectCount, @NonNull TextView tvUptimeCount,
      @NonNull TextView tvUserEmail, @NonNull TextView tvUserName, @NonNull TextView tvVpcCount) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.cardDroplets = cardDroplets;
    this.cardProjects = cardProjects;
    this.cardUptime = cardUptime;
    this.cardVpcs = cardVpcs;
    this.dashboardContent = dashboardContent;
    this.expressiveLoader = expressiveLoader;
    this.ivDropletIcon = ivDropletIcon;
    this.layoutBalanceHome = layoutBalanceHome;
    this.layoutLatestEvent = layoutLatestEvent;
    this.layoutMarketplaceAppsWidget = layoutMarketplaceAppsWidget;
    this.layoutSecurityWidget = layoutSecurityWidget;
    this.progressDropletRing = progressDropletRing;
    this.tvAccountStatus = tvAccountStatus;
    this.tvAvatar = tvAvatar;
    this.tvDropletCount = tvDropletCount;
    this.tvDropletLabel = tvDropletLabel;
    this.tvDropletLimitText = tvDropletLimitText;
    this.tvProjectCount = tvProjectCount;
    this.tvUptimeCount = tvUptimeCount;
    this.tvUserEmail = tvUserEmail;
    this.tvUserName = tvUserName;
    this.tvVpcCount = tvVpcCount;
  }

  /**
   * Returns the same root instance bind received, typed as CoordinatorLayout instead of plain
   * View.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes that need a parent's LayoutParams are
   * not applied, and the view stays detached.
   */
  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so inflate returns the layout root itself rather than parent.
    // A given parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // Attaching by hand needs a non-null parent: passing true with a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in a fixed order and stops at the first absent one. If both card_uptime and
   * tv_vpc_count were missing, the exception would name card_uptime. It inflates nothing, so it
   * can also take a view tree built elsewhere from the same layout.
   */
  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_refresh;
      // findChildViewById is generic, so this assignment casts its result. A view of another class
      // under this id would raise ClassCastException rather than the missing-view error.
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.card_droplets;
      MaterialCardView cardDroplets = ViewBindings.findChildViewById(rootView, id);
      if (cardDroplets == null) {
        break missingId;
      }

      id = R.id.card_projects;
      MaterialCardView cardProjects = ViewBindings.findChildViewById(rootView, id);
      if (cardProjects == null) {
        break missingId;
      }

      id = R.id.card_uptime;
      MaterialCardView cardUptime = ViewBindings.findChildViewById(rootView, id);
      if (cardUptime == null) {
        break missingId;
      }

      id = R.id.card_vpcs;
      MaterialCardView cardVpcs = ViewBindings.findChildViewById(rootView, id);
      if (cardVpcs == null) {
        break missingId;
      }

      id = R.id.dashboard_content;
      NestedScrollView dashboardContent = ViewBindings.findChildViewById(rootView, id);
      if (dashboardContent == null) {
        break missingId;
      }

      id = R.id.expressive_loader;
      LoadingIndicator expressiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (expressiveLoader == null) {
        break missingId;
      }

      id = R.id.iv_droplet_icon;
      ImageView ivDropletIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDropletIcon == null) {
        break missingId;
      }

      id = R.id.layout_balance_home;
      View layoutBalanceHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalanceHome == null) {
        break missingId;
      }
      // The section's own bind runs before the remaining lookups here. A view missing inside the
      // included layout therefore throws from that class's bind, naming its own id, even if later
      // views of this layout are also missing.
      SectionBalanceInfoBinding binding_layoutBalanceHome = SectionBalanceInfoBinding.bind(layoutBalanceHome);

      id = R.id.layout_latest_event;
      View layoutLatestEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatestEvent == null) {
        break missingId;
      }
      SectionDashboardLatestEventsBinding binding_layoutLatestEvent = SectionDashboardLatestEventsBinding.bind(layoutLatestEvent);

      id = R.id.layout_marketplace_apps_widget;
      View layoutMarketplaceAppsWidget = ViewBindings.findChildViewById(rootView, id);
      if (layoutMarketplaceAppsWidget == null) {
        break missingId;
      }
      SectionDashboardMarketplaceAppsBinding binding_layoutMarketplaceAppsWidget = SectionDashboardMarketplaceAppsBinding.bind(layoutMarketplaceAppsWidget);

      id = R.id.layout_security_widget;
      View layoutSecurityWidget = ViewBindings.findChildViewById(rootView, id);
      if (layoutSecurityWidget == null) {
        break missingId;
      }
      SectionDashboardSecurityAssetsBinding binding_layoutSecurityWidget = SectionDashboardSecurityAssetsBinding.bind(layoutSecurityWidget);

      id = R.id.progress_droplet_ring;
      CircularProgressIndicator progressDropletRing = ViewBindings.findChildViewById(rootView, id);
      if (progressDropletRing == null) {
        break missingId;
      }

      id = R.id.tv_account_status;
      TextView tvAccountStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountStatus == null) {
        break missingId;
      }

      id = R.id.tv_avatar;
      TextView tvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatar == null) {
        break missingId;
      }

      id = R.id.tv_droplet_count;
      TextView tvDropletCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDropletCount == null) {
        break missingId;
      }

      id = R.id.tv_droplet_label;
      TextView tvDropletLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDropletLabel == null) {
        break missingId;
      }

      id = R.id.tv_droplet_limit_text;
      TextView tvDropletLimitText = ViewBindings.findChildViewById(rootView, id);
      if (tvDropletLimitText == null) {
        break missingId;
      }

      id = R.id.tv_project_count;
      TextView tvProjectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvProjectCount == null) {
        break missingId;
      }

      id = R.id.tv_uptime_count;
      TextView tvUptimeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUptimeCount == null) {
        break missingId;
      }

      id = R.id.tv_user_email;
      TextView tvUserEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvUserEmail == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vpc_count;
      TextView tvVpcCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVpcCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeds. The cast to CoordinatorLayout comes last, so a
      // root of another type fails with ClassCastException after all children were found.
      return new FragmentDashboardBinding((CoordinatorLayout) rootView, btnRefresh, cardDroplets,
          cardProjects, cardUptime, cardVpcs, dashboardContent, expressiveLoader, ivDropletIcon,
          binding_layoutBalanceHome, binding_layoutLatestEvent, binding_layoutMarketplaceAppsWidget,
          binding_layoutSecurityWidget, progressDropletRing, tvAccountStatus, tvAvatar,
          tvDropletCount, tvDropletLabel, tvDropletLimitText, tvProjectCount, tvUptimeCount,
          tvUserEmail, tvUserName, tvVpcCount);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // the package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
