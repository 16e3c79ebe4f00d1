/*
 * Binds the account-switcher bottom sheet, rooted at a LinearLayout, to three required children:
 * an ImageView, a RecyclerView and a title TextView. Both inflate overloads go through bind, which
 * finds each child by id and throws if any is missing.
 */
package com.quavifen.oceannex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quavifen.oceannex.R;

public final class BottomsheetAccountListSwitcherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnAddAccountSheet;

  /**
   * Only the reference is held here; no adapter or layout manager is set, so the caller must
   * attach them before the list can show anything.
   */
  @NonNull
  public final RecyclerView rvAccounts;

  @NonNull
  public final TextView tvSheetTitle;

  private BottomsheetAccountListSwitcherBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddAccountSheet, @NonNull RecyclerView rvAccounts,
      @NonNull TextView tvSheetTitle) {
    this.rootView = rootView;
    this.btnAddAccountSheet = btnAddAccountSheet;
    this.rvAccounts = rvAccounts;
    this.tvSheetTitle = tvSheetTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetAccountListSwitcherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetAccountListSwitcherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives parent to the inflater only for layout params and attaches separately, so passing true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bottomsheet_account_list_switcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up btn_add_account_sheet, rv_accounts and tv_sheet_title in that order and reports the
   * first one missing. The final cast requires the root to be a LinearLayout.
   */
  @NonNull
  public static BottomsheetAccountListSwitcherBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_add_account_sheet;
      ImageView btnAddAccountSheet = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccountSheet == null) {
        break missingId;
      }

      id = R.id.rv_accounts;
      RecyclerView rvAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvAccounts == null) {
        break missingId;
      }

      id = R.id.tv_sheet_title;
      TextView tvSheetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetTitle == null) {
        break missingId;
      }

      return new BottomsheetAccountListSwitcherBinding((LinearLayout) rootView, btnAddAccountSheet,
          rvAccounts, tvSheetTitle);
    }
    // The resource name makes the exception message name the view instead of showing a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
