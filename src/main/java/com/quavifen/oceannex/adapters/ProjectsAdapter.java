/*
 * Shows projects in a RecyclerView with a name, a default chip, a metadata line, a description and
 * an action menu. setData copies the incoming list, so later changes to the caller's list do not
 * reach the rows until setData is called again. For each bound row the listener supplies the
 * available actions. Those actions decide the menu button's visibility through
 * Utils.setMenuVisibility and fill the sheet opened on tap, which is titled with the project name.
 */
package com.quavifen.oceannex.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quavifen.oceannex.databinding.ItemProjectBinding;
import com.quavifen.oceannex.helpers.Utils;
import com.quavifen.oceannex.helpers.ui.SheetManager;
import com.quavifen.oceannex.models.custom.SheetAction;
import com.quavifen.oceannex.models.projects.ProjectsItem;

import java.util.ArrayList;
import java.util.List;

public class ProjectsAdapter extends RecyclerView.Adapter<ProjectsAdapter.ProjectViewHolder> {
    private final OnProjectClickListener listener;
    private List<ProjectsItem> list = new ArrayList<>();

    public interface OnProjectClickListener {
        List<SheetAction> getAvailableActions(ProjectsItem project);
    }

    public ProjectsAdapter(OnProjectClickListener listener) { this.listener = listener; }

    public void setData(List<ProjectsItem> newList) {
        this.list = new ArrayList<>(newList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemProjectBinding binding = ItemProjectBinding.inflate(inflater, parent, false);
        return new ProjectViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectViewHolder holder, int position) {
        ProjectsItem item = list.get(position);

        holder.binding.tvProjectName.setText(item.getName());

        holder.binding.chipDefault.setVisibility(item.isIsDefault() ? View.VISIBLE : View.GONE);

        String metaText = buildMetaText(item);
        holder.binding.tvProjectMeta.setText(metaText);
        // An empty metadata string hides the line instead of leaving a blank gap.
        holder.binding.tvProjectMeta.setVisibility(metaText.isEmpty() ? View.GONE : View.VISIBLE);

        holder.binding.tvProjectDescription.setText(item.getDescription());
        // A null or empty description hides its view, and any other text shows it again on a
        // recycled holder.
        holder.binding.tvProjectDescription.setVisibility(item.getDescription() == null || item.getDescription().isEmpty() ? View.GONE : View.VISIBLE);

        // Actions are fetched on every bind, so the menu reflects the project as it is when the
        // row is drawn. The same list object is captured by the click lambda.
        List<SheetAction> actions = listener.getAvailableActions(item);
        Utils.setMenuVisibility(holder.binding.btnActionMenu, actions);
        holder.binding.btnActionMenu.setOnClickListener(v ->
                SheetManager.showDynamicSheet(v.getContext(), item.getName(), actions));

        holder.binding.getRoot().updateAppearance(position, getItemCount());
    }

    @NonNull
    private static String buildMetaText(ProjectsItem item) {
        String env = item.getEnvironment();
        String purpose = item.getPurpose();

        StringBuilder builder = new StringBuilder();

        if (env != null && !env.isEmpty()) {
            builder.append(env);
        }

        if (purpose != null && !purpose.isEmpty()) {
            // The separator is added only when environment text has already been written.
            if (builder.length() > 0) {
                builder.append("  •  ");
            }
            builder.append(purpose);
        }
        return builder.toString();
    }

    @Override
    public int getItemCount() { return list.size(); }

    public static class ProjectViewHolder extends RecyclerView.ViewHolder {
        ItemProjectBinding binding;

        ProjectViewHolder(@NonNull ItemProjectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
