package com.meldelia.api;

import android.content.Context;

import com.meldelia.Callback.OnResultReceived;

import java.util.HashMap;

/**
 * XTRM gift card withdrawal (WebServices.XTRM_USERGIFTWITHDRAWFUND): POST jsonBody as application/json
 * with "Authorization: <token_type> <access_token>",
 * {"UserWithdrawFund":{"request":{..,"Amount","PaymentMethodId","sku","UserGiftCardEmailID","OTP":""|"<code>"}}};
 * the raw answer goes to onResult.
 */
public class XTRMGiftCardTransactionPostApi {

    public XTRMGiftCardTransactionPostApi(HashMap<String, String> params, String url, int method, final Context mContext,
                                          final String jsonBody, final OnResultReceived onResultReceived, boolean flag) {
        new XTRMGetWalletTransactionPostApi(params, url, method, mContext, jsonBody, onResultReceived, flag);
    }
}
