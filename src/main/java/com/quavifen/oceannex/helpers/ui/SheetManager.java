/*
 * Builds Material bottom sheets and dialogs for account management and for generic action menus.
 * Account switching and auth-error handling both get the accounts store through
 * BaseApi.getInstance and stop silently when it returns null. Both then lead to
 * showSwitcherInternal, which reads the current account id from SharedPrefDB and wires list
 * callbacks that switch, delete or re-token an account. Token updates and new accounts both open
 * AddAccountActivity; only the token update sets the "action" extra to "update_token".
 * showDynamicSheet turns SheetAction records into styled text buttons, and makeSheetFullScreen
 * registers a show listener that stretches a dialog's sheet to full height.
 */
package com.quavifen.oceannex.helpers.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.activities.AddAccountActivity;
import com.quavifen.oceannex.adapters.AccountSwitcherAdapter;
import com.quavifen.oceannex.databinding.BottomsheetAccountListSwitcherBinding;
import com.quavifen.oceannex.databinding.BottomsheetActionsBinding;
import com.quavifen.oceannex.helpers.SharedPrefDB;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.store.api.BaseApi;
import com.quavifen.oceannex.store.api.UserAccountsApi;
import com.quavifen.oceannex.store.models.UserAccounts;

import java.util.List;

/**
 * Has only static methods and no fields, so each call builds its own dialog and nothing is shared
 * between calls.
 */
public class SheetManager {
    /**
     * Public entry to the switcher; when the accounts store can't be obtained, nothing is shown.
     */
    public static void showAccountSwitcher(Context context) {
        UserAccountsApi userAccountsApi = BaseApi.getInstance(context, UserAccountsApi.class);

        if (userAccountsApi == null) return;

        showSwitcherInternal(context, userAccountsApi);
    }

    /**
     * Shows a dialog after an authorization failure that always offers a token update and
     * conditionally offers switching.
     */
    public static void handleAuthError(Context context) {
        final UserAccountsApi userAccountsApi = BaseApi.getInstance(context, UserAccountsApi.class);

        if (userAccountsApi == null) return;

        var count = userAccountsApi.getCount();

        var builder = new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.authorization_error)
                .setIcon(R.drawable.ic_lock)
                .setMessage(R.string.authorization_error_message);

        builder.setPositiveButton(R.string.update_token, (dialog, which) -> openUpdateToken(context));

        // Example: getCount() of 2 adds the Switch account button and lets back or outside taps
        // dismiss. A count of 1 or 0 leaves only Update token and Cancel and sets cancelable to
        // false, so the dialog closes only through a button.
        if (count > 1) {
            builder.setNeutralButton(R.string.switch_account, (dialog, which) -> showSwitcherInternal(context, userAccountsApi));
            builder.setNegativeButton(R.string.cancel, null);
            builder.setCancelable(true);
        } else {
            builder.setNegativeButton(R.string.cancel, null);
            builder.setCancelable(false);
        }

        builder.show();
    }

    /**
     * Inflates the account list sheet, builds an adapter that marks the current account, fills it
     * from usersAccounts(), and shows the sheet only after the adapter and add button are wired.
     * The UserAccountsApi is passed in so that delete uses the same instance that listed the
     * accounts.
     */
    private static void showSwitcherInternal(Context context, UserAccountsApi userAccountsApi) {
        var bottomSheetDialog = new BottomSheetDialog(context);
        var sheetBinding = BottomsheetAccountListSwitcherBinding.inflate(LayoutInflater.from(context));
        bottomSheetDialog.setContentView(sheetBinding.getRoot());

        // -1 is returned when no current account id has been saved.
        var currentAccountId = SharedPrefDB.getInstance(context).getLong("currentAccountId", -1);

        var adapter = new AccountSwitcherAdapter(currentAccountId, new AccountSwitcherAdapter.OnAccountClickListener() {
            @Override
            public void onSwitch(UserAccounts account) {
                Utils.switchToAccount(context, account);
                bottomSheetDialog.dismiss();

                // Recreating the host activity rebuilds it after the switch; with a context that
                // is not an Activity, no refresh happens.
                if (context instanceof Activity a) a.recreate();
            }

            @Override
            public void onDelete(UserAccounts account) {
                // Deletion asks for confirmation first and shows the account's email; cancelling
                // leaves the sheet open.
                new MaterialAlertDialogBuilder(context)
                        .setTitle(R.string.delete_account)
                        .setIcon(R.drawable.ic_trash)
                        .setMessage(context.getString(R.string.delete_account_confirmation, account.getUserEmail()))
                        .setPositiveButton(R.string.delete, (dialog, which) -> {
                            // Deletes by account id, then recreates the activity and closes the
                            // sheet.
                            userAccountsApi.deleteAccount(account.getAccountId());

                            if (context instanceof Activity a) a.recreate();

                            bottomSheetDialog.dismiss();
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }

            @Override
            public void onUpdateToken(UserAccounts account) {
                // Uses the same token-update intent as the auth-error dialog, then closes the
                // sheet.
                SheetManager.openUpdateToken(context);
                bottomSheetDialog.dismiss();
            }
        });

        sheetBinding.rvAccounts.setAdapter(adapter);

        var userAccounts = userAccountsApi.usersAccounts();

        // A null list leaves the adapter empty, but the sheet is still shown with its add button.
        if (userAccounts != null) adapter.setAccounts(userAccounts);

        sheetBinding.btnAddAccountSheet.setOnClickListener(v -> {
            context.startActivity(new Intent(context, AddAccountActivity.class));
            bottomSheetDialog.dismiss();
        });

        bottomSheetDialog.show();
    }

    /**
     * The "update_token" extra is what sets this launch apart from the add-account launch in
     * showSwitcherInternal, which sends no extra.
     */
    private static void openUpdateToken(Context context) {
        Intent intent = new Intent(context, AddAccountActivity.class);
        intent.putExtra("action", "update_token");
        context.startActivity(intent);
    }

    /**
     * Adds one full-width button per SheetAction to llActionContainer, in list order, then shows
     * the sheet; a null or empty list shows nothing.
     */
    public static void showDynamicSheet(Context context, String title, List<SheetAction> actions) {
        if (actions == null || actions.isEmpty()) return;

        var sheet = new BottomSheetDialog(context);
        var binding = BottomsheetActionsBinding.inflate(LayoutInflater.from(context));

        sheet.setContentView(binding.getRoot());

        // Set the Sheet Title
        binding.tvSheetTitle.setText(title);

        // Resolves colorOnSurface from the current theme once, before the loop; with resolveRefs
        // set to true, data holds the final color, which every action without a colorRes uses.
        final TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(com.google.android.material.R.attr.colorOnSurface, typedValue, true);
        final int defaultColor = typedValue.data;

        for (SheetAction action : actions) {

            // Text button style applied through the themed context, no default style attribute
            MaterialButton btn = new MaterialButton(
                    new ContextThemeWrapper(context, com.google.android.material.R.style.Widget_Material3_Button_TextButton),
                    null,
                    0
            );

            // Clean up solid Material visuals
            btn.setBackgroundResource(0);
            // Clearing the minimum heights and insets lets the 16dp vertical padding set below
            // decide the row height instead of Material's default button height.
            btn.setMinHeight(0);
            btn.setMinimumHeight(0);
            btn.setInsetTop(0);
            btn.setInsetBottom(0);

            // Setup your content
            btn.setText(action.titleRes());
            btn.setIconResource(action.iconRes());
            btn.setIconGravity(MaterialButton.ICON_GRAVITY_TEXT_START);
            btn.setIconSize(Utils.dpToPx(context, 20));
            btn.setIconPadding(Utils.dpToPx(context, 16));

            // Typography & Alignment
            btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // Start padding is 0, end is 24dp, and top and bottom are 16dp each, so the 20dp icon
            // and its 16dp gap begin at the container's start edge.
            btn.setPadding(Utils.dpToPx(context,0), Utils.dpToPx(context, 16), Utils.dpToPx(context, 24), Utils.dpToPx(context,16));
            btn.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

            int buttonColor = defaultColor;

            // A non-null colorRes replaces the theme color for both the text and the icon tint.
            if (action.colorRes() != null) buttonColor = ContextCompat.getColor(context, action.colorRes());

            btn.setTextColor(buttonColor);
            btn.setIconTint(ColorStateList.valueOf(buttonColor));

            // Click Handler: Closes sheet then runs the action
            btn.setOnClickListener(v -> {
                // The sheet is dismissed before the action runs; a null action just closes the
                // sheet.
                sheet.dismiss();
                if (action.action() != null) action.action().run();
            });

            var params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            );

            binding.llActionContainer.addView(btn, params);
        }

        sheet.show();
    }

    /**
     * Only registers an OnShowListener, which replaces any listener set earlier, so it must be
     * called before the dialog is shown and takes effect on each show.
     */
    public static void makeSheetFullScreen(BottomSheetDialog dialog) {
        dialog.setOnShowListener(dialogInterface -> {
            // assign type to BottomSheetDialog
            var d = (BottomSheetDialog) dialogInterface;
            // design_bottom_sheet is the Material library's id for the sheet container inside
            // BottomSheetDialog; if it is not found, the dialog is left unchanged.
            FrameLayout bottomSheet = d.findViewById(com.google.android.material.R.id.design_bottom_sheet);

            if (bottomSheet != null) {
                ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                // Manually set to MATCH_PARENT to force full height
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                bottomSheet.setLayoutParams(layoutParams);

                // Peek height is set to the full display height in pixels, so even the collapsed
                // position would cover the screen, and skipCollapsed keeps a downward drag from
                // stopping at a collapsed height.
                BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
                
                // 1. Peek height matches the screen height
                behavior.setPeekHeight(dialog.getContext().getResources().getDisplayMetrics().heightPixels);
                
                // 2. Set state to expanded
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                
                // 3. Prevent it from stopping at an intermediate height
                behavior.setSkipCollapsed(true);
                // With fitToContents set to true, the behavior uses only expanded and collapsed
                // states, with no half-expanded stop.
                behavior.setFitToContents(true); 
            }
        });
    }
}
