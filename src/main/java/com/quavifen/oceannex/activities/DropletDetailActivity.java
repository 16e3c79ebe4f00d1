/*
 * Shows one droplet, chosen by the "droplet_id" intent extra, and lets the user run power, backup,
 * firewall, snapshot, rebuild, rename, delete and destroy actions on it. onCreate attaches
 * LiveData observers to DropletDetailViewModel and then asks it to fetch the droplet and its
 * firewalls. Each non-null droplet emission redraws every card and the docked toolbar, and stores
 * the droplet in currentDroplet for later dialogs. User actions pass through bottom sheets and
 * confirmation dialogs that build request maps for the view model. A success message triggers a
 * fresh fetch, and two result launchers bring a chosen image slug or firewall back from other
 * screens into the confirmation flow.
 */
package com.quavifen.oceannex.activities;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.adapters.DropletBackupsAdapter;
import com.quavifen.oceannex.adapters.DropletFirewallAdapter;
import com.quavifen.oceannex.adapters.EventsAdapter;
import com.quavifen.oceannex.databinding.ActivityDropletDetailBinding;
import com.quavifen.oceannex.databinding.BottomsheetDropletBackupsSnapshotsBinding;
import com.quavifen.oceannex.databinding.BottomsheetDropletDetailMenuBinding;
import com.quavifen.oceannex.databinding.BottomsheetDropletFirewallsBinding;
import com.quavifen.oceannex.databinding.BottomsheetDropletRebuildOptionsBinding;
import com.quavifen.oceannex.databinding.DialogGenericWithInputBinding;
import com.quavifen.oceannex.databinding.SectionDropletDetailActionsBinding;
import com.quavifen.oceannex.helpers.EndlessRecyclerViewScrollListener;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.helpers.ui.SheetManager;
import com.quavifen.oceannex.models.actions.ActionsItem;
import com.quavifen.oceannex.models.backups.BackupsResponse;
import com.quavifen.oceannex.models.droplets.DropletsItem;
import com.quavifen.oceannex.models.droplets.V4Item;
import com.quavifen.oceannex.models.firewalls.FirewallsItem;
import com.quavifen.oceannex.models.snapshots.SnapshotsItem;
import com.quavifen.oceannex.viewmodels.DropletDetailViewModel;
import com.quavifen.oceannex.viewmodels.EventsViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

public class DropletDetailActivity extends BaseActivity {

    /**
     * View binding for the main layout. It is inflated in onCreate before any observer or click
     * listener can use it.
     */
    private ActivityDropletDetailBinding binding;
    private DropletDetailViewModel viewModel;
    /**
     * Stays -1 when the launching intent lacks "droplet_id". The value is passed unchanged to
     * every fetch and action.
     */
    private int dropletId;
    /**
     * Last non-null droplet delivered by the view model. It stays null until the first fetch
     * arrives, so the image picker result is ignored before then.
     */
    private DropletsItem currentDroplet;
    /**
     * Page size for the paged backup and snapshot lists. It is read once in onCreate.
     */
    private int itemsPerPage;
    /**
     * Holds the one running status pulse, so a later status update or a new pulse can cancel it
     * instead of stacking animators on the same view.
     */
    private ObjectAnimator pulseAnimator;

    /**
     * Receives the image chosen in ImagesActivity under the "selected_image_slug" extra. It only
     * acts on RESULT_OK with data and a loaded droplet, and then asks for a name-typed rebuild
     * confirmation.
     */
    private final ActivityResultLauncher<Intent> imagePickerLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null && currentDroplet != null) {
                    String selectedSlug = result.getData().getStringExtra("selected_image_slug");
                    showRebuildConfirmation(currentDroplet, selectedSlug);
                }
            });

    /**
     * Receives the firewall picked in FirewallsActivity's selection mode. Without a "firewall_id"
     * nothing happens; the name is only shown in the confirmation message.
     */
    private final ActivityResultLauncher<Intent> addFirewallLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                    String firewallId = result.getData().getStringExtra("firewall_id");
                    String firewallName = result.getData().getStringExtra("firewall_name");
                    if (firewallId != null) {
                        showAddFirewallConfirmation(firewallId, firewallName);
                    }
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Lets the content draw behind the system bars instead of being inset by the window.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

        binding = ActivityDropletDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        itemsPerPage = Utils.getItemsPerPage(this);
        // -1 is the fallback when the extra is absent.
        dropletId = getIntent().getIntExtra("droplet_id", -1);
        viewModel = new ViewModelProvider(this).get(DropletDetailViewModel.class);

        // Observers are attached first, then both fetches start. The firewall list feeds its card
        // independently of the droplet details.
        setupObservers();
        viewModel.fetchDropletDetails(this, dropletId);
        viewModel.fetchDropletFirewalls(this, dropletId);

        binding.btnBack.setOnClickListener(v -> finish());
    }

    private void setupObservers() {
        // Every non-null droplet refreshes all cards. setupRecentActivity runs again on each
        // emission, so it builds a new adapter and requests the recent actions again.
        viewModel.getDropletData().observe(this, droplet -> {
            if (droplet != null) {
                this.currentDroplet = droplet;
                updateHeader(droplet);
                updateStatusCard(droplet);
                updateNetworkCard(droplet);
                updateHardwareCard(droplet);
                updateMetadataCard(droplet);
                updateBackupCard(droplet);
                // Uses the dropletId field rather than droplet.getId(), so the recent actions
                // follow the id the screen was opened with.
                setupRecentActivity(dropletId);
                updateDockedToolbar(droplet);
            }
        });

        viewModel.getFirewalls().observe(this, firewalls -> {
            if (firewalls != null) {
                updateFirewallCard(firewalls);
            }
        });

        // While loading, only the loader shows; the scroll content and docked toolbar are hidden
        // until the flag turns false.
        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            binding.scrollViewContent.setVisibility(isLoading ? View.GONE : View.VISIBLE);
            binding.dockedToolbar.setVisibility(isLoading ? View.GONE : View.VISIBLE);
        });

        // A completed action shows a short toast and refetches the droplet, so status, lock state
        // and toolbar reflect the change. Clearing the message keeps the same value from being
        // handled a second time.
        viewModel.getSuccessMessage().observe(this, msg -> {
            if (msg != null) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                viewModel.fetchDropletDetails(this, dropletId);
                viewModel.clearSuccessMessage();
            }
        });

        // Errors get a longer toast and no refetch; clearing prevents the same error toast from
        // repeating.
        viewModel.getErrorMessage().observe(this, msg -> {
            if (msg != null) {
                Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
                viewModel.clearErrorMessage();
            }
        });
    }

    private void updateHeader(DropletsItem droplet) {
        if (droplet == null) return;
        binding.layoutHeader.sectionHeaderFrame.setVisibility(View.VISIBLE);
        binding.layoutHeader.tvDetailName.setText(droplet.getName());

        // With no image the logo lookup falls back to "linux"; a present image passes its
        // distribution, which may itself be null.
        String distro = droplet.getImage() != null ? droplet.getImage().getDistribution() : "linux";
        int osLogoResId = Utils.getOSLogo(distro);
        binding.layoutHeader.ivDetailLogo.setImageResource(osLogoResId);

        // Uptime is derived from the droplet's creation timestamp, not from any running-state
        // field.
        String uptime = Utils.calculateUptime(this, droplet.getCreatedAt());
        binding.layoutHeader.tvUptimeCounter.setText(getString(R.string.uptime_label, uptime));
    }

    private void updateStatusCard(DropletsItem droplet) {
        if (droplet == null) return;

        int statusText;
        int statusColor;
        boolean shouldPulse = false;

        // The status is lower-cased before matching, so "Active" and "active" behave alike. A null
        // status becomes "" and falls to the default branch: grey, "unknown", no pulse.
        String status = droplet.getStatus() != null ? droplet.getStatus().toLowerCase() : "";
        // Only "active", "new" and "archive" pulse. For example, "off" sets the red colour and
        // keeps shouldPulse false.
        switch (status) {
            case "active" -> {
                statusText = R.string.active;
                statusColor = getColor(android.R.color.holo_green_light);
                shouldPulse = true;
            }
            case "off" -> {
                statusText = R.string.status_off;
                statusColor = getColor(android.R.color.holo_red_light);
            }
            case "new" -> {
                statusText = R.string.provisioning;
                statusColor = getColor(android.R.color.holo_blue_light);
                shouldPulse = true;
            }
            case "archive" -> {
                statusText = R.string.archiving;
                statusColor = getColor(android.R.color.holo_orange_light);
                shouldPulse = true;
            }
            default -> {
                statusText = R.string.droplet_status_unknown;
                statusColor = getColor(android.R.color.darker_gray);
            }
        }

        binding.layoutStatus.tvStatusValue.setText(statusText);
        binding.layoutStatus.viewStatusIndicator.setBackgroundTintList(ColorStateList.valueOf(statusColor));

        // Non-pulsing states cancel the running animator and reset alpha to 1. Without the reset,
        // the indicator could stay partly faded at whatever point the pulse stopped.
        if (shouldPulse) {
            startPulseAnimation(binding.layoutStatus.viewStatusIndicator);
        } else {
            if (pulseAnimator != null) {
                pulseAnimator.cancel();
            }
            binding.layoutStatus.viewStatusIndicator.clearAnimation();
            binding.layoutStatus.viewStatusIndicator.setAlpha(1.0f);
        }

        // The lock flag drives three views together: text, description and icon must agree on busy
        // versus ready.
        boolean isLocked = droplet.isLocked();
        binding.layoutStatus.tvLockStatus.setText(isLocked ? R.string.state_busy : R.string.state_ready);
        binding.layoutStatus.tvLockDesc.setText(isLocked ? R.string.desc_locked : R.string.desc_unlocked);
        binding.layoutStatus.ivLockIcon.setImageResource(isLocked ? R.drawable.ic_lock : R.drawable.ic_lock_open);
    }

    private void updateNetworkCard(DropletsItem droplet) {
        if (droplet == null || droplet.getNetworks() == null) return;

        // Only IPv4 entries typed "public" or "private" (any case) are shown; other types are
        // skipped. With several of one type, the last one wins the text and the copy button.
        List<V4Item> v4List = droplet.getNetworks().getV4();
        if (v4List != null) {
            for (V4Item ip : v4List) {
                if ("public".equalsIgnoreCase(ip.getType())) {
                    binding.layoutNetwork.tvDetailIpPublic.setText(ip.getIpAddress());
                    setupCopyAction(binding.layoutNetwork.btnCopyPublic, ip.getIpAddress());
                } else if ("private".equalsIgnoreCase(ip.getType())) {
                    // The private group is only ever made visible here and never hidden again, so
                    // it keeps its layout default until a private address appears.
                    binding.layoutNetwork.groupPrivateIp.setVisibility(View.VISIBLE);
                    binding.layoutNetwork.tvDetailIpPrivate.setText(ip.getIpAddress());
                    setupCopyAction(binding.layoutNetwork.btnCopyPrivate, ip.getIpAddress());
                }
            }
        }

        if (droplet.getRegion() != null) {
            // Builds e.g. "New York 3 (NYC3)" from name "New York 3" and slug "nyc3".
            String regionDisplay = droplet.getRegion().getName() + " (" + droplet.getRegion().getSlug().toUpperCase() + ")";
            binding.layoutNetwork.tvDetailRegion.setText(regionDisplay);
        }
    }

    private void updateHardwareCard(DropletsItem droplet) {
        if (droplet == null) return;

        binding.layoutSpecs.tvCpuValue.setText(getString(R.string.format_vcpu, droplet.getVcpus()));

        int memoryMB = droplet.getMemory();
        // Memory arrives in MB. At 1024 or more it is shown in GB with float division, so 1536
        // becomes 1.5 and 2048 becomes 2.0; 512 stays "512 MB".
        if (memoryMB >= 1024) {
            binding.layoutSpecs.tvRamValue.setText(getString(R.string.format_ram_gb, memoryMB / 1024f));
        } else {
            binding.layoutSpecs.tvRamValue.setText(getString(R.string.format_ram_mb, memoryMB));
        }

        binding.layoutSpecs.tvDiskValue.setText(getString(R.string.format_disk_gb, droplet.getDisk()));

        List<String> volumes = droplet.getVolumeIds();
        // The volume chip appears only with at least one attached volume id and shows their count.
        if (volumes != null && !volumes.isEmpty()) {
            binding.layoutSpecs.chipVolumes.setVisibility(View.VISIBLE);
            binding.layoutSpecs.chipVolumes.setText(getString(R.string.volume_count, volumes.size()));
        } else {
            binding.layoutSpecs.chipVolumes.setVisibility(View.GONE);
        }
    }

    private void updateMetadataCard(DropletsItem droplet) {
        if (droplet == null) return;

        if (droplet.getImage() != null) {
            String distro = droplet.getImage().getDistribution();
            String distroName = droplet.getImage().getName();
            // Joins distribution and image name with a space; trim removes the stray space when
            // one part is missing. If both are null, the result is an empty string rather than
            // "not available".
            String os = (distro != null ? distro : "") + " " + (distroName != null ? distroName : "");
            binding.layoutMeta.tvOsValue.setText(os.trim());
        } else {
            binding.layoutMeta.tvOsValue.setText(getString(R.string.not_available));
        }

        // A missing kernel shows "not available", while a missing VPC shows the dash placeholder.
        binding.layoutMeta.tvKernelValue.setText(droplet.getKernel() != null ? droplet.getKernel() : getString(R.string.not_available));
        binding.layoutMeta.tvVpcValue.setText(droplet.getVpcUuid() != null ? droplet.getVpcUuid() : getString(R.string.dash_dash));

        // The chip group is emptied first, so refetches after each action don't duplicate chips.
        // Tags and features share this group and differ only by icon.
        binding.layoutMeta.cgTags.removeAllViews();
        if (droplet.getTags() != null) {
            for (String tag : droplet.getTags()) {
                addMetadataChip(tag, R.drawable.ic_tag);
            }
        }
        if (droplet.getFeatures() != null) {
            for (String feature : droplet.getFeatures()) {
                addMetadataChip(feature, R.drawable.ic_feature);
            }
        }
    }

    /**
     * Builds a display-only chip: not checkable, not clickable, icon forced visible.
     */
    private void addMetadataChip(String text, int iconRes) {
        Chip chip = new Chip(this);
        chip.setText(text);
        chip.setChipIconResource(iconRes);
        chip.setChipIconVisible(true);
        chip.setCheckable(false);
        chip.setClickable(false);
        binding.layoutMeta.cgTags.addView(chip);
    }

    private void updateBackupCard(DropletsItem droplet) {
        if (droplet == null) return;

        // Backups count as enabled only when the features list contains "backups". The same test
        // decides the toggle in the actions sheet.
        boolean hasBackups = droplet.getFeatures() != null && droplet.getFeatures().contains("backups");
        if (hasBackups) {
            binding.layoutBackups.btnManageBackups.setOnClickListener(v -> showRecoverySheet());
            binding.layoutBackups.btnManageBackups.setVisibility(View.VISIBLE);

            binding.layoutBackups.tvBackupStatus.setText(R.string.backups_enabled);
            binding.layoutBackups.tvBackupStatus.setTextColor(getColor(android.R.color.holo_green_light));
        } else {
            binding.layoutBackups.btnManageBackups.setVisibility(View.GONE);

            binding.layoutBackups.tvBackupStatus.setText(R.string.backups_disabled);
            binding.layoutBackups.tvBackupStatus.setTextColor(getColor(R.color.color_dark_yellow));
        }

        // Counts come from the id lists; a null list counts as 0. The label text is fixed English,
        // and only the number formatting follows the default locale.
        int backupCount = droplet.getBackupIds() != null ? droplet.getBackupIds().size() : 0;
        int snapshotCount = droplet.getSnapshotIds() != null ? droplet.getSnapshotIds().size() : 0;
        binding.layoutBackups.tvBackupCounts.setText(String.format(Locale.getDefault(), "%d Backups \u2022 %d Snapshots", backupCount, snapshotCount));

        // A countdown is shown only when backups are enabled and the next window has a start time.
        // Otherwise it reads "not scheduled".
        if (hasBackups && droplet.getNextBackupWindow() != null && droplet.getNextBackupWindow().getStart() != null) {
            String nextExec = Utils.getRelativeTimeCountdown(droplet.getNextBackupWindow().getStart());
            binding.layoutBackups.tvNextBackupValue.setText(nextExec);
        } else {
            binding.layoutBackups.tvNextBackupValue.setText(R.string.not_scheduled);
        }
    }

    /**
     * Sums rule counts across all attached firewalls. For example, two firewalls with 3 and 1
     * inbound rules and 2 and 0 outbound rules give 4 inbound and 2 outbound. An empty or null
     * list switches to the warning colour.
     */
    private void updateFirewallCard(List<FirewallsItem> firewalls) {
        if (firewalls != null && !firewalls.isEmpty()) {
            int totalInbound = 0;
            int totalOutbound = 0;

            for (FirewallsItem fw : firewalls) {
                if (fw.getInboundRules() != null) totalInbound += fw.getInboundRules().size();
                if (fw.getOutboundRules() != null) totalOutbound += fw.getOutboundRules().size();
            }

            binding.layoutFirewalls.tvFirewallStatus.setText(getString(R.string.firewalls_count, firewalls.size()));
            binding.layoutFirewalls.tvFirewallStatus.setTextColor(getColor(android.R.color.holo_green_light));

            binding.layoutFirewalls.tvFirewallRulesSummary.setText(
                    getString(R.string.firewall_rules_summary, totalInbound, totalOutbound)
            );
        } else {
            binding.layoutFirewalls.tvFirewallStatus.setText(R.string.no_firewalls);
            binding.layoutFirewalls.tvFirewallRulesSummary.setText(R.string.no_firewalls_message);
            binding.layoutFirewalls.tvFirewallStatus.setTextColor(getColor(R.color.color_dark_yellow));
        }

        // The manage button is bound on every firewall emission, including an empty list, so the
        // sheet can always be opened to attach one.
        binding.layoutFirewalls.btnManageFirewalls.setOnClickListener(v -> showFirewallSheet());
    }

    /**
     * Opens a full-screen sheet listing the attached firewalls. Both observers below use the
     * activity as lifecycle owner, not the dialog, and they read the same firewalls LiveData as
     * the main card.
     */
    private void showFirewallSheet() {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        BottomsheetDropletFirewallsBinding sheetBinding = BottomsheetDropletFirewallsBinding.inflate(getLayoutInflater());

        sheetDialog.setContentView(sheetBinding.getRoot());
        SheetManager.makeSheetFullScreen(sheetDialog);

        // Each opening requests a fresh firewall list.
        viewModel.fetchDropletFirewalls(this, dropletId);

        // Tapping a firewall closes the sheet before the remove confirmation opens, so the two
        // never overlap.
        DropletFirewallAdapter adapter = new DropletFirewallAdapter(new ArrayList<>(), fw -> {
            sheetDialog.dismiss();
            showRemoveFirewallConfirmation(fw);
        });

        sheetBinding.rvFirewalls.setLayoutManager(new LinearLayoutManager(this));
        sheetBinding.rvFirewalls.setAdapter(adapter);

        // During a load, both the list and the empty state hide. When loading ends, visibility is
        // decided from whatever list the view model holds, with null treated as empty.
        viewModel.getIsFirewallLoading().observe(this, isLoading -> {
            sheetBinding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            if (isLoading) {
                sheetBinding.rvFirewalls.setVisibility(View.GONE);
                sheetBinding.layoutEmpty.getRoot().setVisibility(View.GONE);
            } else {
                List<FirewallsItem> data = viewModel.getFirewalls().getValue();
                boolean isEmpty = (data == null || data.isEmpty());
                sheetBinding.rvFirewalls.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                sheetBinding.layoutEmpty.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        });

        viewModel.getFirewalls().observe(this, data -> {
            if (data != null) {
                adapter.updateData(data);
                // A data change only adjusts visibility when no load is in progress, which leaves
                // the loading observer in charge mid-fetch.
                if (!Boolean.TRUE.equals(viewModel.getIsFirewallLoading().getValue())) {
                    boolean isEmpty = data.isEmpty();
                    sheetBinding.rvFirewalls.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
                    sheetBinding.layoutEmpty.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
                }
            }
        });

        // Launches the firewall screen in selection mode; the pick returns through
        // addFirewallLauncher, which then asks for attach confirmation.
        sheetBinding.fabAddFirewall.setOnClickListener(v -> {
            sheetDialog.dismiss();
            Intent intent = new Intent(this, FirewallsActivity.class);
            intent.putExtra("selection_mode", true);
            addFirewallLauncher.launch(intent);
        });

        // Requests the list again when none has arrived yet.
        if (viewModel.getFirewalls().getValue() == null) {
            viewModel.fetchDropletFirewalls(this, dropletId);
        }

        sheetDialog.show();
    }

    /**
     * Detaches this droplet only. The body is {"droplet_ids": [dropletId]} and the id is also
     * passed on its own.
     */
    private void showRemoveFirewallConfirmation(FirewallsItem firewall) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.remove_firewall)
                .setMessage(getString(R.string.confirm_remove_firewall_msg, firewall.getName()))
                .setPositiveButton(R.string.remove, (dialog, which) -> {
                    Map<String, Object> body = new HashMap<>();
                    body.put("droplet_ids", Collections.singletonList(dropletId));
                    viewModel.removeDropletFromFirewall(this, firewall.getId(), body, dropletId);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Same body shape as removal, sent to the attach call for the selected firewall id.
     */
    private void showAddFirewallConfirmation(String firewallId, String firewallName) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.attach_firewall)
                .setIcon(R.drawable.ic_security)
                .setMessage(getString(R.string.confirm_attach_firewall_msg, firewallName))
                .setPositiveButton(R.string.attach, (dialog, which) -> {
                    Map<String, Object> body = new HashMap<>();
                    body.put("droplet_ids", Collections.singletonList(dropletId));
                    viewModel.addDropletToFirewall(this, firewallId, body, dropletId);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Shows up to five recent actions in a list whose item clicks do nothing. The EventsViewModel
     * is scoped to this activity, so repeated calls reuse one instance and add another observer to
     * it.
     */
    private void setupRecentActivity(int dropletId) {
        EventsAdapter adapter = new EventsAdapter(action -> {});
        binding.layoutActivity.rvRecentActions.setLayoutManager(new LinearLayoutManager(this));
        binding.layoutActivity.rvRecentActions.setAdapter(adapter);

        EventsViewModel eventsVm = new ViewModelProvider(this).get(EventsViewModel.class);
        eventsVm.getEvents().observe(this, events -> {
            if (events == null || events.isEmpty()) {
                binding.layoutActivity.tvEmptyActivity.setVisibility(View.VISIBLE);
                binding.layoutActivity.rvRecentActions.setVisibility(View.GONE);
            } else {
                binding.layoutActivity.tvEmptyActivity.setVisibility(View.GONE);
                binding.layoutActivity.rvRecentActions.setVisibility(View.VISIBLE);
                // subList gives a view of the first five items rather than a copy; shorter lists
                // are passed as they are.
                List<ActionsItem> recent = events.size() > 5 ? events.subList(0, 5) : events;
                adapter.updateItems(recent);
            }
        });

        // Requests page 1 with 5 items, matching the five-item cap above.
        eventsVm.loadDropletActions(this, dropletId, 1, 5);
    }

    /**
     * Resets the view model's sheet state before the new sheet starts observing it.
     */
    private void showRecoverySheet() {
        viewModel.resetSheetState();

        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        BottomsheetDropletBackupsSnapshotsBinding sheetBinding = BottomsheetDropletBackupsSnapshotsBinding.inflate(getLayoutInflater());

        sheetDialog.setContentView(sheetBinding.getRoot());
        SheetManager.makeSheetFullScreen(sheetDialog);

        // A backup item becomes a "restore" action whose body holds the backup id as a string
        // under "image". A snapshot item goes to the name-typed rebuild confirmation with the
        // snapshot id.
        DropletBackupsAdapter adapter = new DropletBackupsAdapter(item -> {
            sheetDialog.dismiss();
            if (item instanceof BackupsResponse backup) {
                Map<String, Object> body = new HashMap<>();
                body.put("image", String.valueOf(backup.getId()));
                showActionConfirmation("restore", body, R.string.restore_backup_title, R.string.restore_backup_msg);
            } else if (item instanceof SnapshotsItem snapshot) {
                showSnapshotRebuildConfirmation(currentDroplet, snapshot.getName(), snapshot.getId());
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        sheetBinding.rvRecoveryList.setLayoutManager(layoutManager);
        sheetBinding.rvRecoveryList.setAdapter(adapter);

        // Loads further pages for whichever tab is checked. The listener's page value is sent as
        // page + 1, since page 1 is always requested directly when a tab is chosen.
        EndlessRecyclerViewScrollListener scrollListener = new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                if (sheetBinding.toggleGroup.getCheckedButtonId() == R.id.btn_tab_backups) {
                    viewModel.fetchBackups(DropletDetailActivity.this, dropletId, page + 1, itemsPerPage);
                } else {
                    viewModel.fetchSnapshots(DropletDetailActivity.this, dropletId, page + 1, itemsPerPage);
                }
            }
        };
        sheetBinding.rvRecoveryList.addOnScrollListener(scrollListener);

        // Only the checked half of a toggle event acts: scroll paging resets, the list empties,
        // and page 1 of the new tab is fetched. The uncheck of the old tab is ignored.
        sheetBinding.toggleGroup.addOnButtonCheckedListener((group, checkedId, isChecked) -> {
            if (isChecked) {
                scrollListener.resetState();
                adapter.updateData(new ArrayList<>(), false);
                if (checkedId == R.id.btn_tab_backups) {
                    viewModel.fetchBackups(this, dropletId, 1, itemsPerPage);
                } else {
                    viewModel.fetchSnapshots(this, dropletId, 1, itemsPerPage);
                }
            }
        });

        // When loading ends, the empty state is decided from the list that matches the checked
        // tab, with null counted as empty.
        viewModel.getIsSheetLoading().observe(this, isLoading -> {
            sheetBinding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            if (isLoading) {
                sheetBinding.layoutEmpty.getRoot().setVisibility(View.GONE);
            } else {
                int checkedId = sheetBinding.toggleGroup.getCheckedButtonId();
                List<?> data = (checkedId == R.id.btn_tab_backups)
                        ? viewModel.getBackups().getValue()
                        : viewModel.getSnapshots().getValue();

                boolean isEmpty = (data == null || data.isEmpty());
                sheetBinding.layoutEmpty.getRoot().setVisibility(isEmpty ? View.VISIBLE : View.GONE);
            }
        });

        // Backup and snapshot results share one adapter, so each observer only pushes data while
        // its own tab is checked.
        viewModel.getBackups().observe(this, data -> {
            if (sheetBinding.toggleGroup.getCheckedButtonId() == R.id.btn_tab_backups) {
                adapter.updateData(data, false);
            }
        });
        viewModel.getSnapshots().observe(this, data -> {
            if (sheetBinding.toggleGroup.getCheckedButtonId() == R.id.btn_tab_snapshots) {
                adapter.updateData(data, false);
            }
        });

        // If backups is already checked, check() would fire no change event, so page 1 is fetched
        // directly. Otherwise check() triggers the toggle listener, which does the fetch.
        if (sheetBinding.toggleGroup.getCheckedButtonId() == R.id.btn_tab_backups) {
            viewModel.fetchBackups(this, dropletId, 1, itemsPerPage);
        } else {
            sheetBinding.toggleGroup.check(R.id.btn_tab_backups);
        }

        sheetDialog.show();
    }

    /**
     * Reboot is kept only for active droplets and reinserted at index 1 when missing. Power stays
     * for active or off states; any other status removes both buttons.
     */
    private void updateDockedToolbar(DropletsItem droplet) {
        boolean isActive = "active".equalsIgnoreCase(droplet.getStatus());
        boolean isOff = "off".equalsIgnoreCase(droplet.getStatus());

        if (!isActive) {
            binding.dockedToolbarChild.removeView(binding.btnReboot);
        } else if (binding.btnReboot.getParent() == null) {
            binding.dockedToolbarChild.addView(binding.btnReboot, 1);
        }

        if (isActive || isOff) { // Show Power button for both Active and Off states
            if (binding.btnPower.getParent() == null) {
                binding.dockedToolbarChild.addView(binding.btnPower);
            }
            // Update power button icon based on current status (for turning on/off)
            binding.btnPower.setIconResource(isActive ? R.drawable.ic_power : R.drawable.ic_play);
        } else {
            binding.dockedToolbarChild.removeView(binding.btnPower);
        }

        binding.btnReboot.setOnClickListener(v -> showActionConfirmation("reboot", R.string.reboot, R.string.confirm_reboot_msg));

        // isActive is captured when the toolbar is bound; each droplet update rebinds this
        // listener with the fresh value. Active means shutdown with confirmation, off means
        // power_on at once.
        binding.btnPower.setOnClickListener(v -> {
            if (isActive) {
                showActionConfirmation("shutdown", R.string.shutdown, R.string.confirm_shutdown_msg);
            } else {
                // Powering on needs no confirmation
                performAction("power_on", null);
            }
        });

        binding.btnMore.setOnClickListener(v -> showActionsSheet(droplet));
        // Forces a relayout after buttons were added or removed.
        binding.dockedToolbarChild.requestLayout();
    }

    /**
     * All droplet actions, not only power ones, go through this one view-model call as a type
     * string plus an optional body map.
     */
    private void performAction(String type, Map<String, Object> extraConfig) {
        viewModel.performPowerAction(this, dropletId, type, extraConfig);
    }

    private void showBackupEnableConfirmation(Map<String, Object> extraConfig) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.enable_backups)
                .setMessage(R.string.confirm_enable_backups)
                .setPositiveButton(R.string.proceed, (d, w) -> performAction("enable_backups", extraConfig))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Shared proceed/cancel confirmation; the action runs only on proceed.
     */
    private void showActionConfirmation(String type, Map<String, Object> extraConfig, int titleRes, int msgRes) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(getString(titleRes))
                .setMessage(getString(msgRes))
                .setPositiveButton(R.string.proceed, (d, w) -> performAction(type, extraConfig))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Shorthand for actions that need no request body.
     */
    private void showActionConfirmation(String type, int titleRes, int msgRes) {
        showActionConfirmation(type, null, titleRes, msgRes);
    }

    /**
     * Builds the full actions sheet for the droplet passed in. Each card closes the sheet before
     * opening its own dialog or sub-sheet.
     */
    private void showActionsSheet(DropletsItem droplet) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        BottomsheetDropletDetailMenuBinding sBinding = BottomsheetDropletDetailMenuBinding.inflate(getLayoutInflater());
        sheetDialog.setContentView(sBinding.getRoot());

        SheetManager.makeSheetFullScreen(sheetDialog);

        boolean hasBackups = droplet.getFeatures() != null && droplet.getFeatures().contains("backups");

        setupActionCard(sBinding.itemSnapshot, R.drawable.ic_snapshot, R.string.snapshot, R.string.desc_snapshot);
        setupActionCard(sBinding.itemRename, R.drawable.ic_edit, R.string.rename, R.string.desc_rename);
        setupActionCard(sBinding.itemPasswordReset, R.drawable.ic_lock, R.string.password_reset, R.string.desc_password_reset);

        // The backup card's wording and action follow the current feature list: disable needs no
        // body, while enable sends {"backup_policy": {"plan": "daily", "hour": 20}}.
        if (hasBackups) {
            setupActionCard(sBinding.itemBackupsToggle, R.drawable.ic_backup, R.string.disable_backups, R.string.desc_disable_backups);
            sBinding.itemBackupsToggle.getRoot().setOnClickListener(v -> {
                sheetDialog.dismiss();
                showActionConfirmation("disable_backups", R.string.disable_backups, R.string.confirm_disable_backups);
            });
        } else {
            setupActionCard(sBinding.itemBackupsToggle, R.drawable.ic_backup, R.string.enable_backups, R.string.desc_enable_backups);
            sBinding.itemBackupsToggle.getRoot().setOnClickListener(v -> {
                sheetDialog.dismiss();
                Map<String, Object> body = new HashMap<>();
                Map<String, Object> policy = new HashMap<>();
                policy.put("plan", "daily");
                policy.put("hour", 20);
                body.put("backup_policy", policy);
                showBackupEnableConfirmation(body);
            });
        }

        // Rebuild, hard power off, delete and destroy use the red danger styling.
        setupDangerCard(sBinding.itemRebuild, R.drawable.ic_play, R.string.rebuild, R.string.desc_rebuild);
        setupDangerCard(sBinding.itemPowerOffHard, R.drawable.ic_power, R.string.power_off, R.string.desc_power_off_hard);
        setupDangerCard(sBinding.itemDeleteDroplet, R.drawable.ic_trash, R.string.delete, R.string.desc_delete_droplet);
        setupDangerCard(sBinding.itemDestroyDroplet, R.drawable.ic_warning, R.string.destroy, R.string.desc_destroy_droplet);

        // The IPv6 card shows only when the droplet has no IPv6 networks, and it is filled in only
        // in that case.
        boolean isIPv6Enabled = droplet.getNetworks() != null && droplet.getNetworks().getV6() != null && !droplet.getNetworks().getV6().isEmpty();
        sBinding.itemIpv6.getRoot().setVisibility(isIPv6Enabled ? View.GONE : View.VISIBLE);
        if (!isIPv6Enabled) {
            setupActionCard(sBinding.itemIpv6, R.drawable.ic_vpc, R.string.enable_ipv6, R.string.desc_ipv6);
        }

        sBinding.itemSnapshot.getRoot().setOnClickListener(v -> { sheetDialog.dismiss(); showSnapshotDialog(droplet); });
        sBinding.itemRename.getRoot().setOnClickListener(v -> { sheetDialog.dismiss(); showRenameDialog(droplet); });
        sBinding.itemPasswordReset.getRoot().setOnClickListener(v -> { sheetDialog.dismiss(); showActionConfirmation("password_reset", R.string.password_reset, R.string.password_reset_warning); });
        sBinding.itemIpv6.getRoot().setOnClickListener(v -> { sheetDialog.dismiss(); showActionConfirmation("enable_ipv6", R.string.enable_ipv6, R.string.ipv6_warning); });
        sBinding.itemPowerOffHard.getRoot().setOnClickListener(v -> { sheetDialog.dismiss(); showActionConfirmation("power_off", R.string.power_off_hard, R.string.power_off_warning); });
        sBinding.itemRebuild.getRoot().setOnClickListener(v -> { sheetDialog.dismiss(); showRebuildOptionsSheet(droplet); });
        sBinding.itemDeleteDroplet.getRoot().setOnClickListener(v -> { sheetDialog.dismiss(); showDeleteConfirmation(droplet); });
        sBinding.itemDestroyDroplet.getRoot().setOnClickListener(v -> { sheetDialog.dismiss(); showDestroyDangerousConfirmation(droplet); });

        sheetDialog.show();
    }

    /**
     * The parameter named binding hides the activity's binding field inside this method, so only
     * the card's own views change.
     */
    private void setupActionCard(SectionDropletDetailActionsBinding binding, int iconRes, int titleRes, int descRes) {
        binding.ivActionIcon.setImageResource(iconRes);
        binding.tvActionTitle.setText(titleRes);
        binding.tvActionDesc.setText(descRes);
    }

    /**
     * Applies the normal card text first, then recolours the card red with a white icon and text.
     */
    private void setupDangerCard(SectionDropletDetailActionsBinding binding, int iconRes, int titleRes, int descRes) {
        setupActionCard(binding, iconRes, titleRes, descRes);

        binding.getRoot().setCardBackgroundColor(getColor(R.color.color_red));
        int whiteColor = getColor(R.color.color_white);
        binding.ivActionIcon.setColorFilter(whiteColor);
        binding.tvActionTitle.setTextColor(whiteColor);
        binding.tvActionDesc.setTextColor(whiteColor);
    }

    /**
     * Pre-fills the current name; a non-empty trimmed input becomes {"name": input} for the
     * "rename" action.
     */
    private void showRenameDialog(DropletsItem droplet) {
        showGenericInputDialog(droplet.getName(), getString(R.string.rename_droplet),
                getString(R.string.rename_warning), getString(R.string.new_name),
                false,
                input -> {
                    Map<String, Object> body = new HashMap<>();
                    body.put("name", input);
                    performAction("rename", body);
                });
    }

    private void showSnapshotDialog(DropletsItem droplet) {
        // The default snapshot name is the droplet name, a hyphen and the current Unix time in
        // seconds, such as "web-" followed by that number.
        String defaultName = droplet.getName() + "-" + (System.currentTimeMillis() / 1000);
        showGenericInputDialog(defaultName, getString(R.string.take_snapshot),
                getString(R.string.snapshot_desc_dialog), getString(R.string.snapshot_name_hint),
                false,
                input -> {
                    Map<String, Object> body = new HashMap<>();
                    body.put("name", input);
                    performAction("snapshot", body);
                });
    }

    /**
     * The user must type the exact droplet name (after trimming). On a match the delete request is
     * sent and the activity finishes with RESULT_OK right away, without waiting for the call's
     * outcome. A mismatch only shows a toast.
     */
    private void showDeleteConfirmation(DropletsItem droplet) {
        showGenericInputDialog("", getString(R.string.delete_droplet_title),
                getString(R.string.delete_warning_droplet),
                getString(R.string.type_name_to_confirm, droplet.getName()),
                true,
                input -> {
                    if (input.equals(droplet.getName())) {
                        viewModel.deleteDroplet(this, droplet.getId());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(this, R.string.error_name_mismatch, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Same name check as delete, but calls destroyDroplet, then sets RESULT_OK and finishes
     * immediately.
     */
    private void showDestroyDangerousConfirmation(DropletsItem droplet) {
        showGenericInputDialog("", getString(R.string.destroy_droplet_dangerous),
                getString(R.string.destroy_dangerous_warning),
                getString(R.string.type_name_to_confirm, droplet.getName()),
                true,
                input -> {
                    if (input.equals(droplet.getName())) {
                        viewModel.destroyDroplet(this, droplet.getId());
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        Toast.makeText(this, R.string.error_name_mismatch, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * After the name check, the slug goes into {"image": slug} for the "rebuild" action.
     */
    private void showRebuildConfirmation(DropletsItem droplet, String slug) {
        showGenericInputDialog("", getString(R.string.rebuild_droplet),
                getString(R.string.rebuild_warning_text, slug),
                getString(R.string.type_name_to_confirm, droplet.getName()),
                true,
                input -> {
                    if (input.equals(droplet.getName())) {
                        Map<String, Object> body = new HashMap<>();
                        body.put("image", slug);
                        performAction("rebuild", body);
                    } else {
                        Toast.makeText(this, R.string.error_name_mismatch, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Like the image rebuild, but the snapshot id goes in as "image".
     */
    private void showSnapshotRebuildConfirmation(DropletsItem droplet, String snapshotName, String snapshotId) {
        showGenericInputDialog("", getString(R.string.rebuild_from_snapshot),
                getString(R.string.rebuild_snapshot_warning, snapshotName),
                getString(R.string.type_name_to_confirm, droplet.getName()),
                true,
                input -> {
                    if (input.equals(droplet.getName())) {
                        Map<String, Object> body = new HashMap<>();
                        body.put("image", snapshotId);
                        performAction("rebuild", body);
                    } else {
                        Toast.makeText(this, R.string.error_name_mismatch, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Shared text-input dialog. The cursor is placed after the initial text, and isCritical picks
     * a "confirm" label over "save". An empty input after trimming closes the dialog without
     * calling the listener.
     */
    private void showGenericInputDialog(String initialText, String title, String message, String hint, boolean isCritical, OnInputConfirmedListener listener) {
        DialogGenericWithInputBinding dialogBinding = DialogGenericWithInputBinding.inflate(getLayoutInflater());
        dialogBinding.etName.setText(initialText);
        dialogBinding.etName.setSelection(Objects.requireNonNull(dialogBinding.etName.getText()).length());
        dialogBinding.layoutName.setHint(hint);

        new MaterialAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(message)
                .setView(dialogBinding.getRoot())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(isCritical ? R.string.confirm : R.string.save, (dialog, which) -> {
                    String input = Objects.requireNonNull(dialogBinding.etName.getText()).toString().trim();
                    if (!input.isEmpty()) {
                        listener.onContentConfirmed(input);
                    }
                })
                .show();
    }

    /**
     * Offers a rebuild from the current image slug or from a newly picked image. A droplet without
     * an image or slug only shows a "slug not found" toast.
     */
    private void showRebuildOptionsSheet(DropletsItem droplet) {
        BottomSheetDialog sheetDialog = new BottomSheetDialog(this);
        BottomsheetDropletRebuildOptionsBinding sBinding = BottomsheetDropletRebuildOptionsBinding.inflate(getLayoutInflater());
        sheetDialog.setContentView(sBinding.getRoot());

        String currentSlug = (droplet.getImage() != null) ? droplet.getImage().getSlug() : null;

        setupActionCard(sBinding.itemRebuildCurrent, R.drawable.ic_refresh, R.string.rebuild_current_os, R.string.desc_rebuild_current);
        setupActionCard(sBinding.itemRebuildNew, R.drawable.ic_search, R.string.rebuild_select_new, R.string.desc_rebuild_new);

        sBinding.itemRebuildCurrent.getRoot().setOnClickListener(v -> {
            sheetDialog.dismiss();
            if (currentSlug != null) {
                showRebuildConfirmation(droplet, currentSlug);
            } else {
                Toast.makeText(this, R.string.slug_not_found, Toast.LENGTH_SHORT).show();
            }
        });

        sBinding.itemRebuildNew.getRoot().setOnClickListener(v -> {
            sheetDialog.dismiss();
            Intent intent = new Intent(this, ImagesActivity.class);
            // The picked slug comes back through imagePickerLauncher, which reads currentDroplet
            // rather than this droplet argument.
            imagePickerLauncher.launch(intent);
        });

        sheetDialog.show();
    }

    /**
     * The copied text is fixed when the listener is bound, so each network refresh rebinds it with
     * the latest address.
     */
    private void setupCopyAction(View button, String text) {
        button.setOnClickListener(v -> Utils.copyToClipboard(this, this, text, getString(R.string.copied)));
    }

    /**
     * Only one pulse runs at a time: the previous animator is cancelled first. Alpha goes 1 → 0.4
     * → 1 over 1500 ms and repeats until cancelled.
     */
    private void startPulseAnimation(View view) {
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
        }
        ObjectAnimator pulse = ObjectAnimator.ofFloat(view, "alpha", 1f, 0.4f, 1f);
        pulse.setDuration(1500);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.start();
        pulseAnimator = pulse;
    }

    /**
     * Callback for showGenericInputDialog. It receives only trimmed, non-empty input.
     */
    interface OnInputConfirmedListener {
        void onContentConfirmed(String input);
    }
}
