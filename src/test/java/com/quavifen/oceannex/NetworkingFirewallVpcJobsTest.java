package com.quavifen.oceannex;

import static com.quavifen.oceannex.NetworkingJobsTest.pick;
import static com.quavifen.oceannex.NetworkingJobsTest.rowAction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.activities.FirewallDetailsActivity;
import com.quavifen.oceannex.activities.FirewallsActivity;
import com.quavifen.oceannex.activities.MainActivity;
import com.quavifen.oceannex.activities.VpcsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The firewall and VPC jobs: firewalls and their rules, VPC networks. */
public class NetworkingFirewallVpcJobsTest extends AppTestBase {

    @Test
    public void firewallsFromTheDashboardListAndCreate() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.layout_security_widget).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_nav_firewalls).performClick();
        FirewallsActivity firewalls = follow(main, FirewallsActivity.class);
        RecyclerView rv = firewalls.findViewById(R.id.rv_firewalls);
        waitUntil(() -> row(rv, "web-fw") != null);
        assertTrue(shows(row(rv, "web-fw"), "3 inbound, 3 outbound rules"));
        assertTrue(shows(row(rv, "web-fw"), "1 droplets"));

        // A name with a space is refused; a valid one with an inbound and an outbound rule is made.
        firewalls.findViewById(R.id.add_firewall).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        type(sheet, R.id.et_firewall_name, "db fw");
        pick(sheet, R.id.actv_inbound_protocol, "tcp");
        type(sheet, R.id.et_inbound_ports, "5432");
        type(sheet, R.id.et_inbound_sources, "10.0.0.0/8, 10.1.0.0/16");
        pick(sheet, R.id.actv_outbound_protocol, "udp");
        type(sheet, R.id.et_outbound_ports, "53");
        type(sheet, R.id.et_outbound_dest, "0.0.0.0/0");
        sheet.findViewById(R.id.btn_add_firewall).performClick();
        assertEquals(ctx.getString(R.string.error_invalid_name), ShadowToast.getTextOfLatestToast());
        type(sheet, R.id.et_firewall_name, "db-fw");
        sheet.findViewById(R.id.btn_add_firewall).performClick();
        waitUntil(() -> row(rv, "db-fw") != null && !sheet.isShowing());
        assertTrue(shows(row(rv, "db-fw"), "1 inbound, 1 outbound rules"));
        assertTrue(shows(row(rv, "db-fw"), "0 droplets"));
    }

    @Test
    public void aFirewallWithTheDefaultProtocolsIsMade() {
        FirewallsActivity firewalls = openFromHub(R.id.hub_networking_firewalls, FirewallsActivity.class);
        RecyclerView rv = firewalls.findViewById(R.id.rv_firewalls);
        firewalls.findViewById(R.id.add_firewall).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        type(sheet, R.id.et_firewall_name, "ssh-fw");
        type(sheet, R.id.et_inbound_ports, "22");
        type(sheet, R.id.et_inbound_sources, "0.0.0.0/0");
        type(sheet, R.id.et_outbound_ports, "443");
        type(sheet, R.id.et_outbound_dest, "0.0.0.0/0");
        sheet.findViewById(R.id.btn_add_firewall).performClick();
        waitUntil(() -> row(rv, "ssh-fw") != null && !sheet.isShowing());
    }

    @Test
    public void firewallDetailsAddAndDeleteRulesThenDeleteTheFirewall() {
        FirewallsActivity firewalls = openFromHub(R.id.hub_networking_firewalls, FirewallsActivity.class);
        RecyclerView list = firewalls.findViewById(R.id.rv_firewalls);
        waitUntil(() -> row(list, "web-fw") != null);
        row(list, "web-fw").performClick();
        Intent open = shadowOf(firewalls).getNextStartedActivityForResult().intent;
        FirewallDetailsActivity details = Robolectric.buildActivity(FirewallDetailsActivity.class, open).setup().get();
        RecyclerView rules = details.findViewById(R.id.rv_rules);
        waitUntil(() -> rules.getAdapter().getItemCount() == 6);
        assertTrue(shows(row(rules, "TCP 22"), ctx.getString(R.string.inbound)));
        assertTrue(shows(row(rules, "ICMP 0"), ctx.getString(R.string.outbound)));

        details.findViewById(R.id.add_rule).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        pick(sheet, R.id.actv_inbound_protocol, "tcp");
        type(sheet, R.id.et_inbound_ports, "8080");
        type(sheet, R.id.et_inbound_sources, "192.0.2.0/24");
        pick(sheet, R.id.actv_outbound_protocol, "tcp");
        type(sheet, R.id.et_outbound_ports, "25");
        type(sheet, R.id.et_outbound_dest, "198.51.100.0/24");
        sheet.findViewById(R.id.btn_add_firewall).performClick();
        waitUntil(() -> rules.getAdapter().getItemCount() == 8 && !sheet.isShowing());
        assertTrue(shows(row(rules, "TCP 8080"), "192.0.2.0/24"));
        assertTrue(shows(row(rules, "TCP 25"), "198.51.100.0/24"));

        rowAction(rules, "TCP 22", R.string.delete);
        confirm(null);
        waitUntil(() -> rules.getAdapter().getItemCount() == 7);
        assertEquals(null, row(rules, "TCP 22"));

        // Deleting the firewall closes the screen; the list it returns to no longer shows it.
        details.findViewById(R.id.delete_rule).performClick();
        confirm(null);
        waitUntil(details::isFinishing);
        shadowOf(firewalls).receiveResult(open, shadowOf(details).getResultCode(), shadowOf(details).getResultIntent());
        waitUntil(() -> row(list, "web-fw") == null);
        assertEquals(View.VISIBLE, firewalls.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void vpcsFromTheHubListCreateAndDeleteOnlyNonDefault() {
        VpcsActivity vpcs = openFromHub(R.id.hub_networking_vpcs, VpcsActivity.class);
        RecyclerView rv = vpcs.findViewById(R.id.rv_vpcs);
        waitUntil(() -> row(rv, "app-net") != null);
        View app = row(rv, "app-net");
        assertTrue(shows(app, "NYC3  •  10.120.0.0/20"));
        assertTrue(shows(app, "Private network for the app tier"));
        assertEquals(View.GONE, app.findViewById(R.id.chip_default).getVisibility());
        View fallback = row(rv, "default-nyc3");
        assertEquals(View.VISIBLE, fallback.findViewById(R.id.chip_default).getVisibility());
        assertEquals(View.GONE, fallback.findViewById(R.id.btn_action_menu).getVisibility());

        vpcs.findViewById(R.id.add_vpc).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        AutoCompleteTextView region = sheet.findViewById(R.id.actv_vpc_region);
        waitUntil(() -> region.getAdapter() != null);
        type(sheet, R.id.et_vpc_name, "test-net");
        pick(sheet, R.id.actv_vpc_region, "Frankfurt 1 (fra1)");
        type(sheet, R.id.et_vpc_ip_range, "10.200.0.0/20");
        type(sheet, R.id.et_vpc_description, "Test network");
        sheet.findViewById(R.id.btn_create_vpc).performClick();
        waitUntil(() -> row(rv, "test-net") != null && !sheet.isShowing());
        View created = row(rv, "test-net");
        assertTrue(shows(created, "FRA1  •  10.200.0.0/20"));
        assertTrue(shows(created, "Test network"));
        assertEquals(View.GONE, created.findViewById(R.id.chip_default).getVisibility());

        rowAction(rv, "app-net", R.string.delete);
        confirm(null);
        waitUntil(() -> row(rv, "app-net") == null);
        assertNotNull(row(rv, "default-nyc3"));
    }
}
