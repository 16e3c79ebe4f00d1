package com.quavifen.oceannex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.activities.MainActivity;
import com.quavifen.oceannex.activities.SnapshotsActivity;
import com.quavifen.oceannex.activities.VolumesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The storage jobs: volumes and snapshots, each opened from the Hub. */
public class StorageJobsTest extends AppTestBase {

    private <T extends Activity> T openFromHub(int rowId, Class<T> cls) {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_hub).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("HubSheet") != null
                && main.getSupportFragmentManager().findFragmentByTag("HubSheet").getView() != null);
        main.getSupportFragmentManager().findFragmentByTag("HubSheet").requireView().findViewById(rowId).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(cls, next).setup().get();
    }

    /** The row of the list that shows the text, laid out so its views can be clicked. */
    private static View row(RecyclerView rv, String text) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            View item = rv.findViewHolderForAdapterPosition(i).itemView;
            if (shows(item, text)) return item;
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup group) {
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the row's menu, taps the action and, when a confirmation follows, confirms it. */
    private void act(RecyclerView rv, String rowText, int action, boolean confirm) {
        row(rv, rowText).findViewById(R.id.btn_action_menu).performClick();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ctx.getString(action)).performClick();
        if (confirm) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void volumesAreListedCreatedAttachedDetachedAndDeleted() {
        VolumesActivity screen = openFromHub(R.id.hub_storage_volumes, VolumesActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv_volumes);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        View seeded = row(rv, "data-vol");
        assertEquals(ctx.getString(R.string.status_attached), text(seeded, R.id.chip_status));
        assertTrue(text(seeded, R.id.tv_volume_info).endsWith("New York 3"));
        assertEquals("Filesystem: ext4", text(seeded, R.id.tv_fs_type));

        screen.findViewById(R.id.add_volume).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        AutoCompleteTextView region = sheet.findViewById(R.id.actv_volume_region);
        assertEquals("New York 3 (nyc3)", region.getAdapter().getItem(0));
        region.setText("New York 3 (nyc3)", false);
        ((EditText) sheet.findViewById(R.id.et_volume_name)).setText("logs-vol");
        sheet.findViewById(R.id.chip_500gb).performClick();
        ((AutoCompleteTextView) sheet.findViewById(R.id.actv_fs_type)).setText("xfs", false);
        ((EditText) sheet.findViewById(R.id.et_volume_description)).setText("Logs");
        sheet.findViewById(R.id.btn_create_volume).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(ctx.getString(R.string.volume_created_success), ShadowToast.getTextOfLatestToast());
        View created = row(rv, "logs-vol");
        assertEquals(ctx.getString(R.string.status_unattached), text(created, R.id.chip_status));
        assertEquals("Filesystem: xfs", text(created, R.id.tv_fs_type));
        assertEquals("Logs", text(created, R.id.tv_description));

        act(rv, "logs-vol", R.string.attach, false);
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog d && d.getListView() != null);
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, picker.getListView().getAdapter().getCount());
        assertEquals("web-1", picker.getListView().getAdapter().getItem(0));
        picker.getListView().performItemClick(null, 0, 0);
        waitUntil(() -> text(row(rv, "logs-vol"), R.id.chip_status).equals(ctx.getString(R.string.status_attached)));

        act(rv, "logs-vol", R.string.detach, true);
        waitUntil(() -> text(row(rv, "logs-vol"), R.id.chip_status).equals(ctx.getString(R.string.status_unattached)));

        act(rv, "logs-vol", R.string.delete, true);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(ctx.getString(R.string.volume_deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(shows(row(rv, "data-vol"), "data-vol"));
    }

    @Test
    public void snapshotsAreListedWithRegionNamesFilteredAndDeleted() {
        SnapshotsActivity screen = openFromHub(R.id.hub_storage_snapshots, SnapshotsActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv_snapshots);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1
                && text(row(rv, "web-1-before-upgrade"), R.id.tv_snapshot_regions).equals("New York 3"));
        View item = row(rv, "web-1-before-upgrade");
        assertTrue(text(item, R.id.tv_snapshot_details).endsWith("2026-11-20"));
        assertEquals("DROPLET", text(item, R.id.chip_resource_type));

        EditText search = screen.findViewById(R.id.et_search);
        search.setText("nothing-like-it");
        assertEquals(0, rv.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layout_empty).getVisibility());
        search.setText("UPGRADE");
        assertEquals(1, rv.getAdapter().getItemCount());

        act(rv, "web-1-before-upgrade", R.string.delete, true);
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals(ctx.getString(R.string.snapshot_deleted_successfully), ShadowToast.getTextOfLatestToast());
    }
}
