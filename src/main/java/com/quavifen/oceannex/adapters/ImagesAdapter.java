/*
 * Lists OS images. Each row shows the name, the slug, the distribution with minimum disk size, and
 * a logo chosen from the distribution. Tapping a row passes the ImagesItem to
 * OnImageClickListener. updateItems stores the caller's list itself rather than a copy, so the
 * adapter and the caller share one list object.
 */
package com.quavifen.oceannex.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.R;
import com.quavifen.oceannex.databinding.ItemImageBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.models.images.ImagesItem;

import java.util.ArrayList;
import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until updateItems is first called.
     */
    private List<ImagesItem> list = new ArrayList<>();
    private final OnImageClickListener listener;

    public ImagesAdapter(OnImageClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateItems(List<ImagesItem> items) {
        // The whole list is redrawn after the swap, whatever its size.
        this.list = items;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImagesItem item = list.get(position);
        Context ctx = holder.itemView.getContext();

        holder.binding.tvImageName.setText(item.getName());
        // String.valueOf shows a null slug as the text "null" instead of throwing.
        holder.binding.tvImageSlug.setText(String.valueOf(item.getSlug()));

        // The format arguments are distribution first, then minimum disk size.
        String specs = ctx.getString(R.string.image_specs_format,
                item.getDistribution(), item.getMinDiskSize());
        holder.binding.tvImageSpecs.setText(specs);

        // Uses the same Utils.getOSLogo lookup as the droplet rows, keyed by the distribution
        // string.
        holder.binding.ivOsLogo.setImageResource(Utils.getOSLogo(item.getDistribution()));

        // Click Listener
        holder.itemView.setOnClickListener(v -> listener.onImageClick(item));

        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnImageClickListener {
        void onImageClick(ImagesItem image);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ItemImageBinding binding;
        ViewHolder(ItemImageBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }
}
