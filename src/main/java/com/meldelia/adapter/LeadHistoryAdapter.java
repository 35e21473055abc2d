/*
 * Binds a list of Lead_model referrals to RecyclerView rows and turns a row tap into an edit
 * session. Each row shows the full name, the product, phone and email, and the added-on date. A
 * tap writes the tapped lead and the EDIT_LEAD action into AppConstant's static fields and then
 * starts AddLeadActivity, so that screen gets its input from this shared state rather than from
 * intent extras.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.activity.AddLeadActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.Lead_model;

import java.util.ArrayList;

/**
 * Referral rows of a history tab. A tap opens the referral in AddLeadActivity for view/edit.
 */
public class LeadHistoryAdapter extends RecyclerView.Adapter<LeadHistoryAdapter.ViewHolder> {
    /**
     * Used both to inflate rows and to start AddLeadActivity, so it must be a Context that can
     * start activities.
     */
    Context mContext;
    /**
     * Held by reference and read on every bind and count, so changes made by the owner show only
     * after it notifies the adapter.
     */
    ArrayList<Lead_model> leadList;

    public LeadHistoryAdapter(Context mContext, ArrayList<Lead_model> leadList) {
        this.mContext = mContext;
        this.leadList = leadList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_lead, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the click listener captures the lead bound at this moment, not whatever a
        // recycled holder shows later.
        final Lead_model lead = leadList.get(position);
        holder.tvLeadName.setText(lead.getFirstname() + " " + lead.getLastname());
        holder.tvLeadProduct.setText(lead.getProduct_name());
        holder.tvLeadContact.setText(lead.getPhone() + "  " + lead.getEmail());
        holder.tvLeadDate.setText(lead.getAdded_on());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both statics are set before startActivity so they are in place when
                // AddLeadActivity starts.
                AppConstant.selectLead = lead;
                AppConstant.ACTION = AppConstant.EDIT_LEAD;
                mContext.startActivity(new Intent(mContext, AddLeadActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        return leadList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvLeadName, tvLeadProduct, tvLeadContact, tvLeadDate;

        ViewHolder(View itemView) {
            super(itemView);
            tvLeadName = itemView.findViewById(R.id.tv_lead_name);
            tvLeadProduct = itemView.findViewById(R.id.tv_lead_product);
            tvLeadContact = itemView.findViewById(R.id.tv_lead_contact);
            tvLeadDate = itemView.findViewById(R.id.tv_lead_date);
        }
    }
}
