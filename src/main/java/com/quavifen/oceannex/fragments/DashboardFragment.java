/*
 * Shows the account dashboard. It inflates a view binding and gets a view model scoped to this
 * fragment. It registers LiveData observers that copy counts, account details and balance into the
 * views, and wires clicks that either start other activities or switch the host's bottom
 * navigation tab. Then it asks the view model to load. The droplet quota ring depends on both the
 * account and the droplet count, which can arrive in either order, so each of those two observers
 * computes the quota from the other's current value. The binding is usable only between
 * onCreateView and onDestroyView.
 */
package com.quavifen.oceannex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.activities.BillingActivity;
import com.quavifen.oceannex.activities.DomainsActivity;
import com.quavifen.oceannex.activities.FirewallsActivity;
import com.quavifen.oceannex.activities.ImagesActivity;
import com.quavifen.oceannex.activities.ProjectsActivity;
import com.quavifen.oceannex.activities.UptimeActivity;
import com.quavifen.oceannex.activities.VpcsActivity;
import com.quavifen.oceannex.databinding.BottomsheetDashboardSecurityNavBinding;
import com.quavifen.oceannex.databinding.FragmentDashboardBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.helpers.ui.SheetManager;
import com.quavifen.oceannex.models.account.Account;
import com.quavifen.oceannex.models.balance.Balance;
import com.quavifen.oceannex.viewmodels.DashboardViewModel;

public class DashboardFragment extends Fragment {
    /**
     * Non-null only while the fragment's view exists; it is set in onCreateView and cleared in
     * onDestroyView.
     */
    private FragmentDashboardBinding binding;
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the same instance and its last
     * loaded values survive a configuration change.
     */
    private DashboardViewModel viewModel;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentDashboardBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize ViewModel
        viewModel = new ViewModelProvider(this).get(DashboardViewModel.class);

        // Observers are bound to getViewLifecycleOwner, so they are removed automatically when
        // this view is destroyed and re-added for the next view.
        setupObservers();

        // --- ACCOUNT SWITCHER TRIGGERS ---
        View.OnClickListener openSwitcher = v -> SheetManager.showAccountSwitcher(requireContext());

        binding.tvAvatar.setOnClickListener(openSwitcher);
        binding.tvUserName.setOnClickListener(openSwitcher);
        binding.tvUserEmail.setOnClickListener(openSwitcher);

        // --- NAVIGATION TRIGGERS (Bottom Bar Sync) ---

        // Resources: Droplets
        binding.cardDroplets.setOnClickListener(v -> {
            // Switches the host's bottom bar to the droplets tab instead of starting an activity,
            // so the bar's selected item matches what is shown.
            navigateToTab(R.id.navigation_droplets);
        });

        // Billing
        binding.layoutBalanceHome.cardBilling.setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), BillingActivity.class);
            startActivity(intent);
        });

        // Other Platform Cards
        binding.cardProjects.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), ProjectsActivity.class));
        });

        binding.cardUptime.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), UptimeActivity.class));
        });

        binding.cardVpcs.setOnClickListener(v -> {
            startActivity(new Intent(requireContext(), VpcsActivity.class));
        });

        // Latest Event
        binding.layoutLatestEvent.getRoot().setOnClickListener(v -> {
            navigateToTab(R.id.navigation_events);
        });

        // Refresh
        binding.btnRefresh.setOnClickListener(v -> {
            // rotationBy adds 360 degrees to the current rotation, so each tap spins one more full
            // turn. The loading observer disables this button until loading finishes.
            binding.btnRefresh.animate().rotationBy(360f).setDuration(600).start();
            viewModel.loadDashboard(requireContext());
        });

        // The security widget opens a bottom sheet offering firewalls or domains instead of
        // navigating straight to one screen.
        binding.layoutSecurityWidget.getRoot().setOnClickListener(v -> showSecurityOptions());

        binding.layoutMarketplaceAppsWidget.getRoot().setOnClickListener(v -> {
            Intent intent = new Intent(requireContext(), ImagesActivity.class);
            intent.putExtra("image_type", "application");
            startActivity(intent);
        });

        // onViewCreated runs each time the view is re-created, so the dashboard reloads every
        // time. Because the view model is retained, the observers also receive the previously
        // loaded values right away.
        viewModel.loadDashboard(requireContext());
    }

    /**
     * Builds a new dialog and sheet binding on each call. Each button dismisses the sheet before
     * starting its activity, so the sheet is gone when the user returns.
     */
    private void showSecurityOptions() {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext());
        BottomsheetDashboardSecurityNavBinding sheetBinding = BottomsheetDashboardSecurityNavBinding.inflate(getLayoutInflater());

        sheetBinding.btnNavFirewalls.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(requireContext(), FirewallsActivity.class));
        });

        sheetBinding.btnNavDomains.setOnClickListener(v -> {
            dialog.dismiss();
            startActivity(new Intent(requireContext(), DomainsActivity.class));
        });

        dialog.setContentView(sheetBinding.getRoot());
        dialog.show();
    }

    /**
     * Looks up the bottom bar in the host activity by the id bottom_app_bar. If the host has no
     * such view, the tap does nothing. setSelectedItemId runs the bar's own selection handling as
     * if the item had been tapped.
     */
    private void navigateToTab(int menuItemId) {
        BottomNavigationView bottomNav = requireActivity().findViewById(R.id.bottom_app_bar);
        if (bottomNav != null) {
            bottomNav.setSelectedItemId(menuItemId);
        }
    }

    private void setupObservers() {
        // While loading, the loader is shown, the content is dimmed to 40% opacity and refresh is
        // disabled. When loading ends, all three revert.
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            binding.dashboardContent.setAlpha(isLoading ? 0.4f : 1.0f);
            binding.btnRefresh.setEnabled(!isLoading);
        });

        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), error -> {
            if (error != null) {
                Toast.makeText(requireContext(), error, Toast.LENGTH_LONG).show();
            }
        });

        viewModel.getAccount().observe(getViewLifecycleOwner(), this::updateAccountUI);
        viewModel.getBalance().observe(getViewLifecycleOwner(), this::updateBalanceUI);

        // Droplet Observer with Quota Logic
        viewModel.getDropletCount().observe(getViewLifecycleOwner(), count -> {
            binding.tvDropletCount.setText(String.valueOf(count));
            // If account data is already loaded, update quota immediately
            Account account = viewModel.getAccount().getValue();
            if (account != null && account.getAccount() != null) {
                updateDropletQuota(count, account.getAccount().getDropletLimit());
            }
        });

        viewModel.getProjectCount().observe(getViewLifecycleOwner(), count -> binding.tvProjectCount.setText(String.valueOf(count)));
        viewModel.getUptimeCount().observe(getViewLifecycleOwner(), count -> binding.tvUptimeCount.setText(String.valueOf(count)));
        viewModel.getVpcCount().observe(getViewLifecycleOwner(), count -> binding.tvVpcCount.setText(String.valueOf(count)));
        // firewalls_count and domains_count are format strings that take the count as their
        // argument.
        viewModel.getFirewallCount().observe(getViewLifecycleOwner(), count -> binding.layoutSecurityWidget.tvFirewallCount.setText(getString(R.string.firewalls_count, count)));
        viewModel.getDomainCount().observe(getViewLifecycleOwner(), count -> binding.layoutSecurityWidget.tvDomainCount.setText(getString(R.string.domains_count, count)));
        viewModel.getLatestActionType().observe(getViewLifecycleOwner(), type -> binding.layoutLatestEvent.tvLastActionDesc.setText(type));
        viewModel.getTotalActionCount().observe(getViewLifecycleOwner(), count -> binding.layoutLatestEvent.tvActionCount.setText(String.valueOf(count)));
        viewModel.getMarketplaceAppsCount().observe(getViewLifecycleOwner(), count -> binding.layoutMarketplaceAppsWidget.tvAppCount.setText(String.valueOf(count)));
    }

    /**
     * Every displayed field is read from the nested object returned by account.getAccount(), not
     * from the outer Account.
     */
    private void updateAccountUI(Account account) {
        Account accData = account.getAccount();
        binding.tvUserName.setText(accData.getName());
        binding.tvUserEmail.setText(accData.getEmail());
        binding.tvAvatar.setText(Utils.getInitials(accData.getName()));

        binding.tvAccountStatus.setText(accData.getStatus());
        // The status is compared case-insensitively with "active". Any other value, including
        // null, tints the badge red.
        if("active".equalsIgnoreCase(accData.getStatus())) {
            binding.tvAccountStatus.getBackground().setTint(getResources().getColor(R.color.color_green, null));
        } else {
            binding.tvAccountStatus.getBackground().setTint(getResources().getColor(R.color.color_red, null));
        }

        // Calculate Droplet Quota if droplet count already exists
        int limit = accData.getDropletLimit();
        // This path handles an account that arrives after the droplet count. getValue is null
        // until a count has been posted, and then the quota is left for the droplet observer to
        // compute.
        Integer currentDrops = viewModel.getDropletCount().getValue();
        if (currentDrops != null) {
            updateDropletQuota(currentDrops, limit);
        }
    }

    private void updateDropletQuota(int used, int limit) {
        // A limit of zero or below returns before the division, so the ring and the limit text
        // keep whatever they showed before.
        if (limit <= 0) return;

        // The cast truncates. For example, 23 used of 25 gives 92 and 2 of 3 gives 66. Using 30 of
        // 25 gives 120, which the next line caps at 100 for the ring, while the text still shows
        // "30 / 25".
        int percent = (int) ((used / (float) limit) * 100);
        binding.progressDropletRing.setProgress(Math.min(percent, 100), true);

        // Dynamic colors based on thresholds
        int color = percent >= 90 ? ContextCompat.getColor(requireContext(),R.color.color_red) :
                Utils.getColorFromAttr(requireContext(), (com.google.android.material.R.attr.colorTertiary));

        binding.progressDropletRing.setIndicatorColor(color);

        // Format: 10 / 25
        binding.tvDropletLimitText.setText(used + " / " + limit);
    }

    private void updateBalanceUI(Balance balance) {
        // %s prints the usage value as its string form, with a dollar sign in front and no
        // rounding applied here.
        binding.layoutBalanceHome.tvUsageAmount.setText(String.format("$%s", balance.getMonthToDateUsage()));
        String info = getString(R.string.account_balance) + ": $" + balance.getAccountBalance();
        binding.layoutBalanceHome.tvBalanceInfo.setText(info);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references because the fragment instance can outlive its view, for
        // example while on the back stack.
        binding = null;
    }
}
