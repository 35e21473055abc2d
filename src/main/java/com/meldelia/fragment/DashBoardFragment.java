/*
 * Builds the dashboard screen and picks one of three layouts from shared-preference flags: a plain
 * welcome message, a button panel with the wallet balance, or a referral pie chart filtered by a
 * date range. onCreate loads custom status names from the local database and starts the bonus
 * request, and onCreateView binds every view, applies theme colours through setTheme and wires
 * only the chosen layout. On the chart path, a date picker feeds the shared listener, which calls
 * StartDateLabel and then getChartData. That posts the range and rebuilds the slice lists, the
 * colour array, the legend adapter and the tap handler. The picked range lives in the static
 * AppConstant.STARTDATE and AppConstant.ENDDATE, so a newly created dashboard restores it. Wallet
 * results arrive through the WalletBalanceInterface callbacks.
 */
package com.meldelia.fragment;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.activity.LeadHistoryActivity;
import com.meldelia.activity.ProductActivity;
import com.meldelia.activity.WalletLoginActivity;
import com.meldelia.activity.WalletWebView;
import com.meldelia.adapter.LegendViewAdapter;
import com.meldelia.api.PostApi;
import com.meldelia.api.ResponseParser;
import com.meldelia.api.WebServices;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.interfaces.WalletBalanceInterface;
import com.meldelia.model.WalletBalance;
import com.meldelia.utility.ColorSwitch;
import com.meldelia.utility.SharedPreferencesManager;
import com.meldelia.webservices.WebCall;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.squareup.picasso.Picasso;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment passes itself as the InternetConnection to AppConstant.isConnected, which is how
 * Retry is reached. It also serves as the WalletBalanceInterface target of the wallet balance
 * call.
 */
public class DashBoardFragment extends Fragment implements InternetConnection, WalletBalanceInterface {

    private static final String TAG = DashBoardFragment.class.getSimpleName();
    /**
     * Holds one colour per chart slice, in the same order as labelsForValidation and entries. It
     * is rebuilt by setColorForPiChart and then shared by the PieDataSet and the legend adapter,
     * so it stays null until a chart with data has been drawn.
     */
    public int[] COLORFUL_COLORS;
    Context context;
    LinearLayout LinStartDate;
    LinearLayout LinStartEndDate;
    TextView textStartDate;
    TextView textEndDate;
    TextView textWelCome;
    TextView txt_add_refferal;
    TextView empty_msg;
    TextView textAmount;
    TextView textBonusMessage;
    TextView textTotalReward;
    TextView textTotalPaidAmount;
    TextView textPaidAmount;
    TextView textPaidAmountMessage;
    TextView tvUserMessage;
    /**
     * The raw "total" string from the chart reply. Only the exact text "0" counts as no data.
     */
    String total_count;
    RelativeLayout relWelcome;
    RelativeLayout relTotalReward;
    RelativeLayout rlRewardBonus;
    RelativeLayout relTotalPaidReward;
    RelativeLayout rlUserMessage;
    ImageView img_main;
    ImageView imgBanner;
    LinearLayout linear_layout_if_no_record_found;
    LinearLayout llFromToDateLayout;
    LinearLayout llisShowPieChart;
    int userId;
    private Button btn_add_referal;
    LinearLayout lin_main;
    RelativeLayout rel_main;
    TextView labelFromCalendar;
    TextView labelToCalendar;
    private Button btnAddReferral, btnMeldeliaWallte, btnReferralHistory;
    TextView tvTotalWalletAmount;
    ProgressDialog progressDialog;
    ImageView ivAddNewReferral;
    RecyclerView rvLegendDisplay;
    RelativeLayout llisHidePieChart;
    /**
     * Both calendars start at the moment the fragment is created. If no end date is picked, the
     * end of the range falls back to that day.
     */
    Calendar myCalendar = Calendar.getInstance();
    Calendar endCalendar = Calendar.getInstance();
    /**
     * Tells the single shared date listener which calendar to write: 0 for the start date, 1 for
     * the end date. The value is static, so every instance of this fragment shares it, and it must
     * be set just before each dialog is shown.
     */
    static public int SELECT_DATE = 0;
    /**
     * Both strings hold "yyyy-MM-dd" text, the same form that getChartData sends and that the
     * static AppConstant range fields store.
     */
    String startDate = "";
    String endDate = "";
    PieChart pieChart;
    /**
     * The three lists are parallel: index i in entries, labels and labelsForValidation describes
     * the same slice. labels carries the display text with the count appended, while
     * labelsForValidation keeps the bare name for matching.
     */
    ArrayList<PieEntry> entries;
    ArrayList<String> labels, labelsForValidation;
    /**
     * Maps status keys such as "tab_sold" to company-specific names. It is set to null when the
     * database read throws, and loadDBNames then falls back to the built-in names.
     */
    HashMap<String, String> graphNames = new HashMap<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity is kept as the Context for preferences, toasts, requests and intents.
        // It is also cast to Activity in loadAddReferralButtonInChart, which relies on it being
        // the activity.
        context = getActivity();
        entries = new ArrayList<>();
        labels = new ArrayList<>();
        // The lists are created once per fragment and then only cleared and refilled by
        // getChartData. The chart and the legend adapter can therefore keep references to them.
        labelsForValidation = new ArrayList<>();
        try {
            // If no company code is stored yet, the lookup uses "0000".
            graphNames = DatabaseAdapter.getInstance().getTabData(DatabaseAdapter.DEFAULT_LANG, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        } catch (Exception e) {
            e.printStackTrace();
            // Setting the map to null, rather than leaving the initial empty map, sends every
            // later name lookup straight to the default names.
            graphNames = null;
        }
        // The bonus request only starts when a connection is available. The parsed result goes to
        // ResponseParser, not to any view here. rel_main does not exist yet, so the offline notice
        // sits on the host's content view.
        if (AppConstant.isConnected(context, this, getActivity().findViewById(android.R.id.content), 1)) {
            getBonus(false);
        }
    }

    @Override
    public void Retry(int position) {
        // The position argument is not read. The method re-checks the connection against rel_main
        // and, if online, repeats the bonus request without a loader.
        if (AppConstant.isConnected(context, this, rel_main, 1)) {
            getBonus(false);
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_calender, container, false);
        relWelcome = view.findViewById(R.id.relWelcome);
        relTotalReward = view.findViewById(R.id.relTotalReward1);
        rlRewardBonus = view.findViewById(R.id.relTotalReward);
        relTotalPaidReward = view.findViewById(R.id.relTotalReward2);
        tvUserMessage = view.findViewById(R.id.tv_display_message);
        rlUserMessage = view.findViewById(R.id.rl_display_user_message);
        rel_main = view.findViewById(R.id.rel_main);
        pieChart = view.findViewById(R.id.chart);
        LinStartDate = view.findViewById(R.id.LinStartDate);
        linear_layout_if_no_record_found = view.findViewById(R.id.linear_layout_if_no_record_found);

        LinStartEndDate = view.findViewById(R.id.LinStartEndDate);
        lin_main = view.findViewById(R.id.lin_main);
        textStartDate = view.findViewById(R.id.textStartDate);
        textEndDate = view.findViewById(R.id.textEndDate);
        textWelCome = view.findViewById(R.id.textWelCome);
        txt_add_refferal = view.findViewById(R.id.txt_add_refferal);
        empty_msg = view.findViewById(R.id.txt_add_refferal_empty);
        textAmount = view.findViewById(R.id.textAmount);
        textBonusMessage = view.findViewById(R.id.textBonusMessage);
        textTotalReward = view.findViewById(R.id.textTotalReward);
        img_main = view.findViewById(R.id.img_main);
        imgBanner = view.findViewById(R.id.imgBanner);
        textTotalPaidAmount = view.findViewById(R.id.textTotalPaidAmount);
        textPaidAmount = view.findViewById(R.id.textPaidAmount);
        textPaidAmountMessage = view.findViewById(R.id.textPaidAmountMessage);
        labelFromCalendar = view.findViewById(R.id.label_from_calendar);
        labelToCalendar = view.findViewById(R.id.label_to_calendar);
        btn_add_referal = view.findViewById(R.id.btn_add_referal);
        llFromToDateLayout = view.findViewById(R.id.ll_from_to_date_layout);
        ivAddNewReferral = view.findViewById(R.id.ivAddnewReferral);
        rvLegendDisplay = view.findViewById(R.id.gvlabel);
        // The legend is shown as a two-column grid. It is filled later in getChartData with the
        // same labels and colours as the slices.
        rvLegendDisplay.setLayoutManager(new GridLayoutManager(context,2));
        btnAddReferral = view.findViewById(R.id.btnAddReferralMain);
        btnMeldeliaWallte = view.findViewById(R.id.btnMeldeliaWalletMain);
        btnReferralHistory = view.findViewById(R.id.btnReferralHistoryMain);
        tvTotalWalletAmount = view.findViewById(R.id.tvWalletAmount);
        llisHidePieChart = view.findViewById(R.id.llisHidePieChart);
        llisShowPieChart = view.findViewById(R.id.llisShowPieChart);
        AppConstant.fontAwesomeAdd(context, labelFromCalendar);
        AppConstant.fontAwesomeAdd(context, labelToCalendar);
        // setTheme must run after every view above is bound, because it styles views from all
        // three layouts whichever one ends up visible.
        setTheme();

        // A missing flag reads as "true". Any other stored value, compared case-insensitively,
        // hides the chart, the date range and the bonus box and shows only the welcome text.
        if (!SharedPreferencesManager.getStringValue(context, AppConstant.DashboardDisplay, "true").equalsIgnoreCase("true")) {
            linear_layout_if_no_record_found.setVisibility(View.GONE);
            pieChart.setVisibility(View.GONE);
            llFromToDateLayout.setVisibility(View.GONE);
            rlRewardBonus.setVisibility(View.GONE);
            rlUserMessage.setVisibility(View.VISIBLE);
            AppConstant.setTexColor(tvUserMessage, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
            // The same welcome text is also built in the all-buttons-off branch and in the chart's
            // empty branch. All three copies must be changed together.
            String welcomeMessage = "Welcome to " + context.getString(R.string.app_name) + ", you can start messaging by clicking menu at upper left side corner and go to messaging option. Thank you for being " + context.getString(R.string.app_name) + " customer";
            tvUserMessage.setText(welcomeMessage);
        } else {
            // The company code decides between the button panel with the wallet balance and the
            // date-filtered pie chart. The two containers are toggled as a pair, so exactly one of
            // them is visible.
            if (AppConstant.isWalletShowOnHomeScreen(SharedPreferencesManager.getStringValue(context, "company_code", ""))) {
                llisShowPieChart.setVisibility(View.VISIBLE);
                llisHidePieChart.setVisibility(View.GONE);
                if (SharedPreferencesManager.getStringValue(context, AppConstant.ReferralHistory, "true").equalsIgnoreCase("true")) {
                    btnReferralHistory.setVisibility(View.VISIBLE);
                    btnReferralHistory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The static tab index is set before the activity starts, so
                            // LeadHistoryActivity can read it as it opens. Index "0" is the same
                            // tab the chart handler uses for unverified referrals.
                            AppConstant.history_select_tab = "0";
                            context.startActivity(new Intent(context, LeadHistoryActivity.class));
                        }
                    });
                } else {
                    btnReferralHistory.setVisibility(View.GONE);
                }
                if (SharedPreferencesManager.getStringValue(context, AppConstant.MeldeliaWallet, "true").equalsIgnoreCase("true")) {
                    btnMeldeliaWallte.setVisibility(View.VISIBLE);
                    btnMeldeliaWallte.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // An empty AppConstant.WALLET_LOGIN sends the user to
                            // WalletLoginActivity first. Any other value opens WalletWebView
                            // directly.
                            if (AppConstant.WALLET_LOGIN.isEmpty()) {
                                startActivity(new Intent(context, WalletLoginActivity.class));
                            } else {
                                startActivity(new Intent(context, WalletWebView.class));
                            }
                        }
                    });
                } else {
                    btnMeldeliaWallte.setVisibility(View.GONE);
                }

                if (SharedPreferencesManager.getStringValue(context, AppConstant.AddReferrals, "true").equalsIgnoreCase("true")) {
                    btnAddReferral.setVisibility(View.VISIBLE);
                    btnAddReferral.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The company id defaults to an empty string when it is not stored, so
                            // the product URL would then end with a bare slash.
                            getProduct(SharedPreferencesManager.getStringValue(context, "company_id", ""));
                        }
                    });
                } else {
                    btnAddReferral.setVisibility(View.GONE);
                }

                // Show the welcome message only when all three dashboard buttons are disabled
                if (SharedPreferencesManager.getStringValue(context, AppConstant.ReferralHistory, "true").equalsIgnoreCase("true") || SharedPreferencesManager.getStringValue(context, AppConstant.MeldeliaWallet, "true").equalsIgnoreCase("true") || SharedPreferencesManager.getStringValue(context, AppConstant.AddReferrals, "true").equalsIgnoreCase("true")) {

                } else {
                    btnAddReferral.setVisibility(View.GONE);
                    btnMeldeliaWallte.setVisibility(View.GONE);
                    btnReferralHistory.setVisibility(View.GONE);
                    rlUserMessage.setVisibility(View.VISIBLE);
                    AppConstant.setTexColor(tvUserMessage, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
                    String welcomeMessage = "Welcome to " + context.getString(R.string.app_name) + ", you can start messaging by clicking menu at upper left side corner and go to messaging option. Thank you for being " + context.getString(R.string.app_name) + " customer";
                    tvUserMessage.setText(welcomeMessage);
                }
                // The balance request is made only on the button-panel path. Its result lands in
                // onWalletBalance or onFailureWallet, which fill tvTotalWalletAmount.
                getUserWalletBalance();
            } else {
                llisShowPieChart.setVisibility(View.GONE);
                llisHidePieChart.setVisibility(View.VISIBLE);
                // Chart styling is applied once, here, before any data arrives. getChartData only
                // sets data, colours and text on top of it.
                pieChartSetting();
                LinStartDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // SELECT_DATE must be set before the dialog opens, because the shared
                        // listener reads it to choose myCalendar. The dialog opens on myCalendar's
                        // current value, which is today or the last start date picked.
                        SELECT_DATE = 0;
                        new DatePickerDialog(getActivity(), date, myCalendar
                                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                    }
                });
                LinStartEndDate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The check uses the static start date, not the label text. A start date
                        // restored from a previous dashboard therefore lets the end picker open
                        // straight away.
                        if (AppConstant.STARTDATE.equals("")) {
                            Toast.makeText(context, "Please select from date", Toast.LENGTH_SHORT).show();
                        } else {
                            SELECT_DATE = 1;
                            new DatePickerDialog(getActivity(), date, endCalendar
                                    .get(Calendar.YEAR), endCalendar.get(Calendar.MONTH),
                                    endCalendar.get(Calendar.DAY_OF_MONTH)).show();
                        }
                    }
                });
                setAffiliateNames();
                // Each label is overwritten only when its static value is non-empty. An unset side
                // keeps the layout's placeholder text, which getChartData later compares against
                // the wallet_from_date and wallet_to_date strings.
                if (!AppConstant.STARTDATE.equals("") || !AppConstant.ENDDATE.equals("")) {
                    if (!AppConstant.STARTDATE.equals("")) {
                        textStartDate.setText(AppConstant.STARTDATE);
                    }
                    if (!AppConstant.ENDDATE.equals("")) {
                        textEndDate.setText(AppConstant.ENDDATE);
                    }
                }
                // The first load sends whatever range is stored. With both values empty, both
                // dates go out empty, and with only a start date, getChartData supplies today's
                // date as the end.
                getChartData(AppConstant.STARTDATE, AppConstant.ENDDATE);
            }
        }
        return view;
    }


    /**
     * Sends the stored user_id and company_id under the bonus API key names. The reply comes back
     * through this fragment's WalletBalanceInterface methods.
     */
    private void getUserWalletBalance() {
        Map<String, String> pairs = new HashMap<>();
        pairs.put(AppConstant.GetBonusAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        pairs.put(AppConstant.GetBonusAPIKeys.COMPANY_ID.getKey(), SharedPreferencesManager.getStringValue(context, "company_id", ""));
        WebCall webCall = new WebCall();
        webCall.getUserWalletBalance(pairs, context, this, false);
    }

    /**
     * A non-empty cached AppConstant.productList skips the network and goes straight to
     * AppConstant.skipProductSelectScreen. Otherwise the product list is fetched with a GET
     * request, parsed into the cache, and then the same screen step runs. A failed fetch does
     * nothing, so the next tap tries the request again.
     */
    private void getProduct(String company_id) {
        if (AppConstant.productList.size() > 0) {
            AppConstant.skipProductSelectScreen(context, false);
        } else {
            // The request has no body, and the company id is added to the URL path.
            new PostApi(null, WebServices.PRODUCT_LIST + "/" + company_id, Request.Method.GET, context, new OnResultReceived() {
                @Override
                public void onResult(String response) {
                    ResponseParser.productParser(context, response);
                    AppConstant.skipProductSelectScreen(context, false);
                }

                @Override
                public void onFailed(String responseMsg) {

                }
            }, true);
        }
    }

    /**
     * The hole covers 40 percent of the radius, with a translucent ring out to 45 percent. The
     * center text and slice values are set later in getChartData.
     */
    private void pieChartSetting() {
        pieChart.setCenterTextSize(20f);
        pieChart.setTouchEnabled(true);
        pieChart.setHighlightPerTapEnabled(true);
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleRadius(40f);
        pieChart.setTransparentCircleRadius(45f);
        pieChart.getDescription().setEnabled(false);
        // The info paint draws the chart's no-data text, and a text size of 0 hides it while the
        // reply is pending. Color.parseColor throws on an empty or malformed string, so the
        // textbox colour preference must hold a valid colour such as "#RRGGBB".
        Paint paint = pieChart.getPaint(Chart.PAINT_INFO);
        paint.setTextSize(0f);
        paint.setColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), "")));
    }

    /**
     * Posts the stored user and company ids. A successful reply goes only to
     * ResponseParser.getBonusParser, and a failure shows the server message as a toast. isLoader
     * is passed straight to PostApi.
     */
    private void getBonus(boolean isLoader) {
        Map<String, String> pairs = new HashMap<>();
        pairs.put(AppConstant.GetBonusAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        pairs.put(AppConstant.GetBonusAPIKeys.COMPANY_ID.getKey(), SharedPreferencesManager.getStringValue(context, "company_id", ""));
        new PostApi(pairs, WebServices.GET_BONUS, Request.Method.POST, context, new OnResultReceived() {

            @Override
            public void onResult(String response) {
                ResponseParser.getBonusParser(context, response);
            }

            @Override
            public void onFailed(String responseMsg) {
                Toast.makeText(context, responseMsg, Toast.LENGTH_SHORT).show();
            }
        }, isLoader);
    }

    /**
     * One listener serves both date dialogs. monthOfYear is zero-based just like Calendar.MONTH,
     * so it is stored without adjustment.
     */
    DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year,
                              int monthOfYear, int dayOfMonth) {

            if (SELECT_DATE == 0) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            } else {
                endCalendar.set(Calendar.YEAR, year);
                endCalendar.set(Calendar.MONTH, monthOfYear);
                endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            }
            // StartDateLabel reads SELECT_DATE again, so the flag must not change between the
            // dialog opening and this call.
            StartDateLabel();
        }
    };

    /**
     * Formats the calendar that was just changed, updates its label and static field, and reloads
     * the chart. When a start date is picked before any end date, the end is formatted from
     * endCalendar (today unless already moved) and sent, but it is not stored in
     * AppConstant.ENDDATE or shown. The end label therefore keeps its placeholder. Locale.US keeps
     * the digits and separators in the server's "yyyy-MM-dd" form whatever the device locale.
     */
    private void StartDateLabel() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        if (SELECT_DATE == 0) {
            startDate = simpleDateFormat.format(myCalendar.getTime());
            textStartDate.setText(startDate);
            AppConstant.STARTDATE = startDate;
            if (!AppConstant.ENDDATE.equals("")) {
                getChartData(AppConstant.STARTDATE, AppConstant.ENDDATE);
            } else {
                endDate = simpleDateFormat.format(endCalendar.getTime());
                getChartData(AppConstant.STARTDATE, endDate);
            }
        } else {
            endDate = simpleDateFormat.format(endCalendar.getTime());
            textEndDate.setText(endDate);
            AppConstant.ENDDATE = endDate;
            getChartData(AppConstant.STARTDATE, AppConstant.ENDDATE);
        }
    }

    /**
     * The total shown is amountToBePaid plus totalPaidAmount. For example, stored "12.5" and
     * "7.25" give 19.75, so textAmount shows "$19.75" and textPaidAmount shows "$7.25". Missing
     * values read as "0", but a stored value that is not a number makes Double.parseDouble throw
     * NumberFormatException.
     */
    private void setAffiliateNames() {
        String welcome = getString(R.string.welcome) + " " + SharedPreferencesManager.getStringValue(context, "firstname", "") + " " + SharedPreferencesManager.getStringValue(context, "lastname", "");
        textWelCome.setText(welcome);
        double amountToBePaid = Double.parseDouble(SharedPreferencesManager.getStringValue(getActivity(), "amountToBePaid", "0"));
        double totalPaidAmount = Double.parseDouble(SharedPreferencesManager.getStringValue(getActivity(), "totalPaidAmount", "0"));
        double totalAmount = amountToBePaid + totalPaidAmount;
        textAmount.setText("$" + String.format("%.2f", totalAmount));
        textPaidAmount.setText("$" + String.format("%.2f", totalPaidAmount));
    }

    /**
     * Sends the user id and the range, then rebuilds the chart from the reply. The date arguments
     * can be empty: a start with no end gets today's date from endCalendar, while an empty start
     * is sent as it is, together with any end.
     */
    private void getChartData(String from_date, String to_date) {

        if (!from_date.trim().isEmpty() && to_date.trim().isEmpty()) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            to_date = simpleDateFormat.format(endCalendar.getTime());
        }

        Log.e(TAG, "start_date: " + from_date);
        Log.e(TAG, "end_date: " + to_date);

        // INVISIBLE rather than GONE keeps the layout from jumping while the reply is pending. The
        // branches below then pick the final visibility.
        linear_layout_if_no_record_found.setVisibility(View.INVISIBLE);
        Map<String, String> pairs = new HashMap<>();
        pairs.put(AppConstant.ChartAPIKeys.USER_ID.getKey(), SharedPreferencesManager.getStringValue(context, "user_id", ""));
        pairs.put(AppConstant.ChartAPIKeys.START_DATE.getKey(), from_date);
        pairs.put(AppConstant.ChartAPIKeys.END_DATE.getKey(), to_date);
        // The last argument false fills the same PostApi slot that getBonus fills with isLoader.
        new PostApi(pairs, WebServices.GET_CHART_DATA, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String response) {
                Log.e(TAG, "onResult: " + response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "success" is compared as the string "1". Any other value leaves the chart,
                    // its lists and the views as they were.
                    if (jsonObject.getString("success").equals("1")) {
                        JSONObject result = jsonObject.getJSONObject("result");
                        JSONObject chart = result.getJSONObject("chart");

                        // Each of the four status objects must be present with exactly these keys,
                        // including the space and capitals. A missing key or field throws
                        // JSONException, which the catch below turns into the generic error toast.
                        JSONObject unverifiedReferral = chart.getJSONObject("Unverified Referral");
                        String unverifiedPer = unverifiedReferral.getString("per");
                        String unverifiedTotal = unverifiedReferral.getString("total");
                        JSONObject verifiedReferral = chart.getJSONObject("Verified Referral");
                        String verifiedPer = verifiedReferral.getString("per");
                        String verifiedTotal = verifiedReferral.getString("total");

                        JSONObject soldReferral = chart.getJSONObject("Sold Referral");
                        String soldPer = soldReferral.getString("per");
                        String soldTotal = soldReferral.getString("total");

                        JSONObject closedReferral = chart.getJSONObject("Closed Referral");
                        String closedPer = closedReferral.getString("per");
                        String closedTotal = closedReferral.getString("total");

                        // Clear all three parallel lists once the slices are read, so that picking
                        // another date range replaces the slices instead of adding to them, and an
                        // unreadable reply leaves the shown chart's lists alone. They must stay
                        // equal in length for the tap handler and the colour array.
                        entries.clear();
                        labels.clear();
                        labelsForValidation.clear();

                        // Only the exact string "0" skips a status, so a value such as "0.00"
                        // still adds an empty slice. Statuses are added in a fixed order
                        // (unverified, verified, sold, closed), and that order decides each
                        // slice's index.
                        if (!unverifiedPer.equals("0")) {
                            labelsForValidation.add(loadDBNames("tab_unverified"));
                            entries.add(new PieEntry(Float.parseFloat(unverifiedPer)));
                            // The display label adds the count to the name. For example, the
                            // default name with total "5" gives "Unverified (5)", while
                            // labelsForValidation keeps just "Unverified".
                            labels.add(loadDBNames("tab_unverified") + " (" + unverifiedTotal + ")");
                        }
                        if (!verifiedPer.equals("0")) {
                            labelsForValidation.add(loadDBNames("tab_verified"));
                            entries.add(new PieEntry(Float.parseFloat(verifiedPer)));
                            labels.add(loadDBNames("tab_verified") + " (" + verifiedTotal + ")");

                        }
                        if (!soldPer.equals("0")) {
                            labelsForValidation.add(loadDBNames("tab_sold"));
                            entries.add(new PieEntry(Float.parseFloat(soldPer)));
                            labels.add(loadDBNames("tab_sold") + " (" + soldTotal + ")");

                        }
                        if (!closedPer.equals("0")) {
                            labelsForValidation.add(loadDBNames("tab_closed"));
                            entries.add(new PieEntry(Float.parseFloat(closedPer)));
                            labels.add(loadDBNames("tab_closed") + " (" + closedTotal + ")");
                        }

                        // The overall count is read from result, not from chart. It alone decides
                        // between drawing the pie and showing an empty state.
                        total_count = result.getString("total");

                        if (!total_count.equals("0")) {
                            linear_layout_if_no_record_found.setVisibility(View.GONE);
                            pieChart.setVisibility(View.VISIBLE);
                            // Colours must be built after the lists are filled and before
                            // setColors, because the array is sized and ordered from
                            // labelsForValidation.
                            setColorForPiChart();
                            // The data set label is blank because the built-in legend is switched
                            // off below. The RecyclerView shows the labels instead.
                            PieDataSet pieDataSet = new PieDataSet(entries, "  ");
                            pieDataSet.setValueTextColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), "")));

                            PieData pieData = new PieData(pieDataSet);
                            pieDataSet.setColors(COLORFUL_COLORS);

                            pieDataSet.setValueTextSize(10f);
                            pieDataSet.setSliceSpace(2f);
                            pieChart.setData(pieData);

                            pieChart.setHighlightPerTapEnabled(true);
                            pieChart.animateY(1000);
                            pieChart.setCenterTextOffset(1f, 2f);
                            // The center text shows the overall count on a second line, for
                            // example "Total\n12".
                            pieChart.setCenterText("Total\n" + total_count);

                            Legend l = pieChart.getLegend();
                            l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
                            l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
                            l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
                            l.setTextSize(10f);
                            l.setTextColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), "")));
                            l.setDrawInside(false);
                            l.setWordWrapEnabled(true);


                            // The built-in legend is configured and measured but then disabled.
                            // The slice names reach the screen only through rvLegendDisplay.
                            l.getCalculatedLineSizes();
                            l.setEnabled(false);

                            pieChart.setEntryLabelTextSize(10f);
                            // The add-referral icon is only shown here, never hidden. Whether it
                            // appears depends on the AddReferrals flag.
                            loadAddReferralButtonInChart();
                            pieData.setValueTextSize(10f);
                            pieData.setValueTextColor(Color.parseColor(SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), "")));
                            // PercentFormatter adds a percent sign to each slice value. The values
                            // are the server's "per" numbers as sent, not shares computed by the
                            // chart.
                            pieData.setValueFormatter(new PercentFormatter());

                            pieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                                @Override
                                public void onValueSelected(Entry e, Highlight h) {
                                    Log.e(TAG, "\n X Value: " + e.getX() + "\n Y Value: " + e.getY() + "\n X Highlight: " + h.getDataSetIndex() + "\n Data: " + h.getX());
                                    // With the history flag off, a tap only highlights the slice
                                    // and opens nothing.
                                    if (SharedPreferencesManager.getStringValue(context, AppConstant.ReferralHistory, "true").equalsIgnoreCase("true")) {
                                        Intent historyIntent = new Intent(context, LeadHistoryActivity.class);
                                        // Matching uses the resolved display names. If two
                                        // statuses share a custom name, the earlier branch wins,
                                        // and a name that matches none of them falls back to tab
                                        // "0".
                                        if (labelsForValidation.get((int) h.getX()).equals(loadDBNames("tab_unverified"))) {
                                            AppConstant.history_select_tab = "0";
                                        } else if (labelsForValidation.get((int) h.getX()).equals(loadDBNames("tab_verified"))) {
                                            AppConstant.history_select_tab = "1";
                                        } else if (labelsForValidation.get((int) h.getX()).equals(loadDBNames("tab_sold"))) {
                                            AppConstant.history_select_tab = "2";
                                        } else if (labelsForValidation.get((int) h.getX()).equals(loadDBNames("tab_closed"))) {
                                            AppConstant.history_select_tab = "3";
                                        } else {
                                            AppConstant.history_select_tab = "0";
                                        }
                                        startActivity(historyIntent);
                                    }
                                }

                                @Override
                                public void onNothingSelected() {

                                }
                            });
                            rvLegendDisplay.setVisibility(View.VISIBLE);
                            // The adapter receives the same labels list and colour array as the
                            // slices, so each legend row lines up with its slice by index.
                            if(!labels.isEmpty()){
                                rvLegendDisplay.setAdapter(new LegendViewAdapter(context,labels,COLORFUL_COLORS));
                            }

                            // invalidate redraws the chart with the new data and starts the Y
                            // animation set above.
                            pieChart.invalidate();

                        } else {
                            // No data for the query. The labels still holding both placeholders
                            // means no range has been picked, so the user is offered the
                            // add-referral prompt (or the welcome text when adding is disabled).
                            // Otherwise the chosen range simply has no results, and empty_msg is
                            // shown.
                            pieChart.setVisibility(View.INVISIBLE);
                            if(textStartDate.getText().toString().trim().equals(context.getResources().getString(R.string.wallet_from_date)) && textEndDate.getText().toString().trim().equals(context.getResources().getString(R.string.wallet_to_date))) {
                                if(SharedPreferencesManager.getStringValue(context, AppConstant.AddReferrals, "true").equalsIgnoreCase("true")){
                                    linear_layout_if_no_record_found.setVisibility(View.VISIBLE);
                                    rvLegendDisplay.setVisibility(View.GONE);
                                    btn_add_referal.setVisibility(View.VISIBLE);
                                    txt_add_refferal.setVisibility(View.VISIBLE);
                                    empty_msg.setVisibility(View.GONE);
                                }else{
                                    rvLegendDisplay.setVisibility(View.GONE);
                                    rlUserMessage.setVisibility(View.VISIBLE);
                                    AppConstant.setTexColor(tvUserMessage, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
                                    String welcomeMessage = "Welcome to " + context.getString(R.string.app_name) + ", you can start messaging by clicking menu at upper left side corner and go to messaging option. Thank you for being " + context.getString(R.string.app_name) + " customer";
                                    tvUserMessage.setText(welcomeMessage);
                                }


                            }else{
                                // This path hides the welcome message, which an earlier no-range
                                // reply may have shown. The add-referral icon still appears when
                                // the flag allows it.
                                rlUserMessage.setVisibility(View.GONE);
                                linear_layout_if_no_record_found.setVisibility(View.VISIBLE);
                                rvLegendDisplay.setVisibility(View.GONE);
                                loadAddReferralButtonInChart();
                                btn_add_referal.setVisibility(View.GONE);
                                txt_add_refferal.setVisibility(View.GONE);
                                empty_msg.setVisibility(View.VISIBLE);
                            }



                        }
                    }
                } catch (JSONException e) {
                    // Only JSON errors are caught here. The error toast is shown, and the chart
                    // and lists keep their previous contents.
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.error_message), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailed(String responseMsg) {
                // A transport or server failure shows the message from PostApi and leaves the
                // chart untouched.
                Toast.makeText(context, responseMsg, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    /**
     * Shows and tints the add-referral icon only while the AddReferrals flag is "true" (the
     * default). With the flag off, the icon keeps the visibility it had.
     */
    private void loadAddReferralButtonInChart() {

        if (SharedPreferencesManager.getStringValue(context, AppConstant.AddReferrals, "true").equalsIgnoreCase("true")) {
            ivAddNewReferral.setVisibility(View.VISIBLE);
            AppConstant.setTintColorAddReferral(context, ivAddNewReferral);
            ivAddNewReferral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((Activity) context).startActivity(new Intent(context, ProductActivity.class));
                }
            });
        }
    }

    /**
     * Returns the company-specific name for a status key when the map holds a non-empty value for
     * it. A null map, a missing key, or a null or empty value all fall back to loadDefualtNames.
     */
    private String loadDBNames(String labelkey){
        if(graphNames!=null) {
            if (graphNames.containsKey(labelkey)) {
                if (graphNames.get(labelkey) == null || graphNames.get(labelkey).isEmpty()) {
                    return loadDefualtNames(labelkey);
                } else {
                    return graphNames.get(labelkey);
                }
            } else {
                return loadDefualtNames(labelkey);
            }
        }else{
            return loadDefualtNames(labelkey);
        }
    }

    /**
     * Returns the built-in English name for the four known status keys and an empty string for any
     * other key.
     */
    private String loadDefualtNames(String labelkey){
        switch (labelkey) {
            case "tab_unverified":
                return "Unverified";
            case "tab_verified":
                return "Verified";
            case "tab_closed":
                return "Closed";
            case "tab_sold":
                return "Sold";
            default:
                return "";
        }
    }
    /**
     * Shows the banner row only when a banner image URL is stored, and Picasso loads it into
     * imgBanner. It then applies the stored design colours to every view, so it needs all views
     * bound first.
     */
    private void setTheme() {

        if (!SharedPreferencesManager.getStringValue(context, AppConstant.BANNER_IMAGE, "").equals("")) {
            relWelcome.setVisibility(View.VISIBLE);
            Picasso.with(context).load(SharedPreferencesManager.getStringValue(context, AppConstant.BANNER_IMAGE, "")).into(imgBanner);
        } else {
            relWelcome.setVisibility(View.GONE);
        }
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), img_main, rel_main);
        AppConstant.setBackgroungcolor(relTotalReward, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_BACKGROUND_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(relTotalPaidReward, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_BACKGROUND_COLOR.getKey(), ""));
        AppConstant.setRelButtonBorderDrawableForDashboard(context, LinStartDate);
        AppConstant.setRelButtonBorderDrawableForDashboard(context, LinStartEndDate);
        AppConstant.setButtonBorderDrawable(context, btn_add_referal);
        AppConstant.setTexColor(textStartDate, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(textEndDate, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(textWelCome, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textAmount, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textBonusMessage, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textTotalReward, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textTotalPaidAmount, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textPaidAmount, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(textPaidAmountMessage, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(labelFromCalendar, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(labelToCalendar, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(btn_add_referal, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(txt_add_refferal, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_LINK_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(empty_msg, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_LINK_TEXT_COLOR.getKey(), ""));
        txt_add_refferal.setText(getString(R.string.hey) + " " + SharedPreferencesManager.getStringValue(context, "firstname", "") + ",\n" + getString(R.string.start_earning));
        // This prompt button always opens ProductActivity directly, unlike btnAddReferral, which
        // goes through getProduct and the cached product list.
        btn_add_referal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ProductActivity.class));
            }
        });
        AppConstant.setTexColor(tvUserMessage, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));

        AppConstant.setButtonBorderDrawable(context, btnAddReferral);
        AppConstant.setTexColor(btnAddReferral, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        AppConstant.setButtonBorderDrawable(context, btnMeldeliaWallte);
        AppConstant.setTexColor(btnMeldeliaWallte, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        AppConstant.setButtonBorderDrawable(context, btnReferralHistory);
        AppConstant.setTexColor(btnReferralHistory, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        AppConstant.setBackgroungcolor(tvTotalWalletAmount, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_BACKGROUND_COLOR.getKey(), ""));
        AppConstant.setTexColor(tvTotalWalletAmount, SharedPreferencesManager.getStringValue(getActivity(), AppConstant.GetDesignAPIKeys.APP_REWARDS_TEXT_COLOR.getKey(), ""));

        btnAddReferral.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btnMeldeliaWallte.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        btnReferralHistory.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTotalWalletAmount.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    /**
     * Builds one colour per slice by matching each bare name against the four resolved status
     * names and converting the matching graph colour preference with ColorSwitch.hex2Rgb. The four
     * checks are independent, so if two statuses resolve to the same name, the later check
     * (unverified last) sets the colour. A name that matches none leaves 0 in its slot. When the
     * list is empty, the previous array is kept.
     */
    private void setColorForPiChart() {

        if (labelsForValidation.size() > 0) {
            COLORFUL_COLORS = new int[labelsForValidation.size()];
            ColorSwitch colorSwitch = new ColorSwitch();
            for (int i = 0; i < labelsForValidation.size(); i++) {
                if (labelsForValidation.get(i).equals(loadDBNames("tab_closed"))) {
                    colorSwitch.hex2Rgb(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_GRAPH_CLOSED_COLOR.getKey(), ""));
                    int color = Color.rgb(colorSwitch.getR(), colorSwitch.getG(), colorSwitch.getB());
                    COLORFUL_COLORS[i] = color;
                }
                if (labelsForValidation.get(i).equals(loadDBNames("tab_verified"))) {
                    colorSwitch.hex2Rgb(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_GRAPH_VERI_COLOR.getKey(), ""));
                    int color = Color.rgb(colorSwitch.getR(), colorSwitch.getG(), colorSwitch.getB());
                    COLORFUL_COLORS[i] = color;
                }
                if (labelsForValidation.get(i).equals(loadDBNames("tab_sold"))) {
                    colorSwitch.hex2Rgb(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_GRAPH_SOLD_COLOR.getKey(), ""));
                    int color = Color.rgb(colorSwitch.getR(), colorSwitch.getG(), colorSwitch.getB());
                    COLORFUL_COLORS[i] = color;
                }
                if (labelsForValidation.get(i).equals(loadDBNames("tab_unverified"))) {
                    colorSwitch.hex2Rgb(SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_GRAPH_UNVERI_COLOR.getKey(), ""));
                    int color = Color.rgb(colorSwitch.getR(), colorSwitch.getG(), colorSwitch.getB());
                    COLORFUL_COLORS[i] = color;
                }
            }
        }
    }

    /**
     * The balance is formatted with "0.00", so a result of 12.5 shows "Available Balance: $
     * 12.50". DecimalFormat uses the device locale's decimal separator.
     */
    @Override
    public void onWalletBalance(@Nullable WalletBalance walletBalance) {
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        tvTotalWalletAmount.setText("Available Balance: $ " + decimalFormat.format(walletBalance.getResult()));
    }

    /**
     * Shows the failure reason as a toast and resets the label to a zero balance, so no earlier
     * balance stays on screen.
     */
    @Override
    public void onFailureWallet(@NotNull String falureReason) {
        Toast.makeText(context, falureReason, Toast.LENGTH_SHORT).show();
        tvTotalWalletAmount.setText("Available Balance: $ " + "0.00");
    }
}
