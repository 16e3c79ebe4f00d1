/*
 * Lists the DNS records of a domain. Each row shows the type, the name, and a text block with the
 * record data on one line, the TTL on the next, and an optional third line of priority, port and
 * weight. The adapter owns its list and refills it in place in setRecords. The listener supplies
 * each record's sheet actions, and the sheet title combines the type, the localized record string
 * and the name.
 */
package com.quavifen.oceannex.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ItemDomainRecordBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.helpers.ui.SheetManager;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.domains.DomainRecord;

import java.util.ArrayList;
import java.util.List;

public class DomainRecordsAdapter extends RecyclerView.Adapter<DomainRecordsAdapter.RecordViewHolder> {

    /**
     * Owned by the adapter. setRecords copies the elements in, so later changes to the caller's
     * list have no effect here.
     */
    private final List<DomainRecord> list = new ArrayList<>();
    private final OnRecordClickListener listener;

    public interface OnRecordClickListener {
        List<SheetAction> getRecordActions(DomainRecord record);
    }

    public DomainRecordsAdapter(OnRecordClickListener listener) {
        this.listener = listener;
    }

    /**
     * newList must not be null, because addAll rejects null.
     */
    public void setRecords(List<DomainRecord> newList) {
        list.clear();
        list.addAll(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecordViewHolder(ItemDomainRecordBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordViewHolder h, int pos) {
        DomainRecord r = list.get(pos);
        Context context = h.itemView.getContext();

        h.binding.tvRecordType.setText(r.getType());
        h.binding.tvRecordName.setText(r.getName());

        // With data "mail.example.com", TTL 3600, priority 10 and no port or weight, the block is
        // the data line, the ttl_format line, and then the priority_format line alone.
        StringBuilder sb = new StringBuilder();
        sb.append(r.getData()).append("\n");
        sb.append(context.getString(R.string.ttl_format, r.getTtl()));

        StringBuilder extras = new StringBuilder();
        // Null fields are skipped. A separator is added only when something already comes before
        // it, so the extras line never starts with a bullet.
        if (r.getPriority() != null) extras.append(context.getString(R.string.priority_format, r.getPriority()));
        if (r.getPort() != null) {
            if (extras.length() > 0) extras.append("  •  ");
            extras.append(context.getString(R.string.port_format, r.getPort()));
        }
        if (r.getWeight() != null) {
            if (extras.length() > 0) extras.append("  •  ");
            extras.append(context.getString(R.string.weight_format, r.getWeight()));
        }

        // The third line is added only when at least one extra is present, so the block is two
        // lines otherwise.
        if (extras.length() > 0) {
            sb.append("\n").append(extras);
        }
        h.binding.tvRecordData.setText(sb.toString());

        List<SheetAction> actions = listener.getRecordActions(r);
        Utils.setMenuVisibility(h.binding.btnActionMenu, actions);

        h.binding.btnActionMenu.setOnClickListener(v -> {
            // The title reads "<type> <record string> (<name>)", for example "MX record (@)" when
            // the record string is "record".
            SheetManager.showDynamicSheet(v.getContext(),
                    r.getType() + " " + context.getString(R.string.record) + " (" + r.getName() + ")", actions);
        });

        // Passes the position and total count to the root view so its appearance can depend on
        // where the row sits.
        h.binding.getRoot().updateAppearance(pos, getItemCount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {
        ItemDomainRecordBinding binding;

        RecordViewHolder(ItemDomainRecordBinding b) {
            super(b.getRoot());
            binding = b;
        }
    }
}
