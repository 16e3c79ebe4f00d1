/*
 * Presents a form for adding a user to one database cluster and submits it through the
 * activity-scoped DatabasesViewModel. The cluster id and engine come in through fragment
 * arguments, and onCreate reads them back. The engine decides which settings section is shown when
 * the view is created. The same engine string decides which settings object the add button
 * attaches to the DatabaseUserRequest. The view model's loading and error LiveData feed back into
 * the button state and toast messages.
 */
package com.quavifen.oceannex.bottomsheets;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.textfield.TextInputEditText;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.BottomsheetAddClusterDbUserBinding;
import com.quavifen.oceannex.helpers.Toasty;
import com.quavifen.oceannex.helpers.UIHelper;
import com.quavifen.oceannex.models.databases.DatabaseUserRequest;
import com.quavifen.oceannex.viewmodels.DatabasesViewModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class AddUserToDatabaseBottomSheet extends BottomSheetDialogFragment {

    private BottomsheetAddClusterDbUserBinding binding;
    private DatabasesViewModel viewModel;
    /**
     * Both fields are null unless arguments were set. engine is lowercased before each switch, so
     * "MySQL" and "mysql" both match.
     */
    private String clusterId;
    private String engine;

    /**
     * The "cluster_id" and "engine" keys written here must match the keys read back in onCreate.
     */
    public static AddUserToDatabaseBottomSheet newInstance(String clusterId, String engine) {
        AddUserToDatabaseBottomSheet fragment = new AddUserToDatabaseBottomSheet();
        Bundle args = new Bundle();
        args.putString("cluster_id", clusterId);
        args.putString("engine", engine);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            clusterId = getArguments().getString("cluster_id");
            engine = getArguments().getString("engine");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomsheetAddClusterDbUserBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Using requireActivity() scopes the view model to the hosting activity. The sheet
        // therefore shares addUser state with any other screen in that activity that uses
        // DatabasesViewModel.
        viewModel = new ViewModelProvider(requireActivity()).get(DatabasesViewModel.class);

        // All three setup calls dereference binding, which onCreateView has already assigned by
        // this point.
        setupUserSheetForEngine();
        setupListeners();
        observeViewModel();
    }

    /**
     * Only the section for the current engine is made visible. An engine outside the four cases,
     * such as "redis", shows no extra fields, and the add button then sends the request with no
     * settings attached.
     */
    private void setupUserSheetForEngine() {
        switch (engine.toLowerCase()) {
            case "mysql":
                binding.tilMysqlPlugin.setVisibility(View.VISIBLE);
                // Populate MySQL plugin dropdown
                final String[] mysqlPluginOptions = {"mysql_native_password", "caching_sha2_password"};
                ArrayAdapter<String> mysqlPluginAdapter = new ArrayAdapter<>(requireContext(),
                        android.R.layout.simple_list_item_1,
                        mysqlPluginOptions);
                binding.actvMysqlPlugin.setAdapter(mysqlPluginAdapter);
                // Passing false to setText fills in the default without filtering the dropdown
                // list or opening it.
                binding.actvMysqlPlugin.setText(mysqlPluginOptions[0], false); // Set default value
                break;
            case "pg":
                binding.switchPgReplication.setVisibility(View.VISIBLE);
                break;
            case "mongodb":
                binding.layoutMongoSettings.setVisibility(View.VISIBLE);
                // Populate MongoDB roles dropdown
                final String[] mongoRoleOptions = {"readWrite", "read", "dbAdmin", "userAdmin"};
                ArrayAdapter<String> mongoRoleAdapter = new ArrayAdapter<>(requireContext(),
                        android.R.layout.simple_list_item_1,
                        mongoRoleOptions);
                binding.actvMongoRole.setAdapter(mongoRoleAdapter);
                binding.actvMongoRole.setText(mongoRoleOptions[0], false); // Set default value

                // Pre-fill database name with a default
                binding.etMongoDbs.setText("admin");
                break;
            case "kafka":
                binding.layoutKafkaSettings.setVisibility(View.VISIBLE);
                addAclRow(); // Add one ACL row by default
                // Each click appends one more independent row to containerAcls. The row added just
                // above means the form starts with exactly one.
                binding.btnAddAclRow.setOnClickListener(v -> addAclRow());
                break;
        }
    }

    /**
     * Each row gets its own adapter over the four permissions. The remove listener captures this
     * particular row view, so clicking it removes only that row, whatever its current position.
     */
    private void addAclRow() {
        View aclRow = getLayoutInflater().inflate(R.layout.item_kafka_acl_row, binding.containerAcls, false);
        AutoCompleteTextView permissionDropdown = aclRow.findViewById(R.id.actv_permission);
        final String[] perms = {"admin", "produce", "consume", "produceconsume"};
        ArrayAdapter<String> permAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, perms);
        permissionDropdown.setAdapter(permAdapter);
        // Index 1 of perms is "produce".
        permissionDropdown.setText(perms[1], false); // Set "produce" as default

        // Remove this row when its remove button is clicked
        View removeButton = aclRow.findViewById(R.id.btn_remove_acl);
        removeButton.setOnClickListener(v -> binding.containerAcls.removeView(aclRow));

        binding.containerAcls.addView(aclRow);
    }

    private void setupListeners() {
        binding.btnClose.setOnClickListener(v -> dismiss());

        binding.btnAddUser.setOnClickListener(v -> {
            // The text is trimmed before validation. For example, " ab " becomes "ab", which has
            // length 2 and is rejected.
            String username = Objects.requireNonNull(binding.etUsername.getText()).toString().trim();
            // The name must be at least 3 characters, start with a letter and continue with
            // letters, digits or underscores. "app_user" passes, while "1user" and "my-user" fail.
            if (username.length() < 3 || !username.matches("^[a-zA-Z][a-zA-Z0-9_]*$")) {
                Toasty.show(requireContext(), getString(R.string.error_invalid_name_2));
                return;
            }

            // The request starts with only the username, and the switch below adds engine-specific
            // settings.
            DatabaseUserRequest request = new DatabaseUserRequest(username);

            switch (engine.toLowerCase()) {
                case "mysql":
                    String plugin = binding.actvMysqlPlugin.getText().toString();
                    request.setMysqlSettings(new DatabaseUserRequest.MysqlSettings(plugin));
                    break;
                case "pg":
                    DatabaseUserRequest.UserSettings pgSettings = new DatabaseUserRequest.UserSettings();
                    pgSettings.setPgAllowReplication(binding.switchPgReplication.isChecked());
                    request.setSettings(pgSettings);
                    break;
                case "mongodb":
                    DatabaseUserRequest.UserSettings mongoSettings = new DatabaseUserRequest.UserSettings();
                    String role = binding.actvMongoRole.getText().toString();
                    // Commas and the whitespace around them split the text, so "admin , sales"
                    // gives ["admin", "sales"]. Empty text gives a single empty string.
                    List<String> dbs = Arrays.asList(Objects.requireNonNull(binding.etMongoDbs.getText()).toString().split("\\s*,\\s*"));
                    mongoSettings.setMongoUserSettings(new DatabaseUserRequest.MongoSettings(dbs, role));
                    request.setSettings(mongoSettings);
                    break;
                case "kafka":
                    List<DatabaseUserRequest.KafkaAcl> acls = new ArrayList<>();
                    // Rows are read in container order, and each child is expected to be an
                    // inflated item_kafka_acl_row.
                    for (int i = 0; i < binding.containerAcls.getChildCount(); i++) {
                        View row = binding.containerAcls.getChildAt(i);
                        TextInputEditText topicEt = row.findViewById(R.id.et_topic);
                        AutoCompleteTextView permActv = row.findViewById(R.id.actv_permission);
                        String topic = Objects.requireNonNull(topicEt.getText()).toString().trim();
                        String permission = permActv.getText().toString();
                        // Rows with a blank topic are skipped. If every row is blank, an empty ACL
                        // list is still set on the settings.
                        if (!topic.isEmpty()) {
                            acls.add(new DatabaseUserRequest.KafkaAcl(permission, topic));
                        }
                    }
                    DatabaseUserRequest.UserSettings kafkaSettings = new DatabaseUserRequest.UserSettings();
                    kafkaSettings.setAcl(acls);
                    request.setSettings(kafkaSettings);
                    break;
            }

            viewModel.addUser(requireContext(), clusterId, request);
        });
    }

    private void observeViewModel() {
        // While loading, the button is disabled and its label made transparent so only the
        // indicator shows. On false or null, the label color is restored from the theme's
        // colorOnPrimary.
        viewModel.getIsAddingUser().observe(getViewLifecycleOwner(), isLoading -> {
            if (Boolean.TRUE.equals(isLoading)) {
                binding.btnAddUser.setEnabled(false);
                binding.btnAddUser.setTextColor(Color.TRANSPARENT);
                binding.loadingIndicator.setVisibility(View.VISIBLE);
            } else {
                binding.btnAddUser.setEnabled(true);
                binding.btnAddUser.setTextColor(MaterialColors.getColor(binding.btnAddUser, com.google.android.material.R.attr.colorOnPrimary));
                binding.loadingIndicator.setVisibility(View.GONE);
            }
        });

        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), message -> {
            if (message != null) {
                Toasty.show(requireContext(), message);
                // The message is cleared after showing, so the LiveData does not deliver it again
                // when the observer re-attaches.
                viewModel.clearErrorMessage();
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            UIHelper.applyFullScreenSheetStyle((BottomSheetDialog) dialog, false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding belongs to the view, while the fragment can outlive its view. Dropping the
        // reference here releases the view hierarchy.
        binding = null;
    }
}
