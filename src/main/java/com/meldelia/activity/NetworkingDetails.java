/*
 * Shows the members under one affiliate tier picked on the previous screen, each with a name, code
 * and amount. The tier arrives as an AffiliateTierModel parcelable under "myNetworkingVO", and its
 * child code is posted with the user id to the affiliate-user service. The reply becomes
 * AffiliateUserModel rows for CustomBaseUserAdapter. As on the tier screen, the fetch runs only
 * when AppConstant.isConnected reports a connection, and the InternetConnection Retry callback
 * repeats that check and fetch.
 */
package com.meldelia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.CustomBaseUserAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.model.AffiliateTierModel;
import com.meldelia.model.AffiliateUserModel;
import com.meldelia.utility.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class NetworkingDetails extends Activity implements InternetConnection {

    ImageView imgLogo;
    ProgressBar imgProgress;
    ListView listView;
    ImageView ivAddReferral;
    /**
     * Field initialisers run before onCreate, so this reference to the activity is ready for the
     * lifecycle methods and the response callback.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        setContentView(R.layout.layout_mynetwrk_details);
        DatabaseAdapter.init();
        configureActionBar();
        imgLogo = findViewById(R.id.imgLogo);
        imgProgress = findViewById(R.id.imgProgress);
        // imgLogo and imgProgress are found before setTheme, which passes them to setTitlebarLogo.
        ivAddReferral = findViewById(R.id.ivAddReferral);
        setTheme();
        // Found before the fetch starts because the response callback sets its adapter.
        listView = findViewById(R.id.listView);
        if(AppConstant.isConnected(context, NetworkingDetails.this, findViewById(R.id.linMyNetworkDetails), 1))
            getAffiliateUser();
        AppConstant.addReferralFromAllScreen(ivAddReferral, NetworkingDetails.this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getAffiliateUser() {
        Map<String, String> params = new HashMap<>();
        // getChildcode is called on this model right away, so the starting intent must carry the
        // "myNetworkingVO" extra.
        AffiliateTierModel model = getIntent().getParcelableExtra("myNetworkingVO");
        params.put(AppConstant.GetAffiliateUserKeys.USER_ID.getKey(), AppConstant.USER_ID_VALUE);
        // Concatenating with "" turns the child code into the String value the params map needs.
        params.put(AppConstant.GetAffiliateUserKeys.CODE.getKey(), model.getChildcode() + "");
        String webservice = WebServices.GET_AFFILIATE_USER;
        // Unlike the tier list, this is a POST, with the user id and code passed in params rather
        // than in the path.
        PostApi api = new PostApi(params, webservice, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                ArrayList<AffiliateUserModel> models = new ArrayList<>();
                try {

                    JSONObject respObj = new JSONObject(result);
                    // Only a success value of "1", compared without regard to case, is handled;
                    // any other reply is dropped with no toast and the list stays empty.
                    if (respObj.getString("success").equalsIgnoreCase("1")) {
                        JSONObject dataObj = respObj.getJSONObject("result");
                        JSONArray dataArr = dataObj.getJSONArray("data");
                        if (dataArr.length() > 0) {
                            for (int i = 0; i < dataArr.length(); i++) {
                                // Inside the callback this loop variable shadows the tier model
                                // read from the intent.
                                AffiliateUserModel model = new AffiliateUserModel();
                                // A member lacking user_id, name, code or amount throws
                                // JSONException, which ends the whole parse with no rows shown.
                                JSONObject obj = (JSONObject) dataArr.get(i);
                                model.setUser_id(obj.getString("user_id"));
                                model.setName(obj.getString("name"));
                                model.setCode(obj.getString("code"));
                                // Blank amounts read "0 $"; others get " $" appended, e.g. "7"
                                // becomes "7 $".
                                if (obj.getString("amount").equals("")) {
                                    model.setAmount("0 $");
                                } else {
                                    model.setAmount(obj.getString("amount") + " $");
                                }
                                models.add(model);
                            }
                            // The adapter gets mode 2 and the "userID" intent extra, rather than
                            // the preferences user id used on the tier screen.
                            CustomBaseUserAdapter adapter = new CustomBaseUserAdapter(context, models, 2, getIntent().getStringExtra("userID"));

                            listView.setAdapter(adapter);
                        } else {
                            // An empty member list shows the same "Tier not found" toast as the
                            // tier screen.
                            Toast.makeText(NetworkingDetails.this, "Tier not found", Toast.LENGTH_LONG).show();
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String result) {
                // Request failures show the callback's text unchanged.
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }


    private void configureActionBar() {
        TextView title = findViewById(R.id.textTitle);
        // The title is the fixed my_network_details string; unlike the tier screen, it is not
        // looked up in the database.
        title.setText(getResources().getString(R.string.my_network_details));
        findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void setTheme() {

        AppConstant.setTitlebarLogo(context, imgLogo, imgProgress);
        AppConstant.setBackgroungcolor(findViewById(R.id.appBarLayout), SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        // The tab colour paints this screen's tab bar, and its members and revenue labels get the
        // tab text colour.
        AppConstant.setBackgroungcolor(findViewById(R.id.lin_tab_bar_details), SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TAB_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.textTitle), SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.txt_members), SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.txt_revenue), SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, findViewById(R.id.imgBack));
        // INVISIBLE rather than GONE hides the right-hand toolbar text but keeps its space in the
        // layout.
        findViewById(R.id.textRight).setVisibility(View.INVISIBLE);
    }
    @Override
    public void Retry(int tag) {
        if(AppConstant.isConnected(context, NetworkingDetails.this, findViewById(R.id.linMyNetworkDetails), 1))
            getAffiliateUser();
    }

}
