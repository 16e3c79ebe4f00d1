/*
 * A full-height bottom-sheet menu whose entries each run one navigation action and then close the
 * sheet. onCreate applies the dialog theme, and onCreateView inflates the binding, wires the close
 * button, starts a slide-in animation and attaches a listener to every menu entry. An entry either
 * starts an activity with an explicit Intent, selects a tab on MainActivity's bottom bar, or asks
 * MainActivity to show its account sheet. The MainActivity-based actions do nothing under any
 * other host. onStart then forces the sheet expanded and not draggable, and the binding lives only
 * from onCreateView to onDestroyView.
 */
package com.quavifen.oceannex.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.activities.AddAccountActivity;
import com.quavifen.oceannex.activities.AppSettingsActivity;
import com.quavifen.oceannex.activities.BillingActivity;
import com.quavifen.oceannex.activities.CertificatesActivity;
import com.quavifen.oceannex.activities.DatabasesActivity;
import com.quavifen.oceannex.activities.DomainsActivity;
import com.quavifen.oceannex.activities.FirewallsActivity;
import com.quavifen.oceannex.activities.ImagesActivity;
import com.quavifen.oceannex.activities.MainActivity;
import com.quavifen.oceannex.activities.ProjectsActivity;
import com.quavifen.oceannex.activities.RegionsActivity;
import com.quavifen.oceannex.activities.SizesActivity;
import com.quavifen.oceannex.activities.SnapshotsActivity;
import com.quavifen.oceannex.activities.UptimeActivity;
import com.quavifen.oceannex.activities.VolumesActivity;
import com.quavifen.oceannex.activities.VpcsActivity;
import com.quavifen.oceannex.databinding.LayoutHubSheetBinding;

public class HubSheetFragment extends BottomSheetDialogFragment {

    /**
     * Valid only between onCreateView and onDestroyView; it is null outside that window.
     */
    private LayoutHubSheetBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, so it has to run here rather than
        // after the view exists.
        setStyle(STYLE_NORMAL, R.style.HubDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment adds the returned root to its own
        // window.
        binding = LayoutHubSheetBinding.inflate(inflater, container, false);
        ConstraintLayout view = binding.getRoot();

        // These setup calls read views from the binding, so they must come after inflation.
        setupCloseButton();
        setupAnimation(view);
        setupClickListeners();

        return view;
    }

    private void setupCloseButton() {
        binding.btnCloseHub.setOnClickListener(v -> dismiss());
    }

    private void setupAnimation(View view) {
        // The sheet starts 100 pixels below its resting place and fully transparent, then slides
        // up and fades in over 400 ms, slowing as it arrives.
        view.setTranslationY(100f);
        view.setAlpha(0f);
        view.animate()
                .translationY(0f)
                .alpha(1f)
                .setDuration(400)
                .setInterpolator(new DecelerateInterpolator())
                .start();
    }

    private void setupClickListeners() {
        // Compute
        setClickListener(binding.menuCompute.hubComputeDroplets, () -> navigateToBottomNav(R.id.navigation_droplets));
        // Regions is the one entry that passes an extra, the boolean "open_create_droplet" set to
        // true; how RegionsActivity reads it is up to that activity.
        setClickListener(binding.menuCompute.hubComputeRegions, () -> startActivityWithExtra(RegionsActivity.class, "open_create_droplet", true));
        setClickListener(binding.menuCompute.hubComputeSize, () -> startActivity(SizesActivity.class));
        setClickListener(binding.menuCompute.hubComputeImages, () -> startActivity(ImagesActivity.class));

        // Networking
        setClickListener(binding.menuNetworking.hubNetworkingDomains, () -> startActivity(DomainsActivity.class));
        setClickListener(binding.menuNetworking.hubNetworkingFirewalls, () -> startActivity(FirewallsActivity.class));
        setClickListener(binding.menuNetworking.hubNetworkingVpcs, () -> startActivity(VpcsActivity.class));

        // Storage
        setClickListener(binding.menuStorage.hubStorageVolumes, () -> startActivity(VolumesActivity.class));
        setClickListener(binding.menuStorage.hubStorageSnapshots, () -> startActivity(SnapshotsActivity.class));

        // Account
        setClickListener(binding.menuAccount.hubAccountEvents, () -> navigateToBottomNav(R.id.navigation_events));
        setClickListener(binding.menuAccount.hubAccountAccount, this::showAccountDetail);
        setClickListener(binding.menuAccount.hubAccountProjects, () -> startActivity(ProjectsActivity.class));
        setClickListener(binding.menuAccount.hubAccountBilling, () -> startActivity(BillingActivity.class));

        // Monitoring
        setClickListener(binding.menuMonitoring.hubMonitoringUptime, () -> startActivity(UptimeActivity.class));

        // Security
        setClickListener(binding.menuSecurity.hubSecurityCertificates, () -> startActivity(CertificatesActivity.class));

        // Managed Services
        setClickListener(binding.menuManagedServices.hubManagedServicesDatabase, () -> startActivity(DatabasesActivity.class));

        // App
        setClickListener(binding.menuApp.hubAppSettings, () -> startActivity(AppSettingsActivity.class));
        setClickListener(binding.menuApp.hubAppAddAccount, () -> startActivity(AddAccountActivity.class));
    }

    /**
     * The wrapped action runs before dismiss(), so getActivity() still returns the host while the
     * Intent is built or MainActivity is called. Every entry therefore closes the sheet after its
     * action, even when the action does nothing.
     */
    private void setClickListener(View view, Runnable action) {
        view.setOnClickListener(v -> {
            action.run();
            dismiss();
        });
    }

    /**
     * This overload takes a Class and shadows none of Fragment's methods. The call inside it
     * passes an Intent, so overload resolution sends it to Fragment.startActivity(Intent) rather
     * than back into this method.
     */
    private void startActivity(Class<?> cls) {
        Intent intent = new Intent(getActivity(), cls);
        startActivity(intent);
    }

    private void startActivityWithExtra(Class<?> cls, String key, boolean value) {
        Intent intent = new Intent(getActivity(), cls);
        intent.putExtra(key, value);
        startActivity(intent);
    }

    /**
     * Under any host other than MainActivity this silently does nothing, and the sheet is still
     * dismissed by the wrapping listener.
     */
    private void navigateToBottomNav(int itemId) {
        if (getActivity() instanceof MainActivity) {
            // requireActivity() cannot throw here, because the instanceof check already proved the
            // activity is non-null.
            MainActivity activity = (MainActivity) requireActivity();
            activity.binding.bottomAppBar.setSelectedItemId(itemId);
        }
    }

    private void showAccountDetail() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showAccountDetailSheet();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // itself may live on.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // The Material dialog wraps the content in a container with this id, and it can be
            // found only once the dialog has been set up, which is why this runs in onStart.
            View bottomSheet = getDialog().findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (bottomSheet != null) {
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                // With collapsing skipped, the sheet goes straight from expanded to hidden rather
                // than stopping at a peek height.
                behavior.setSkipCollapsed(true);
                // Dragging is turned off, so the sheet cannot be swiped closed.
                behavior.setDraggable(false);
            }
        }
    }
}
