package com.quavifen.oceannex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavifen.oceannex.activities.MainActivity;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.store.api.BaseApi;
import com.quavifen.oceannex.store.api.UserAccountsApi;
import com.quavifen.oceannex.store.db.OceanNexDatabase;
import com.quavifen.oceannex.store.models.UserAccounts;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubapi.StubApiServer;

/**
 * Runs each test against a fresh stand-in API (stubs/seed.json) that the app reaches through the
 * api.base.url setting, and resets the app's process-wide state between tests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String TOKEN = "stub-token-0123456789abcdef0123456789abcdef0123456789abcdef0123456789ab";
    /**
     * The email the seed gives the token's owner; stored accounts are compared against it.
     */
    protected static final String EMAIL = "owner@example.com";

    protected StubApiServer api;
    protected Context ctx;

    @Before
    public void startApi() throws Exception {
        // The address is read back from the running server, so the property always matches it.
        api = StubApiServer.start(Path.of("stubs/seed.json"), 0);
        // Set before any activity is built, since the app reads its base url from this property.
        System.setProperty("api.base.url", api.baseUrl());
        ctx = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopApi() throws Exception {
        api.stop();
        System.clearProperty("api.base.url");
        // These static flags on MainActivity outlive a test, so they are reset for the next.
        MainActivity.closeActivity = false;
        MainActivity.refActivity = false;
        // The database is a per-process singleton; each test has a new application and files.
        Field db = OceanNexDatabase.class.getDeclaredField("oceanNexDatabase");
        db.setAccessible(true);
        OceanNexDatabase open = (OceanNexDatabase) db.get(null);
        // Closed first so its connections are released before the reference is dropped.
        if (open != null) {
            open.close();
        }
        // With the field cleared, the next getDatabaseInstance opens a database on the new
        // application.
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
        // The returned rowid is the new accountId, narrowed to int for the lookup.
        UserAccounts account = accounts.getAccountById((int) id);
        // Makes it current as tests later check through currentAccountId and currentAccount.
        Utils.switchToAccount(ctx, account);
        return account;
    }

    /** Runs the main looper until the condition holds, while the stand-in answers on its threads. */
    protected static void waitUntil(BooleanSupplier condition) {
        // Ten seconds in all before the test fails.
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
                // A short sleep lets the server threads progress between checks.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** True when the view or one below it shows the text, as a snackbar or a sheet's row does. */
    protected static boolean shows(View view, CharSequence text) {
        return find(view, text.toString()) != null;
    }

    /** The view, the view itself or one below it, that shows the text, or null. */
    protected static View find(View view, String text) {
        // contentEquals compares with any CharSequence, including styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first: the first match in child order is returned.
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the view with the id below the root. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Sets the text of a sheet's field, as typing does. */
    protected static void type(Dialog sheet, int fieldId, String text) {
        ((TextView) sheet.findViewById(fieldId)).setText(text);
    }

    /** The root view of the latest dialog, which must be showing. */
    protected static View dialogView() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog can still be the latest one, so it must be checked as showing.
        assertTrue(dialog.isShowing());
        return dialog.getWindow().getDecorView();
    }

    /** Taps the positive button of the dialog on top, after typing into its field if given. */
    protected static void confirm(String typed) {
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // null means the dialog has no field to fill.
        if (typed != null) {
            ((EditText) d.findViewById(R.id.et_name)).setText(typed);
        }
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity the last one started, after checking that it is the one expected. */
    protected static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        // Fails early with both class names when another screen was started.
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** Signs in, opens the Hub from the bottom bar, taps a row and starts the screen it asks for. */
    protected <T extends Activity> T openFromHub(int rowId, Class<T> cls) {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_hub).performClick();
        // The hub is a fragment found by tag; its view exists only once created, so both are
        // waited for.
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("HubSheet") != null
                && main.getSupportFragmentManager().findFragmentByTag("HubSheet").getView() != null);
        main.getSupportFragmentManager().findFragmentByTag("HubSheet").requireView().findViewById(rowId).performClick();
        return follow(main, cls);
    }

    /** Measures and lays out the list, 1000 px wide and this tall, so its rows are bound. */
    protected static void lay(RecyclerView rv, int height) {
        // EXACTLY specs force these sizes so the list has room in which to bind rows.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, height);
    }

    /** The row at the position, scrolled into view; scrolling near the end asks for the next page. */
    protected static View row(RecyclerView rv, int position) {
        // Laid out before scrolling so positions exist, and after so the scrolled-to row is bound.
        lay(rv, 2000);
        rv.scrollToPosition(position);
        lay(rv, 2000);
        // A position past the end gives no holder, and this throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row of the list that shows the text, or null. */
    protected static View row(RecyclerView rv, String text) {
        // 5000 px tall so every row of a short list is bound; rows beyond it are missed.
        lay(rv, 5000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
            // Unbound positions have no holder and are skipped.
            if (h != null && shows(h.itemView, text)) {
                return h.itemView;
            }
        }
        return null;
    }

    /** The first row showing the text; there must be one. */
    protected static View rowShowing(RecyclerView rv, String text) {
        View row = row(rv, text);
        if (row == null) {
            throw new AssertionError("no row shows " + text);
        }
        return row;
    }

    /** The number of rows the list's adapter holds, 0 before it has one. */
    protected static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** Opens the row's menu, taps the action and, when a confirmation follows, confirms it. */
    protected void act(RecyclerView rv, String rowText, int action, boolean confirm) {
        row(rv, rowText).findViewById(R.id.btn_action_menu).performClick();
        // The menu is the latest dialog; the action is found by its label text.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ctx.getString(action)).performClick();
        if (confirm) {
            confirm(null);
        }
    }

    /** Pulls the list down, as the swipe gesture does. */
    protected static void pullToRefresh(SwipeRefreshLayout swipe) throws ReflectiveOperationException {
        // The listener is private, so reflection calls it as the gesture would after showing the
        // spinner.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    /** Calls the stand-in as another client of the account would, and returns its answer. */
    protected String http(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(api.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // Uses the seed's token, so changes made here belong to the signed-in account.
        c.setRequestProperty("Authorization", "Bearer " + TOKEN);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            // The body is written before getResponseCode sends the request.
            c.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        // Any status of 300 or above fails, with the path as the message.
        assertTrue(path, c.getResponseCode() < 300);
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Serves a copy of the seed changed by the test, in place of the stand-in started for it. */
    protected void serve(Consumer<JsonObject> change) throws IOException {
        // Read from the file each time, so earlier changes never carry over.
        JsonObject seed = JsonParser.parseString(Files.readString(Path.of("stubs/seed.json"))).getAsJsonObject();
        change.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        file.toFile().deleteOnExit();
        Files.writeString(file, seed.toString());
        // The old server stops first; the new one may use another address, so the property is set
        // again.
        api.stop();
        api = StubApiServer.start(file, 0);
        System.setProperty("api.base.url", api.baseUrl());
    }
}
