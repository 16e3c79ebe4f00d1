package com.quavifen.oceannex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.textfield.TextInputLayout;
import com.quavifen.oceannex.activities.CertificatesActivity;
import com.quavifen.oceannex.activities.MainActivity;
import com.quavifen.oceannex.activities.ProjectsActivity;
import com.quavifen.oceannex.activities.UptimeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Projects and uptime checks, opened from the dashboard's cards, and certificates, opened from the
 * Hub.
 */
public class ProjectsUptimeCertificatesJobsTest extends AppTestBase {

    private MainActivity start() {
        signIn();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void projectsAreListedCreatedMadeDefaultAndDeleted() {
        MainActivity main = start();
        main.findViewById(R.id.card_projects).performClick();
        ProjectsActivity screen = follow(main, ProjectsActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv_projects);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        View seeded = row(rv, "Default");
        assertEquals(View.VISIBLE, seeded.findViewById(R.id.chip_default).getVisibility());
        assertEquals("Production  •  Web Application", text(seeded, R.id.tv_project_meta));
        assertEquals(View.GONE, seeded.findViewById(R.id.btn_action_menu).getVisibility());

        screen.findViewById(R.id.add_project).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        type(sheet, R.id.et_project_name, "Shop");
        sheet.findViewById(R.id.btn_create_project).performClick();
        assertEquals(ctx.getString(R.string.error_purpose_required), ShadowToast.getTextOfLatestToast());
        ((AutoCompleteTextView) sheet.findViewById(R.id.actv_purpose)).setText("Website or blog", false);
        ((AutoCompleteTextView) sheet.findViewById(R.id.actv_environment)).setText("Staging", false);
        sheet.findViewById(R.id.btn_create_project).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(ctx.getString(R.string.project_created_successfully), ShadowToast.getTextOfLatestToast());
        assertEquals("Staging  •  Website or blog", text(row(rv, "Shop"), R.id.tv_project_meta));

        act(rv, "Shop", R.string.default_label, true);
        waitUntil(() -> row(rv, "Shop").findViewById(R.id.chip_default).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(rv, "Default").findViewById(R.id.chip_default).getVisibility());

        act(rv, "Default", R.string.delete, true);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(ctx.getString(R.string.project_deleted_successfully), ShadowToast.getTextOfLatestToast());
        assertTrue(shows(row(rv, "Shop"), "Shop"));
    }

    @Test
    public void uptimeChecksShowTheirStateAndOutageAndAreCreatedAndDeleted() {
        MainActivity main = start();
        main.findViewById(R.id.card_uptime).performClick();
        UptimeActivity screen = follow(main, UptimeActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv_uptime);
        String name = "example.com homepage";
        waitUntil(() -> rv.getAdapter().getItemCount() == 1
                && row(rv, name).findViewById(R.id.iv_outage_history).getVisibility() == View.VISIBLE);
        ChipGroup regions = row(rv, name).findViewById(R.id.cg_region_status);
        assertEquals(2, regions.getChildCount());
        Chip east = (Chip) regions.getChildAt(0);
        assertEquals("US_EAST", east.getText().toString());
        assertEquals(ctx.getColor(android.R.color.holo_green_dark), east.getChipIconTint().getDefaultColor());

        row(rv, name).findViewById(R.id.iv_outage_history).performClick();
        Dialog outage = ShadowDialog.getLatestDialog();
        TextView message = outage.findViewById(android.R.id.message);
        assertTrue(message.getText().toString().startsWith("Region: US_EAST\nDuration: 9m\n"));
        outage.dismiss();

        screen.findViewById(R.id.add_uptime_check).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        type(sheet, R.id.et_name, "api");
        ((AutoCompleteTextView) sheet.findViewById(R.id.actv_type)).setText("ping", false);
        type(sheet, R.id.et_target, "api.example.com");
        sheet.findViewById(R.id.btn_create).performClick();
        assertEquals(ctx.getString(R.string.fill_all_fields_and_regions), ShadowToast.getTextOfLatestToast());
        ((ChipGroup) sheet.findViewById(R.id.cg_regions)).getChildAt(2).performClick();
        sheet.findViewById(R.id.switch_enabled).performClick();
        sheet.findViewById(R.id.btn_create).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(ctx.getString(R.string.uptime_check_created), ShadowToast.getTextOfLatestToast());
        View created = row(rv, "api");
        assertEquals("PING", text(created, R.id.tv_uptime_type));
        assertEquals(ctx.getString(R.string.disabled), text(created, R.id.chip_status));
        assertEquals("EU_WEST", ((Chip) ((ChipGroup) created.findViewById(R.id.cg_region_status)).getChildAt(0)).getText().toString());

        act(rv, "api", R.string.delete, true);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        assertEquals(ctx.getString(R.string.uptime_check_deleted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void certificatesAreListedCopiedAddedWithTheSheetsChecksAndDeleted() {
        CertificatesActivity screen = openFromHub(R.id.hub_security_certificates, CertificatesActivity.class);
        RecyclerView rv = screen.findViewById(R.id.rv_certificates);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1);
        View seeded = row(rv, "example-cert");
        assertEquals("CUSTOM", text(seeded, R.id.tv_cert_type));
        assertEquals("example.com, www.example.com", text(seeded, R.id.tv_domains));

        act(rv, "example-cert", R.string.copy_domain_names, false);
        assertEquals("example.com, www.example.com",
                ctx.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        screen.findViewById(R.id.add_certificate).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btn_create).performClick();
        assertEquals(ctx.getString(R.string.name_required), ((TextInputLayout) sheet.findViewById(R.id.til_name)).getError());
        assertEquals(ctx.getString(R.string.error_domains_required), ((TextInputLayout) sheet.findViewById(R.id.til_domains)).getError());
        type(sheet, R.id.et_name, "le-cert");
        type(sheet, R.id.et_domains, "a.example.com, b.example.com");
        sheet.findViewById(R.id.btn_create).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(ctx.getString(R.string.certificate_created), ShadowToast.getTextOfLatestToast());
        View letsEncrypt = row(rv, "le-cert");
        assertEquals("LETS ENCRYPT", text(letsEncrypt, R.id.tv_cert_type));
        assertEquals("a.example.com, b.example.com", text(letsEncrypt, R.id.tv_domains));
        assertEquals(ctx.getString(R.string.expires_in_days, 90), text(letsEncrypt, R.id.tv_expiry_status));

        screen.findViewById(R.id.add_certificate).performClick();
        Dialog custom = ShadowDialog.getLatestDialog();
        AutoCompleteTextView type = custom.findViewById(R.id.actv_type);
        // A pick from the dropdown puts the item's text in and then tells the click listener.
        type.setText(type.getAdapter().getItem(1).toString(), false);
        type.getOnItemClickListener().onItemClick(null, null, 1, 1);
        assertEquals(View.VISIBLE, custom.findViewById(R.id.layout_custom_fields).getVisibility());
        type(custom, R.id.et_name, "own-cert");
        custom.findViewById(R.id.btn_create).performClick();
        assertEquals(ctx.getString(R.string.error_invalid_private_key), ((TextInputLayout) custom.findViewById(R.id.til_private_key)).getError());
        assertEquals(ctx.getString(R.string.error_invalid_leaf_cert), ((TextInputLayout) custom.findViewById(R.id.til_leaf_cert)).getError());
        type(custom, R.id.et_private_key, "-----BEGIN PRIVATE KEY-----\nkey\n-----END PRIVATE KEY-----");
        type(custom, R.id.et_leaf_cert, "-----BEGIN CERTIFICATE-----\nleaf\n-----END CERTIFICATE-----");
        custom.findViewById(R.id.btn_create).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        assertEquals("CUSTOM", text(row(rv, "own-cert"), R.id.tv_cert_type));

        act(rv, "le-cert", R.string.delete, true);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(ctx.getString(R.string.certificate_deleted), ShadowToast.getTextOfLatestToast());
        assertNull(row(rv, "le-cert"));
    }
}
