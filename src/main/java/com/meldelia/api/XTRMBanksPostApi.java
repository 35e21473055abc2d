package com.meldelia.api;

import android.content.Context;

import com.meldelia.Callback.OnResultReceived;

import java.util.HashMap;

/**
 * XTRM bank requests: POST jsonBody as application/json with "Authorization: <token_type> <access_token>".
 * Used for SearchBanks, GetBankWithdrawTypes, GetBankDynamicValidationRules and CreateBankBeneficiary
 * (bodies built by SearchBankActivity / CreateBankBeneficiary); the raw answer goes to onResult.
 */
public class XTRMBanksPostApi {

    public XTRMBanksPostApi(HashMap<String, String> params, String url, final String jsonBody, int method, final Context mContext,
                            final OnResultReceived onResultReceived, boolean flag) {
        new XTRMGetWalletTransactionPostApi(params, url, method, mContext, jsonBody, onResultReceived, flag);
    }
}
