/*
 * Supplies share-channel tiles to an AdapterView, each an icon resource and a name taken from a
 * ShareModel.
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
import com.meldelia.model.ShareModel;

import java.util.ArrayList;

/**
 * Share channel tiles (icon and name). ShareActivity handles the taps by position.
 */
public class ShareAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<ShareModel> shareList;

    public ShareAdapter(Context mContext, ArrayList<ShareModel> shareList) {
        this.mContext = mContext;
        this.shareList = shareList;
    }

    @Override
    public int getCount() {
        return shareList.size();
    }

    @Override
    public Object getItem(int position) {
        return shareList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id; nothing here ties an id to a particular channel.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is given; icon and name are set on every call, so a
        // reused tile never keeps the previous channel's content.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_share, parent, false);
        }
        ImageView imgIcon = convertView.findViewById(R.id.img_share_icon);
        TextView tvName = convertView.findViewById(R.id.tv_share_name);
        // getIcon is taken as a drawable resource id.
        imgIcon.setImageResource(shareList.get(position).getIcon());
        tvName.setText(shareList.get(position).getName());
        return convertView;
    }
}
