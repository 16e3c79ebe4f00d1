/*
 * Shows a billing dashboard with the balance, recent invoices and recent billing history from a
 * shared BillingViewModel, and opens full-screen bottom sheets for paged invoices, paged history
 * and monthly insights. onCreate wires the views, subscribes to the view model's LiveData and
 * starts the first dashboard fetch; swipe-to-refresh repeats that fetch. Each sheet resets its
 * sheet state in the view model, attaches its own data, loading and empty observers, detaches them
 * on dismiss, and asks for further pages from an endless scroll listener. Invoice PDFs are queued
 * with the system DownloadManager, and a receiver registered between onStart and onStop matches
 * the completion broadcast to the remembered download id, then offers a snackbar that opens the
 * file.
 */
package com.quavifen.oceannex.activities;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.adapters.BillingHistoryAdapter;
import com.quavifen.oceannex.adapters.InsightsAdapter;
import com.quavifen.oceannex.adapters.InvoicesAdapter;
import com.quavifen.oceannex.contexts.AccountContext;
import com.quavifen.oceannex.databinding.ActivityBillingBinding;
import com.quavifen.oceannex.databinding.BottomsheetBillingHistoryBinding;
import com.quavifen.oceannex.databinding.BottomsheetBillingInsightsBinding;
import com.quavifen.oceannex.databinding.BottomsheetInvoicesBinding;
import com.quavifen.oceannex.helpers.EndlessRecyclerViewScrollListener;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.helpers.ui.SheetManager;
import com.quavifen.oceannex.models.invoices.InvoicesItem;
import com.quavifen.oceannex.viewmodels.BillingViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;

public class BillingActivity extends BaseActivity {

    /**
     * Inflated in onCreate; its root also anchors the download-complete snackbar.
     */
    private ActivityBillingBinding binding;
    private BillingViewModel viewModel;
    /**
     * Page size passed to every paged fetch, read once in onCreate.
     */
    private int itemsPerPage;

    /**
     * Id returned by DownloadManager.enqueue for the latest invoice request; -1 means nothing has
     * been queued. Only one id is kept, so starting a second download before the first finishes
     * makes the receiver ignore the first completion.
     */
    private long lastDownloadId = -1L;

    private final BroadcastReceiver onDownloadComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // -1 is the fallback when the broadcast has no id; the check rejects it so an unset
            // lastDownloadId, also -1, never counts as a match.
            long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (lastDownloadId == id && id != -1) {
                showOpenInvoiceSnackbar();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBillingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        itemsPerPage = Utils.getItemsPerPage(this);
        viewModel = new ViewModelProvider(this).get(BillingViewModel.class);

        // Moves the refresh spinner's resting position 64dp down; the true argument makes it scale
        // in as it appears.
        int swipeOffset = (int) getResources().getDimension(R.dimen.dimen64dp);
        binding.swipeRefresh.setProgressViewOffset(true, 0, swipeOffset);

        setupUI();
        setupObservers();
        viewModel.fetchDashboardData(this);

        binding.backButton.setOnClickListener(v -> finish());
        // A pull refreshes the whole dashboard; the spinner is stopped by the loading observer in
        // setupObservers once loading turns false.
        binding.swipeRefresh.setOnRefreshListener(() ->
                viewModel.fetchDashboardData(this));
    }

    private void setupUI() {
        binding.rvRecentInvoices.setLayoutManager(new LinearLayoutManager(this));
        binding.rvRecentHistory.setLayoutManager(new LinearLayoutManager(this));

        binding.btnHistory.setOnClickListener(v -> showBillingHistorySheet());
        binding.btnInvoices.setOnClickListener(v -> showInvoicesSheet());
        binding.btnInsights.setOnClickListener(v -> showInsightsSheet());
    }

    /**
     * Builds the full invoice list sheet, loads page 1 when it opens and loads more pages as the
     * user scrolls; each row's download action goes to handleInvoiceDownload.
     */
    private void showInvoicesSheet() {
        // Called before the observers below attach, because LiveData hands each new observer its
        // current value at once.
        viewModel.prepareInvoiceSheet();
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        BottomsheetInvoicesBinding sheetBinding = BottomsheetInvoicesBinding.inflate(getLayoutInflater());
        dialog.setContentView(sheetBinding.getRoot());
        SheetManager.makeSheetFullScreen(dialog);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        sheetBinding.rvInvoices.setLayoutManager(layoutManager);

        InvoicesAdapter adapter = new InvoicesAdapter(new ArrayList<>(), this::handleInvoiceDownload);
        sheetBinding.rvInvoices.setAdapter(adapter);

        // The observers are kept in locals so the dismiss listener can remove these exact
        // instances; a null list is ignored.
        androidx.lifecycle.Observer<List<InvoicesItem>> dataObserver = invoices -> {
            if (invoices != null) adapter.setData(invoices);
        };
        androidx.lifecycle.Observer<Boolean> loadingObserver = isLoading -> sheetBinding.sheetLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        androidx.lifecycle.Observer<Boolean> emptyObserver = isEmpty -> {
            sheetBinding.layoutEmpty.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            sheetBinding.rvInvoices.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        };

        // These observers follow the activity's lifecycle, not the dialog's, so without the
        // dismiss listener each reopening would leave another set updating the views of a closed
        // sheet.
        viewModel.getSheetInvoices().observe(this, dataObserver);
        viewModel.getIsSheetLoading().observe(this, loadingObserver);
        viewModel.getIsInvoicesEmpty().observe(this, emptyObserver);

        dialog.setOnDismissListener(d -> {
            viewModel.getSheetInvoices().removeObserver(dataObserver);
            viewModel.getIsSheetLoading().removeObserver(loadingObserver);
            viewModel.getIsInvoicesEmpty().removeObserver(emptyObserver);
        });

        // Page 1 is requested directly below when the sheet opens, so scroll-triggered loads ask
        // for page + 1.
        sheetBinding.rvInvoices.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.fetchFullInvoices(BillingActivity.this, page + 1, itemsPerPage);
            }
        });

        viewModel.fetchFullInvoices(this, 1, itemsPerPage);
        dialog.show();
    }

    /**
     * Same flow as showInvoicesSheet, but for billing history rows, which have no download action.
     */
    private void showBillingHistorySheet() {
        viewModel.prepareBillingHistorySheet();
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        BottomsheetBillingHistoryBinding sheetBinding = BottomsheetBillingHistoryBinding.inflate(getLayoutInflater());
        dialog.setContentView(sheetBinding.getRoot());
        SheetManager.makeSheetFullScreen(dialog);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        sheetBinding.rvBillingHistory.setLayoutManager(layoutManager);

        BillingHistoryAdapter adapter = new BillingHistoryAdapter(new ArrayList<>());
        sheetBinding.rvBillingHistory.setAdapter(adapter);

        // Raw List type, so the element type handed to the adapter is not checked here.
        androidx.lifecycle.Observer<List> dataObserver = history -> {
            if (history != null) adapter.setData(history);
        };
        androidx.lifecycle.Observer<Boolean> loadingObserver = isLoading -> sheetBinding.sheetLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        androidx.lifecycle.Observer<Boolean> emptyObserver = isEmpty -> {
            sheetBinding.layoutEmpty.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            sheetBinding.rvBillingHistory.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        };

        viewModel.getSheetHistory().observe(this, dataObserver);
        viewModel.getIsSheetLoading().observe(this, loadingObserver);
        viewModel.getIsHistoryEmpty().observe(this, emptyObserver);

        dialog.setOnDismissListener(d -> {
            viewModel.getSheetHistory().removeObserver(dataObserver);
            viewModel.getIsSheetLoading().removeObserver(loadingObserver);
            viewModel.getIsHistoryEmpty().removeObserver(emptyObserver);
        });

        sheetBinding.rvBillingHistory.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                viewModel.fetchFullBillingHistory(BillingActivity.this, page + 1, itemsPerPage);
            }
        });

        viewModel.fetchFullBillingHistory(this, 1, itemsPerPage);
        dialog.show();
    }

    /**
     * Unlike the other sheets, this one has no explicit page-1 fetch; the first load comes from
     * setupMonthPicker checking its first chip.
     */
    private void showInsightsSheet() {
        viewModel.prepareInsightsSheet();
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        BottomsheetBillingInsightsBinding sheetBinding = BottomsheetBillingInsightsBinding.inflate(getLayoutInflater());
        dialog.setContentView(sheetBinding.getRoot());
        SheetManager.makeSheetFullScreen(dialog);

        // Runs after prepareInsightsSheet, and checking the first chip inside it starts the first
        // fetch; the observers attached later still receive that result because LiveData replays
        // its latest value.
        setupMonthPicker(sheetBinding);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        sheetBinding.rvBillingInsights.setLayoutManager(layoutManager);

        InsightsAdapter adapter = new InsightsAdapter(new ArrayList<>());
        sheetBinding.rvBillingInsights.setAdapter(adapter);

        androidx.lifecycle.Observer<List> dataObserver = insights -> {
            if (insights != null) adapter.setData(insights);
        };
        androidx.lifecycle.Observer<Boolean> loadingObserver = isLoading -> sheetBinding.sheetLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        androidx.lifecycle.Observer<Boolean> emptyObserver = isEmpty -> {
            sheetBinding.layoutEmpty.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            sheetBinding.rvBillingInsights.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        };

        viewModel.getSheetInsights().observe(this, dataObserver);
        viewModel.getIsSheetLoading().observe(this, loadingObserver);
        viewModel.getIsInsightsEmpty().observe(this, emptyObserver);

        dialog.setOnDismissListener(d -> {
            viewModel.getSheetInsights().removeObserver(dataObserver);
            viewModel.getIsSheetLoading().removeObserver(loadingObserver);
            viewModel.getIsInsightsEmpty().removeObserver(emptyObserver);
        });

        sheetBinding.rvBillingInsights.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Later pages use the month held by the view model through getSelectedYearMonth,
                // not the chip's own value.
                viewModel.fetchFullInsights(BillingActivity.this, page + 1, itemsPerPage, viewModel.getSelectedYearMonth());
            }
        });

        dialog.show();
    }

    /**
     * Fills the chip group with one checkable chip for each month from Utils.getLastThreeMonths,
     * with a label in "MMM yyyy" form and a tag value in "yyyy-MM" form.
     */
    private void setupMonthPicker(BottomsheetBillingInsightsBinding binding) {
        List<Calendar> months = Utils.getLastThreeMonths();
        // Clears chips left from an earlier opening of the sheet before adding new ones.
        binding.chipGroupMonths.removeAllViews();

        for (int i = 0; i < months.size(); i++) {
            Calendar cal = months.get(i);
            String label = (String) DateFormat.format("MMM yyyy", cal);
            String value = (String) DateFormat.format("yyyy-MM", cal);

            Chip chip = new Chip(this);
            chip.setText(label);
            chip.setTag(value);
            chip.setCheckable(true);
            chip.setChipStrokeWidth(0);

            // Only a check reloads; an uncheck does nothing. Each check resets the insights sheet
            // state and fetches page 1 for that chip's yyyy-MM value.
            chip.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    viewModel.prepareInsightsSheet();
                    viewModel.fetchFullInsights(this, 1, itemsPerPage, value);
                }
            });

            binding.chipGroupMonths.addView(chip);
            // Checking after addView fires the listener above, so the first month in the list
            // loads as soon as the sheet is built.
            if (i == 0) chip.setChecked(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // The receiver is live only while the activity is started, so a download that completes
        // while it is stopped shows no snackbar.
        ContextCompat.registerReceiver(this, onDownloadComplete, filter, ContextCompat.RECEIVER_EXPORTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart.
        unregisterReceiver(onDownloadComplete);
    }

    /**
     * Queues the PDF of one invoice with DownloadManager and remembers its id for the completion
     * receiver.
     */
    private void handleInvoiceDownload(InvoicesItem invoice) {
        // The download URL is built from the UUID, so without one a toast is shown and nothing is
        // queued.
        if (invoice.getInvoiceUuid() == null) {
            Toast.makeText(this, R.string.error_invalid_invoice, Toast.LENGTH_SHORT).show();
            return;
        }
        // The account id is stored as a long under "currentAccountId" and narrowed to int for
        // AccountContext; -1 is the fallback when the key is absent.
        int currentAccountId = (int) sharedPrefDB.getLong("currentAccountId", -1);
        AccountContext accountContext = AccountContext.fromId(currentAccountId, this);
        String accessToken = accountContext.getAuthorization();

        // The file name uses the invoice id while the URL uses the UUID; for example, id 42 saves
        // as Invoice_42.pdf.
        String fileName = "Invoice_" + invoice.getInvoiceId() + ".pdf";
        String downloadUrl = "https://api.digitalocean.com/v2/customers/my/invoices/" + invoice.getInvoiceUuid() + "/pdf";

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        request.setTitle(getString(R.string.invoice) + "_" + invoice.getInvoiceId());
        request.setDescription(getString(R.string.downloading_file));
        request.setMimeType("application/pdf");
        // DownloadManager makes the request itself, so the account's authorization value must
        // travel as a header.
        request.addRequestHeader("Authorization", accessToken);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // Saved under the shared public Downloads folder under the name built above.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);

        DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // If the service is unavailable, nothing is queued and lastDownloadId keeps its previous
        // value.
        if (dm != null) {
            lastDownloadId = dm.enqueue(request);
        }
    }

    /**
     * Offers an Open action that looks up where DownloadManager stored the latest download and
     * hands that location to openPdfFile.
     */
    private void showOpenInvoiceSnackbar() {
        com.google.android.material.snackbar.Snackbar snackbar = com.google.android.material.snackbar.Snackbar.make(
                binding.getRoot(),
                R.string.invoice_download_complete,
                com.google.android.material.snackbar.Snackbar.LENGTH_LONG
        );

        snackbar.setAction(R.string.open, v -> {
            DownloadManager dm = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            // The id is read when the action is tapped, so a newer download started in between
            // decides which file opens.
            query.setFilterById(lastDownloadId);
            Cursor c = dm.query(query);
            if (c.moveToFirst()) {
                @SuppressLint("Range")
                String uriString = c.getString(c.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                // The local URI column can be null, in which case the tap does nothing.
                if (uriString != null) {
                    openPdfFile(Uri.parse(uriString));
                }
            }
            c.close();
        });

        snackbar.show();
    }

    private void openPdfFile(Uri uri) {
        try {
            Uri contentUri = uri;
            // Convert a file:// URI to a content:// URI to avoid FileUriExposedException
            if ("file".equals(uri.getScheme())) {
                File file = new File(Objects.requireNonNull(uri.getPath()));
                // The authority must match a FileProvider declared for the app, and the file must
                // lie under its configured paths; otherwise getUriForFile throws, and the catch
                // below handles it.
                contentUri = FileProvider.getUriForFile(this, "com.quavifen.oceannex.free.provider", file);
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(contentUri, "application/pdf");
            // Lets the viewer read the content URI without any storage permission of its own.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // NO_HISTORY keeps the viewer off the back stack once the user leaves it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Binds the dashboard views to the view model's LiveData streams; all are tied to the activity
     * lifecycle.
     */
    private void setupObservers() {
        viewModel.getIsDashboardLoading().observe(this, isLoading -> {
            binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            if (!isLoading) {
                binding.swipeRefresh.setRefreshing(false);
            }
        });
        // Each emission gets a fresh adapter that replaces the list; recent invoice rows use the
        // same download handler as the full sheet.
        viewModel.getRecentInvoices().observe(this, invoices ->
                binding.rvRecentInvoices.setAdapter(new InvoicesAdapter(invoices, this::handleInvoiceDownload)));
        viewModel.getRecentHistory().observe(this, history ->
                binding.rvRecentHistory.setAdapter(new BillingHistoryAdapter(history)));
        viewModel.getBalance().observe(this, balance -> {
            // Amounts are shown as the model returns them, with a dollar sign in front; for
            // example, 12.50 becomes "$12.50".
            binding.layoutBalance.tvUsageAmount.setText(String.format("$%s", balance.getMonthToDateUsage()));
            String info = getString(R.string.account_balance) + ": $" + balance.getAccountBalance();
            binding.layoutBalance.tvBalanceInfo.setText(info);
        });
        viewModel.getErrorMessage().observe(this, msg -> {
            if (msg != null) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                // Each non-null message is shown once and then cleared through the view model.
                viewModel.clearErrorMessage();
            }
        });
    }
}
