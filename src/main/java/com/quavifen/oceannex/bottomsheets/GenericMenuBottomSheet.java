/*
 * Builds a three-column grid of tappable cards from a title, optional subtitle and item list
 * carried in fragment arguments, coloring each card from theme attributes. A tap passes the item's
 * id to a listener and closes the sheet. The listener comes from setOnMenuItemClickListener if one
 * was set, otherwise from a host context that implements OnMenuItemClickListener.
 */
package com.quavifen.oceannex.bottomsheets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.color.MaterialColors;
import com.quavifen.oceannex.databinding.BottomsheetGenericMenuBinding;
import com.quavifen.oceannex.databinding.ItemGenericMenuCardBinding;
import com.quavifen.oceannex.helpers.UIHelper;
import com.quavifen.oceannex.models.app.GenericMenuItemModel;

import java.util.ArrayList;
import java.util.List;

public class GenericMenuBottomSheet extends BottomSheetDialogFragment {

    public interface OnMenuItemClickListener {
        void onMenuItemClick(@NonNull String id);
    }

    private BottomsheetGenericMenuBinding binding;
    /**
     * Found in onAttach when the host context implements the interface; used only if no external
     * listener is set.
     */
    private OnMenuItemClickListener listener;
    /**
     * Set by setOnMenuItemClickListener and held only in memory, unlike the title, subtitle and
     * items, which travel in arguments.
     */
    private OnMenuItemClickListener externalListener;

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.externalListener = listener;
    }

    private String title;
    private String subtitle;
    private List<GenericMenuItemModel> items;

    public static GenericMenuBottomSheet newInstance(
            String title,
            String subtitle,
            List<GenericMenuItemModel> items
    ) {
        GenericMenuBottomSheet sheet = new GenericMenuBottomSheet();
        Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("subtitle", subtitle);
        // Items are copied into an ArrayList for the Bundle, so the list passed in must not be
        // null.
        b.putParcelableArrayList("items", new ArrayList<>(items));
        sheet.setArguments(b);
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnMenuItemClickListener) {
            listener = (OnMenuItemClickListener) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        binding = BottomsheetGenericMenuBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle b = getArguments();
        if (b != null) {
            title = b.getString("title");
            subtitle = b.getString("subtitle");
            // Android 13 adds a typed getParcelableArrayList; older releases use the untyped
            // overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                items = b.getParcelableArrayList("items", GenericMenuItemModel.class);
            } else {
                items = b.getParcelableArrayList("items");
            }
        }

        binding.sheetTitle.setText(title);

        // The subtitle row is shown only for non-empty text, so null or an empty string hides it.
        if (subtitle != null && !subtitle.isEmpty()) {
            binding.sheetSubtitle.setVisibility(View.VISIBLE);
            binding.sheetSubtitle.setText(subtitle);
        } else {
            binding.sheetSubtitle.setVisibility(View.GONE);
        }

        binding.menuGrid.setColumnCount(3);
        // Starts the grid empty so it holds only the cards added below.
        binding.menuGrid.removeAllViews();

        // Inflate 3-column grid
        for (GenericMenuItemModel item : items) {

            ItemGenericMenuCardBinding cardBinding =
                    ItemGenericMenuCardBinding.inflate(
                            getLayoutInflater(),
                            binding.menuGrid,
                            false
                    );

            // Colors resolve from the item's theme attributes, falling back to a gray background
            // and white content when an attribute cannot be resolved.
            int bg = MaterialColors.getColor(
                    requireContext(),
                    item.getBackgroundAttr(),
                    Color.GRAY
            );

            int fg = MaterialColors.getColor(
                    requireContext(),
                    item.getContentColorAttr(),
                    Color.WHITE
            );

            cardBinding.menuCard.setCardBackgroundColor(bg);
            cardBinding.menuIcon.setImageResource(item.getIconRes());
            // The same content color tints the icon and colors the label.
            cardBinding.menuIcon.setImageTintList(ColorStateList.valueOf(fg));

            cardBinding.menuText.setText(item.getLabelRes());
            cardBinding.menuText.setTextColor(fg);

            // At most one listener is called, the external one taking precedence, and the sheet
            // dismisses on every tap even when neither listener exists.
            cardBinding.menuCard.setOnClickListener(v -> {
                if (externalListener != null) {
                    externalListener.onMenuItemClick(item.getId());
                } else if (listener != null) {
                    listener.onMenuItemClick(item.getId());
                }
                dismiss();
            });

            binding.menuGrid.addView(cardBinding.getRoot());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() instanceof BottomSheetDialog) {
            BottomSheetDialog dlg = (BottomSheetDialog) getDialog();
            // Applied in onStart once the dialog exists; this sheet uses applySheetStyle rather
            // than the full-screen style of the other sheets.
            UIHelper.applySheetStyle(dlg, true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding with the destroyed view.
        binding = null;
    }
}
