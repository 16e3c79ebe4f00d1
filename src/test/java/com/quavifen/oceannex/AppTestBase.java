package com.quavifen.oceannex;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quavifen.oceannex.activities.MainActivity;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.store.api.BaseApi;
import com.quavifen.oceannex.store.api.UserAccountsApi;
import com.quavifen.oceannex.store.db.OceanNexDatabase;
import com.quavifen.oceannex.store.models.UserAccounts;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import stubapi.StubApiServer;

/**
 * Runs each test against a fresh stand-in API (stubs/seed.json) that the app reaches through the
 * api.base.url setting, and resets the app's process-wide state between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String TOKEN = "stub-token-0123456789abcdef0123456789abcdef0123456789abcdef0123456789ab";
    protected static final String EMAIL = "owner@example.com";

    protected StubApiServer api;
    protected Context ctx;

    @Before
    public void startApi() throws Exception {
        api = StubApiServer.start(Path.of("stubs/seed.json"), 0);
        System.setProperty("api.base.url", api.baseUrl());
        ctx = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopApi() throws Exception {
        api.stop();
        System.clearProperty("api.base.url");
        MainActivity.closeActivity = false;
        MainActivity.refActivity = false;
        // The database is a per-process singleton; each test has a new application and files.
        Field db = OceanNexDatabase.class.getDeclaredField("oceanNexDatabase");
        db.setAccessible(true);
        OceanNexDatabase open = (OceanNexDatabase) db.get(null);
        if (open != null) {
            open.close();
        }
        db.set(null, null);
        // Material's snackbar queue is per process too; a snackbar left by a finished test would
        // hold back the next one.
        Field snackbars = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                .getDeclaredField("snackbarManager");
        snackbars.setAccessible(true);
        snackbars.set(null, null);
    }

    /** Stores the seed's account as the app does after a token check, and makes it current. */
    protected UserAccounts signIn() {
        UserAccountsApi accounts = BaseApi.getInstance(ctx, UserAccountsApi.class);
        long id = accounts.createNewAccount(EMAIL, TOKEN, 50, 50, "");
        UserAccounts account = accounts.getAccountById((int) id);
        Utils.switchToAccount(ctx, account);
        return account;
    }

    /** Runs the main looper until the condition holds, while the stand-in answers on its threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** True when the view or one below it shows the text, as a snackbar or a sheet's row does. */
    protected static boolean shows(View view, CharSequence text) {
        if (view instanceof TextView && text.toString().contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                if (shows(group.getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
