/*
 * Binds a list of CardItems to rows that show the reward name, the price and the status with its
 * currency. A tap copies every field of the chosen card into static AppConstant fields, starts
 * GiftCardTransferActivity and finishes the host. The context given to the constructor must
 * therefore be an Activity, or the cast fails with ClassCastException.
 */
package com.meldelia.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.activity.GiftCardTransferActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.CardItems;

import java.util.ArrayList;

/**
 * Cards of one brand in CardDetailsActivity. A tap keeps the card in AppConstant and opens
 * GiftCardTransferActivity (whose back button starts CardDetailsActivity again, so this one closes).
 */
public class CardDetailsAdapter extends RecyclerView.Adapter<CardDetailsAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<CardItems> items;

    public CardDetailsAdapter(Context mContext, ArrayList<CardItems> items) {
        this.mContext = mContext;
        this.items = items;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_card_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CardItems item = items.get(position);
        holder.tvRewardName.setText(item.getCI_rewardName());
        // FIXED_VALUE, compared without regard to case, shows a single face value. Any other type
        // shows a range built from the min and max, such as $10 - $500. A null value type would
        // throw NullPointerException here.
        if (item.getCI_valueType().equalsIgnoreCase("FIXED_VALUE")) {
            holder.tvValue.setText("$" + item.getCI_faceValue());
        } else {
            holder.tvValue.setText("$" + item.getCI_minValue() + " - $" + item.getCI_maxValue());
        }
        // Status and currency code are joined by two spaces.
        holder.tvStatus.setText(item.getCI_status() + "  " + item.getCI_currencyCode());
        // A new listener is set on every bind because holders are recycled. The final item
        // captured here is always the card now shown at this position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All eight card fields are overwritten on each tap, so no value from a previously
                // chosen card survives into the transfer screen.
                AppConstant.RewardName = item.getCI_rewardName();
                AppConstant.FaceValue = item.getCI_faceValue();
                AppConstant.MinValue = item.getCI_minValue();
                AppConstant.MaxValue = item.getCI_maxValue();
                AppConstant.ValueTypes = item.getCI_valueType();
                AppConstant.CardStatus = item.getCI_status();
                AppConstant.CurrencyCode = item.getCI_currencyCode();
                AppConstant.Sku = item.getCI_sku();
                mContext.startActivity(new Intent(mContext, GiftCardTransferActivity.class));
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Count follows the list passed in, which is held by reference rather than copied.
        return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvRewardName, tvValue, tvStatus;

        ViewHolder(View itemView) {
            super(itemView);
            tvRewardName = itemView.findViewById(R.id.tv_card_reward_name);
            tvValue = itemView.findViewById(R.id.tv_card_value);
            tvStatus = itemView.findViewById(R.id.tv_card_status);
        }
    }
}
