/*
 * Shows linked bank accounts as single-choice rows and starts the next withdrawal step from the
 * chosen one. The selection lives in each Linkbank's own selected flag, not in the adapter: a tap
 * on a row or its radio button clears every flag except the tapped item's and rebinds all rows.
 * getSelectedItem reads that flag back, and create_group routes on its result, starting the bank
 * search when nothing is chosen and BankPaymentActivity with the account's details otherwise.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.activity.BankPaymentActivity;
import com.meldelia.activity.SearchBankActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.Linkbank;

import java.util.ArrayList;

/**
 * Linked bank accounts, one of which can be chosen (Linkbank.isSelected).
 */
public class LinkBankAdapter extends RecyclerView.Adapter<LinkBankAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<Linkbank> modelArrayList;

    public LinkBankAdapter(Context mContext, ArrayList<Linkbank> modelArrayList) {
        this.mContext = mContext;
        this.modelArrayList = modelArrayList;
    }

    /**
     * The chosen account, or null when none is chosen.
     */
    public Linkbank getSelectedItem() {
        // Scans in list order and returns the first flagged item; after any tap exactly one flag
        // is set, but flags already true in the incoming list stay until the first tap.
        for (Linkbank linkbank : modelArrayList) {
            if (linkbank.isSelected()) {
                return linkbank;
            }
        }
        return null;
    }

    /**
     * Toolbar action of LinkBanksActivity: withdraw to the chosen account, or link a bank when
     * none is chosen.
     */
    public void create_group(Context context, Linkbank linkbank) {
        // A null account, as getSelectedItem returns when nothing is chosen, sends the user to
        // find and link a bank instead of paying.
        if (linkbank == null) {
            context.startActivity(new Intent(context, SearchBankActivity.class));
        } else {
            // Set to the string "false", the same value the bank path in PaymentOptionAdapter
            // writes, before the payment screen starts.
            AppConstant.isGiftCard = "false";
            // The account goes over as separate extras keyed by AppConstant names; no Linkbank
            // object is put in the intent.
            context.startActivity(new Intent(context, BankPaymentActivity.class)
                    .putExtra(AppConstant.NAME, linkbank.getBeneficiaryName())
                    .putExtra(AppConstant.BANK_NAME, linkbank.getBankName())
                    .putExtra(AppConstant.ACCOUNT_NUMBER, linkbank.getAccountNumber())
                    .putExtra(AppConstant.PAYMENT_METHOD, linkbank.getPaymentMethods())
                    .putExtra(AppConstant.BENI_ID, linkbank.getBeneficiaryId()));
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_link_bank, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final Linkbank linkbank = modelArrayList.get(position);
        holder.tvBankName.setText(linkbank.getBankName() + " - " + linkbank.getBranchName());
        holder.tvBeneficiaryName.setText(linkbank.getBeneficiaryName());
        holder.tvAccountNumber.setText(linkbank.getAccountNumber());
        // The checked state comes from the model on every bind, so a recycled row never keeps an
        // old check.
        holder.rbSelected.setChecked(linkbank.isSelected());
        // One listener serves both the row and the radio button, so tapping either has the same
        // effect.
        View.OnClickListener select = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (Linkbank item : modelArrayList) {
                    // Identity comparison: only the very object bound to this row becomes
                    // selected, even if another item has equal fields.
                    item.setSelected(item == linkbank);
                }
                // Every row is rebound because the row that lost its selection may be anywhere in
                // the list.
                notifyDataSetChanged();
            }
        };
        holder.itemView.setOnClickListener(select);
        holder.rbSelected.setOnClickListener(select);
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvBankName, tvBeneficiaryName, tvAccountNumber;
        RadioButton rbSelected;

        ViewHolder(View itemView) {
            super(itemView);
            tvBankName = itemView.findViewById(R.id.tv_link_bank_name);
            tvBeneficiaryName = itemView.findViewById(R.id.tv_link_beneficiary_name);
            tvAccountNumber = itemView.findViewById(R.id.tv_link_account_number);
            rbSelected = itemView.findViewById(R.id.rb_link_bank);
        }
    }
}
