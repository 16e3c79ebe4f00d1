/*
 * Lists the user's managed database clusters and lets them inspect, create and delete clusters and
 * the databases and users inside them. Every network action goes through DatabasesViewModel. Its
 * LiveData observers drive the screen: they refresh the list, show toasts, toggle the button
 * loaders and reopen sheets. Bottom sheets are built fresh on each request, and the activity keeps
 * the latest sheet and binding in fields so later observer callbacks can update or dismiss them. A
 * cluster row tap opens a detail sheet. The per-cluster action list decides whether "add database"
 * and "add user" sheets are offered at all.
 */
package com.quavifen.oceannex.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.adapters.DatabasesAdapter;
import com.quavifen.oceannex.databinding.ActivityDatabasesBinding;
import com.quavifen.oceannex.databinding.BottomsheetAddClusterDatabaseBinding;
import com.quavifen.oceannex.databinding.BottomsheetAddClusterDbUserBinding;
import com.quavifen.oceannex.databinding.BottomsheetDatabaseDetailsBinding;
import com.quavifen.oceannex.databinding.DialogGenericWithInputBinding;
import com.quavifen.oceannex.databinding.DialogUserCreatedSuccessBinding;
import com.quavifen.oceannex.databinding.SectionDatabaseDetailInfoBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.helpers.ui.SheetManager;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.databases.DatabaseCluster;
import com.quavifen.oceannex.models.databases.DatabaseConnection;
import com.quavifen.oceannex.models.databases.DatabaseUser;
import com.quavifen.oceannex.models.databases.DatabaseUserRequest;
import com.quavifen.oceannex.models.databases.DatabaseUserResponse;
import com.quavifen.oceannex.viewmodels.DatabasesViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class DatabasesActivity extends BaseActivity implements DatabasesAdapter.OnClusterClickListener {

    private ActivityDatabasesBinding binding;
    private DatabasesViewModel viewModel;
    private DatabasesAdapter adapter;

    /**
     * Kept so the loading observers can toggle this sheet's button and the cluster observer can
     * dismiss it; each call to showAddDatabaseSheet replaces both references.
     */
    private BottomSheetDialog addDbDialog;
    private BottomsheetAddClusterDatabaseBinding addDbSheetBinding;
    private BottomSheetDialog addUserDialog;
    private BottomsheetAddClusterDbUserBinding addUserBinding;
    /**
     * The most recently opened detail sheet and its binding; the deleting observer styles its
     * delete button and a confirmed sub-resource delete dismisses it.
     */
    private BottomSheetDialog dialog;
    private BottomsheetDatabaseDetailsBinding sheet;
    /**
     * Cluster id whose detail sheet should reopen the next time the cluster list emits a list
     * containing it; null means nothing is pending.
     */
    private String pendingClusterId = null;

    /**
     * Registered as a field initializer so registration happens before the activity starts, which
     * the Activity Result API requires.
     */
    private final ActivityResultLauncher<Intent> createDatabaseLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only a RESULT_OK return triggers a reload; a cancelled create screen leaves the
                // list as it is.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    viewModel.loadDatabases(this);
                }
            });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDatabasesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // The provider scopes the ViewModel to this activity, so it and its loaded clusters
        // survive configuration changes.
        viewModel = new ViewModelProvider(this).get(DatabasesViewModel.class);

        setupUI();
        setupObservers();

        binding.addDatabase.setOnClickListener(v -> createDatabaseLauncher.launch(new Intent(this, CreateDatabaseActivity.class)));

        // Skips the network load when a retained ViewModel already holds a non-empty list, for
        // example after rotation.
        if (viewModel.getClusters().getValue() == null || viewModel.getClusters().getValue().isEmpty()) {
            viewModel.loadDatabases(this);
        }
    }

    private void setupUI() {
        binding.backButton.setOnClickListener(v -> finish());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvDatabases.setLayoutManager(layoutManager);
        // The activity is passed as the listener, so row taps and the per-cluster action requests
        // come back to onClusterClick and getAvailableActions.
        adapter = new DatabasesAdapter(this);
        binding.rvDatabases.setAdapter(adapter);
    }

    private void showDatabaseDetails(DatabaseCluster cluster) {
        // A new dialog and binding are made on every call and overwrite the fields, so observers
        // always act on the latest detail sheet.
        dialog = new BottomSheetDialog(this);
        sheet = BottomsheetDatabaseDetailsBinding.inflate(getLayoutInflater());
        dialog.setContentView(sheet.getRoot());

        // Open the sheet fully expanded, skipping the collapsed state
        View bottomSheetView = (View) sheet.getRoot().getParent();
        // After setContentView the binding root sits inside the dialog's sheet container, and that
        // parent is the view that carries BottomSheetBehavior.
        if (bottomSheetView != null) {
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheetView);
            behavior.setSkipCollapsed(true);
            behavior.setFitToContents(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }

        sheet.tvDetName.setText(cluster.getName());
        sheet.chipDetStatus.setText(cluster.getStatus().toUpperCase());

        String relativeTime = Utils.getRelativeTime(cluster.getCreatedAt());
        // Builds a single line from four parts separated by bullet characters: the formatted
        // engine name, the version, the region in upper case, and the relative creation time.
        sheet.tvDetEngineFull.setText(String.format("%s %s \u2022 %s \u2022 %s",
                Utils.formatEngineName(cluster.getEngine()),
                cluster.getVersion(),
                cluster.getRegion().toUpperCase(),
                relativeTime));

        // The size chip is hidden when the cluster has no size, and its text is set only when the
        // value exists.
        sheet.chipSpecSize.setVisibility(cluster.getSize() != null ? View.VISIBLE : View.GONE);
        if (cluster.getSize() != null) sheet.chipSpecSize.setText(cluster.getSize());

        // Storage is converted with integer division by 1024, so 10240 MiB shows as "10 GB" and
        // 1536 MiB shows as "1 GB". A value of zero or less hides the chip.
        sheet.chipSpecStorage.setVisibility(cluster.getStorageSizeMib() > 0 ? View.VISIBLE : View.GONE);
        if (cluster.getStorageSizeMib() > 0)
            sheet.chipSpecStorage.setText(String.format(Locale.getDefault(), "%d GB", cluster.getStorageSizeMib() / 1024));

        if (cluster.getConnection() != null) {
            sheet.layoutPublicConn.getRoot().setVisibility(View.VISIBLE);
            setupConnectionView(sheet.layoutPublicConn, cluster.getConnection());
        } else sheet.layoutPublicConn.getRoot().setVisibility(View.GONE);

        if (cluster.getPrivateConnection() != null) {
            sheet.containerPrivateConn.setVisibility(View.VISIBLE);
            setupConnectionView(sheet.layoutPrivateConn, cluster.getPrivateConnection());
        } else sheet.containerPrivateConn.setVisibility(View.GONE);

        // The maintenance card needs both a window and its day; the hour is printed as given.
        if (cluster.getMaintenanceWindow() != null && cluster.getMaintenanceWindow().getDay() != null) {
            sheet.cardMaintenance.setVisibility(View.VISIBLE);
            sheet.tvMaintenanceTime.setText(String.format("%s at %s",
                    cluster.getMaintenanceWindow().getDay(), cluster.getMaintenanceWindow().getHour()));
        } else sheet.cardMaintenance.setVisibility(View.GONE);

        // Database-name chips are added first, then user chips. The final flag passed to addChip
        // later selects which delete path the chip's close icon uses.
        sheet.cgAllItems.removeAllViews();
        if (cluster.getDbNames() != null)
            for (String dbName : cluster.getDbNames())
                addChip(sheet.cgAllItems, dbName, R.drawable.ic_database, cluster.getId(), false);
        if (cluster.getUsers() != null)
            for (DatabaseUser user : cluster.getUsers())
                addChip(sheet.cgAllItems, user.getName(), R.drawable.ic_person, cluster.getId(), true);

        // The section title is shown only when at least one database or user chip was added.
        sheet.tvDatabasesTitle.setVisibility(sheet.cgAllItems.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        // The confirmation dialog is opened first and the detail sheet is dismissed after it, so
        // the confirmation is not lost with the sheet.
        sheet.btnDeleteCluster.setOnClickListener(v -> {
            showDeleteConfirmation(cluster);
            dialog.dismiss();
        });

        dialog.show();
    }

    private void showDeleteConfirmation(DatabaseCluster cluster) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        DialogGenericWithInputBinding dialogBinding = DialogGenericWithInputBinding.inflate(getLayoutInflater());

        // The hint shows the cluster name that the user must type to confirm.
        dialogBinding.layoutName.setHint(getString(R.string.type_name_to_confirm, cluster.getName()));

        builder.setTitle(R.string.delete_database_cluster)
                .setMessage(R.string.delete_warning)
                .setView(dialogBinding.getRoot())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, (d, w) -> {
                    // Deletion proceeds only when the trimmed input exactly matches the name, case
                    // included. requireNonNull throws if the field returns no Editable.
                    if (Objects.requireNonNull(dialogBinding.etName.getText()).toString().trim().equals(cluster.getName())) {
                        viewModel.deleteDatabaseCluster(ctx, cluster.getId());
                    } else {
                        Toast.makeText(this, R.string.cluster_error_name_mismatch, Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    private void setupConnectionView(SectionDatabaseDetailInfoBinding section, DatabaseConnection conn) {
        // A null connection leaves the section's views untouched.
        if (conn == null) return;
        section.tvUri.setText(conn.getUri());

        section.btnShowPassword.setOnClickListener(v -> {
            // Works as a toggle keyed on the masked placeholder text. While the mask is showing, a
            // click reveals the real password and switches to the visibility icon; any other text
            // counts as revealed, so the next click restores the mask.
            if (section.tvPassword.getText().toString().equals("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022")) {
                section.tvPassword.setText(conn.getPassword());
                section.btnShowPassword.setImageResource(R.drawable.ic_visibility);
            } else {
                section.tvPassword.setText("\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022\u2022");
                section.btnShowPassword.setImageResource(R.drawable.ic_visibility_off);
            }
        });

        // Both copy buttons read the values captured from this connection, not the text currently
        // on screen.
        section.btnCopyUri.setOnClickListener(v ->
                Utils.copyToClipboard(this, this, conn.getUri(), getString(R.string.uri_copied)));
        section.btnCopyPassword.setOnClickListener(v ->
                Utils.copyToClipboard(this, this, conn.getPassword(), getString(R.string.password_copied)));
    }

    /**
     * Builds a non-interactive chip whose only action is its red close icon. Tapping that icon
     * starts deletion of the named database or user in the given cluster.
     */
    private void addChip(ChipGroup chipGroup, String name, int iconRes, String clusterId, boolean isUser) {
        Chip chip = new Chip(this);
        chip.setText(name);
        chip.setChipIconResource(iconRes);
        chip.setChipIconVisible(true);
        chip.setChipIconSize(getResources().getDimension(R.dimen.dimen18dp));
        chip.setChipIconTint(ColorStateList.valueOf(Utils.getColorFromAttr(this, com.google.android.material.R.attr.colorOnPrimaryContainer)));
        // With checking, clicking and focus all turned off, a tap on the chip body does nothing;
        // only the close icon responds.
        chip.setCheckable(false);
        chip.setClickable(false);
        chip.setFocusable(false);
        chip.setCloseIconVisible(true);
        chip.setCloseIconTint(ColorStateList.valueOf(getResources().getColor(R.color.color_red, null)));
        chip.setOnCloseIconClickListener(v -> showSubResourceDeleteConfirmation(clusterId, name, isUser));
        chipGroup.addView(chip);
    }

    /**
     * Confirms deletion of one database or user by asking the user to type its exact name. The
     * isUser flag selects the title, message, error toast and the kind of delete sent to the
     * ViewModel.
     */
    private void showSubResourceDeleteConfirmation(String clusterId, String name, boolean isUser) {
        DialogGenericWithInputBinding dialogBinding = DialogGenericWithInputBinding.inflate(getLayoutInflater());
        dialogBinding.layoutName.setHint(getString(R.string.type_name_to_confirm, name));

        new MaterialAlertDialogBuilder(this)
                .setTitle(isUser ? R.string.delete_user : R.string.delete_database)
                .setMessage(isUser ? R.string.delete_user_warning : R.string.delete_db_warning)
                .setView(dialogBinding.getRoot())
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, (d, w) -> {
                    if (Objects.requireNonNull(dialogBinding.etName.getText()).toString().trim().equals(name)) {
                        // The id is stored before the delete call, so when the cluster list next
                        // emits, the detail sheet reopens with fresh data for this cluster.
                        this.pendingClusterId = clusterId;
                        viewModel.deleteSubResource(this, clusterId, name, isUser);
                        // The stale detail sheet is closed now; the cluster observer reopens it
                        // later through pendingClusterId.
                        if (dialog != null) dialog.dismiss();
                    } else {
                        Toast.makeText(this, isUser ? R.string.database_username_error_name_mismatch : R.string.database_error_name_mismatch, Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    private void setupObservers() {
        viewModel.getIsLoading().observe(this, isLoading -> {
            binding.expressiveLoader.setVisibility(isLoading ? View.VISIBLE : View.GONE);
            // The empty state depends on both the loading flag and the list, so it is recomputed
            // here and again in the cluster observer.
            updateEmptyStateVisibility();
        });

        viewModel.getClusters().observe(this, clusters -> {
            // A null list is shown as empty so the adapter never receives null.
            adapter.setList(clusters != null ? clusters : new java.util.ArrayList<>());
            updateEmptyStateVisibility();
            // Any cluster emission closes an open add-database sheet, which is how that sheet goes
            // away after a successful add.
            if (addDbDialog != null && addDbDialog.isShowing()) addDbDialog.dismiss();

            // Scans for the pending id; when found, it reopens that cluster's sheet and clears the
            // id so the sheet opens only once. If the id is absent, it stays pending.
            if (pendingClusterId != null && clusters != null) {
                for (DatabaseCluster cluster : clusters) {
                    if (cluster.getId().equals(pendingClusterId)) {
                        showDatabaseDetails(cluster);
                        pendingClusterId = null;
                        break;
                    }
                }
            }
        });

        // Both add buttons are re-enabled because a failure can leave either one disabled.
        // Clearing the message stops LiveData from showing the same toast again to a re-attached
        // observer.
        viewModel.getErrorMessage().observe(this, msg -> {
            if (msg != null) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                enableAddDbButton();
                enableAddUserButton();
                viewModel.clearErrorMessage();
            }
        });

        // The sheet null check covers emissions that arrive before any detail sheet exists. While
        // deleting, the button is disabled and its label and icon become transparent, so the
        // button keeps its size.
        viewModel.getIsDeleting().observe(this, isDeleting -> {
            if (isDeleting != null && sheet != null) {
                sheet.btnDeleteCluster.setEnabled(!isDeleting);
                sheet.btnDeleteCluster.setTextColor(isDeleting ? Color.TRANSPARENT :
                        Utils.getColorFromAttr(this, com.google.android.material.R.attr.colorOnError));
                sheet.btnDeleteCluster.setIconTint(ColorStateList.valueOf(isDeleting ? Color.TRANSPARENT :
                        Utils.getColorFromAttr(this, com.google.android.material.R.attr.colorOnError)));
            }
        });

        viewModel.getIsAddingDatabase().observe(this, isAdding -> {
            if (isAdding != null) {
                if (isAdding) disableAddDbButton();
                else enableAddDbButton();
            }
        });

        // Unlike the database observer, a null value here is treated the same as false and enables
        // the button.
        viewModel.getIsAddingUser().observe(this, isAdding -> {
            if (isAdding != null && isAdding) disableAddUserButton();
            else enableAddUserButton();
        });

        // The add-user sheet is closed and the one-time success dialog is shown. The value is then
        // cleared so a re-attached observer does not show the dialog again.
        viewModel.getNewlyCreatedUser().observe(this, user -> {
            if (user != null) {
                if (addUserDialog != null) addUserDialog.dismiss();
                showUserCreatedSuccess(user);
                viewModel.clearNewlyCreatedUser();
            }
        });

        viewModel.getSuccessMessage().observe(this, msg -> {
            if (msg != null) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
                viewModel.clearSuccessMessage();
            }
        });
    }

    @Override
    public void onClusterClick(DatabaseCluster cluster) {
        showDatabaseDetails(cluster);
    }

    @Override
    public List<SheetAction> getAvailableActions(DatabaseCluster cluster) {
        List<SheetAction> actions = new ArrayList<>();
        String engine = cluster.getEngine().toLowerCase();
        if (engine.equals("valkey") || engine.equals("caching")) return actions;
        actions.add(new SheetAction(R.drawable.ic_database, R.string.add_database,
                () -> showAddDatabaseSheet(cluster)));
        actions.add(new SheetAction(R.drawable.ic_person, R.string.add_user,
                () -> showAddUserSheet(cluster)));
        return actions;
    }

    /**
     * Builds a new add-database sheet and stores it in the fields used by the observers.
     * Validation failures show a toast and leave the sheet open.
     */
    private void showAddDatabaseSheet(DatabaseCluster cluster) {
        addDbDialog = new BottomSheetDialog(this);
        addDbSheetBinding = BottomsheetAddClusterDatabaseBinding.inflate(getLayoutInflater());
        addDbDialog.setContentView(addDbSheetBinding.getRoot());

        addDbSheetBinding.btnAddDatabase.setOnClickListener(v -> {
            String name = Objects.requireNonNull(addDbSheetBinding.etDatabaseName.getText())
                    .toString().trim();

            // Names under three characters after trimming are rejected first, for example "ab".
            if (name.length() < 3) {
                Toast.makeText(
                        this,
                        getString(R.string.name_required),
                        Toast.LENGTH_SHORT
                ).show();
                return;
            }

            // The name must start with a letter followed only by letters, digits or underscores.
            // For example, "db_1" passes, while "1db" and "my-db" fail.
            if (!name.matches("^[a-zA-Z][a-zA-Z0-9_]*$")) {
                Toast.makeText(
                        this,
                        getString(R.string.error_invalid_name_2),
                        Toast.LENGTH_SHORT
                ).show();
                return;
            }

            addDbSheetBinding.tilDatabaseName.setError(null);
            // The button is disabled right away as well as through the isAddingDatabase observer,
            // which keeps a second tap from sending a duplicate request.
            disableAddDbButton();
            viewModel.addDatabase(this, cluster.getId(), name);
        });

        addDbDialog.show();
    }

    private void showAddUserSheet(DatabaseCluster cluster) {
        addUserDialog = new BottomSheetDialog(this);
        addUserBinding = BottomsheetAddClusterDbUserBinding.inflate(getLayoutInflater());
        addUserDialog.setContentView(addUserBinding.getRoot());

        String engine = cluster.getEngine().toLowerCase();
        // Only Kafka opens full screen, since its sheet holds a growing list of ACL rows.
        if (engine.equals("kafka")) {
            SheetManager.makeSheetFullScreen(addUserDialog);
        }
        setupUserSheetForEngine(engine);

        addUserBinding.btnAddUser.setOnClickListener(v -> {
            String username = Objects.requireNonNull(addUserBinding.etUsername.getText()).toString().trim();

            // The username rule matches the database-name rule, but errors appear on the input
            // layout instead of in a toast.
            if (username.length() < 3 || !username.matches("^[a-zA-Z][a-zA-Z0-9_]*$")) {
                addUserBinding.tilUsername.setError(getString(R.string.error_invalid_name_2));
                return;
            }

            DatabaseUserRequest request = new DatabaseUserRequest(username);

            // Adds engine-specific settings to the request. An engine not matched here sends only
            // the username. MySQL fills a separate mysqlSettings field, while the other matched
            // engines use settings.
            switch (engine) {
                case "pg":
                    DatabaseUserRequest.UserSettings pgSettings = new DatabaseUserRequest.UserSettings();
                    pgSettings.setPgAllowReplication(addUserBinding.switchPgReplication.isChecked());
                    request.setSettings(pgSettings);
                    break;
                case "kafka":
                    List<DatabaseUserRequest.KafkaAcl> acls = new ArrayList<>();
                    for (int i = 0; i < addUserBinding.containerAcls.getChildCount(); i++) {
                        View row = addUserBinding.containerAcls.getChildAt(i);
                        TextInputEditText etTopic = row.findViewById(R.id.et_topic);
                        AutoCompleteTextView actvPerm = row.findViewById(R.id.actv_permission);
                        String topic = Objects.requireNonNull(etTopic.getText()).toString().trim();
                        String permission = actvPerm.getText().toString();
                        // Rows with an empty topic are skipped. If every row is removed or left
                        // blank, the ACL list sent is empty.
                        if (!topic.isEmpty()) {
                            acls.add(new DatabaseUserRequest.KafkaAcl(permission, topic));
                        }
                    }
                    DatabaseUserRequest.UserSettings kafkaSettings = new DatabaseUserRequest.UserSettings();
                    kafkaSettings.setAcl(acls);
                    request.setSettings(kafkaSettings);
                    break;
                case "mysql":
                    String plugin = addUserBinding.actvMysqlPlugin.getText().toString();
                    request.setMysqlSettings(new DatabaseUserRequest.MysqlSettings(plugin));
                    break;
                case "mongodb":
                    DatabaseUserRequest.UserSettings mongoSettings = new DatabaseUserRequest.UserSettings();
                    String role = addUserBinding.actvMongoRole.getText().toString();
                    // The field is split on commas with surrounding spaces ignored, so "admin ,
                    // sales" becomes ["admin", "sales"]. An empty field gives a one-element list
                    // holding an empty string.
                    List<String> dbs = Arrays.asList(Objects.requireNonNull(addUserBinding.etMongoDbs.getText()).toString().split("\\s*,\\s*"));
                    mongoSettings.setMongoUserSettings(new DatabaseUserRequest.MongoSettings(dbs, role));
                    request.setSettings(mongoSettings);
                    break;
            }

            // The button is not disabled here; the isAddingUser observer disables and re-enables
            // it.
            viewModel.addUser(this, cluster.getId(), request);
        });

        addUserDialog.show();
    }

    /**
     * Shows only the controls for the given lower-case engine and fills their defaults. The click
     * handler in showAddUserSheet reads these same controls for the same engine values.
     */
    private void setupUserSheetForEngine(String engine) {
        switch (engine) {
            case "pg":
                addUserBinding.switchPgReplication.setVisibility(View.VISIBLE);
                break;
            case "kafka":
                addUserBinding.layoutKafkaSettings.setVisibility(View.VISIBLE);
                addUserBinding.btnAddAclRow.setOnClickListener(v -> addAclRow());
                // Add one initial row
                addAclRow();
                break;
            case "mysql":
                addUserBinding.tilMysqlPlugin.setVisibility(View.VISIBLE);
                // The first entry of each dropdown is preselected. Passing false to setText fills
                // the field without filtering the dropdown.
                String[] plugins = new String[]{"mysql_native_password", "caching_sha2_password"};
                ArrayAdapter<String> pluginAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, plugins);
                addUserBinding.actvMysqlPlugin.setAdapter(pluginAdapter);
                addUserBinding.actvMysqlPlugin.setText(plugins[0], false);
                break;
            case "mongodb":
                addUserBinding.layoutMongoSettings.setVisibility(View.VISIBLE);
                String[] roles = new String[]{"readWrite", "read", "dbAdmin", "userAdmin"};
                ArrayAdapter<String> roleAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, roles);
                addUserBinding.actvMongoRole.setAdapter(roleAdapter);
                addUserBinding.actvMongoRole.setText(roles[0], false);
                // The MongoDB database field starts with the admin string resource, so with no
                // edits the request lists that one database.
                addUserBinding.etMongoDbs.setText(R.string.admin);
                break;
        }
    }

    private void addAclRow() {
        // Inflated with attachToRoot false so the container's layout params apply, then added by
        // hand at the end of the method.
        View row = getLayoutInflater().inflate(R.layout.item_kafka_acl_row, addUserBinding.containerAcls, false);
        AutoCompleteTextView actv = row.findViewById(R.id.actv_permission);
        String[] perms = new String[]{"admin", "produce", "consume", "produceconsume"};
        ArrayAdapter<String> permissionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, perms);
        actv.setAdapter(permissionAdapter);
        // New rows default to the second permission, "produce".
        actv.setText(perms[1], false);

        // Each remove button removes its own row from the container. The submit loop then no
        // longer sees that row.
        row.findViewById(R.id.btn_remove_acl).setOnClickListener(v -> addUserBinding.containerAcls.removeView(row));
        addUserBinding.containerAcls.addView(row);
    }

    /**
     * The dialog cannot be cancelled, so only the Close button dismisses it. This gives the user a
     * chance to copy the returned password, and the certificate when the response includes one.
     */
    private void showUserCreatedSuccess(DatabaseUserResponse.User user) {
        DialogUserCreatedSuccessBinding dialogBinding = DialogUserCreatedSuccessBinding.inflate(getLayoutInflater());
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this)
                .setView(dialogBinding.getRoot())
                .setCancelable(false)
                .setPositiveButton(R.string.close, (dialog, which) -> dialog.dismiss());

        dialogBinding.etPassword.setText(user.getPassword());
        dialogBinding.tilPassword.setEndIconOnClickListener(v ->
                Utils.copyToClipboard(this, this, user.getPassword(), getString(R.string.password_copied)));

        // The certificate copy button is shown only when the response carries an access
        // certificate.
        if (user.getAccessCert() != null) {
            dialogBinding.btnCopyCert.setVisibility(View.VISIBLE);
            dialogBinding.btnCopyCert.setOnClickListener(v ->
                    Utils.copyToClipboard(this, this, user.getAccessCert(), getString(R.string.copied)));
        }
        builder.show();
    }

    /**
     * The null check covers observer callbacks that fire before any add-user sheet has been
     * opened. The label is made transparent while the loading indicator is shown over the button.
     */
    private void disableAddUserButton() {
        if (addUserBinding == null) return;
        addUserBinding.btnAddUser.setEnabled(false);
        addUserBinding.btnAddUser.setTextColor(Color.TRANSPARENT);
        addUserBinding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void enableAddUserButton() {
        if (addUserBinding == null) return;
        addUserBinding.btnAddUser.setEnabled(true);
        // Restores the label color resolved from the button's own theme attribute, undoing the
        // transparent color set while loading.
        addUserBinding.btnAddUser.setTextColor(MaterialColors.getColor(addUserBinding.btnAddUser, com.google.android.material.R.attr.colorOnPrimary));
        addUserBinding.loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Same pattern as the add-user pair, but for the add-database sheet. It is a no-op until that
     * sheet has been created once.
     */
    private void disableAddDbButton() {
        if (addDbSheetBinding == null) return;
        addDbSheetBinding.btnAddDatabase.setEnabled(false);
        addDbSheetBinding.btnAddDatabase.setTextColor(Color.TRANSPARENT);
        addDbSheetBinding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void enableAddDbButton() {
        if (addDbSheetBinding == null) return;
        addDbSheetBinding.btnAddDatabase.setEnabled(true);
        addDbSheetBinding.btnAddDatabase.setTextColor(MaterialColors.getColor(addDbSheetBinding.btnAddDatabase, com.google.android.material.R.attr.colorOnPrimary));
        addDbSheetBinding.loadingIndicator.setVisibility(View.GONE);
    }

    /**
     * Shows the empty layout only when loading has finished and the list is null or empty. A null
     * loading value counts as not loading.
     */
    private void updateEmptyStateVisibility() {
        List<DatabaseCluster> list = viewModel.getClusters().getValue();
        boolean isLoading = Boolean.TRUE.equals(viewModel.getIsLoading().getValue());
        binding.layoutEmpty.getRoot().setVisibility(!isLoading && (list == null || list.isEmpty()) ? View.VISIBLE : View.GONE);
    }

    private void setPrivateField(Object target, String fieldName, Object value) throws Exception {
        java.lang.reflect.Field field = target.getClass().getDeclaredField(fieldName);
        field.setAccessible(true);
        field.set(target, value);
    }
}
