/*
 * Shows a list of droplets in a full-screen bottom sheet and reports the tapped one to a callback
 * before closing. The list and callback are set as plain fields by newInstance rather than stored
 * in arguments, so only an instance made through newInstance has them; otherwise both are null and
 * the list stays hidden.
 */
package com.quavifen.oceannex.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.quavifen.oceannex.adapters.DropletSelectionAdapter;
import com.quavifen.oceannex.databinding.BottomsheetSelectDropletBinding;
import com.quavifen.oceannex.helpers.UIHelper;
import com.quavifen.oceannex.models.droplets.DropletsItem;

import java.util.List;

/**
 * A reusable BottomSheet for selecting a droplet from a list.
 * Uses {@link DropletSelectionAdapter} to display the list and provides a
 * {@link OnDropletSelectedListener} callback.
 */
public class DropletSelectionBottomSheet extends BottomSheetDialogFragment {

    private BottomsheetSelectDropletBinding binding;
    private List<DropletsItem> droplets;
    private OnDropletSelectedListener listener;

    /**
     * Callback interface to handle droplet selection events.
     */
    public interface OnDropletSelectedListener {
        void onDropletSelected(DropletsItem droplet);
    }

    /**
     * Factory method to create a new instance with data and listener.
     */
    public static DropletSelectionBottomSheet newInstance(List<DropletsItem> droplets, OnDropletSelectedListener listener) {
        // Holds the caller's list and listener by reference; nothing is copied.
        DropletSelectionBottomSheet fragment = new DropletSelectionBottomSheet();
        fragment.droplets = droplets;
        fragment.listener = listener;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomsheetSelectDropletBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupCloseButton();
        setupRecyclerView();
    }

    /**
     * Configures the close button behavior.
     */
    private void setupCloseButton() {
        binding.btnClose.setOnClickListener(v -> dismiss());
    }

    /**
     * Initializes the RecyclerView with items and handles the selection logic.
     */
    private void setupRecyclerView() {
        binding.rvDroplets.setLayoutManager(new LinearLayoutManager(requireContext()));

        // A null or empty list hides the RecyclerView and attaches no adapter, so nothing can be
        // selected.
        if (droplets != null && !droplets.isEmpty()) {
            binding.rvDroplets.setVisibility(View.VISIBLE);

            // The callback is optional, but the sheet dismisses after every tap whether or not a
            // listener was supplied.
            DropletSelectionAdapter adapter = new DropletSelectionAdapter(droplets, droplet -> {
                if (listener != null) {
                    listener.onDropletSelected(droplet);
                }
                dismiss();
            });
            binding.rvDroplets.setAdapter(adapter);
        } else {
            // No droplets: hide the list
            binding.rvDroplets.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Applies the shared full-screen style once the dialog exists, as CreateDropletBottomSheet
        // does.
        if (getDialog() instanceof BottomSheetDialog) {
            UIHelper.applyFullScreenSheetStyle((BottomSheetDialog) getDialog(), false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding along with the destroyed view.
        binding = null;
    }
}
