/*
 * RecyclerView adapter that reads rows straight from a JSONArray of objects and reuses the
 * row_lead layout for name, product, formatted extra amount and date. optString returns an empty
 * string for a missing key, so absent fields show blank instead of throwing.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.R;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rows of the "Extra Pay" history tab: the referral, its product, the extra amount and the date.
 */
public class ExtraPayAdapter extends RecyclerView.Adapter<ExtraPayAdapter.ViewHolder> {
    Context mContext;
    JSONArray extraPayList;

    public ExtraPayAdapter(Context mContext, JSONArray extraPayList) {
        this.mContext = mContext;
        this.extraPayList = extraPayList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.row_lead, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // optJSONObject gives null if the element here is not an object. The next line would then
        // throw NullPointerException.
        JSONObject object = extraPayList.optJSONObject(position);
        // A missing first or last name leaves a stray space beside the other part.
        holder.tvLeadName.setText(object.optString("firstname") + " " + object.optString("lastname"));
        holder.tvLeadProduct.setText(object.optString("product_name"));
        // The contact label of the shared layout shows the amount. It is formatted through the
        // extra_pay_amount string resource, with the raw extra_pay text as its argument.
        holder.tvLeadContact.setText(mContext.getString(R.string.extra_pay_amount, object.optString("extra_pay")));
        holder.tvLeadDate.setText(object.optString("added_on"));
    }

    @Override
    public int getItemCount() {
        // Count is read from the array each time, so changes to the array need a notify call on
        // the adapter.
        return extraPayList.length();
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
