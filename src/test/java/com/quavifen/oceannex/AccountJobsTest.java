/*
 * Drives AddAccountActivity under Robolectric against the stub API server that AppTestBase starts.
 * Each test checks what ends up in the accounts table, in SharedPrefDB and in the application's
 * current account. Each one types a token, clicks the add button, and then polls with waitUntil,
 * because the token check answers off the main thread, until the activity finishes or a message
 * appears.
 */
package com.quavifen.oceannex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;

import com.quavifen.oceannex.activities.AddAccountActivity;
import com.quavifen.oceannex.activities.MainActivity;
import com.quavifen.oceannex.fragments.DashboardFragment;
import com.quavifen.oceannex.helpers.SharedPrefDB;
import com.quavifen.oceannex.main.MainApplication;
import com.quavifen.oceannex.store.api.BaseApi;
import com.quavifen.oceannex.store.api.UserAccountsApi;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The account jobs: adding an account by its token, updating a token, and their refusals. */
public class AccountJobsTest extends AppTestBase {

    /**
     * setup() runs create, start and resume, so the views exist before the test looks them up.
     */
    private AddAccountActivity openAddAccount(Intent intent) {
        return Robolectric.buildActivity(AddAccountActivity.class, intent).setup().get();
    }

    /**
     * Sets the text and clicks without checking whether the button is enabled.
     */
    private void submit(AddAccountActivity activity, String token) {
        EditText field = activity.findViewById(R.id.personal_token);
        field.setText(token);
        activity.findViewById(R.id.add_account).performClick();
    }

    @Test
    public void addAccountFromTheStartStoresItAndOpensTheDashboard() {
        // With no stored account, MainActivity starts AddAccountActivity and finishes itself.
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(AddAccountActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(first.isFinishing());

        AddAccountActivity add = openAddAccount(next);
        Button button = add.findViewById(R.id.add_account);
        EditText field = add.findViewById(R.id.personal_token);
        // The assert below shows that the screen keeps the button disabled for this short text.
        field.setText("short-token");
        assertFalse(button.isEnabled());

        submit(add, TOKEN);
        // The activity finishes only after the token check succeeds and the account is stored.
        waitUntil(add::isFinishing);

        UserAccountsApi accounts = BaseApi.getInstance(ctx, UserAccountsApi.class);
        assertTrue(accounts.userAccountExists(EMAIL));
        // The -1 default would not match any row's id, so the assert also proves the preference
        // was written.
        long id = SharedPrefDB.getInstance(ctx).getLong("currentAccountId", -1L);
        assertEquals(accounts.getAccountByEmail(EMAIL).getAccountId(), id);
        assertNotNull(((MainApplication) ctx).currentAccount);

        Intent main = shadowOf(add).getNextStartedActivity();
        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        // Idling lets the pending fragment transaction commit before the dashboard is looked for.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DashboardFragment && f.isVisible()));
    }

    @Test
    public void aWrongTokenIsNotAuthorizedAndNothingIsStored() {
        AddAccountActivity add = openAddAccount(new Intent(ctx, AddAccountActivity.class));
        // The altered token no longer matches the seed's, so the check answers with the
        // not-authorized message.
        submit(add, TOKEN.replace("stub", "nope"));
        String message = ctx.getString(R.string.not_authorized);
        waitUntil(() -> shows(add.getWindow().getDecorView(), message));
        assertFalse(add.isFinishing());
        // A refused token must leave the table empty.
        assertEquals(0, BaseApi.getInstance(ctx, UserAccountsApi.class).getCount());
    }

    @Test
    public void updatingATokenWithAnotherAccountsTokenIsRefused() {
        UserAccountsApi accounts = BaseApi.getInstance(ctx, UserAccountsApi.class);
        // The stored account has a different email from the one TOKEN belongs to. Under
        // update_token, submitting TOKEN must show the mismatch message and add no row for EMAIL.
        accounts.createNewAccount("someone-else@example.com", "old", 50, 50, "");
        AddAccountActivity update = openAddAccount(
                new Intent(ctx, AddAccountActivity.class).putExtra("action", "update_token"));
        submit(update, TOKEN);
        String message = ctx.getString(R.string.email_mismatch_error);
        waitUntil(() -> shows(update.getWindow().getDecorView(), message));
        assertFalse(accounts.userAccountExists(EMAIL));
    }
}
