/*
 * RecyclerView adapter that shows only each Group's name in a row_group layout. Rows have no click
 * handling, and the list is read through the reference passed in.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.model.Group;

import java.util.List;

/**
 * Group rows of GrouplistActivity (group name).
 */
public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.ViewHolder> {

    private Context mContext;
    private List<Group> mList;

    public GroupAdapter(Context mContext, List<Group> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_group, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Binding sets only the name, so a recycled holder shows nothing from its previous group.
        holder.tvName.setText(mList.get(position).getGrp_name());
    }

    @Override
    public int getItemCount() {
        // Callers that change the shared list must notify the adapter before the next layout.
        return mList.size();
    }

    /**
     * The holder is static, so it keeps no reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_group_name);
        }
    }
}
