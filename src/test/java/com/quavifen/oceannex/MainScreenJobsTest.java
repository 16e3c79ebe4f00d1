/*
 * Drives the main screen under Robolectric: each test signs in, builds MainActivity through to
 * resumed, then clicks its views and checks the texts, selected tabs and started screens that
 * follow. Every click is followed by idling the main looper, so work the click posts runs before
 * the next assertion. Launches are read one at a time from the shadow's queue of started intents,
 * so each launch is checked right after the click that caused it. Extra droplets are added with a
 * POST to the base class's http helper. The file's own comment says each one creates one action,
 * so droplet and event counts grow together.
 */
package com.quavifen.oceannex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.quavifen.oceannex.activities.AddAccountActivity;
import com.quavifen.oceannex.activities.AppSettingsActivity;
import com.quavifen.oceannex.activities.BillingActivity;
import com.quavifen.oceannex.activities.CertificatesActivity;
import com.quavifen.oceannex.activities.DatabasesActivity;
import com.quavifen.oceannex.activities.DomainsActivity;
import com.quavifen.oceannex.activities.FirewallsActivity;
import com.quavifen.oceannex.activities.ImagesActivity;
import com.quavifen.oceannex.activities.MainActivity;
import com.quavifen.oceannex.activities.ProjectsActivity;
import com.quavifen.oceannex.activities.RegionsActivity;
import com.quavifen.oceannex.activities.SizesActivity;
import com.quavifen.oceannex.activities.SnapshotsActivity;
import com.quavifen.oceannex.activities.UptimeActivity;
import com.quavifen.oceannex.activities.VolumesActivity;
import com.quavifen.oceannex.activities.VpcsActivity;
import com.quavifen.oceannex.fragments.DashboardFragment;
import com.quavifen.oceannex.fragments.DropletsFragment;
import com.quavifen.oceannex.fragments.EventsFragment;
import com.quavifen.oceannex.fragments.HubSheetFragment;
import com.quavifen.oceannex.helpers.Utils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Map;

/** The main screen's jobs: the dashboard and its shortcuts, the Droplets and Events tabs, the Hub. */
public class MainScreenJobsTest extends AppTestBase {

    /**
     * The user is signed in before the activity is built, because setup() runs the lifecycle up to
     * resumed at once. Idling the main looper afterwards runs whatever that startup posted.
     */
    private MainActivity openMain() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** Adds droplets named extra-1..extra-n (one create action each). */
    private void addDroplets(int n) throws IOException {
        // A comma goes before every name except the first, so n = 3 gives
        // "extra-1","extra-2","extra-3" and n = 0 gives an empty names array.
        StringBuilder names = new StringBuilder();
        for (int i = 1; i <= n; i++) names.append(i > 1 ? "," : "").append("\"extra-").append(i).append('"');
        http("POST", "droplets", "{\"names\":[" + names + "],\"region\":\"nyc3\",\"size\":\"s-1vcpu-1gb\","
                + "\"image\":\"ubuntu-24-04-x64\"}");
    }

    /**
     * Asserting non-null first makes a missing view id fail here, with a clear message, instead of
     * throwing a NullPointerException on performClick.
     */
    private static void click(View view) {
        assertNotNull(view);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Looks for any fragment of the given class that is visible, so a hidden instance of the same
     * tab does not count.
     */
    private static boolean visible(MainActivity main, Class<? extends Fragment> tab) {
        return main.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> tab.isInstance(f) && f.isVisible());
    }

    /**
     * getNextStartedActivity removes the intent it returns from the shadow's queue. Each call
     * therefore reports only the launch after the previous check, and it gives null when nothing
     * was started.
     */
    private static String started(MainActivity main) {
        Intent next = shadowOf(main).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void dashboardShowsTheAccountBalanceAndCountsAndRefreshLoadsThemAgain() throws IOException {
        MainActivity main = openMain();
        View root = main.getWindow().getDecorView();
        // The refresh button's enabled state is part of the condition, so the counts below are
        // read only once the button is enabled again, not as soon as the email appears.
        waitUntil(() -> text(root, R.id.tv_user_email).equals(EMAIL) && root.findViewById(R.id.btn_refresh).isEnabled());
        assertEquals("SO", text(root, R.id.tv_avatar));
        assertEquals("$11.10", text(root, R.id.tv_usage_amount));
        assertTrue(text(root, R.id.tv_balance_info).endsWith("$18.61"));
        assertEquals("2", text(root, R.id.tv_droplet_count));
        assertEquals("2 / 25", text(root, R.id.tv_droplet_limit_text));
        // The ring shows droplets as a percentage of the limit: 2 of 25 is 8.
        assertEquals(8, ((ProgressBar) root.findViewById(R.id.progress_droplet_ring)).getProgress());
        assertEquals("1", text(root, R.id.tv_project_count));
        assertEquals("1", text(root, R.id.tv_uptime_count));
        assertEquals("3", text(root, R.id.tv_vpc_count));
        assertEquals(ctx.getString(R.string.firewalls_count, 1), text(root, R.id.tv_firewall_count));
        assertEquals(ctx.getString(R.string.domains_count, 1), text(root, R.id.tv_domain_count));
        assertEquals("Enable backups", text(root, R.id.tv_last_action_desc));
        assertEquals("6", text(root, R.id.tv_action_count));
        assertEquals("2", text(root, R.id.tv_app_count));

        // One added droplet brings the count from 2 to 3 and adds its create action, so the action
        // count goes from 6 to 7 and the latest action reads "Create".
        addDroplets(1);
        click(root.findViewById(R.id.btn_refresh));
        waitUntil(() -> text(root, R.id.tv_droplet_count).equals("3") && root.findViewById(R.id.btn_refresh).isEnabled());
        assertEquals("3 / 25", text(root, R.id.tv_droplet_limit_text));
        assertEquals("Create", text(root, R.id.tv_last_action_desc));
        assertEquals("7", text(root, R.id.tv_action_count));
    }

    @Test
    public void dashboardShortcutsOpenTheirTabsAndScreens() {
        MainActivity main = openMain();
        View root = main.getWindow().getDecorView();

        click(root.findViewById(R.id.card_droplets));
        assertTrue(visible(main, DropletsFragment.class));
        assertEquals(R.id.navigation_droplets, main.binding.bottomAppBar.getSelectedItemId());
        // The latest-event card lives on the dashboard, so the dashboard tab is reselected before
        // that card is clicked.
        click(root.findViewById(R.id.navigation_dashboard));
        click(root.findViewById(R.id.layout_latest_event));
        assertTrue(visible(main, EventsFragment.class));
        assertEquals(R.id.navigation_events, main.binding.bottomAppBar.getSelectedItemId());
        click(root.findViewById(R.id.navigation_dashboard));
        assertTrue(visible(main, DashboardFragment.class));

        // Map.of has no fixed iteration order. Each click's launch is checked right after it, so
        // the order does not matter.
        Map<Integer, Class<?>> cards = Map.of(R.id.card_billing, BillingActivity.class,
                R.id.card_projects, ProjectsActivity.class, R.id.card_uptime, UptimeActivity.class,
                R.id.card_vpcs, VpcsActivity.class);
        cards.forEach((id, screen) -> {
            click(root.findViewById(id));
            assertEquals(screen.getName(), started(main));
        });

        click(root.findViewById(R.id.layout_marketplace_apps_widget));
        Intent images = shadowOf(main).getNextStartedActivity();
        assertEquals(ImagesActivity.class.getName(), images.getComponent().getClassName());
        assertEquals("application", images.getStringExtra("image_type"));

        // The security widget opens a dialog that offers a choice. It is opened again before the
        // second choice, so each choice is tested from a fresh dialog.
        click(root.findViewById(R.id.layout_security_widget));
        click(dialogView().findViewById(R.id.btn_nav_firewalls));
        assertEquals(FirewallsActivity.class.getName(), started(main));
        click(root.findViewById(R.id.layout_security_widget));
        click(dialogView().findViewById(R.id.btn_nav_domains));
        assertEquals(DomainsActivity.class.getName(), started(main));
    }

    @Test
    public void aRecreatedMainScreenHoldsOneOfEachTab() {
        signIn();
        // The controller is kept so the same activity can be recreated after the Events tab is
        // selected.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(controller.get().findViewById(R.id.navigation_events));
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity main = controller.get();
        for (Class<?> tab : new Class<?>[]{DashboardFragment.class, EventsFragment.class}) {
            // After recreation, each tab class must appear exactly once among the fragments. A
            // restored tab plus a newly added one would count 2.
            assertEquals(tab.getName(), 1, main.getSupportFragmentManager().getFragments().stream().filter(tab::isInstance).count());
        }
        assertTrue(visible(main, DashboardFragment.class));
    }

    @Test
    public void dropletsTabListsPagesAndRefreshes() throws Exception {
        addDroplets(60);
        MainActivity main = openMain();
        click(main.findViewById(R.id.navigation_droplets));
        RecyclerView rv = main.findViewById(R.id.rv_droplets);
        // 60 added droplets plus the 2 already there make 62, and the first page shows 50 of them.
        waitUntil(() -> rv.getAdapter().getItemCount() == 50);

        View web = row(rv, 0);
        assertEquals("web-1", text(web, R.id.tv_droplet_name));
        assertEquals("1GB / 1 vCPU / 25 GB disk", text(web, R.id.tv_droplet_specs));
        assertEquals("203.0.113.10 • New York 3", text(web, R.id.tv_droplet_info_secondary));
        assertEquals(R.drawable.ic_os_ubuntu,
                shadowOf(((ImageView) web.findViewById(R.id.iv_os_logo)).getDrawable()).getCreatedFromResId());
        // Only the region after the " • " separator is checked for the second row.
        assertEquals("Frankfurt 1", text(row(rv, 1), R.id.tv_droplet_info_secondary).split(" • ")[1]);

        // The large scroll reaches the end of the list, and the list then grows to all 62
        // droplets.
        rv.scrollBy(0, 100_000);
        waitUntil(() -> rv.getAdapter().getItemCount() == 62);

        // The rename is made on the server side. The refresh must then bring the list back to its
        // first page of 50 and show the new name in the top row.
        http("POST", "droplets/310001/actions", "{\"type\":\"rename\",\"name\":\"web-renamed\"}");
        rv.scrollToPosition(0);
        row(rv, 0);
        dragToRefresh(main.findViewById(R.id.swipe_refresh));
        waitUntil(() -> rv.getAdapter().getItemCount() == 50 && "web-renamed".equals(text(row(rv, 0), R.id.tv_droplet_name)));
    }

    /**
     * Drags the list down from its top. The spinner's animation ends on a drawn frame, which
     * Robolectric does not draw, so its end is delivered as the frame would deliver it.
     */
    private static void dragToRefresh(ViewGroup swipe) throws ReflectiveOperationException {
        // Every event uses the same time t as both its down time and its event time.
        long t = SystemClock.uptimeMillis();
        // The drag starts at y = 50, moves from 100 to 1000 in steps of 50 (19 moves) and lifts at
        // 1000, which pulls the list down by 950 pixels.
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        for (int y = 100; y <= 1000; y += 50) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1000, 0));
        // Only a child with a running animation has onAnimationEnd called, through reflection.
        // getMethod finds public methods only, so the method must be public on that child's class.
        for (int i = 0; i < swipe.getChildCount(); i++) {
            View spinner = swipe.getChildAt(i);
            if (spinner.getAnimation() != null) {
                Method end = spinner.getClass().getMethod("onAnimationEnd");
                end.setAccessible(true);
                end.invoke(spinner);
            }
        }
    }

    /**
     * Opens the row's menu, checks whether the label of the given string resource is present, then
     * dismisses the dialog. Later calls therefore start without a menu open, which lets waitUntil
     * call this repeatedly as a condition.
     */
    private boolean menuOffers(RecyclerView rv, int position, int action) {
        click(row(rv, position).findViewById(R.id.btn_action_menu));
        boolean offered = find(dialogView(), ctx.getString(action)) != null;
        ShadowDialog.getLatestDialog().dismiss();
        return offered;
    }

    @Test
    public void aDropletsRowMenuCopiesItsIpAndRunsPowerActions() {
        MainActivity main = openMain();
        click(main.findViewById(R.id.navigation_droplets));
        RecyclerView rv = main.findViewById(R.id.rv_droplets);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);

        click(row(rv, 0).findViewById(R.id.btn_action_menu));
        assertTrue(shows(dialogView(), "web-1"));
        click(find(dialogView(), ctx.getString(R.string.copy_ip)));
        assertEquals("203.0.113.10",
                ctx.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        // Row 0 starts with no power-on entry. After the shutdown, the test waits until its menu
        // offers power on.
        assertFalse(menuOffers(rv, 0, R.string.power_on));
        click(row(rv, 0).findViewById(R.id.btn_action_menu));
        click(find(dialogView(), ctx.getString(R.string.reboot)));
        // The reboot's toast is awaited before the shutdown, so the toast checked later belongs to
        // the shutdown.
        waitUntil(() -> ctx.getString(R.string.reboot_initiated).equals(ShadowToast.getTextOfLatestToast()));
        click(row(rv, 0).findViewById(R.id.btn_action_menu));
        click(find(dialogView(), ctx.getString(R.string.shutdown)));
        waitUntil(() -> menuOffers(rv, 0, R.string.power_on));
        assertEquals(ctx.getString(R.string.power_action_initiated), ShadowToast.getTextOfLatestToast());

        // Row 1 is the opposite case: it starts with no shutdown entry, and after power on it
        // offers one.
        assertFalse(menuOffers(rv, 1, R.string.shutdown));
        click(row(rv, 1).findViewById(R.id.btn_action_menu));
        click(find(dialogView(), ctx.getString(R.string.power_on)));
        waitUntil(() -> menuOffers(rv, 1, R.string.shutdown));
    }

    @Test
    public void eventsTabListsPagesAndOpensAnEventsDetails() throws IOException {
        addDroplets(60);
        MainActivity main = openMain();
        click(main.findViewById(R.id.navigation_events));
        RecyclerView rv = main.findViewById(R.id.rvEvents);
        waitUntil(() -> rv.getAdapter().getItemCount() == 50);
        // With events to show, the empty-state layout stays gone.
        assertEquals(View.GONE, main.findViewById(R.id.layout_empty).getVisibility());
        assertEquals("Create", text(row(rv, 0), R.id.tvEventType));

        rv.scrollBy(0, 100_000);
        // 6 earlier actions plus 60 create actions make 66, reached once the large scroll has
        // loaded the page after the first 50.
        waitUntil(() -> rv.getAdapter().getItemCount() == 66);

        rv.scrollToPosition(65);
        View last = row(rv, 65);
        assertEquals("Create", text(last, R.id.tvEventType));
        click(last);
        View sheet = dialogView();
        assertEquals("Create", text(sheet, R.id.tvDetailTitle));
        assertEquals("Completed", text(sheet, R.id.tvDetailStatus));
        assertEquals("900000001", text(sheet, R.id.tvDetailId));
        assertEquals("New York 3", text(sheet, R.id.tvDetailRegion));
        // The start time is shown as text relative to now, not as the raw timestamp, and both
        // assertions together require that.
        assertEquals(Utils.getRelativeTime("2026-08-30T14:02:11Z"), text(sheet, R.id.tvDetailStarted));
        assertNotEquals("2026-08-30T14:02:11Z", text(sheet, R.id.tvDetailStarted));
    }

    @Test
    public void anAccountWithNoDropletsOrEventsShowsTheEmptyStates() throws IOException {
        // Both lists are served as empty arrays, so both tabs have nothing to show.
        serve(seed -> {
            seed.add("droplets", new JsonArray());
            seed.add("actions", new JsonArray());
        });

        MainActivity main = openMain();
        click(main.findViewById(R.id.navigation_droplets));
        // Both tabs use the id layout_empty, so each view is found inside its own fragment's view
        // rather than from the activity, which could return the other tab's view.
        View droplets = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DropletsFragment).findFirst().get().requireView();
        waitUntil(() -> droplets.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(ctx.getString(R.string.empty_state_desc, "droplets"), text(droplets, R.id.tv_empty_message));

        click(main.findViewById(R.id.navigation_events));
        View events = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EventsFragment).findFirst().get().requireView();
        waitUntil(() -> events.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        assertEquals(ctx.getString(R.string.empty_state_desc, "events"), text(events, R.id.tv_empty_message));
    }

    @Test
    public void theHubsRowsOpenWhatTheyName() {
        MainActivity main = openMain();
        View root = main.getWindow().getDecorView();
        // Map.ofEntries is needed because Map.of takes at most 10 pairs, and there are 15 here.
        Map<Integer, Class<?>> screens = Map.ofEntries(
                Map.entry(R.id.hub_compute_regions, RegionsActivity.class),
                Map.entry(R.id.hub_compute_size, SizesActivity.class),
                Map.entry(R.id.hub_compute_images, ImagesActivity.class),
                Map.entry(R.id.hub_networking_domains, DomainsActivity.class),
                Map.entry(R.id.hub_networking_firewalls, FirewallsActivity.class),
                Map.entry(R.id.hub_networking_vpcs, VpcsActivity.class),
                Map.entry(R.id.hub_storage_volumes, VolumesActivity.class),
                Map.entry(R.id.hub_storage_snapshots, SnapshotsActivity.class),
                Map.entry(R.id.hub_account_projects, ProjectsActivity.class),
                Map.entry(R.id.hub_account_billing, BillingActivity.class),
                Map.entry(R.id.hub_monitoring_uptime, UptimeActivity.class),
                Map.entry(R.id.hub_security_certificates, CertificatesActivity.class),
                Map.entry(R.id.hub_managed_services_database, DatabasesActivity.class),
                Map.entry(R.id.hub_app_settings, AppSettingsActivity.class),
                Map.entry(R.id.hub_app_add_account, AddAccountActivity.class));
        screens.forEach((id, screen) -> {
            hubRow(main, root, id);
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(screen.getName(), next.getComponent().getClassName());
            // Only the regions row must carry the open_create_droplet extra, set to true.
            if (id == R.id.hub_compute_regions) assertTrue(next.getBooleanExtra("open_create_droplet", false));
        });

        // These three rows start no activity. Two switch to their tab, and the account row shows a
        // dialog with the user's email.
        hubRow(main, root, R.id.hub_compute_droplets);
        assertTrue(visible(main, DropletsFragment.class));
        hubRow(main, root, R.id.hub_account_events);
        assertTrue(visible(main, EventsFragment.class));
        hubRow(main, root, R.id.hub_account_account);
        waitUntil(() -> shows(dialogView(), EMAIL));
    }

    /**
     * Opens the hub from the bottom bar and finds its sheet by the tag "HubSheet". The row is then
     * looked up inside the sheet's dialog window and clicked. After the click the sheet must be
     * gone from the fragment manager, so the next call opens a new one.
     */
    private static void hubRow(MainActivity main, View root, int id) {
        click(root.findViewById(R.id.navigation_hub));
        HubSheetFragment hub = (HubSheetFragment) main.getSupportFragmentManager().findFragmentByTag("HubSheet");
        click(hub.getDialog().getWindow().getDecorView().findViewById(id));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("HubSheet"));
    }
}
