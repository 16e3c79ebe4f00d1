/*
 * Covers the account bottom sheets in MainActivity: the switcher opened from the header, the
 * details sheet opened from the Hub, and the dialog shown when the current token is refused. Each
 * test signs in through AppTestBase, sometimes adds extra rows directly through UserAccountsApi,
 * then opens a sheet by clicking and reads the newest dialog from ShadowDialog. Deleting or
 * switching accounts recreates MainActivity, which the test detects because the controller's get()
 * returns a new instance.
 */
package com.quavifen.oceannex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavifen.oceannex.activities.AddAccountActivity;
import com.quavifen.oceannex.activities.MainActivity;
import com.quavifen.oceannex.helpers.SharedPrefDB;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.main.MainApplication;
import com.quavifen.oceannex.store.api.BaseApi;
import com.quavifen.oceannex.store.api.UserAccountsApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The account sheets: the switcher, the account details, and the dialog a rejected token opens. */
public class AccountSheetsTest extends AppTestBase {

    /** Waits for the dashboard header, then taps it as the user opens the switcher. */
    private static RecyclerView openSwitcher(MainActivity main) {
        // The header shows the seed's owner name only after the account has been loaded from the
        // API, so the wait keeps the click from landing before the switcher can open.
        TextView name = main.findViewById(R.id.tv_user_name);
        waitUntil(() -> "Stub Owner".contentEquals(name.getText()));
        name.performClick();
        // The newest dialog is the sheet this click just opened.
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        return sheet.findViewById(R.id.rv_accounts);
    }

    @Test
    public void theSwitcherDeletesASavedAccountAndSwitchesToAnother() {
        // The signed-in account gets the lowest id, so ordered by accountId the rows are the
        // current account, then other, then spare.
        signIn();
        UserAccountsApi accounts = BaseApi.getInstance(ctx, UserAccountsApi.class);
        long other = accounts.createNewAccount("other@example.com", "other-token", 50, 50, "");
        accounts.createNewAccount("spare@example.com", "spare-token", 50, 50, "");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity first = controller.get();

        RecyclerView rv = openSwitcher(first);
        View own = row(rv, 0);
        // The current account's row offers the token editor and hides delete, so it cannot be
        // removed from here.
        assertEquals(View.VISIBLE, own.findViewById(R.id.btn_edit_token).getVisibility());
        assertEquals(View.GONE, own.findViewById(R.id.btn_delete_account).getVisibility());
        // Row 2 is the spare account. Deleting it first asks for confirmation naming its email.
        row(rv, 2).findViewById(R.id.btn_delete_account).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(confirm.getWindow().getDecorView(),
                ctx.getString(R.string.delete_account_confirmation, "spare@example.com")));
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Three rows minus the deleted one leaves two.
        assertEquals(2, accounts.getCount());

        // A different instance from the same controller shows the deletion recreated MainActivity.
        MainActivity second = controller.get();
        assertNotSame(first, second);
        rv = openSwitcher(second);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 is the other account, and tapping it makes that account current.
        row(rv, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(other, SharedPrefDB.getInstance(ctx).getLong("currentAccountId", -1L));
        // The current account's authorization is the token with a Bearer prefix, so this proves
        // the switch loaded the other row.
        assertEquals("Bearer other-token", ((MainApplication) ctx).currentAccount.getAuthorization());
        // Switching recreates the activity again.
        assertNotSame(second, controller.get());
    }

    @Test
    public void theHubsAccountRowShowsTheDetailsAndCopiesTheEmail() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_hub).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog hub = ShadowDialog.getLatestDialog();
        // The account row in the Hub opens the account details sheet.
        hub.findViewById(R.id.hub_account_account).performClick();

        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        TextView email = sheet.findViewById(R.id.tv_acc_email);
        // The email is filled in after the sheet opens, so the test waits for it before reading
        // the other fields.
        waitUntil(() -> EMAIL.contentEquals(email.getText()));
        View content = sheet.findViewById(R.id.sheet_content);
        assertTrue(shows(content, "Stub Owner"));
        assertTrue(shows(content, ctx.getString(R.string.team_format, "Stub Team")));

        // Copying puts the email on the clipboard and confirms with a toast.
        sheet.findViewById(R.id.btn_copy_email).performClick();
        ClipboardManager clipboard = ctx.getSystemService(ClipboardManager.class);
        assertEquals(EMAIL, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(ctx.getString(R.string.email_copied), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRejectedTokenOpensTheAuthErrorDialogWithUpdateTokenAndSwitchAccount() {
        signIn();
        UserAccountsApi accounts = BaseApi.getInstance(ctx, UserAccountsApi.class);
        // This token is unknown to the seed, so making the account current leads MainActivity's
        // first load to a refused token.
        long stale = accounts.createNewAccount("stale@example.com", "stale-token", 50, 50, "");
        Utils.switchToAccount(ctx, accounts.getAccountById((int) stale));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        View loader = main.findViewById(R.id.expressive_loader);
        // Waits until loading has ended and an AlertDialog, the authorization error, is the newest
        // dialog.
        waitUntil(() -> loader.getVisibility() == View.GONE && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(dialog.getWindow().getDecorView(), ctx.getString(R.string.authorization_error)));
        // The neutral button opens the account switcher, which lists the signed-in and stale
        // accounts.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetDialog switcher = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, ((RecyclerView) switcher.findViewById(R.id.rv_accounts)).getAdapter().getItemCount());

        // The authorization dialog stays showing under the switcher, so it is found among the
        // shown dialogs rather than taken as the newest.
        AlertDialog another = (AlertDialog) ShadowDialog.getShownDialogs().stream()
                .filter(d -> d instanceof AlertDialog && d.isShowing()).findFirst().get();
        another.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AddAccountActivity.class.getName(), next.getComponent().getClassName());
        // The positive button sends the user to AddAccountActivity to replace the current token.
        assertEquals("update_token", next.getStringExtra("action"));
    }
}
