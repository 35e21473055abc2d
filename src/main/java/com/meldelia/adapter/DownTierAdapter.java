/*
 * RecyclerView adapter that binds each UserResultList to a row of five labels. The holder looks up
 * its views once at creation, so binding only sets text. Rows have no click handling.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.model.UserResultList;

import java.util.List;

/**
 * Downline rows of DownLineActivity: name, tier level, email, phone and the date added.
 */
public class DownTierAdapter extends RecyclerView.Adapter<DownTierAdapter.ViewHolder> {

    private Context mContext;
    private List<UserResultList> mList;

    public DownTierAdapter(Context mContext, List<UserResultList> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_down_tier, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        UserResultList user = mList.get(position);
        // First and last name are joined by one space. A null part prints as the word null,
        // because of Java string concatenation.
        holder.tvName.setText(user.getFirstname() + " " + user.getLastname());
        // The txt_tier_level resource text, a space, then the level. For example, level 2 gives
        // "<prefix> 2".
        holder.tvTier.setText(mContext.getString(R.string.txt_tier_level) + " " + user.getTier_level());
        holder.tvEmail.setText(user.getEmail());
        holder.tvPhone.setText(user.getPhone());
        holder.tvAdded.setText(user.getAdded_on());
    }

    @Override
    public int getItemCount() {
        // Count follows the list reference passed in, so changes to that list need a notify call
        // on the adapter.
        return mList.size();
    }

    /**
     * The holder is static, so it keeps no hidden reference to the adapter.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvTier, tvEmail, tvPhone, tvAdded;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_down_name);
            tvTier = itemView.findViewById(R.id.tv_down_tier);
            tvEmail = itemView.findViewById(R.id.tv_down_email);
            tvPhone = itemView.findViewById(R.id.tv_down_phone);
            tvAdded = itemView.findViewById(R.id.tv_down_added);
        }
    }
}
