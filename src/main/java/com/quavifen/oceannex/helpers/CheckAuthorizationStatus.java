/*
 * Shows the dialogs used when a request fails authorization and when the user picks another stored
 * account. handleAuthError offers a token update, which opens AddAccountActivity with an update
 * extra, and, only when more than one account is stored, a switch button leading to the same
 * bottom sheet that showAccountSwitcher opens. The sheet lists accounts from UserAccountsApi,
 * passes it the id saved under currentAccountId, and routes switch, delete, token update and
 * add-account actions. Both public methods return without showing anything when BaseApi yields no
 * UserAccountsApi.
 */
package com.quavifen.oceannex.helpers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.activities.AddAccountActivity;
import com.quavifen.oceannex.adapters.AccountSwitcherAdapter;
import com.quavifen.oceannex.databinding.BottomsheetAccountListSwitcherBinding;
import com.quavifen.oceannex.store.api.BaseApi;
import com.quavifen.oceannex.store.api.UserAccountsApi;
import com.quavifen.oceannex.store.models.UserAccounts;

import java.util.List;

public class CheckAuthorizationStatus {

    public static void showAccountSwitcher(Context context) {
        UserAccountsApi api = BaseApi.getInstance(context, UserAccountsApi.class);
        if (api == null) return;

        showSwitcherInternal(context, api);
    }

    public static void handleAuthError(Context context) {
        UserAccountsApi api = BaseApi.getInstance(context , UserAccountsApi.class);
        if (api == null) return;

        int activeCount = api.getCount();

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context)
                .setTitle(R.string.authorization_error)
                .setIcon(R.drawable.ic_lock)
                .setMessage(R.string.authorization_error_message);

        builder.setPositiveButton(R.string.update_token, (dialog, which) -> {
            openUpdateToken(context);
        });

        // With two or more accounts the dialog can be dismissed by back or an outside tap; with
        // one or none it cannot, so a button must be pressed, though Cancel still closes it.
        if (activeCount > 1) {
            builder.setNeutralButton(R.string.switch_account, (dialog, which) -> {
                showSwitcherInternal(context, api);
            });

            builder
                    .setNegativeButton(R.string.cancel, null)
                    .setCancelable(true);
        } else {
            builder
                    .setNegativeButton(R.string.cancel, null)
                    .setCancelable(false);
        }

        builder.show();
    }

    private static void showSwitcherInternal(Context context, UserAccountsApi api) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        BottomsheetAccountListSwitcherBinding binding = BottomsheetAccountListSwitcherBinding.inflate(LayoutInflater.from(context));
        dialog.setContentView(binding.getRoot());

        // -1 is the fallback when no current account id has been saved, and it is handed to the
        // adapter unchanged.
        long current = SharedPrefDB.getInstance(context).getLong("currentAccountId", -1L);

        AccountSwitcherAdapter adapter = new AccountSwitcherAdapter(current, new AccountSwitcherAdapter.OnAccountClickListener() {
            @Override
            public void onSwitch(UserAccounts account) {
                Utils.switchToAccount(context, account);
                dialog.dismiss();
                // Recreation happens only for an Activity context; any other Context gets the
                // switch without a reload.
                if (context instanceof Activity) ((Activity) context).recreate();
            }

            @Override
            public void onDelete(UserAccounts account) {
                new MaterialAlertDialogBuilder(context)
                        .setTitle(R.string.delete_account)
                        .setIcon(R.drawable.ic_trash)
                        .setMessage(context.getString(R.string.delete_account_confirmation, account.getUserEmail()))
                        .setPositiveButton(R.string.delete, (deleteDialog, which) -> {
                            // The account is deleted as soon as the confirmation is accepted, then
                            // the host activity, if any, is recreated and the sheet closed.
                            api.deleteAccount(account.getAccountId());
                            if (context instanceof Activity) ((Activity) context).recreate();
                            dialog.dismiss();
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
            }

            @Override
            public void onUpdateToken(UserAccounts account) {
                openUpdateToken(context);
                dialog.dismiss();
            }
        });

        binding.rvAccounts.setAdapter(adapter);
        List<UserAccounts> list = api.usersAccounts();
        // A null list leaves the adapter without any accounts set here.
        if (list != null) adapter.setAccounts(list);

        binding.btnAddAccountSheet.setOnClickListener((view) -> {
            context.startActivity(new Intent(context, AddAccountActivity.class));
            dialog.dismiss();
        });

        dialog.show();
    }

    private static void openUpdateToken(Context context) {
        Intent intent = new Intent(context, AddAccountActivity.class);
        // This extra is what separates a token update from the add-account button's launch, which
        // starts the same activity with no extra.
        intent.putExtra("action", "update_token");
        context.startActivity(intent);
    }
}
