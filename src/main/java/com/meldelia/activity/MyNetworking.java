/*
 * Lists the user's affiliate tiers with each tier's child code, member count and amount, plus an
 * overall total, fetched from the affiliate-tier web service. onCreate finds and themes the views,
 * then fetches only if AppConstant.isConnected reports a connection for the linMyNetwork layout.
 * Retry, the InternetConnection callback, repeats that check and fetch. The reply arrives in an
 * OnResultReceived callback that builds AffiliateTierModel rows for CustomBaseAdapter and writes
 * the total into the bottom bar.
 */
package com.meldelia.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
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
import com.meldelia.adapter.CustomBaseAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.model.AffiliateTierModel;
import com.meldelia.utility.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MyNetworking extends AppCompatActivity implements InternetConnection {

    ImageView imgLogo;
    ProgressBar imgProgress;
    ListView listView;
    ImageView ivAddReferral;
    TextView bottom_amount_textview;
    /**
     * Field initialisers run before onCreate, so this reference to the activity is ready for the
     * lifecycle methods and the response callback.
     */
    Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        setContentView(R.layout.layout_mynetwrk);
        // Initialised before configureActionBar, which reads the screen title through
        // DatabaseAdapter.getInstance().
        DatabaseAdapter.init();
        configureActionBar();
        imgLogo = findViewById(R.id.imgLogo);
        imgProgress = findViewById(R.id.imgProgress);
        listView = findViewById(R.id.listView);
        ivAddReferral = findViewById(R.id.ivAddReferral);
        // imgLogo and imgProgress must be found before this call, since setTheme passes them to
        // setTitlebarLogo.
        setTheme();
        // Found before the fetch starts because the response callback writes the total into it.
        bottom_amount_textview = findViewById(R.id.bottom_amount_textview);
        if(AppConstant.isConnected(context, MyNetworking.this, findViewById(R.id.linMyNetwork), 1))
            getAffiliateTier();

        AppConstant.addReferralFromAllScreen(ivAddReferral, MyNetworking.this);
    }

    private void getAffiliateTier() {
        HashMap<String, String> params = new HashMap<>();
        // A GET request: the user id is appended to the service path, so params stays empty.
        String webservice = WebServices.GET_AFFILIATE_TIER + AppConstant.USER_ID_VALUE;
        PostApi api = new PostApi(params, webservice, Request.Method.GET, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                ArrayList<AffiliateTierModel> models = new ArrayList<>();
                try {

                    JSONObject respObj = new JSONObject(result);
                    // The server flags success with the string "1", compared without regard to
                    // case; any other value takes the message branch below.
                    if (respObj.getString("success").equalsIgnoreCase("1")) {
                        JSONObject dataObj = respObj.getJSONObject("result");
                        JSONArray dataArr = dataObj.getJSONArray("data");
                        if (dataArr.length() > 0) {
                            for (int i = 0; i < dataArr.length(); i++) {
                                AffiliateTierModel model = new AffiliateTierModel();
                                // Each entry must hold tier, childcode, count and amount. A
                                // missing key throws JSONException, which ends the whole parse, so
                                // no rows and no total are shown.
                                JSONObject obj = (JSONObject) dataArr.get(i);
                                model.setTier(obj.getString("tier"));
                                model.setChildcode(obj.getString("childcode"));
                                model.setCount(obj.getString("count"));
                                // An empty amount shows as "0 $"; otherwise " $" is appended, e.g.
                                // "12.50" becomes "12.50 $".
                                if (obj.getString("amount").equals("")) {
                                    model.setAmount("0 $");
                                } else {
                                    model.setAmount(obj.getString("amount") + " $");
                                }
                                models.add(model);
                            }
                            bottom_amount_textview.setText(dataObj.getString("total") + " $");
                            // The adapter gets mode 1 and the user_id stored in preferences;
                            // NetworkingDetails uses mode 2 with an id taken from its intent.
                            CustomBaseAdapter adapter = new CustomBaseAdapter(context, models, 1, SharedPreferencesManager.getStringValue(context, "user_id", ""));
                            listView.setAdapter(adapter);
                        } else {
                            Toast.makeText(MyNetworking.this, "Tier not found", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Strips the JSON-array brackets and quotes around a single message, e.g.
                        // ["Invalid user"] becomes Invalid user, and resets the total to "0 $".
                        Toast.makeText(MyNetworking.this, respObj.getString("message").replace("[\"", "").replace("\"]", ""), Toast.LENGTH_LONG).show();
                        bottom_amount_textview.setText("0 $");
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home item closes the screen; super is still called afterwards for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void configureActionBar() {
        TextView title = findViewById(R.id.textTitle);
        // The title is looked up under "left_my_network" for the stored company code, with a fixed
        // fallback code when none is saved. A result that is the text "null" or empty falls back
        // to the my_network string.
        String titleName = DatabaseAdapter.getInstance().getTitleName("left_my_network", SharedPreferencesManager.getStringValue(context,AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(),"0000"));

        if (!titleName.equals("null") && !titleName.isEmpty()){
            title.setText(titleName);
        } else {
            title.setText(getString(R.string.my_network));
        }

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
        // The toolbar colour paints both the app bar and bottom_layout. The tab colour paints the
        // header strip and the tab bar, whose column labels get the tab text colour.
        AppConstant.setBackgroungcolor(findViewById(R.id.appBarLayout), SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(findViewById(R.id.bottom_header_layout), SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TAB_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(findViewById(R.id.lin_tab_bar), SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TAB_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.txt_tier_level), SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.txt_members), SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.txt_revenue), SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.textTitle), SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(findViewById(R.id.bottom_header_title_textview), SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TAB_TEXT_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(findViewById(R.id.bottom_layout), SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, findViewById(R.id.imgBack));
        // INVISIBLE rather than GONE hides the right-hand toolbar text but keeps its space in the
        // layout.
        findViewById(R.id.textRight).setVisibility(View.INVISIBLE);
    }
    @Override
    public void Retry(int tag) {
        if (AppConstant.isConnected(context, this, findViewById(R.id.linMyNetwork), 1))
            getAffiliateTier();
    }

}
