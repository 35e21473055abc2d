/*
 * Declares the views of the gift-card transfer layout as final fields. Static factories either
 * inflate activity_gift_card_transfer or wrap a view that is already inflated, both through
 * DataBindingUtil with the default component or a given one. The concrete subclass collects the
 * views and calls the protected constructor. That constructor stores them and registers the
 * included header binding as contained, so the header's rebind requests go through this binding.
 */
package com.meldelia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.R;

public abstract  class ActivityGiftCardTransferBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText edtAmount;

    @NonNull
    public final EditText edtEmail;

    /**
     * This is the binding object of the included navigation layout, not a view. In the concrete
     * subclass its host view is the one stored as relTop.
     */
    @NonNull
    public final NavigationLayoutBinding header;

    @NonNull
    public final ImageView imgMonitoringMain;

    @NonNull
    public final ImageView ivGiftCard;

    @NonNull
    public final LinearLayout linButtons;

    @NonNull
    public final LinearLayout llGiftCards;

    @NonNull
    public final RelativeLayout relMonitoringMain;

    @NonNull
    public final RelativeLayout relTop;

    @NonNull
    public final RelativeLayout relWalletTop;

    @NonNull
    public final RelativeLayout relWalletTop2;

    @NonNull
    public final TextView tvCurrencyCode;

    @NonNull
    public final TextView tvFaceValue;

    @NonNull
    public final TextView tvMinValue;

    @NonNull
    public final TextView tvRewardName;

    @NonNull
    public final TextView tvStatus;

    /**
     * Label and value views come in pairs, such as txtUsernameText and txtUsername. The subclass
     * maps each half to its own slot, 12 and 16 for this pair.
     */
    @NonNull
    public final TextView txtAccountNumber;

    @NonNull
    public final TextView txtAccountNumberText;

    @NonNull
    public final TextView txtAvailableBalanceAmount;

    @NonNull
    public final TextView txtAvailableBalanceText;

    @NonNull
    public final TextView txtBankAddress;

    @NonNull
    public final TextView txtBankAddressText;

    @NonNull
    public final TextView txtBankDetails;

    @NonNull
    public final TextView txtBankDetails1;

    @NonNull
    public final TextView txtPaymentType;

    @NonNull
    public final TextView txtPaymentTypeText;

    @NonNull
    public final TextView txtUsername;

    @NonNull
    public final TextView txtUsernameText;

    /**
     * Parameters run in alphabetical field order, not layout order. The subclass must pass its
     * collected views in exactly this sequence, or fields will point at the wrong views or the
     * casts will throw. _localFieldCount sizes the table of observed fields; the subclass passes
     * 1, for the header.
     */
    protected ActivityGiftCardTransferBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnSubmit
        , EditText edtAmount
        , EditText edtEmail
        , NavigationLayoutBinding header
        , ImageView imgMonitoringMain
        , ImageView ivGiftCard
        , LinearLayout linButtons
        , LinearLayout llGiftCards
        , RelativeLayout relMonitoringMain
        , RelativeLayout relTop
        , RelativeLayout relWalletTop
        , RelativeLayout relWalletTop2
        , TextView tvCurrencyCode
        , TextView tvFaceValue
        , TextView tvMinValue
        , TextView tvRewardName
        , TextView tvStatus
        , TextView txtAccountNumber
        , TextView txtAccountNumberText
        , TextView txtAvailableBalanceAmount
        , TextView txtAvailableBalanceText
        , TextView txtBankAddress
        , TextView txtBankAddressText
        , TextView txtBankDetails
        , TextView txtBankDetails1
        , TextView txtPaymentType
        , TextView txtPaymentTypeText
        , TextView txtUsername
        , TextView txtUsernameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.edtAmount = edtAmount;
        this.edtEmail = edtEmail;
        this.header = header;
        // Routes the header's rebind requests through this binding. It must run after header is
        // assigned.
        setContainedBinding(this.header);
        this.imgMonitoringMain = imgMonitoringMain;
        this.ivGiftCard = ivGiftCard;
        this.linButtons = linButtons;
        this.llGiftCards = llGiftCards;
        this.relMonitoringMain = relMonitoringMain;
        this.relTop = relTop;
        this.relWalletTop = relWalletTop;
        this.relWalletTop2 = relWalletTop2;
        this.tvCurrencyCode = tvCurrencyCode;
        this.tvFaceValue = tvFaceValue;
        this.tvMinValue = tvMinValue;
        this.tvRewardName = tvRewardName;
        this.tvStatus = tvStatus;
        this.txtAccountNumber = txtAccountNumber;
        this.txtAccountNumberText = txtAccountNumberText;
        this.txtAvailableBalanceAmount = txtAvailableBalanceAmount;
        this.txtAvailableBalanceText = txtAvailableBalanceText;
        this.txtBankAddress = txtBankAddress;
        this.txtBankAddressText = txtBankAddressText;
        this.txtBankDetails = txtBankDetails;
        this.txtBankDetails1 = txtBankDetails1;
        this.txtPaymentType = txtPaymentType;
        this.txtPaymentTypeText = txtPaymentTypeText;
        this.txtUsername = txtUsername;
        this.txtUsernameText = txtUsernameText;
    }

    @NonNull
    public static ActivityGiftCardTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the process-wide default component and delegates to the four-argument overload,
        // which does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGiftCardTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is false, a non-null root still supplies layout parameters to the new
        // view. A null root supplies none.
        return DataBindingUtil.<ActivityGiftCardTransferBinding>inflate(inflater, R.layout.activity_gift_card_transfer, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGiftCardTransferBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGiftCardTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the caller must add the binding's root view to a hierarchy
        // itself.
        return DataBindingUtil.<ActivityGiftCardTransferBinding>inflate(inflater, R.layout.activity_gift_card_transfer, null, false, component);
    }
    public static ActivityGiftCardTransferBinding bind(@NonNull View view) {
        // Same as the two-argument bind, but with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGiftCardTransferBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Wraps a view already inflated from activity_gift_card_transfer. The inherited bind
        // resolves a binding for that layout id, and the result is cast to this type.
        return (ActivityGiftCardTransferBinding)bind(component, view, R.layout.activity_gift_card_transfer);
    }
}
