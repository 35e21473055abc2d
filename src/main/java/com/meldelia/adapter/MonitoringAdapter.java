/*
 * Feeds a grid of link tiles from RowItem objects, reusing recycled cells and loading each logo
 * from its URL with Picasso.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.model.RowItem;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Grid cells of the monitoring and write-review screens: the link's logo and title. The screens
 * handle the taps.
 */
public class MonitoringAdapter extends BaseAdapter {
    Context mContext;
    List<RowItem> rowItems;

    public MonitoringAdapter(Context mContext, List<RowItem> rowItems) {
        this.mContext = mContext;
        this.rowItems = rowItems;
    }

    @Override
    public int getCount() {
        return rowItems.size();
    }

    @Override
    public Object getItem(int position) {
        return rowItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when the grid offers no recycled cell.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_monitoring, parent, false);
        }
        ImageView imgLogo = convertView.findViewById(R.id.img_link_logo);
        TextView tvTitle = convertView.findViewById(R.id.tv_link_title);
        RowItem item = rowItems.get(position);
        tvTitle.setText(item.getTitle());
        // Picasso is called only for a non-null, non-empty URL; the h5_link drawable shows while
        // the load is pending.
        if (item.getUrl() != null && !item.getUrl().isEmpty()) {
            Picasso.with(mContext).load(item.getUrl()).placeholder(R.drawable.h5_link).into(imgLogo);
        }
        return convertView;
    }
}
