/*
 * Binds the billing layout's views to typed fields. inflate creates the layout without attaching
 * it, adds it to a parent if asked, and hands the root to bind. bind looks up each child by id in
 * a fixed order, binds the included balance section through its own binding and casts the root to
 * CoordinatorLayout. The first id that is not found ends the lookups and is reported by resource
 * name in a NullPointerException, so a layout that drops or renames one of these ids fails at
 * inflation instead of at first use.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.loadingindicator.LoadingIndicator;
import com.quavifen.oceannex.R;

/**
 * Holds the views of the billing screen: the balance section, the buttons opening the history,
 * invoices and insights sheets, the two recent lists, loader and pull-to-refresh container.
 */
public final class ActivityBillingBinding implements ViewBinding {
  /**
   * The layout root, returned by getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final MaterialButton btnHistory;

  @NonNull
  public final MaterialButton btnInsights;

  @NonNull
  public final MaterialButton btnInvoices;

  @NonNull
  public final LoadingIndicator expressiveLoader;

  /**
   * A binding of the included balance section rather than a plain view, so its child views are
   * reached through it.
   */
  @NonNull
  public final SectionBalanceInfoBinding layoutBalance;

  @NonNull
  public final RecyclerView rvRecentHistory;

  @NonNull
  public final RecyclerView rvRecentInvoices;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so an instance comes only from bind after every view has been found.
   */
  private ActivityBillingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton backButton, @NonNull MaterialButton btnHistory,
      @NonNull MaterialButton btnInsights, @NonNull MaterialButton btnInvoices,
      @NonNull LoadingIndicator expressiveLoader, @NonNull SectionBalanceInfoBinding layoutBalance,
      @NonNull RecyclerView rvRecentHistory, @NonNull RecyclerView rvRecentInvoices,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.btnHistory = btnHistory;
    this.btnInsights = btnInsights;
    this.btnInvoices = btnInvoices;
    this.expressiveLoader = expressiveLoader;
    this.layoutBalance = layoutBalance;
    this.rvRecentHistory = rvRecentHistory;
    this.rvRecentInvoices = rvRecentInvoices;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false gives a layout inflated with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; a non-null parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.activity_billing, parent, false);
    // Passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBillingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.btn_history;
      MaterialButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.btn_insights;
      MaterialButton btnInsights = ViewBindings.findChildViewById(rootView, id);
      if (btnInsights == null) {
        break missingId;
      }

      id = R.id.btn_invoices;
      MaterialButton btnInvoices = ViewBindings.findChildViewById(rootView, id);
      if (btnInvoices == null) {
        break missingId;
      }

      id = R.id.expressive_loader;
      LoadingIndicator expressiveLoader = ViewBindings.findChildViewById(rootView, id);
      if (expressiveLoader == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      // Found as a plain View, then wrapped by its own binding below.
      View layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }
      // The include is bound through its own binding; a view missing inside it fails there.
      SectionBalanceInfoBinding binding_layoutBalance =
          SectionBalanceInfoBinding.bind(layoutBalance);

      id = R.id.rv_recent_history;
      RecyclerView rvRecentHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentHistory == null) {
        break missingId;
      }

      id = R.id.rv_recent_invoices;
      RecyclerView rvRecentInvoices = ViewBindings.findChildViewById(rootView, id);
      if (rvRecentInvoices == null) {
        break missingId;
      }

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast only after all children are found; a root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new ActivityBillingBinding((CoordinatorLayout) rootView, backButton, btnHistory,
          btnInsights, btnInvoices, expressiveLoader, binding_layoutBalance, rvRecentHistory,
          rvRecentInvoices, swipeRefresh);
    }
    // Reached only through a break; getResourceName turns the failing id into its
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
