package com.quavifen.oceannex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.quavifen.oceannex.activities.BillingActivity;
import com.quavifen.oceannex.activities.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.util.List;

/** The billing jobs: overview, invoices, history, insights and an invoice's PDF download. */
public class BillingJobsTest extends AppTestBase {

    /** Copies of the seed's first entry under key, numbered so each is told apart. */
    private static void many(JsonObject seed, String key, int count) {
        JsonObject first = seed.getAsJsonArray(key).get(0).getAsJsonObject();
        JsonArray items = new JsonArray();
        for (int i = 0; i < count; i++) {
            JsonObject item = first.deepCopy();
            item.addProperty("invoice_id", String.valueOf(20000000 + i));
            item.addProperty("invoice_uuid", "inv-" + i);
            item.addProperty("description", "Entry " + i);
            item.addProperty("type", i % 2 == 0 ? "Invoice" : "Payment");
            items.add(item);
        }
        seed.add(key, items);
    }

    /** From the dashboard's balance card to the billing screen, once it has loaded. */
    private BillingActivity openBilling() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> main.findViewById(R.id.card_billing) != null);
        main.findViewById(R.id.card_billing).performClick();
        BillingActivity billing = follow(main, BillingActivity.class);
        RecyclerView history = billing.findViewById(R.id.rv_recent_history);
        waitUntil(() -> history.getAdapter() != null && history.getAdapter().getItemCount() > 0);
        return billing;
    }

    /** Opens a sheet by its button and waits for its first page. */
    private RecyclerView openSheet(BillingActivity billing, int button, int list) {
        billing.findViewById(button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView rv = sheet.findViewById(list);
        waitUntil(() -> count(rv) > 0);
        return rv;
    }

    @Test
    public void theOverviewShowsBalanceAndTheLatestFiveAndRefreshes() throws Exception {
        BillingActivity billing = openBilling();
        assertTrue(shows(billing.findViewById(R.id.tv_usage_amount), "$11.10"));
        assertTrue(shows(billing.findViewById(R.id.tv_balance_info),
                ctx.getString(R.string.account_balance) + ": $18.61"));
        assertEquals(3, count(billing.findViewById(R.id.rv_recent_invoices)));
        RecyclerView history = billing.findViewById(R.id.rv_recent_history);
        assertEquals(5, count(history));
        assertTrue(shows(row(history, 0), "Invoice for November 2026"));

        serve(seed -> seed.getAsJsonObject("balance").addProperty("month_to_date_usage", "12.34"));
        SwipeRefreshLayout swipe = billing.findViewById(R.id.swipe_refresh);
        pullToRefresh(swipe);
        waitUntil(() -> shows(billing.findViewById(R.id.tv_usage_amount), "$12.34"));
        waitUntil(() -> !swipe.isRefreshing());
    }

    @Test
    public void theInvoicesSheetListsThemAllPageByPage() throws Exception {
        serve(seed -> many(seed, "invoices", 55));
        BillingActivity billing = openBilling();
        assertEquals(5, count(billing.findViewById(R.id.rv_recent_invoices)));
        RecyclerView rv = openSheet(billing, R.id.btn_invoices, R.id.rv_invoices);
        assertEquals(50, count(rv));
        row(rv, 49);
        waitUntil(() -> count(rv) == 55);
        assertTrue(shows(row(rv, 54), ctx.getString(R.string.invoice_id_label, "20000054")));
    }

    @Test
    public void theHistorySheetListsItPageByPageWithPaymentsMarked() throws Exception {
        serve(seed -> many(seed, "billing_history", 55));
        BillingActivity billing = openBilling();
        RecyclerView rv = openSheet(billing, R.id.btn_history, R.id.rv_billing_history);
        assertEquals(50, count(rv));
        row(rv, 49);
        waitUntil(() -> count(rv) == 55);
        View payment = row(rv, 53);
        assertTrue(shows(payment, "Entry 53"));
        TextView amount = payment.findViewById(R.id.tv_amount);
        assertEquals(ctx.getColor(R.color.color_green), amount.getCurrentTextColor());
        ImageView icon = payment.findViewById(R.id.iv_history_icon);
        assertEquals(R.drawable.ic_check_circle, shadowOf(icon.getDrawable()).getCreatedFromResId());
        View invoice = row(rv, 54);
        assertTrue(shows(invoice, "Entry 54"));
        assertTrue(((TextView) invoice.findViewById(R.id.tv_amount)).getCurrentTextColor()
                != ctx.getColor(R.color.color_green));
    }

    @Test
    public void scrolledHistoryRowsShowPaymentMarksOnlyOnPayments() throws Exception {
        serve(seed -> {
            many(seed, "billing_history", 40);
            for (JsonElement e : seed.getAsJsonArray("billing_history")) e.getAsJsonObject().addProperty("type", "Invoice");
            seed.getAsJsonArray("billing_history").get(0).getAsJsonObject().addProperty("type", "Payment");
        });
        RecyclerView rv = openSheet(openBilling(), R.id.btn_history, R.id.rv_billing_history);
        lay(rv, 500);
        for (int step = 0; step < 20; step++) {
            rv.scrollBy(0, 200);
            for (int i = 0; i < rv.getChildCount(); i++) {
                View child = rv.getChildAt(i);
                boolean payment = rv.getChildAdapterPosition(child) == 0;
                int icon = shadowOf(((ImageView) child.findViewById(R.id.iv_history_icon)).getDrawable()).getCreatedFromResId();
                assertEquals(payment ? R.drawable.ic_check_circle : R.drawable.ic_receipt, icon);
                assertEquals(payment, ((TextView) child.findViewById(R.id.tv_amount)).getCurrentTextColor() == ctx.getColor(R.color.color_green));
            }
        }
    }

    @Test
    public void theInsightsSheetListsThePickedMonth() throws Exception {
        // The seed's latest month of insights is moved to the current month, and the others with it.
        serve(seed -> {
            JsonArray points = seed.getAsJsonArray("billing_insights");
            YearMonth latest = YearMonth.parse(points.get(0).getAsJsonObject().get("start_date").getAsString().substring(0, 7));
            for (JsonElement p : points) {
                YearMonth month = YearMonth.parse(p.getAsJsonObject().get("start_date").getAsString().substring(0, 7));
                long back = ChronoUnit.MONTHS.between(month, latest);
                p.getAsJsonObject().addProperty("start_date", YearMonth.now().minusMonths(back) + "-01");
            }
        });
        BillingActivity billing = openBilling();
        RecyclerView rv = openSheet(billing, R.id.btn_insights, R.id.rv_billing_insights);
        ChipGroup chips = ShadowDialog.getLatestDialog().findViewById(R.id.chip_group_months);
        assertEquals(3, chips.getChildCount());
        assertEquals(2, count(rv));
        assertTrue(shows(row(rv, 1), "Volume data-vol (100 GiB)"));

        ((Chip) chips.getChildAt(1)).performClick();
        waitUntil(() -> count(rv) == 4);
        assertTrue(shows(row(rv, 3), "Database main-pg"));
        assertTrue(shows(row(rv, 3), "$5.22"));
    }

    @Test
    public void anInvoicesDownloadAsksForItsPdfWithTheAccountsToken() {
        BillingActivity billing = openBilling();
        RecyclerView invoices = billing.findViewById(R.id.rv_recent_invoices);
        row(invoices, 1).findViewById(R.id.btn_download).performClick();

        DownloadManager dm = ctx.getSystemService(DownloadManager.class);
        ShadowDownloadManager shadow = shadowOf(dm);
        assertEquals(1, shadow.getRequestCount());
        DownloadManager.Request request = shadow.getRequest(0);
        assertTrue(shadowOf(request).getUri().toString()
                .endsWith("/v2/customers/my/invoices/3f9a0c1e-7b2d-4e5f-8a6b-1c2d3e4f5a02/pdf"));
        List<Pair<String, String>> headers = shadowOf(request).getRequestHeaders();
        assertTrue(headers.stream().anyMatch(h -> h.first.equals("Authorization")
                && h.second.equals("Bearer " + TOKEN)));
    }
}
