/*
 * Binds withdrawal methods to rows and routes a tap by the method's display name. Each recognised
 * name has its own target screen; the bank and gift-card paths first write AppConstant.isGiftCard,
 * and the gift-card path also stores the method id in AppConstant.PaymentId. The method id goes
 * along as an intent extra. After starting the next screen, the hosting Context, cast to
 * AdapterCallback, is told to finish, so the host must implement that interface.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldelia.Callback.AdapterCallback;
import com.meldelia.R;
import com.meldelia.activity.BankListActivity;
import com.meldelia.activity.DigitalGiftActivity;
import com.meldelia.activity.VirtualCardPaymentActivity;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.PaymentMethod;

import java.util.ArrayList;

/**
 * Withdraw methods of FundTransferOptionsActivity. A tap opens the method's screen (bank list,
 * gift cards, virtual card) and then closes the options screen through AdapterCallback.
 */
public class PaymentOptionAdapter extends RecyclerView.Adapter<PaymentOptionAdapter.ViewHolder> {

    private Context mContext;
    private ArrayList<PaymentMethod> paymentMethods;

    public PaymentOptionAdapter(Context mContext, ArrayList<PaymentMethod> paymentMethods) {
        this.mContext = mContext;
        this.paymentMethods = paymentMethods;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.row_payment_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PaymentMethod paymentMethod = paymentMethods.get(position);
        // getUserPaymentImage is used as a drawable resource id.
        holder.imgPayment.setImageResource(paymentMethod.getUserPaymentImage());
        holder.tvPayment.setText(paymentMethod.getUserPaymentMethodName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stays null for an unmatched name, which makes the tap do nothing.
                Intent intent = null;
                String name = paymentMethod.getUserPaymentMethodName();
                // Matching is exact and case-sensitive on the display name, so a name differing in
                // case or spacing falls through to no action.
                if (name.equals("Bank")) {
                    AppConstant.isGiftCard = "false";
                    intent = new Intent(mContext, BankListActivity.class);
                } else if (name.equals("Digital Gift Cards")) {
                    AppConstant.isGiftCard = "true";
                    AppConstant.PaymentId = paymentMethod.getUserPaymentMethodId();
                    intent = new Intent(mContext, DigitalGiftActivity.class);
                } else if (name.equals("Prepaid Virtual Debit Card")) {
                    intent = new Intent(mContext, VirtualCardPaymentActivity.class);
                }
                // PayPal has no screen
                if (intent != null) {
                    // onFinish runs only after startActivity, so the new screen is launched before
                    // the options screen is asked to close; a host that does not implement
                    // AdapterCallback throws ClassCastException at the cast.
                    mContext.startActivity(intent.putExtra(AppConstant.PAYMENT_METHOD_ID, paymentMethod.getUserPaymentMethodId()));
                    ((AdapterCallback) mContext).onFinish();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return paymentMethods.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPayment;
        TextView tvPayment;

        ViewHolder(View itemView) {
            super(itemView);
            imgPayment = itemView.findViewById(R.id.img_payment_option);
            tvPayment = itemView.findViewById(R.id.tv_payment_option);
        }
    }
}
