/*
 * Presents a bottom sheet form that either creates a DNS record for a domain or edits an existing
 * record when one is given. The domain name and the optional record arrive as fragment arguments
 * and are read in onCreate. A record's presence turns on edit mode, which locks the type dropdown
 * and fills in the fields once the view exists. Pressing the create button gathers the form into a
 * parameter map through collectParams and handleTypeSpecificParams and hands it to the
 * activity-scoped DomainDetailsViewModel. That view model's added, updated, error and loading
 * LiveData values drive the toasts, the button state and dismissal.
 */
package com.quavifen.oceannex.bottomsheets;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.color.MaterialColors;
import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.BottomsheetAddRecordBinding;
import com.quavifen.oceannex.helpers.AppUIStateManager;
import com.quavifen.oceannex.helpers.Toasty;
import com.quavifen.oceannex.helpers.UIHelper;
import com.quavifen.oceannex.models.domains.DomainRecord;
import com.quavifen.oceannex.viewmodels.DomainDetailsViewModel;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class AddDomainRecordBottomSheet extends BottomSheetDialogFragment {

    private static final String ARG_DOMAIN_NAME = "domain_name";
    private static final String ARG_RECORD = "record";

    private BottomsheetAddRecordBinding binding;
    private DomainDetailsViewModel viewModel;
    /**
     * Both fields are set from the arguments in onCreate, and isEditMode becomes true only when a
     * record argument was present.
     */
    private String domainName;
    private DomainRecord existingRecord;
    private boolean isEditMode = false;

    /**
     * The record key is written only for a non-null record, so a null record makes getSerializable
     * return null in onCreate and the sheet opens in add mode. DomainRecord must be Serializable
     * for putSerializable to accept it.
     */
    public static AddDomainRecordBottomSheet newInstance(String domainName, @Nullable DomainRecord record) {
        AddDomainRecordBottomSheet fragment = new AddDomainRecordBottomSheet();
        Bundle args = new Bundle();
        args.putString(ARG_DOMAIN_NAME, domainName);
        if (record != null) {
            args.putSerializable(ARG_RECORD, record);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, domainName stays null and isEditMode stays false.
        if (getArguments() != null) {
            domainName = getArguments().getString(ARG_DOMAIN_NAME);
            existingRecord = (DomainRecord) getArguments().getSerializable(ARG_RECORD);
            isEditMode = existingRecord != null;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomsheetAddRecordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is obtained from the activity rather than this fragment, so this sheet
        // shares one instance with the activity and its LiveData values outlive the sheet.
        viewModel = new ViewModelProvider(requireActivity()).get(DomainDetailsViewModel.class);

        setupTypeDropdown();
        setupCaaTagDropdown();
        setupTypeChangeListener();
        setupClickListeners();
        observeViewModel();

        // Runs after setupTypeDropdown has disabled the type field. It sets section visibility
        // itself because the type listener does not fire for a prefilled value.
        if (isEditMode) {
            populateFieldsForEdit();
        }
    }

    private void setupTypeDropdown() {
        // These strings are sent unchanged as the record type, and the switch statements in this
        // class compare against them, so a new type needs matching cases there.
        String[] types = {"A", "AAAA", "CAA", "CNAME", "MX", "NS", "SRV", "TXT"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(),
                android.R.layout.simple_list_item_1,
                types
        );
        binding.actvType.setAdapter(adapter);

        // The type of an existing record is only displayed and cannot be changed here.
        if (isEditMode) {
            binding.actvType.setEnabled(false);
            binding.actvType.setClickable(false);
        }
    }

    private void setupCaaTagDropdown() {
        String[] tags = {"issue", "issuewild", "iodef"};
        ArrayAdapter<String> adapter = new ArrayAdapter<>(
                requireContext(),
                android.R.layout.simple_list_item_1,
                tags
        );
        binding.actvTag.setAdapter(adapter);
    }

    private void setupTypeChangeListener() {
        // Fires only when the user picks an item from the list, not on setText. Priority shows for
        // MX and SRV, the port/weight block only for SRV, and the flags/tag block only for CAA.
        // Example: picking SRV shows priority and the SRV block and falls to the default data
        // hint.
        binding.actvType.setOnItemClickListener((parent, view, position, id) -> {
            String selectedType = binding.actvType.getText().toString();

            binding.tilPriority.setVisibility(
                    selectedType.equals("MX") || selectedType.equals("SRV") ? View.VISIBLE : View.GONE);

            binding.layoutSrvExtra.setVisibility(
                    selectedType.equals("SRV") ? View.VISIBLE : View.GONE);

            binding.layoutCaaExtra.setVisibility(
                    selectedType.equals("CAA") ? View.VISIBLE : View.GONE);

            switch (selectedType) {
                case "A" -> binding.tilData.setHint(getString(R.string.hint_ip_v4));
                case "AAAA" -> binding.tilData.setHint(getString(R.string.hint_ip_v6));
                case "CNAME", "NS" -> binding.tilData.setHint(getString(R.string.hint_hostname));
                case "CAA" -> binding.tilData.setHint(getString(R.string.hint_caa_domain));
                default -> binding.tilData.setHint(getString(R.string.record_data));
            }
        });
    }

    private void populateFieldsForEdit() {
        binding.sheetTitle.setText(R.string.edit_record);
        binding.btnCreate.setText(R.string.update_record);

        // The false argument suppresses filtering, so the dropdown list does not pop open while
        // the field is being filled in.
        binding.actvType.setText(existingRecord.getType(), false);

        if (existingRecord.getName() != null) {
            binding.etName.setText(existingRecord.getName());
        }

        if (existingRecord.getData() != null) {
            binding.etData.setText(existingRecord.getData());
        }

        // A TTL of zero or less leaves the field empty, which collectParams later turns into 3600.
        if (existingRecord.getTtl() > 0) {
            binding.etTtl.setText(String.valueOf(existingRecord.getTtl()));
        }

        // Mirrors the type listener's visibility rules, because that listener never runs for the
        // prefilled type.
        String type = existingRecord.getType();
        if (type != null) {
            binding.tilPriority.setVisibility(type.equals("MX") || type.equals("SRV") ? View.VISIBLE : View.GONE);
            binding.layoutSrvExtra.setVisibility(type.equals("SRV") ? View.VISIBLE : View.GONE);
            binding.layoutCaaExtra.setVisibility(type.equals("CAA") ? View.VISIBLE : View.GONE);
        }

        // Optional numeric fields are filled only when the record has a value, so an empty field
        // stands for a value the record lacks.
        if (existingRecord.getPriority() != null) {
            binding.etPriority.setText(String.valueOf(existingRecord.getPriority()));
        }

        if (existingRecord.getPort() != null) {
            binding.etPort.setText(String.valueOf(existingRecord.getPort()));
        }

        if (existingRecord.getWeight() != null) {
            binding.etWeight.setText(String.valueOf(existingRecord.getWeight()));
        }

        if (existingRecord.getFlags() != null) {
            binding.etFlags.setText(String.valueOf(existingRecord.getFlags()));
        }

        if (existingRecord.getTag() != null) {
            binding.actvTag.setText(existingRecord.getTag(), false);
        }
    }

    private void setupClickListeners() {
        binding.btnClose.setOnClickListener(v -> dismiss());

        // collectParams returns null only after showing a toast, so nothing is sent in that case.
        // On success the button is disabled at once, before the view model call, so a second tap
        // cannot send a duplicate request; the loading observer re-enables it when isLoading
        // becomes false.
        binding.btnCreate.setOnClickListener(v -> {
            Map<String, Object> params = collectParams();
            if (params != null) {
                disableCreateButton();
                if (isEditMode) {
                    // In edit mode the update targets the existing record's id under the same
                    // domain.
                    viewModel.updateRecord(requireContext(), domainName, existingRecord.getId(), params);
                } else {
                    viewModel.addRecord(requireContext(), domainName, params);
                }
            }
        });
    }

    @Nullable
    private Map<String, Object> collectParams() {
        String type = binding.actvType.getText().toString();
        String name = Objects.requireNonNull(binding.etName.getText()).toString().trim();
        String data = Objects.requireNonNull(binding.etData.getText()).toString().trim();

        if (type.isEmpty()) {
            Toasty.show(requireContext(), R.string.error_select_type);
            return null;
        }

        if (name.isEmpty()) {
            Toasty.show(requireContext(), R.string.error_enter_name);
            return null;
        }

        if (data.isEmpty()) {
            Toasty.show(requireContext(), R.string.error_enter_data);
            return null;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("name", name);
        params.put("data", data);

        String ttlStr = Objects.requireNonNull(binding.etTtl.getText()).toString();
        // An empty TTL becomes 3600. A non-numeric or overflowing TTL shows the invalid-number
        // toast and returns null.
        try {
            params.put("ttl", Integer.parseInt(ttlStr.isEmpty() ? "3600" : ttlStr));
        } catch (NumberFormatException e) {
            Toasty.show(requireContext(), R.string.error_invalid_number);
            return null;
        }

        if (!handleTypeSpecificParams(type, params)) {
            return null;
        }

        return params;
    }

    /**
     * Adds the fields that only MX, SRV or CAA need to params in place. It returns false after a
     * toast when one of those fields is missing or not a number; every other type adds nothing and
     * returns true. A parse failure in any branch lands in the single catch below. Example: SRV
     * with priority "10", port "5060" and an empty weight adds priority 10, port 5060 and weight
     * 0.
     */
    private boolean handleTypeSpecificParams(@NonNull String type, @NonNull Map<String, Object> params) {
        try {
            switch (type) {
                case "MX" -> {
                    String priorityStr = Objects.requireNonNull(binding.etPriority.getText()).toString();
                    if (priorityStr.isEmpty()) {
                        Toasty.show(requireContext(), R.string.error_enter_priority);
                        return false;
                    }
                    params.put("priority", Integer.parseInt(priorityStr));
                }
                case "SRV" -> {
                    String priorityStr = Objects.requireNonNull(binding.etPriority.getText()).toString();
                    String portStr = Objects.requireNonNull(binding.etPort.getText()).toString();
                    String weightStr = Objects.requireNonNull(binding.etWeight.getText()).toString();

                    if (priorityStr.isEmpty()) {
                        Toasty.show(requireContext(), R.string.error_enter_priority);
                        return false;
                    }
                    if (portStr.isEmpty()) {
                        Toasty.show(requireContext(), R.string.error_enter_port);
                        return false;
                    }

                    params.put("priority", Integer.parseInt(priorityStr));
                    params.put("port", Integer.parseInt(portStr));
                    params.put("weight", weightStr.isEmpty() ? 0 : Integer.parseInt(weightStr));
                }
                case "CAA" -> {
                    String flagsStr = Objects.requireNonNull(binding.etFlags.getText()).toString();
                    String tag = binding.actvTag.getText().toString();

                    if (tag.isEmpty()) {
                        Toasty.show(requireContext(), R.string.error_select_tag);
                        return false;
                    }

                    // Flags defaults to 0 when left empty. The tag is required and is sent exactly
                    // as typed or picked.
                    params.put("flags", flagsStr.isEmpty() ? 0 : Integer.parseInt(flagsStr));
                    params.put("tag", tag);
                }
            }
            return true;
        } catch (NumberFormatException e) {
            Toasty.show(requireContext(), R.string.error_invalid_number);
            return false;
        }
    }

    private void observeViewModel() {
        // LiveData hands its latest value to each new observer, and the view model outlives this
        // sheet. A true left in place would therefore reach the next sheet that observes it, so
        // the flag is cleared before dismissing.
        viewModel.getRecordAdded().observe(getViewLifecycleOwner(), isAdded -> {
            if (Boolean.TRUE.equals(isAdded)) {
                Toasty.show(requireContext(), R.string.record_created_success);
                viewModel.clearRecordAdded();
                AppUIStateManager.refreshData();
                dismiss();
            }
        });

        viewModel.getRecordUpdated().observe(getViewLifecycleOwner(), isUpdated -> {
            if (Boolean.TRUE.equals(isUpdated)) {
                Toasty.show(requireContext(), R.string.record_updated_success);
                viewModel.clearRecordUpdated();
                AppUIStateManager.refreshData();
                dismiss();
            }
        });

        // The message is cleared after it is shown so that the same text is not toasted again when
        // a new observer attaches.
        viewModel.getErrorMessage().observe(getViewLifecycleOwner(), error -> {
            if (error != null) {
                Toasty.show(requireContext(), error);
                viewModel.clearErrorMessage();
            }
        });

        // Any value other than FALSE, including null, keeps the button disabled.
        viewModel.getIsLoading().observe(getViewLifecycleOwner(), isLoading -> {
            if (Boolean.FALSE.equals(isLoading)) {
                enableCreateButton();
            } else {
                disableCreateButton();
            }
        });
    }

    /**
     * Making the text transparent keeps the button's text, and therefore its size, while the
     * loading indicator is visible.
     */
    private void disableCreateButton() {
        binding.btnCreate.setEnabled(false);
        binding.btnCreate.setTextColor(Color.TRANSPARENT);
        binding.loadingIndicator.setVisibility(View.VISIBLE);
    }

    private void enableCreateButton() {
        binding.btnCreate.setEnabled(true);
        // Restores the theme's colorOnPrimary, resolved from the button's own context, to undo the
        // transparent color.
        binding.btnCreate.setTextColor(MaterialColors.getColor(binding.btnCreate,
                com.google.android.material.R.attr.colorOnPrimary
        ));
        binding.loadingIndicator.setVisibility(View.GONE);
    }


    /**
     * This is done in onStart because the dialog exists by then. The instanceof check skips a null
     * dialog or one of another type.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
            UIHelper.applyFullScreenSheetStyle(bottomSheetDialog, false);

        }
    }

    /**
     * The binding is dropped with the view so the fragment no longer holds the old view hierarchy.
     * The observers use getViewLifecycleOwner, so they stop receiving values at the same point.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

}
