/*
 * Tests the volume and snapshot screens against the served seed. Each test opens its screen from
 * the Hub through openFromHub, waits for the lists to fill, then uses the add sheet, the per-row
 * actions or the search box and checks rows, chips, toasts and pickers. The second test changes
 * the seed through serve before the screen opens, adding a copy of the volume in another region.
 * Rows are looked up by the name they show, using the base class helpers row and text.
 */
package com.quavifen.oceannex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.quavifen.oceannex.activities.SnapshotsActivity;
import com.quavifen.oceannex.activities.VolumesActivity;
import com.quavifen.oceannex.viewmodels.VolumesViewModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The storage jobs: volumes and snapshots, each opened from the Hub. */
public class StorageJobsTest extends AppTestBase {

    @Test
    public void volumesAreListedCreatedAttachedDetachedAndDeleted() {
        VolumesActivity screen = openFromHub(R.id.hub_storage_volumes, VolumesActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv_volumes);
        // The add sheet reads the regions once when it opens, so they must have arrived too.
        VolumesViewModel volumes = new ViewModelProvider(screen).get(VolumesViewModel.class);
        // The seed holds a single volume, data-vol, so a count of 1 means the first load arrived.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && !volumes.getRegions().getValue().isEmpty());
        View seeded = row(rv, "data-vol");
        assertEquals(ctx.getString(R.string.status_attached), text(seeded, R.id.chip_status));
        // The info line ends with the region's name rather than its slug, so the row reads the
        // region as a full object.
        assertTrue(text(seeded, R.id.tv_volume_info).endsWith("New York 3"));
        assertEquals("Filesystem: ext4", text(seeded, R.id.tv_fs_type));

        screen.findViewById(R.id.add_volume).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        AutoCompleteTextView region = sheet.findViewById(R.id.actv_volume_region);
        // Regions are offered as the name followed by the slug in brackets. The field is given
        // that same text with filtering off (the false argument), so the sheet receives the entry
        // a user would pick.
        assertEquals("New York 3 (nyc3)", region.getAdapter().getItem(0));
        region.setText("New York 3 (nyc3)", false);
        ((EditText) sheet.findViewById(R.id.et_volume_name)).setText("logs-vol");
        sheet.findViewById(R.id.chip_500gb).performClick();
        ((AutoCompleteTextView) sheet.findViewById(R.id.actv_fs_type)).setText("xfs", false);
        ((EditText) sheet.findViewById(R.id.et_volume_description)).setText("Logs");
        sheet.findViewById(R.id.btn_create_volume).performClick();
        // A count of 2 confirms the creation. The new row starts unattached and shows the
        // filesystem and description chosen in the sheet.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(ctx.getString(R.string.volume_created_success), ShadowToast.getTextOfLatestToast());
        View created = row(rv, "logs-vol");
        assertEquals(ctx.getString(R.string.status_unattached), text(created, R.id.chip_status));
        assertEquals("Filesystem: xfs", text(created, R.id.tv_fs_type));
        assertEquals("Logs", text(created, R.id.tv_description));

        act(rv, "logs-vol", R.string.attach, false);
        // The droplet picker appears only after an answer, so the test waits until the latest
        // dialog is an AlertDialog with a list. For this nyc3 volume the only candidate offered is
        // web-1.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog d && d.getListView() != null);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, picker.getListView().getAdapter().getCount());
        assertEquals("web-1", picker.getListView().getAdapter().getItem(0));
        // A null view at position 0 picks web-1. The chip turns to attached once the updated list
        // is shown, so the check is polled rather than asserted at once.
        picker.getListView().performItemClick(null, 0, 0);
        waitUntil(() -> text(row(rv, "logs-vol"), R.id.chip_status).equals(ctx.getString(R.string.status_attached)));

        act(rv, "logs-vol", R.string.detach, true);
        waitUntil(() -> text(row(rv, "logs-vol"), R.id.chip_status).equals(ctx.getString(R.string.status_unattached)));

        // Deleting logs-vol brings the list back to the one seeded volume, which must still be
        // shown.
        act(rv, "logs-vol", R.string.delete, true);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(ctx.getString(R.string.volume_deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(shows(row(rv, "data-vol"), "data-vol"));
    }

    @Test
    public void aSecondAttachOffersOnlyTheDropletsOfItsVolumesRegion() throws IOException {
        // The seeded volume's droplet_ids is emptied so that data-vol can be attached. The deep
        // copy changes only id, name and region (fra1), so any difference between the two pickers
        // comes from the region.
        serve(seed -> {
            JsonObject nyc = seed.getAsJsonArray("volumes").get(0).getAsJsonObject();
            nyc.add("droplet_ids", new JsonArray());
            JsonObject fra = nyc.deepCopy();
            fra.addProperty("id", "fra-vol-id");
            fra.addProperty("name", "fra-vol");
            fra.addProperty("region", "fra1");
            seed.getAsJsonArray("volumes").add(fra);
        });
        VolumesActivity screen = openFromHub(R.id.hub_storage_volumes, VolumesActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv_volumes);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        act(rv, "data-vol", R.string.attach, false);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog d && d.getListView() != null);
        AlertDialog first = (AlertDialog) ShadowDialog.getLatestDialog();
        // The first picker is dismissed and then excluded in the wait below, because
        // getLatestDialog would keep returning it until the new picker opens.
        first.dismiss();
        act(rv, "fra-vol", R.string.attach, false);
        waitUntil(() -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog() instanceof AlertDialog d && d.getListView() != null);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // For fra-vol the picker offers db-1 and nothing else, so the nyc3 droplet web-1 is left
        // out.
        assertEquals(1, picker.getListView().getAdapter().getCount());
        assertEquals("db-1", picker.getListView().getAdapter().getItem(0));
    }

    @Test
    public void snapshotsAreListedWithRegionNamesFilteredAndDeleted() {
        SnapshotsActivity screen = openFromHub(R.id.hub_storage_snapshots, SnapshotsActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv_snapshots);
        // The wait also requires the row's regions text to read New York 3, the region's name, not
        // only that the row exists.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1
                && text(row(rv, "web-1-before-upgrade"), R.id.tv_snapshot_regions).equals("New York 3"));
        View item = row(rv, "web-1-before-upgrade");
        assertTrue(text(item, R.id.tv_snapshot_details).endsWith("2026-11-20"));
        assertEquals("DROPLET", text(item, R.id.chip_resource_type));

        EditText search = screen.findViewById(R.id.et_search);
        // The search filters as the text changes, with no wait. A term that matches nothing
        // empties the list and shows layout_empty. "UPGRADE" matches web-1-before-upgrade, so
        // matching ignores case.
        search.setText("nothing-like-it");
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_empty).getVisibility());
        search.setText("UPGRADE");
        assertEquals(1, rv.getAdapter().getItemCount());

        // The delete leaves the list empty, and the toast confirms the snapshot was deleted.
        act(rv, "web-1-before-upgrade", R.string.delete, true);
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(ctx.getString(R.string.snapshot_deleted_successfully), ShadowToast.getTextOfLatestToast());
    }
}
