package com.meldelia.api;

import android.content.Context;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.webservices.WebCall;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * GETs the design of a company (GET_APP_DESIGN + code) and stores it before onResult; an unknown
 * code answers success "0" with a message (onFailed). result: a flat object, each plain value
 * stored as a string pref under its key, colours ("...color..." keys) with a leading '#':
 * company_code, company_id, title, app_title, is_app_icon_change_enabled ("1" = icon flow),
 * app_toolbar_color, app_toolbar_text_color, app_textbox_color, app_textbox_text_color,
 * app_textbox_background, app_button_color, app_button_text_color, app_background_color,
 * app_link_text_color, app_tab_color, app_tab_text_color, app_splash_background_color,
 * app_drawers_background_color, app_drawers_text_color, app_left_menu_text_color,
 * app_left_menu_bkgrnd_color, app_reward_bkg_color, app_reward_txt_color, app_graph_veri_color,
 * app_graph_unveri_color, app_graph_sold_color, app_graph_closed_color (colours),
 * app_logo, app_spalsh_logo, app_toolbar_logo, app_background_image, app_splash_background_image,
 * banner_image (image URLs or ""), appworklink, app_works, franchisee_terms_and_conditions,
 * feature switches ("true"/"false": add_referrals, referral_history, products_list, how_app_works,
 * dashboard_display, meldelia_wallet, doc_permission, contact_us, addadvocator, rat_rev, chatenable,
 * shareenable, url_enable, monitoring_link; "1"/"0": is_enable_mlm), becomeadvocate,
 * refer_your_code, share_message, google_play_link, apple_app_link, wallet keys (client_id,
 * client_secret, spn_acc_no, bankTranser, giftCard, debitCard, paypal: "true"/"false"),
 * and two arrays: "monlink" -> AppConstant.jsonArrayMonlink, "revlink" -> AppConstant.jsonArrayRevLink,
 * each [{"id":"1","logo":"<image URL>","link":"<URL>","title":"Google"}].
 * After storing, the company's titles are loaded (WebCall.loadHeaderContain).
 */
public class GetAppDesignApi {

    public GetAppDesignApi(final String companyCode, final Context mContext, final OnResultReceived onResultReceived, boolean showProgress) {
        new PostApi(null, WebServices.GET_APP_DESIGN + companyCode, Request.Method.GET, mContext, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    storeDesign(mContext, companyCode, new JSONObject(result).getJSONObject(AppConstant.SERVERRESULT));
                } catch (JSONException e) {
                    onResultReceived.onFailed("Invalid design");
                    return;
                }
                new WebCall().loadHeaderContain(mContext);
                onResultReceived.onResult(result);
            }

            @Override
            public void onFailed(String errorMessage) {
                onResultReceived.onFailed(errorMessage);
            }
        }, showProgress);
    }

    private static void storeDesign(Context mContext, String companyCode, JSONObject design) {
        SharedPreferencesManager.setStringValue(mContext, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), companyCode);
        ResponseParser.storeValues(mContext, design);
        Iterator<String> keys = design.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = SharedPreferencesManager.getStringValue(mContext, key, "");
            if (key.contains("color") && !value.isEmpty() && !value.startsWith("#")) {
                SharedPreferencesManager.setStringValue(mContext, key, "#" + value);
            }
        }
        // the screens read these two under the DesignAPIKeys spelling
        SharedPreferencesManager.setStringValue(mContext, AppConstant.DesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR.getKey(),
                SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_SPLASH_BACKGROUND_COLOR.getKey(), ""));
        SharedPreferencesManager.setStringValue(mContext, AppConstant.DesignAPIKeys.APP_DRAWERS_BACKGROUND_COLOR.getKey(),
                SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_DRAWERS_BACKGROUND_COLOR.getKey(), ""));
        JSONArray monLink = design.optJSONArray("monlink");
        JSONArray revLink = design.optJSONArray("revlink");
        AppConstant.jsonArrayMonlink = monLink == null ? new JSONArray() : monLink;
        AppConstant.jsonArrayRevLink = revLink == null ? new JSONArray() : revLink;
        // the splash loads the design on every start; a signed-in user is not parsed again then
        AppConstant.USER_ID_VALUE = SharedPreferencesManager.getStringValue(mContext, AppConstant.USER_ID, "");
    }
}
