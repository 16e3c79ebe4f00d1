/*
 * Main screen that first checks for stored accounts through UserAccountsApi and sends the user to
 * AddAccountActivity when there are none. Otherwise it keeps a single instance each of the
 * dashboard, droplets and events fragments, reusing any the FragmentManager restored under their
 * class-name tags. The bottom bar switches tabs by showing the chosen fragment and hiding the
 * others, so each tab keeps its state, while the Hub item opens a bottom sheet instead. onResume
 * acts on two static flags that other screens set to close or recreate this activity, and on the
 * first resume it picks the start tab from a saved setting. showAccountDetailSheet fetches the
 * account through Retrofit and fills a bottom sheet when the response arrives.
 */
package com.quavifen.oceannex.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.clients.RetrofitClient;
import com.quavifen.oceannex.databinding.ActivityMainBinding;
import com.quavifen.oceannex.databinding.BottomsheetAccountDetailsBinding;
import com.quavifen.oceannex.fragments.DashboardFragment;
import com.quavifen.oceannex.fragments.DropletsFragment;
import com.quavifen.oceannex.fragments.EventsFragment;
import com.quavifen.oceannex.fragments.HubSheetFragment;
import com.quavifen.oceannex.helpers.AppSettingsInit;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.account.Account;
import com.quavifen.oceannex.store.api.BaseApi;
import com.quavifen.oceannex.store.api.UserAccountsApi;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The main container for the DigitalOcean management dashboard.
 * This activity hosts the bottom navigation bar and switches between 
 * Dashboard, Droplets, and Events fragments.
 */
public class MainActivity extends BaseActivity {

    // Flags checked on resume to close or recreate this activity
    public static boolean closeActivity = false;
    /**
     * These fields are static so another screen can set them without a reference to this instance;
     * onResume resets each one as soon as it acts on it.
     */
    public static boolean refActivity = false;

    public ActivityMainBinding binding;

    /**
     * These are created or recovered once in onCreate, and loadFragment only shows or hides them.
     */
    private Fragment dashboardFragment;
    private Fragment dropletsFragment;
    private Fragment eventsFragment;
    /**
     * Stays NO_ID until a tab is selected; later resumes use it to re-mark that tab in the menu.
     */
    private int currentSelectedId = View.NO_ID;
    /**
     * True until the first onResume has chosen the start tab.
     */
    private boolean isFirstLoad = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Verify accounts exist before proceeding
        UserAccountsApi userAccountsApi = BaseApi.getInstance(ctx, UserAccountsApi.class);
        // With no API or no stored accounts, the user is sent to add one and this activity
        // finishes; the return skips the rest of setup.
        if (userAccountsApi == null || userAccountsApi.getCount() == 0) {
            startActivity(new Intent(ctx, AddAccountActivity.class));
            finish();
            return;
        }

        // Handle system insets at the container level for Android R+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Insets are applied to the fragment container only on Android R (API 30) and above.
            applySystemBarInsets(binding.navHostFragmentActivityMain);
        }

        // Initialize fragments once
        FragmentManager fm = getSupportFragmentManager();
        // Looking fragments up by class name, the same tag loadFragment adds them with, lets a
        // recreated activity reuse restored fragments instead of adding duplicates.
        dashboardFragment = fm.findFragmentByTag(DashboardFragment.class.getName());
        if (dashboardFragment == null) dashboardFragment = new DashboardFragment();
        eventsFragment = fm.findFragmentByTag(EventsFragment.class.getName());
        if (eventsFragment == null) eventsFragment = new EventsFragment();
        dropletsFragment = fm.findFragmentByTag(DropletsFragment.class.getName());
        if (dropletsFragment == null) dropletsFragment = new DropletsFragment();

        setupNavigation();
    }

    private void setupNavigation() {
        binding.bottomAppBar.setOnItemSelectedListener(item -> {
            int itemId = item.getItemId();

            // Handle "Hub" button as a sheet trigger, not a full screen switch
            if (itemId == R.id.navigation_hub) {
                new HubSheetFragment().show(getSupportFragmentManager(), "HubSheet");
                // Returning false leaves the current tab selected in the bar while the sheet is
                // shown.
                return false;
            }

            // Reselecting the current tab does nothing, except during the first load.
            if (currentSelectedId == itemId && !isFirstLoad) return true;
            currentSelectedId = itemId;

            if (itemId == R.id.navigation_dashboard) {
                loadFragment(dashboardFragment);
            } else if (itemId == R.id.navigation_droplets) {
                loadFragment(dropletsFragment);
            } else if (itemId == R.id.navigation_events) {
                loadFragment(eventsFragment);
            }
            return true;
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Handle flags set by other screens
        if (closeActivity) {
            // Closes the activity and removes its task; the flag is cleared afterwards so the next
            // launch is not closed too.
            finishAndRemoveTask();
            closeActivity = false;
            return;
        }
        
        if (refActivity) {
            // The flag is cleared before recreate(); otherwise the new instance's onResume would
            // see it and recreate again.
            refActivity = false;
            recreate();
            return;
        }
        
        if (isFirstLoad) {
            handleInitialNavigation();
            isFirstLoad = false;
        } else if (currentSelectedId != View.NO_ID) {
            // On later resumes the stored tab is marked checked again in the menu.
            binding.bottomAppBar.getMenu().findItem(currentSelectedId).setChecked(true);
        }
    }

    private void handleInitialNavigation() {
        // The setting is parsed as an int, so a non-numeric value throws NumberFormatException.
        // The value 1 selects droplets and 2 selects events; any other number, such as 0 or 5,
        // selects the dashboard.
        int screenKey = Integer.parseInt(AppSettingsInit.getSettingsValue(ctx, AppSettingsInit.APP_HOME_SCREEN_KEY));
        int targetId;
        switch (screenKey) {
            case 1:
                targetId = R.id.navigation_droplets;
                break;
            case 2:
                targetId = R.id.navigation_events;
                break;
            default:
                targetId = R.id.navigation_dashboard;
                break;
        }
        // Selecting the item programmatically runs the item-selected listener, which loads the
        // matching fragment.
        binding.bottomAppBar.setSelectedItemId(targetId);
    }

    private void loadFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);

        // A fragment that is already added is just shown; otherwise it is added under its class
        // name so onCreate's tag lookup finds it after recreation.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.nav_host_fragment_activity_main, fragment, fragment.getClass().getName());
        }

        // Hide all other fragments in the manager
        for (Fragment f : fragmentManager.getFragments()) {
            if (f != fragment && f.isAdded()) {
                transaction.hide(f);
            }
        }

        // commit() is asynchronous; the switch takes effect when the FragmentManager runs the
        // transaction.
        transaction.commit();
    }

    /**
     * Displays a detailed sheet about the user's DigitalOcean account, including limits and team affiliation.
     */
    public void showAccountDetailSheet() {
        final BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        final BottomsheetAccountDetailsBinding sheetBinding = BottomsheetAccountDetailsBinding.inflate(getLayoutInflater());
        sheetDialog.setContentView(sheetBinding.getRoot());
        
        // INVISIBLE keeps the content's layout space while the loader shows, until the call
        // returns.
        sheetBinding.sheetContent.setVisibility(View.INVISIBLE);
        sheetBinding.expressiveLoader.setVisibility(View.VISIBLE);
        
        View bottomSheet = sheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            BottomSheetBehavior<?> behavior = BottomSheetBehavior.from(bottomSheet);
            // The sheet opens fully expanded and skips the collapsed state, so dragging it down
            // dismisses it directly.
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            behavior.setSkipCollapsed(true);
        }

        Call<Account> call = RetrofitClient.getApiInterface(this).getAccount();

        call.enqueue(new Callback<Account>() {
            @Override
            public void onResponse(@NonNull Call<Account> call, @NonNull Response<Account> response) {
                // The loader is swapped for the content on any response, even an unsuccessful one;
                // the fields then keep their layout defaults.
                sheetBinding.expressiveLoader.setVisibility(View.GONE);
                sheetBinding.sheetContent.setVisibility(View.VISIBLE);

                if (response.isSuccessful() && response.body() != null) {
                    // The response body is a wrapper whose getAccount() returns the inner account
                    // object that fills the sheet.
                    Account acc = response.body().getAccount();
                    sheetBinding.tvAccName.setText(acc.getName());
                    sheetBinding.tvAccEmail.setText(acc.getEmail());
                    sheetBinding.tvAccTeam.setText(getString(R.string.team_format, acc.getTeam().getName()));
                    
                    sheetBinding.itemDropletLimit.ivIcon.setImageResource(R.drawable.ic_droplet);
                    sheetBinding.itemDropletLimit.tvLabel.setText(R.string.droplet_limit);
                    // Each limit row reuses the same item layout, and this code sets its icon,
                    // label and numeric value.
                    sheetBinding.itemDropletLimit.tvValue.setText(String.valueOf(acc.getDropletLimit()));

                    sheetBinding.itemFloatingIp.ivIcon.setImageResource(R.drawable.ic_location);
                    sheetBinding.itemFloatingIp.tvLabel.setText(R.string.floating_ip_limit);
                    sheetBinding.itemFloatingIp.tvValue.setText(String.valueOf(acc.getFloatingIpLimit()));

                    sheetBinding.itemReservedIp.ivIcon.setImageResource(R.drawable.ic_location);
                    sheetBinding.itemReservedIp.tvLabel.setText(R.string.reserved_ip_limit);
                    sheetBinding.itemReservedIp.tvValue.setText(String.valueOf(acc.getReservedIpLimit()));

                    sheetBinding.itemVolumeLimit.ivIcon.setImageResource(R.drawable.ic_disk);
                    sheetBinding.itemVolumeLimit.tvLabel.setText(R.string.volume_limit);
                    sheetBinding.itemVolumeLimit.tvValue.setText(String.valueOf(acc.getVolumeLimit()));

                    // The verification badge keeps one background and only its tint changes, green
                    // when the email is verified and red when it is not.
                    if (acc.isEmailVerified()) {
                        sheetBinding.tvEmailVerified.setText(R.string.verified);
                        sheetBinding.tvEmailVerified.getBackground().setTint(getColor(R.color.color_green));
                    } else {
                        sheetBinding.tvEmailVerified.setText(R.string.unverified);
                        sheetBinding.tvEmailVerified.getBackground().setTint(getColor(R.color.color_red));
                    }

                    sheetBinding.btnCopyEmail.setOnClickListener(v -> {
                        // The copy listener captures this response's account, so it copies the
                        // email that was shown.
                        Utils.copyToClipboard(ctx, MainActivity.this, acc.getEmail(), getString(R.string.email));
                        Toast.makeText(MainActivity.this, R.string.email_copied, Toast.LENGTH_SHORT).show();
                    });

                    sheetBinding.chipAccStatus.setText(acc.getStatus().toUpperCase());
                    // The status is shown uppercased, and any status other than "active" (ignoring
                    // case) turns the chip red; an active status keeps the chip's default color.
                    if (!"active".equalsIgnoreCase(acc.getStatus())) {
                        int errorColor = getColor(R.color.color_red);
                        sheetBinding.chipAccStatus.setChipBackgroundColor(ColorStateList.valueOf(errorColor));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<Account> call, @NonNull Throwable t) {
                // On a network failure the sheet is dismissed after the error toast instead of
                // staying empty.
                sheetBinding.expressiveLoader.setVisibility(View.GONE);
                Toast.makeText(MainActivity.this, R.string.error_failed_load_account, Toast.LENGTH_SHORT).show();
                sheetDialog.dismiss();
            }
        });

        // The sheet is shown right after the call is queued; Retrofit runs the callback later on
        // the main thread, which fills the sheet.
        sheetDialog.show();
    }
}
