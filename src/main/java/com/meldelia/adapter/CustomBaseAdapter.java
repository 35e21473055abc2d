/*
 * ListView adapter that inflates tier rows only when no recycled view is offered, and fills three
 * labels from each AffiliateTierModel. The click listener passes the model object itself as an
 * intent extra, so AffiliateTierModel must be Serializable or Parcelable for putExtra to accept
 * it. The user id is stored once and attached to every row's intent.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.activity.NetworkingDetails;
import com.meldelia.model.AffiliateTierModel;

import java.util.ArrayList;

/**
 * Tier rows of MyNetworking (tier, member count, amount). A tap opens NetworkingDetails with the
 * tier as "myNetworkingVO" and the user id as "userID".
 */
public class CustomBaseAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<AffiliateTierModel> mList;
    /**
     * Passed unchanged to NetworkingDetails as the "userID" extra.
     */
    private String userId;

    public CustomBaseAdapter(Context mContext, ArrayList<AffiliateTierModel> mList, int type, String userId) {
        this.mContext = mContext;
        this.mList = mList;
        this.userId = userId;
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
        // Position is used as the id, so ids change whenever rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view gets its three texts and its listener replaced, so nothing from an
        // earlier position remains on it.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.row_affiliate_tier, parent, false);
        }
        final AffiliateTierModel model = mList.get(position);
        ((TextView) convertView.findViewById(R.id.tv_tier)).setText(model.getTier());
        ((TextView) convertView.findViewById(R.id.tv_tier_count)).setText(model.getCount());
        ((TextView) convertView.findViewById(R.id.tv_tier_amount)).setText(model.getAmount());
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NetworkingDetails.class);
                // The extra keys "myNetworkingVO" and "userID" must match the names
                // NetworkingDetails reads.
                intent.putExtra("myNetworkingVO", model);
                intent.putExtra("userID", userId);
                mContext.startActivity(intent);
            }
        });
        return convertView;
    }
}
