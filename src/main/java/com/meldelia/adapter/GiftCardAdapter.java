/*
 * RecyclerView adapter that shows each GiftModel's name and image. Glide loads the image and uses
 * giftcard_background while loading and on error. A tap copies the brand's name, image,
 * descriptions, disclaimer and terms into static AppConstant fields, starts CardDetailsActivity
 * and finishes the host, which must therefore be an Activity.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meldelia.R;
import com.meldelia.activity.CardDetailsActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.GiftModel;

import java.util.ArrayList;

/**
 * Gift card brands of DigitalGiftActivity. A tap keeps the brand in AppConstant and opens
 * CardDetailsActivity (whose back button starts DigitalGiftActivity again, so this one closes).
 */
public class GiftCardAdapter extends RecyclerView.Adapter<GiftCardAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<GiftModel> modelArrayList;

    public GiftCardAdapter(Context mContext, ArrayList<GiftModel> modelArrayList) {
        this.mContext = mContext;
        this.modelArrayList = modelArrayList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_gift_card, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final GiftModel giftModel = modelArrayList.get(position);
        holder.tvGiftName.setText(giftModel.getGiftName());
        // Glide ties the load to the context's lifecycle. into() cancels any earlier load on this
        // recycled ImageView, so a previous row's image cannot land here.
        Glide.with(mContext).load(giftModel.getGiftImage()).placeholder(R.drawable.giftcard_background)
                .error(R.drawable.giftcard_background).into(holder.imgGift);
        // The listener is replaced on each bind, so a recycled row always opens the brand it now
        // shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All six brand fields are overwritten together on each tap, so no field from a
                // previously chosen brand remains.
                AppConstant.BrandName = giftModel.getGiftName();
                AppConstant.CardImage = giftModel.getGiftImage();
                AppConstant.DescriptionView = giftModel.getGiftDescription();
                AppConstant.ShortDesciptionView = giftModel.getGiftShortDescription();
                AppConstant.DisclaimerView = giftModel.getGiftDis();
                AppConstant.TermsView = giftModel.getGiftTream();
                mContext.startActivity(new Intent(mContext, CardDetailsActivity.class));
                ((Activity) mContext).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Count follows the list passed in by reference, not a copy.
        return modelArrayList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgGift;
        TextView tvGiftName;

        ViewHolder(View itemView) {
            super(itemView);
            imgGift = itemView.findViewById(R.id.img_gift_card);
            tvGiftName = itemView.findViewById(R.id.tv_gift_card_name);
        }
    }
}
