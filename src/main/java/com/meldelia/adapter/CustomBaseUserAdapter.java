/*
 * ListView adapter that shows one row per AffiliateUserModel with its name, code and amount. A row
 * is inflated only when no recycled view is offered. Rows have no click handling, and the
 * constructor keeps only the context and the list.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.model.AffiliateUserModel;

import java.util.ArrayList;

/**
 * Member rows of NetworkingDetails (name, code, amount).
 */
public class CustomBaseUserAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<AffiliateUserModel> mList;

    public CustomBaseUserAdapter(Context mContext, ArrayList<AffiliateUserModel> mList, int type, String userID) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The recycled convertView is reused when present. All three labels are rewritten on each
        // call, so a reused row never shows the previous member's text.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_affiliate_user, parent, false);
        }
        AffiliateUserModel model = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_member_name)).setText(model.getName());
        ((TextView) convertView.findViewById(R.id.tv_member_code)).setText(model.getCode());
        ((TextView) convertView.findViewById(R.id.tv_member_amount)).setText(model.getAmount());
        return convertView;
    }
}
