/*
 * Renders wallet transactions as rows of day, description with program and company, dollar amount,
 * and type, with no tap handling.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.model.TransactionModel;

import java.util.ArrayList;

/**
 * Wallet transaction rows under the header of activity_meldelia_wallet: date, description with
 * program and company, amount, type.
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference; the caller must notify the adapter after changing it.
     */
    private ArrayList<TransactionModel> modelArrayList;

    public TransactionAdapter(Context mContext, ArrayList<TransactionModel> modelArrayList) {
        this.mContext = mContext;
        this.modelArrayList = modelArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_wallet_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TransactionModel model = modelArrayList.get(position);
        // TransactionDate is yyyy-MM-ddTHH:mm:ss.SSS; the day part is shown
        String date = model.getTransactionDate();
        // Keeps the first ten characters; a null value or one shorter than ten is shown unchanged,
        // so substring never throws.
        holder.tvDate.setText(date != null && date.length() >= 10 ? date.substring(0, 10) : date);
        // The description is on the first line, and program and company are on a second line
        // joined by a hyphen; a null part shows as the text null.
        holder.tvDescription.setText(model.getDescription() + "\n" + model.getProgramName() + " - " + model.getCompanyName());
        // The amount is prefixed with a dollar sign as it is, with no number formatting or
        // rounding.
        holder.tvAmount.setText("$" + model.getAmount());
        holder.tvType.setText(model.getType());
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvDescription, tvAmount, tvType;

        ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_transaction_date);
            tvDescription = itemView.findViewById(R.id.tv_transaction_description);
            tvAmount = itemView.findViewById(R.id.tv_transaction_amount);
            tvType = itemView.findViewById(R.id.tv_transaction_type);
        }
    }
}
