package com.quavifen.oceannex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quavifen.oceannex.activities.CreateDropletActivity;
import com.quavifen.oceannex.activities.DropletDetailActivity;
import com.quavifen.oceannex.activities.FirewallsActivity;
import com.quavifen.oceannex.activities.ImagesActivity;
import com.quavifen.oceannex.activities.MainActivity;
import com.quavifen.oceannex.activities.RegionsActivity;
import com.quavifen.oceannex.activities.SizesActivity;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.store.api.BaseApi;
import com.quavifen.oceannex.store.api.UserAccountsApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/**
 * The droplet jobs from the app's start: a droplet's details and actions (Droplets tab row),
 * creating a droplet (Droplets tab button), and the Hub's image, region and size screens.
 */
public class DropletJobsTest extends AppTestBase {

    // ------------------------------------------------------------------ helpers

    private MainActivity openDropletsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_droplets).performClick();
        loaded(main, R.id.rv_droplets);
        return main;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private DropletDetailActivity openDroplet(MainActivity main, String name) {
        rowShowing(main.findViewById(R.id.rv_droplets), name).performClick();
        DropletDetailActivity detail = follow(main, DropletDetailActivity.class);
        waitUntil(() -> name.contentEquals(text(detail, R.id.tv_detail_name))
                && detail.findViewById(R.id.scroll_view_content).getVisibility() == View.VISIBLE);
        return detail;
    }

    private DropletDetailActivity openDroplet(String name) {
        signIn();
        return openDroplet(openDropletsTab(), name);
    }

    private static CharSequence text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText();
    }

    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Opens the droplet's actions sheet and taps one of its items. */
    private static void sheetItem(DropletDetailActivity detail, int itemId) {
        detail.findViewById(R.id.btn_more).performClick();
        idle();
        dialog().findViewById(itemId).performClick();
        idle();
    }

    private void waitForToast(int res, Object... args) {
        String expected = ctx.getString(res, args);
        waitUntil(() -> ShadowToast.showedToast(expected));
        ShadowToast.reset();
    }

    /** Builds the activity the parent started for a result, as its caller. */
    private static <T extends Activity> T startedForResult(Activity parent, Class<T> cls) {
        ShadowActivity.IntentForResult started = shadowOf(parent).getNextStartedActivityForResult();
        assertEquals(cls.getName(), started.intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, started.intent);
        shadowOf(controller.get()).setCallingActivity(parent.getComponentName());
        return controller.setup().get();
    }

    /** Hands the finished child's result back to the parent that started it. */
    private static void deliver(Activity parent, Activity child) {
        assertTrue(child.isFinishing());
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idle();
    }

    private static RecyclerView loaded(Activity a, int rvId) {
        waitUntil(() -> a.findViewById(rvId) != null && count(a.findViewById(rvId)) > 0);
        return a.findViewById(rvId);
    }

    private static RecyclerView loaded(Dialog d, int rvId) {
        RecyclerView rv = d.findViewById(rvId);
        waitUntil(() -> count(rv) > 0);
        return rv;
    }

    private MainActivity openHub() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_hub).performClick();
        idle();
        return main;
    }

    // ------------------------------------------------------------------ droplet details

    @Test
    public void viewADropletFromTheDropletsTab() {
        String created = "2026-08-30T14:02:11Z";
        String before = ctx.getString(R.string.uptime_label, Utils.calculateUptime(ctx, created));
        DropletDetailActivity d = openDroplet("web-1");
        String after = ctx.getString(R.string.uptime_label, Utils.calculateUptime(ctx, created));
        String uptime = text(d, R.id.tv_uptime_counter).toString();
        assertTrue(uptime, uptime.equals(before) || uptime.equals(after));
        assertEquals(ctx.getString(R.string.active), text(d, R.id.tv_status_value).toString());
        assertEquals(ctx.getString(R.string.state_ready), text(d, R.id.tv_lock_status).toString());
        assertEquals("203.0.113.10", text(d, R.id.tv_detail_ip_public).toString());
        assertEquals("10.116.0.2", text(d, R.id.tv_detail_ip_private).toString());
        assertEquals("New York 3 (NYC3)", text(d, R.id.tv_detail_region).toString());
        d.findViewById(R.id.btn_copy_private).performClick();
        assertEquals("10.116.0.2", ctx.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());
        d.findViewById(R.id.btn_copy_public).performClick();
        assertEquals("203.0.113.10", ctx.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals(ctx.getString(R.string.format_vcpu, 1), text(d, R.id.tv_cpu_value).toString());
        assertEquals(ctx.getString(R.string.format_ram_gb, 1f), text(d, R.id.tv_ram_value).toString());
        assertEquals(ctx.getString(R.string.format_disk_gb, 25), text(d, R.id.tv_disk_value).toString());
        assertEquals(ctx.getString(R.string.volume_count, 1), text(d, R.id.chip_volumes).toString());
        assertEquals("Ubuntu 24.04 (LTS) x64", text(d, R.id.tv_os_value).toString());
        assertEquals("a1b2c3d4-0000-4000-8000-00000000e301", text(d, R.id.tv_vpc_value).toString());
        assertTrue(shows(d.findViewById(R.id.cg_tags), "web"));
        assertTrue(shows(d.findViewById(R.id.cg_tags), "monitoring"));

        assertEquals(ctx.getString(R.string.backups_enabled), text(d, R.id.tv_backup_status).toString());
        assertEquals("1 Backups \u2022 1 Snapshots", text(d, R.id.tv_backup_counts).toString());
        assertEquals(View.VISIBLE, d.findViewById(R.id.btn_manage_backups).getVisibility());
        assertEquals(ctx.getString(R.string.firewalls_count, 1), text(d, R.id.tv_firewall_status).toString());
        assertEquals(ctx.getString(R.string.firewall_rules_summary, 3, 3), text(d, R.id.tv_firewall_rules_summary).toString());

        // web-1 has three actions; after three reboots it has six and the card shows the five latest.
        RecyclerView recent = loaded(d, R.id.rv_recent_actions);
        assertEquals(3, count(recent));
        for (int i = 0; i < 3; i++) {
            d.findViewById(R.id.btn_reboot).performClick();
            confirm(null);
            waitForToast(R.string.reboot_initiated);
        }
        waitUntil(() -> count(recent) == 5);
    }

    @Test
    public void aSizeWithAFractionalPriceAndTransferStillListsAndOpensItsDroplet() throws IOException {
        serve(seed -> {
            JsonObject size = seed.getAsJsonArray("sizes").get(0).getAsJsonObject();
            size.addProperty("price_monthly", 56.5);
            size.addProperty("transfer", 0.5);
        });
        openDroplet("web-1");
    }

    @Test
    public void powerFromTheDockedToolbar() {
        DropletDetailActivity d = openDroplet("web-1");
        View reboot = d.findViewById(R.id.btn_reboot);
        View power = d.findViewById(R.id.btn_power);

        reboot.performClick();
        confirm(null);
        waitForToast(R.string.reboot_initiated);

        power.performClick();
        assertTrue(dialog().isShowing()); // shutting down asks first
        confirm(null);
        waitForToast(R.string.shutdown_initiated);
        String off = ctx.getString(R.string.status_off);
        waitUntil(() -> off.contentEquals(text(d, R.id.tv_status_value)));
        assertNull(reboot.getParent());

        power.performClick(); // powering on asks nothing
        waitForToast(R.string.power_on_initiated);
        String active = ctx.getString(R.string.active);
        waitUntil(() -> active.contentEquals(text(d, R.id.tv_status_value)));
        assertNotNull(reboot.getParent());
    }

    @Test
    public void theActionsSheet() {
        DropletDetailActivity d = openDroplet("web-1");

        sheetItem(d, R.id.item_snapshot);
        confirm("web-1-before-patch");
        waitForToast(R.string.snapshot_initiated);
        waitUntil(() -> "1 Backups \u2022 2 Snapshots".contentEquals(text(d, R.id.tv_backup_counts)));

        sheetItem(d, R.id.item_rename);
        confirm("web-2");
        waitForToast(R.string.rename_initiated);
        waitUntil(() -> "web-2".contentEquals(text(d, R.id.tv_detail_name)));

        sheetItem(d, R.id.item_password_reset);
        confirm(null);
        waitForToast(R.string.password_reset_initiated);

        // web-1 has IPv6 already, so the sheet does not offer it.
        d.findViewById(R.id.btn_more).performClick();
        idle();
        assertEquals(View.GONE, dialog().findViewById(R.id.item_ipv6).getVisibility());
        dialog().dismiss();

        sheetItem(d, R.id.item_backups_toggle);
        confirm(null);
        waitForToast(R.string.power_action_initiated);
        String disabled = ctx.getString(R.string.backups_disabled);
        waitUntil(() -> disabled.contentEquals(text(d, R.id.tv_backup_status)));
        assertEquals(View.GONE, d.findViewById(R.id.btn_manage_backups).getVisibility());

        sheetItem(d, R.id.item_backups_toggle);
        confirm(null);
        waitForToast(R.string.power_action_initiated);
        String enabled = ctx.getString(R.string.backups_enabled);
        waitUntil(() -> enabled.contentEquals(text(d, R.id.tv_backup_status)));

        sheetItem(d, R.id.item_power_off_hard);
        confirm(null);
        waitForToast(R.string.power_off_initiated);
        String off = ctx.getString(R.string.status_off);
        waitUntil(() -> off.contentEquals(text(d, R.id.tv_status_value)));
    }

    @Test
    public void enableIpv6OnADropletWithoutIt() {
        DropletDetailActivity d = openDroplet("db-1");
        sheetItem(d, R.id.item_ipv6);
        confirm(null);
        waitForToast(R.string.ipv6_initiated);
        waitUntil(() -> shows(d.findViewById(R.id.cg_tags), "ipv6"));
        d.findViewById(R.id.btn_more).performClick();
        idle();
        assertEquals(View.GONE, dialog().findViewById(R.id.item_ipv6).getVisibility());
    }

    @Test
    public void rebuildFromTheCurrentOrAnotherImageAfterTypingTheName() {
        DropletDetailActivity d = openDroplet("web-1");

        sheetItem(d, R.id.item_rebuild);
        dialog().findViewById(R.id.item_rebuild_current).performClick();
        confirm("web-one");
        waitForToast(R.string.error_name_mismatch);
        sheetItem(d, R.id.item_rebuild);
        dialog().findViewById(R.id.item_rebuild_current).performClick();
        confirm("web-1");
        waitForToast(R.string.rebuild_initiated);

        sheetItem(d, R.id.item_rebuild);
        dialog().findViewById(R.id.item_rebuild_new).performClick();
        ImagesActivity images = startedForResult(d, ImagesActivity.class);
        rowShowing(loaded(images, R.id.rv_images), "12 x64").performClick();
        deliver(d, images);
        confirm("web-1");
        waitForToast(R.string.rebuild_initiated);
        waitUntil(() -> "Debian 12 x64".contentEquals(text(d, R.id.tv_os_value)));
    }

    @Test
    public void restoreFromABackupAndRebuildFromASnapshotWithPaging() {
        // One item a page, so the sheet's second page is fetched as the list is laid out.
        UserAccountsApi accounts = BaseApi.getInstance(ctx, UserAccountsApi.class);
        long id = accounts.createNewAccount(EMAIL, TOKEN, 1, 1, "");
        Utils.switchToAccount(ctx, accounts.getAccountById((int) id));
        MainActivity main = openDropletsTab();
        DropletDetailActivity d = openDroplet(main, "web-1");
        sheetItem(d, R.id.item_snapshot);
        confirm("web-1-second");
        waitForToast(R.string.snapshot_initiated);

        d.findViewById(R.id.btn_manage_backups).performClick();
        idle();
        Dialog sheet = dialog();
        RecyclerView list = loaded(sheet, R.id.rv_recovery_list);
        assertTrue(shows(row(list, 0), "web-1 2026-12-13"));
        row(list, 0).findViewById(R.id.btn_restore).performClick();
        confirm(null);
        waitForToast(R.string.restore_from_backup_initiated);

        d.findViewById(R.id.btn_manage_backups).performClick();
        idle();
        Dialog again = dialog();
        loaded(again, R.id.rv_recovery_list); // the backups tab's fetch ends before the tab switch
        again.findViewById(R.id.btn_tab_snapshots).performClick();
        RecyclerView snaps = loaded(again, R.id.rv_recovery_list);
        row(snaps, 0);
        waitUntil(() -> count(snaps) == 2);
        rowShowing(snaps, "web-1-second").findViewById(R.id.btn_restore).performClick();
        confirm("web-1");
        waitForToast(R.string.rebuild_initiated);
        waitUntil(() -> text(d, R.id.tv_os_value).toString().endsWith("web-1-second"));
    }

    @Test
    public void detachAndAttachAFirewall() {
        DropletDetailActivity d = openDroplet("web-1");

        d.findViewById(R.id.btn_manage_firewalls).performClick();
        idle();
        RecyclerView list = loaded(dialog(), R.id.rv_firewalls);
        row(list, 0).findViewById(R.id.btn_remove_firewall).performClick();
        confirm(null);
        waitForToast(R.string.firewall_removed_success);
        String none = ctx.getString(R.string.no_firewalls);
        waitUntil(() -> none.contentEquals(text(d, R.id.tv_firewall_status)));

        d.findViewById(R.id.btn_manage_firewalls).performClick();
        idle();
        Dialog sheet = dialog();
        waitUntil(() -> sheet.findViewById(R.id.layout_empty).getVisibility() == View.VISIBLE);
        sheet.findViewById(R.id.fab_add_firewall).performClick();
        FirewallsActivity picker = startedForResult(d, FirewallsActivity.class);
        assertTrue(picker.getIntent().getBooleanExtra("selection_mode", false));
        rowShowing(loaded(picker, R.id.rv_firewalls), "web-fw").performClick();
        deliver(d, picker);
        confirm(null);
        waitForToast(R.string.firewall_added_success);
        String one = ctx.getString(R.string.firewalls_count, 1);
        waitUntil(() -> one.contentEquals(text(d, R.id.tv_firewall_status)));
    }

    @Test
    public void deleteAndDestroyOnlyAfterTheNameIsTyped() {
        signIn();
        MainActivity main = openDropletsTab();
        RecyclerView droplets = main.findViewById(R.id.rv_droplets);

        DropletDetailActivity d = openDroplet(main, "db-1");
        sheetItem(d, R.id.item_delete_droplet);
        confirm("db-2");
        waitForToast(R.string.error_name_mismatch);
        assertFalse(d.isFinishing());
        sheetItem(d, R.id.item_delete_droplet);
        confirm("db-1");
        assertTrue(d.isFinishing());
        waitForToast(R.string.droplet_destroyed_success);
        deliver(main, d);
        waitUntil(() -> count(droplets) == 1);

        DropletDetailActivity w = openDroplet(main, "web-1");
        sheetItem(w, R.id.item_destroy_droplet);
        confirm("web");
        waitForToast(R.string.error_name_mismatch);
        assertFalse(w.isFinishing());
        sheetItem(w, R.id.item_destroy_droplet);
        confirm("web-1");
        assertTrue(w.isFinishing());
        waitForToast(R.string.droplet_and_resources_destroyed_success);
        deliver(main, w);
        waitUntil(() -> count(droplets) == 0);
    }

    // ------------------------------------------------------------------ creating a droplet

    @Test
    public void createADropletFromTheDropletsTab() {
        signIn();
        MainActivity main = openDropletsTab();
        main.findViewById(R.id.fab_create_droplet).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        CreateDropletActivity c = Robolectric.buildActivity(CreateDropletActivity.class, opened.intent).setup().get();
        View create = c.findViewById(R.id.btn_create);

        create.performClick();
        waitForToast(R.string.name_required);
        ((EditText) c.findViewById(R.id.et_name)).setText("api-1");
        create.performClick();
        waitForToast(R.string.droplet_infra_required);

        c.findViewById(R.id.card_select_image).performClick();
        idle();
        dialog().findViewById(R.id.btn_source_os).performClick();
        ImagesActivity images = startedForResult(c, ImagesActivity.class);
        rowShowing(loaded(images, R.id.rv_images), "12 x64").performClick();
        deliver(c, images);
        assertEquals("Debian 12 x64 (debian-12-x64)", text(c, R.id.tv_selected_image).toString());

        c.findViewById(R.id.card_select_region).performClick();
        RegionsActivity regions = startedForResult(c, RegionsActivity.class);
        rowShowing(loaded(regions, R.id.rv_regions), "Amsterdam 3").performClick();
        deliver(c, regions);
        assertEquals("Amsterdam 3 (AMS3)", text(c, R.id.tv_selected_region).toString());

        c.findViewById(R.id.card_select_size).performClick();
        SizesActivity sizes = startedForResult(c, SizesActivity.class);
        RecyclerView sizeRows = loaded(sizes, R.id.rv_sizes);
        assertEquals(3, count(sizeRows)); // the region's three sizes
        rowShowing(sizeRows, "S-1VCPU-2GB").performClick();
        deliver(c, sizes);
        assertTrue(text(c, R.id.tv_selected_size).toString().contains("$12/mo"));

        ((EditText) c.findViewById(R.id.et_tags)).setText(" api, ,prod ");
        c.findViewById(R.id.switch_ipv6).performClick();
        c.findViewById(R.id.switch_backups).performClick();
        create.performClick();
        AlertDialog review = (AlertDialog) dialog();
        assertTrue(shows(review.getWindow().getDecorView(), ctx.getString(R.string.review_droplet_title)));
        confirm(null);
        waitUntil(c::isFinishing);
        deliver(main, c);
        RecyclerView list = main.findViewById(R.id.rv_droplets);
        waitUntil(() -> count(list) == 3);

        DropletDetailActivity made = openDroplet(main, "api-1");
        assertTrue(shows(made.findViewById(R.id.cg_tags), "prod"));
        assertTrue(shows(made.findViewById(R.id.cg_tags), "ipv6"));
        assertFalse(shows(made.findViewById(R.id.cg_tags), "monitoring"));
        assertEquals(ctx.getString(R.string.backups_enabled), text(made, R.id.tv_backup_status).toString());
        assertEquals("Amsterdam 3 (AMS3)", text(made, R.id.tv_detail_region).toString());
    }

    // ------------------------------------------------------------------ the Hub's screens

    @Test
    public void imagesFromTheHubOpenTheCreateScreenWithTheImageChosen() {
        MainActivity main = openHub();
        dialog().findViewById(R.id.hub_compute_images).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ImagesActivity images = Robolectric.buildActivity(ImagesActivity.class, next).setup().get();
        RecyclerView rv = loaded(images, R.id.rv_images);
        assertEquals(3, count(rv));

        images.findViewById(R.id.btn_apps).performClick();
        waitUntil(() -> count(rv) == 2 && shows(row(rv, 0), "Docker on Ubuntu 24.04"));
        ((EditText) images.findViewById(R.id.et_filter)).setText("word");
        assertEquals(1, count(rv));
        row(rv, 0).performClick();

        Intent create = shadowOf(images).getNextStartedActivity();
        assertEquals(CreateDropletActivity.class.getName(), create.getComponent().getClassName());
        CreateDropletActivity c = Robolectric.buildActivity(CreateDropletActivity.class, create).setup().get();
        assertEquals("Ubuntu WordPress on Ubuntu 24.04 (Marketplace)", text(c, R.id.tv_selected_image).toString());
    }

    @Test
    public void regionsFromTheHubOpenTheCreateScreenWithTheRegionChosen() {
        MainActivity main = openHub();
        dialog().findViewById(R.id.hub_compute_regions).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        RegionsActivity regions = Robolectric.buildActivity(RegionsActivity.class, next).setup().get();
        RecyclerView rv = loaded(regions, R.id.rv_regions);
        assertTrue(count(rv) > 4); // four regions under their group headers
        View fra = rowShowing(rv, "Frankfurt 1");
        assertNotNull(((ImageView) fra.findViewById(R.id.img_flag)).getDrawable());
        fra.performClick();

        Intent create = shadowOf(regions).getNextStartedActivity();
        assertEquals(CreateDropletActivity.class.getName(), create.getComponent().getClassName());
        CreateDropletActivity c = Robolectric.buildActivity(CreateDropletActivity.class, create).setup().get();
        assertEquals("Frankfurt 1 (FRA1)", text(c, R.id.tv_selected_region).toString());
        assertTrue(c.findViewById(R.id.card_select_size).isEnabled());
    }

    @Test
    public void sizesFromTheHubByPriceWithTheFilterAndChips() {
        MainActivity main = openHub();
        dialog().findViewById(R.id.hub_compute_size).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        SizesActivity sizes = Robolectric.buildActivity(SizesActivity.class, next).setup().get();
        RecyclerView rv = loaded(sizes, R.id.rv_sizes);
        assertEquals(6, count(rv));
        assertTrue(shows(row(rv, 0), "$6/mo"));
        assertTrue(shows(row(rv, 5), "$2522/mo"));

        ((EditText) sizes.findViewById(R.id.et_filter)).setText("2vcpu");
        assertEquals(2, count(rv));
        ((EditText) sizes.findViewById(R.id.et_filter)).setText("");
        sizes.findViewById(R.id.chip_basic).performClick();
        assertEquals(3, count(rv));
        sizes.findViewById(R.id.chip_general).performClick();
        assertTrue(count(rv) == 1 && shows(row(rv, 0), "G-2VCPU-8GB"));
        sizes.findViewById(R.id.chip_optimized).performClick();
        assertTrue(count(rv) == 1 && shows(row(rv, 0), "C-2"));
        sizes.findViewById(R.id.chip_gpu).performClick();
        assertTrue(count(rv) == 1 && shows(row(rv, 0), "GPU-H100X1-80GB"));
        // Browsing only: a tap sets no result.
        row(rv, 0).performClick();
        assertFalse(sizes.isFinishing());
    }
}
