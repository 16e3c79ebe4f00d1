package com.quavifen.oceannex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.slider.Slider;
import com.quavifen.oceannex.activities.CreateDatabaseActivity;
import com.quavifen.oceannex.activities.DatabasesActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** The managed database jobs: list, details, create a cluster, add a database or a user, deletes. */
public class DatabaseJobsTest extends AppTestBase {

    private static final String PG = "main-pg";

    /** Hub, Managed services, Database, as the app's start leads there. */
    private DatabasesActivity openDatabases() {
        DatabasesActivity list = openFromHub(R.id.hub_managed_services_database, DatabasesActivity.class);
        waitUntil(() -> adapter(list).getItemCount() > 0);
        return list;
    }

    private static RecyclerView.Adapter<?> adapter(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rv_databases)).getAdapter();
    }

    private static View clusterRow(Activity a, String name) {
        return rowShowing(a.findViewById(R.id.rv_databases), name);
    }

    /** Taps the row of the latest picker sheet that shows the text. */
    private static void pick(String text) {
        rowShowing(ShadowDialog.getLatestDialog().findViewById(R.id.rv_items), text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Taps the row menu's action that shows the text. */
    private static void rowAction(Activity a, String cluster, int action) {
        clusterRow(a, cluster).findViewById(R.id.btn_action_menu).performClick();
        String title = a.getString(action);
        View sheet = dialogView();
        find(sheet, title).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private String pgId() throws IOException {
        String all = http("GET", "databases", null);
        return all.replaceAll("(?s).*?\"id\":\"([^\"]+)\".*", "$1");
    }

    private String clip() {
        return ctx.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void listShowsTheClustersFromTheHub() {
        DatabasesActivity list = openDatabases();
        View row = clusterRow(list, PG);
        assertTrue(shows(row, "online"));
        assertTrue(shows(row, "PostgreSQL 16 \u2022 NYC3 \u2022 1 Node(s)"));
        ImageView logo = row.findViewById(R.id.iv_engine_logo);
        assertEquals(R.drawable.ic_db_postgresql, shadowOf(logo.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, list.findViewById(R.id.layout_empty).getVisibility());
    }

    @Test
    public void detailsSheetRevealsAndCopiesThePasswordAndShowsDatabasesAndUsers() {
        DatabasesActivity list = openDatabases();
        clusterRow(list, PG).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View root = sheet.getWindow().getDecorView();
        assertTrue(shows(root, "postgresql://clusteradmin:s3cretPassw0rd@main-pg-9cc10173.db.cloud.test:25060/defaultdb?sslmode=require"));
        assertTrue(shows(root, "tuesday at 03:00:00"));
        for (String chip : new String[]{"defaultdb", "app", "clusteradmin"}) assertTrue(chip, shows(sheet.findViewById(R.id.cg_all_items), chip));

        TextView password = sheet.findViewById(R.id.tv_password);
        assertFalse(password.getText().toString().contains("s3cret"));
        sheet.findViewById(R.id.btn_show_password).performClick();
        assertEquals("s3cretPassw0rd", password.getText().toString());
        sheet.findViewById(R.id.btn_copy_password).performClick();
        assertEquals("s3cretPassw0rd", clip());
        sheet.findViewById(R.id.btn_copy_uri).performClick();
        assertTrue(clip().startsWith("postgresql://clusteradmin:"));
    }

    @Test
    public void createAClusterThroughTheGatedStepsAndSeeItListed() throws IOException {
        DatabasesActivity list = openDatabases();
        list.findViewById(R.id.add_database).performClick();
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        CreateDatabaseActivity create = Robolectric.buildActivity(CreateDatabaseActivity.class, intent).setup().get();
        waitUntil(() -> create.findViewById(R.id.card_select_engine).isEnabled()
                && create.findViewById(R.id.loading_indicator).getVisibility() == View.GONE);
        // Region and size before an engine open nothing.
        Dialog before = ShadowDialog.getLatestDialog();
        create.findViewById(R.id.card_select_region).performClick();
        create.findViewById(R.id.card_select_size).performClick();
        assertEquals(before, ShadowDialog.getLatestDialog());

        create.findViewById(R.id.card_select_engine).performClick();
        pick("MySQL");
        pick("Version 8");
        assertTrue(shows(create.findViewById(R.id.tv_selected_engine), "MySQL 8"));
        assertTrue(create.findViewById(R.id.card_select_region).isEnabled());
        assertFalse(create.findViewById(R.id.card_select_size).isEnabled());

        create.findViewById(R.id.card_select_region).performClick();
        pick("Frankfurt 1 (FRA1)");
        create.findViewById(R.id.card_select_size).performClick();
        pick("db-s-2vcpu-4gb (HA cluster, 3 nodes)");
        ((Slider) create.findViewById(R.id.slider_storage)).setValue(20f);
        assertTrue(shows(create.findViewById(R.id.tv_storage_value), "20 GB"));

        ((EditText) create.findViewById(R.id.et_name)).setText("orders-db");
        ((EditText) create.findViewById(R.id.et_tags)).setText("shop, eu");
        create.findViewById(R.id.btn_mode_cname).performClick();
        ((EditText) create.findViewById(R.id.et_cname)).setText("orders.example.com");
        create.findViewById(R.id.til_cname).findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();

        create.findViewById(R.id.btn_create).performClick();
        AlertDialog review = (AlertDialog) ShadowDialog.getLatestDialog();
        String summary = ((TextView) review.findViewById(android.R.id.message)).getText().toString();
        assertTrue(summary, summary.contains("Region: Frankfurt 1") && summary.contains("Nodes: 3")
                && summary.contains("20 GB") && summary.contains("orders.example.com"));
        review.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(create::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(create).getResultCode());

        shadowOf(list).receiveResult(intent, Activity.RESULT_OK, null);
        waitUntil(() -> adapter(list).getItemCount() == 2);
        View row = clusterRow(list, "orders-db");
        assertTrue(shows(row, "MySQL 8 \u2022 FRA1 \u2022 3 Node(s)"));
        String all = http("GET", "databases", null);
        assertTrue(all, all.contains("\"storage_size_mib\":71680") && all.contains("[\"shop\",\"eu\"]"));
    }

    @Test
    public void addADatabaseFromTheRowMenuButNotToACachingCluster() throws IOException {
        http("POST", "databases", "{\"name\":\"cache\",\"engine\":\"valkey\",\"region\":\"nyc3\",\"size\":\"db-s-1vcpu-1gb\"}");
        DatabasesActivity list = openDatabases();
        waitUntil(() -> adapter(list).getItemCount() == 2);
        assertEquals(View.GONE, clusterRow(list, "cache").findViewById(R.id.btn_action_menu).getVisibility());

        rowAction(list, PG, R.string.add_database);
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.et_database_name)).setText("1reports");
        sheet.findViewById(R.id.btn_add_database).performClick();
        assertEquals(list.getString(R.string.error_invalid_name_2), ShadowToast.getTextOfLatestToast());

        ((EditText) sheet.findViewById(R.id.et_database_name)).setText("reports");
        sheet.findViewById(R.id.btn_add_database).performClick();
        waitUntil(() -> !sheet.isShowing());
        clusterRow(list, PG).performClick();
        assertTrue(shows(ShadowDialog.getLatestDialog().findViewById(R.id.cg_all_items), "reports"));
    }

    @Test
    public void turningTheScreenWhileADatabaseIsAddedKeepsTheScreenAndTheAdd() throws IOException {
        DatabasesActivity list = openDatabases();
        rowAction(list, PG, R.string.add_database);
        Dialog sheet = ShadowDialog.getLatestDialog();
        type(sheet, R.id.et_database_name, "reports");
        sheet.findViewById(R.id.btn_add_database).performClick();
        list.recreate();
        String id = pgId();
        waitUntil(() -> {
            try {
                return http("GET", "databases/" + id + "/dbs", null).contains("\"reports\"");
            } catch (IOException e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void addAPostgresUserWithReplicationAndCopyItsPassword() throws IOException {
        DatabasesActivity list = openDatabases();
        rowAction(list, PG, R.string.add_user);
        Dialog sheet = ShadowDialog.getLatestDialog();
        CompoundButton replication = sheet.findViewById(R.id.switch_pg_replication);
        assertEquals(View.VISIBLE, replication.getVisibility());
        replication.setChecked(true);
        ((EditText) sheet.findViewById(R.id.et_username)).setText("reporter");
        sheet.findViewById(R.id.btn_add_user).performClick();

        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog done = ShadowDialog.getLatestDialog();
        String password = ((EditText) done.findViewById(R.id.et_password)).getText().toString();
        assertEquals(16, password.length());
        done.findViewById(com.google.android.material.R.id.text_input_end_icon).performClick();
        assertEquals(password, clip());

        String users = http("GET", "databases/" + pgId() + "/users", null);
        assertTrue(users, users.contains("\"name\":\"reporter\",\"role\":\"normal\",\"password\":\"" + password
                + "\",\"settings\":{\"pg_allow_replication\":true}"));
    }

    @Test
    public void otherEnginesSendTheirOwnUserFields() throws IOException {
        for (String engine : new String[]{"mysql", "mongodb", "kafka"}) {
            http("POST", "databases", "{\"name\":\"" + engine + "-c\",\"engine\":\"" + engine
                    + "\",\"region\":\"nyc3\",\"size\":\"db-s-1vcpu-1gb\"}");
        }
        DatabasesActivity list = openDatabases();
        waitUntil(() -> adapter(list).getItemCount() == 4);
        String[][] cases = {
                {"mysql-c", "\"mysql_settings\":{\"auth_plugin\":\"mysql_native_password\"}"},
                {"mongodb-c", "\"settings\":{\"mongo_user_settings\":{\"role\":\"readWrite\",\"databases\":[\"admin\"]}}"},
                {"kafka-c", "\"settings\":{\"acl\":[{\"permission\":\"produce\",\"topic\":\"orders\"}]}"}};
        for (String[] c : cases) {
            rowAction(list, c[0], R.string.add_user);
            Dialog sheet = ShadowDialog.getLatestDialog();
            if (c[0].equals("kafka-c")) {
                ((EditText) sheet.findViewById(R.id.et_topic)).setText("orders");
            }
            ((EditText) sheet.findViewById(R.id.et_username)).setText("svc");
            sheet.findViewById(R.id.btn_add_user).performClick();
            waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        String all = http("GET", "databases", null);
        for (String[] c : cases) assertTrue(c[1], all.contains(c[1]));
    }

    @Test
    public void deletesNeedTheTypedNameAndTheLastClusterLeavesTheEmptyState() {
        DatabasesActivity list = openDatabases();
        clusterRow(list, PG).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View appDb = find(sheet.findViewById(R.id.cg_all_items), "app");
        ((com.google.android.material.chip.Chip) appDb).performCloseIconClick();
        confirm("App");
        assertEquals(list.getString(R.string.database_error_name_mismatch), ShadowToast.getTextOfLatestToast());
        ((com.google.android.material.chip.Chip) appDb).performCloseIconClick();
        confirm("app");
        waitUntil(() -> list.getString(R.string.db_deleted).equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing());

        // The sheet reopens with the list; "app" is now only the user, and that goes next.
        Dialog again = ShadowDialog.getLatestDialog();
        com.google.android.material.chip.ChipGroup chips = again.findViewById(R.id.cg_all_items);
        assertEquals(3, chips.getChildCount());
        ((com.google.android.material.chip.Chip) find(chips, "app")).performCloseIconClick();
        confirm("app");
        waitUntil(() -> list.getString(R.string.user_deleted).equals(ShadowToast.getTextOfLatestToast()));
        waitUntil(() -> ShadowDialog.getLatestDialog() != again && ShadowDialog.getLatestDialog().isShowing());
        Dialog third = ShadowDialog.getLatestDialog();
        assertFalse(shows(third.findViewById(R.id.cg_all_items), "app"));

        third.findViewById(R.id.btn_delete_cluster).performClick();
        confirm("main");
        assertEquals(list.getString(R.string.cluster_error_name_mismatch), ShadowToast.getTextOfLatestToast());
        assertEquals(1, adapter(list).getItemCount());
        clusterRow(list, PG).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_delete_cluster).performClick();
        confirm(PG);
        waitUntil(() -> adapter(list).getItemCount() == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.layout_empty).getVisibility());
    }
}
