package com.quavifen.oceannex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quavifen.oceannex.activities.DomainDetailsActivity;
import com.quavifen.oceannex.activities.DomainsActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

/** The domain jobs: domains (list, add, copy, zone file, delete) and their DNS records. */
public class NetworkingJobsTest extends AppTestBase {

    // ---------------------------------------------------------------- helpers

    /** Opens a row's action sheet and taps the action with this label. */
    static void rowAction(RecyclerView rv, String rowText, int label) {
        row(rv, rowText).findViewById(R.id.btn_action_menu).performClick();
        tap(ShadowDialog.getLatestDialog(), label);
    }

    /** Taps the view of a dialog that shows the label. */
    static void tap(Dialog dialog, int label) {
        View found = find(dialog.getWindow().getDecorView(), dialog.getContext().getString(label));
        assertNotNull(found);
        found.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an entry of a dropdown field as a tap on its list does. */
    static void pick(Dialog sheet, int fieldId, String entry) {
        AutoCompleteTextView field = sheet.findViewById(fieldId);
        shadowOf(Looper.getMainLooper()).idle();
        field.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < field.getAdapter().getCount(); i++) {
            if (entry.equals(field.getAdapter().getItem(i).toString())) field.setListSelection(i);
        }
        field.performCompletion();
        assertEquals(entry, field.getText().toString());
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void domainsFromTheHubListAddCopyDownloadDeleteAndPage() throws Exception {
        DomainsActivity domains = openFromHub(R.id.hub_networking_domains, DomainsActivity.class);
        RecyclerView rv = domains.findViewById(R.id.rv_domains);
        waitUntil(() -> row(rv, "example.com") != null);

        // Add a domain with an IP: the sheet closes and the list shows it.
        domains.findViewById(R.id.add_domain).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        type(sheet, R.id.et_domain_name, "new-site.test");
        type(sheet, R.id.et_ip_address, "198.51.100.7");
        sheet.findViewById(R.id.btn_add_domain).performClick();
        waitUntil(() -> row(rv, "new-site.test") != null);
        assertFalse(sheet.isShowing());

        rowAction(rv, "example.com", R.string.copy_name);
        assertEquals("example.com", ctx.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        // The zone file, written from the stand-in's records, holds the new domain's A record.
        shadowOf(ctx.getContentResolver()).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream zone = new ByteArrayOutputStream();
        shadowOf(ctx.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Downloads.EXTERNAL_CONTENT_URI + "/1"), zone);
        rowAction(rv, "new-site.test", R.string.download_zone_file);
        assertEquals(ctx.getString(R.string.file_saved_success, "new-site.test.txt"), ShadowToast.getTextOfLatestToast());
        assertTrue(zone.toString(StandardCharsets.UTF_8).contains("$ORIGIN new-site.test."));
        assertTrue(zone.toString(StandardCharsets.UTF_8).contains("IN\tA\t198.51.100.7"));

        // Deleting both after confirming empties the list, and the empty state shows.
        for (String name : new String[]{"new-site.test", "example.com"}) {
            rowAction(rv, name, R.string.delete);
            confirm(null);
            waitUntil(() -> row(rv, name) == null);
        }
        View empty = domains.findViewById(R.id.layout_empty);
        waitUntil(() -> empty.getVisibility() == View.VISIBLE);
        assertTrue(shows(empty, "No domains found"));

        // Domains added elsewhere come with a pull to refresh, fifty a page; the next page comes
        // when the list is scrolled to its end.
        for (int i = 0; i < 51; i++) http("POST", "domains", "{\"name\":\"zone-" + i + ".test\"}");
        pullToRefresh(domains.findViewById(R.id.swipe_refresh));
        waitUntil(() -> rv.getAdapter().getItemCount() == 50);
        assertEquals(View.GONE, empty.getVisibility());
        lay(rv, 1000);
        rv.scrollToPosition(49);
        waitUntil(() -> row(rv, "zone-50.test") != null);
        assertEquals(51, rv.getAdapter().getItemCount());
    }

    @Test
    public void recordsOfADomainAddEachTypeCopyAndDelete() throws Exception {
        DomainsActivity domains = openFromHub(R.id.hub_networking_domains, DomainsActivity.class);
        RecyclerView list = domains.findViewById(R.id.rv_domains);
        waitUntil(() -> row(list, "example.com") != null);
        row(list, "example.com").performClick();
        DomainDetailsActivity records = follow(domains, DomainDetailsActivity.class);
        RecyclerView rv = records.findViewById(R.id.rv_domains_records);
        waitUntil(() -> row(rv, "mail.example.com\nTTL 3600 s\nPriority 10") != null);

        // An MX record without its priority is refused; with it, it is added.
        records.findViewById(R.id.add_domain).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        pick(sheet, R.id.actv_type, "MX");
        type(sheet, R.id.et_name, "r-mx");
        type(sheet, R.id.et_data, "mx.example.net");
        sheet.findViewById(R.id.btn_create).performClick();
        assertEquals(ctx.getString(R.string.error_enter_priority), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        // A TTL past the int range is refused with a message, not a crash.
        type(sheet, R.id.et_ttl, "99999999999");
        sheet.findViewById(R.id.btn_create).performClick();
        assertEquals(ctx.getString(R.string.error_invalid_number), ShadowToast.getTextOfLatestToast());
        assertTrue(sheet.isShowing());
        type(sheet, R.id.et_ttl, "");
        type(sheet, R.id.et_priority, "20");
        sheet.findViewById(R.id.btn_create).performClick();
        waitUntil(() -> row(rv, "r-mx") != null && !sheet.isShowing());

        String[][] others = {
                {"A", "203.0.113.20"}, {"AAAA", "2001:db8::20"}, {"CAA", "ca.example.net"},
                {"CNAME", "example.com."}, {"NS", "ns9.example.net."}, {"SRV", "sip.example.com."},
                {"TXT", "v=spf1 -all"}};
        for (String[] r : others) {
            records.findViewById(R.id.add_domain).performClick();
            Dialog s = ShadowDialog.getLatestDialog();
            pick(s, R.id.actv_type, r[0]);
            type(s, R.id.et_name, "r-" + r[0].toLowerCase());
            type(s, R.id.et_data, r[1]);
            if (r[0].equals("SRV")) {
                type(s, R.id.et_priority, "1");
                type(s, R.id.et_port, "5060");
                type(s, R.id.et_weight, "5");
            }
            if (r[0].equals("CAA")) pick(s, R.id.actv_tag, "issue");
            s.findViewById(R.id.btn_create).performClick();
            waitUntil(() -> row(rv, "r-" + r[0].toLowerCase()) != null && !s.isShowing());
        }
        assertEquals(15, rv.getAdapter().getItemCount());
        assertNotNull(row(rv, "sip.example.com.\nTTL 3600 s\nPriority 1  •  Port 5060  •  Weight 5"));
        JsonArray stored = JsonParser.parseString(http("GET", "domains/example.com/records?per_page=50", null))
                .getAsJsonObject().getAsJsonArray("domain_records");
        JsonObject caa = stored.asList().stream().map(e -> e.getAsJsonObject())
                .filter(o -> o.get("type").getAsString().equals("CAA")).findFirst().get();
        assertEquals("issue", caa.get("tag").getAsString());
        assertEquals(0, caa.get("flags").getAsInt());

        rowAction(rv, "r-txt", R.string.copy);
        assertEquals("v=spf1 -all", ctx.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        rowAction(rv, "r-aaaa", R.string.delete);
        confirm(null);
        waitUntil(() -> row(rv, "r-aaaa") == null);
        assertEquals(14, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, records.findViewById(R.id.expressive_loader).getVisibility());
    }
}
