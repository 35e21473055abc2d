/*
 * Binds SearchBank results to rows and starts beneficiary creation for the tapped bank. Each row
 * shows the institution name, a branch line built from branch, first address line and city, and
 * the SWIFT/BIC code. The tapped SearchBank object itself travels in the intent, so SearchBank has
 * to be a type that Intent.putExtra accepts.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.activity.CreateBankBeneficiary;
import com.meldelia.model.SearchBank;

import java.util.ArrayList;

/**
 * Banks found by SearchBanks. A tap opens CreateBankBeneficiary with the bank as the
 * "searchBankModel" extra.
 */
public class SearchBankAdapter extends RecyclerView.Adapter<SearchBankAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<SearchBank> searchBankArrayList;

    public SearchBankAdapter(Context mContext, ArrayList<SearchBank> searchBankArrayList) {
        this.mContext = mContext;
        this.searchBankArrayList = searchBankArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_search_bank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // final so the listener sends the bank bound to this row at bind time.
        final SearchBank searchBank = searchBankArrayList.get(position);
        holder.tvBankName.setText(searchBank.getInstitutionName());
        // Parts are joined by a comma and a space, e.g. branch "A", address "B" and city "C" give
        // "A, B, C"; a null part shows as the text null.
        holder.tvBranch.setText(searchBank.getBranchName() + ", " + searchBank.getAddressLine1() + ", " + searchBank.getCity());
        holder.tvSwift.setText(searchBank.getSWIFTBIC());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SearchBankActivity hands over the application context
                mContext.startActivity(new Intent(mContext, CreateBankBeneficiary.class)
                        .putExtra("searchBankModel", searchBank)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The size is read from the list on each call, so results replaced by the caller appear
        // only after a notify.
        return searchBankArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBankName, tvBranch, tvSwift;

        ViewHolder(View itemView) {
            super(itemView);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
            tvBranch = itemView.findViewById(R.id.tv_bank_branch);
            tvSwift = itemView.findViewById(R.id.tv_bank_swift);
        }
    }
}
