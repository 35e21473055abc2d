/*
 * Shows the user's wallet balance and transaction list. Whenever the activity resumes with a
 * connection, it runs a chain: fetch an access token, then the balance, then up to 500
 * transactions. Payment methods load separately into a shared static list. The transactions go
 * into modelArrayList, the one master list; the spinner, the bottom-sheet filter and the date
 * range each build a subset from it and give that subset to a new RecyclerView adapter. The
 * pickers on the main layout and those in the bottom sheet use the same two listeners, so they
 * share one set of date state. onCreate must build the bottom sheet (inside setTheme) and the
 * loading dialog (inside init) before any click or resume uses them.
 */
package com.meldelia.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelia.Callback.OnResultReceived;
import com.meldelia.R;
import com.meldelia.adapter.HintArrayAdapter;
import com.meldelia.adapter.TransactionAdapter;
import com.meldelia.api.WebServices;
import com.meldelia.api.XTRMGetWalletPostApi;
import com.meldelia.api.XTRMGetWalletTransactionPostApi;
import com.meldelia.api.XTRMPostApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityMeldeliaWalletBinding;
import com.meldelia.model.PaymentMethod;
import com.meldelia.model.TransactionModel;
import com.meldelia.utility.CustomLoadingDialog;
import com.meldelia.utility.SharedPreferencesManager;
import com.android.volley.Request;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements InternetConnection so that Retry can repeat the network loads, the same ones onResume
 * starts.
 */
public class MeldeliaWalletActivity extends AppCompatActivity implements InternetConnection {

    /**
     * Holds this activity, set at field initialisation. It is used as the Context for dialogs,
     * toasts, preferences and requests; none of these runs before onCreate.
     */
    Context context = MeldeliaWalletActivity.this;
    ActivityMeldeliaWalletBinding binding;
    TextView label_from_calendar, label_to_calendar;
    /**
     * Both calendars start at the current instant and are only changed by the date listeners. The
     * pickers open on whatever day they hold, so a second visit reopens on the last chosen day.
     */
    Calendar fromCalendar = Calendar.getInstance();
    Calendar toCalendar = Calendar.getInstance();
    /**
     * Display forms of the chosen range, as dd/MM/yyyy. An empty startDate is how both To pickers
     * know that no From date has been picked yet.
     */
    String startDate = "", endDate = "";
    /**
     * The same range as yyyy-MM-dd strings. dateFiltering re-parses them, and the apply button
     * checks them for emptiness before it filters.
     */
    String startApiDate = "", endApiDate = "";
    TransactionAdapter transactionAdapter;
    private CustomLoadingDialog loadingDialog;
    /**
     * Master list of every parsed transaction. It is cleared and refilled on each successful
     * transaction load, and every filter reads from it.
     */
    ArrayList<TransactionModel> modelArrayList;
    /**
     * Reused result list for the date filter. It is cleared by the To-date listener and by the
     * apply button, never by dateFiltering itself.
     */
    ArrayList<TransactionModel> dateFiltering;
    /**
     * Rebuilt as new lists on every Credit or Debit choice, from either the spinner or the bottom
     * sheet.
     */
    ArrayList<TransactionModel> creditList, debitList;
    /**
     * Chosen range as Date objects, which keep the time of day from the calendars. They are used
     * only for the order check in the apply button, and Reset sets them back to null.
     */
    Date validEndDate, validStartDate;
    /**
     * Stays false until Credit, Debit or a date filter has been applied once. Until then,
     * choosing All Transactions leaves the view as it is.
     */
    boolean AllTransaction = false;
    private String TAG = MeldeliaWalletActivity.class.getSimpleName();
    /**
     * The single bottom sheet built in bottomSheetInit. The sort button's click handler shows it.
     */
    private BottomSheetDialog dialog;
    LinearLayoutManager linearLayoutManager;
    LinearLayout bottomSheetTopBar, lin_sort_by_date, lin_sort_by_transcation;
    RadioButton radioDate, radioTranscation;
    Button btnSortFilter, btnSortFilterReset;
    TextView text_from_date, text_to_date;
    RelativeLayout rel_from_date, rel_to_date;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour is set before the content view is inflated.
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        // Both lists are created here, before any listener or network callback can touch them.
        modelArrayList = new ArrayList<>();
        dateFiltering = new ArrayList<>();
        AllTransaction = false;

        binding = DataBindingUtil.setContentView(this, R.layout.activity_meldelia_wallet);
        // Until a load succeeds, the screen shows the no-transaction text and hides the list and
        // its header.
        binding.rvWalletTransaction.setVisibility(View.GONE);
        binding.linRecyHeader.setVisibility(View.GONE);
        binding.textNoTransaction.setVisibility(View.VISIBLE);

        // Must run before configureActionBar, which reads the title from this database.
        DatabaseAdapter.init();

        // setTheme also builds the bottom sheet, so the text views that the date listeners write
        // to exist from here on.
        setTheme();
        // The spinner listener is attached before any data is loaded. While modelArrayList is
        // empty, any selection just shows the no-transaction text.
        transactionsSpinner();
        configureActionBar();
        // Creates the loading dialog that getXTRMAuth shows in onResume, and wires the sort button
        // to the sheet built above.
        init();

        setRecylewViewScrollListner();

        binding.relFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog dialog = new DatePickerDialog(context, fromDate, fromCalendar
                        .get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                        fromCalendar.get(Calendar.DAY_OF_MONTH));
                // The From picker cannot go later than today. It opens on the day held in
                // fromCalendar.
                dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                dialog.show();
            }
        });
        binding.relToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The To date cannot be picked until a From date has filled startDate.
                if (startDate.isEmpty()) {
                    Toast.makeText(context, "Please select From date first", Toast.LENGTH_SHORT).show();
                } else {
                    DatePickerDialog dialog = new DatePickerDialog(context, toDate, toCalendar
                            .get(Calendar.YEAR), toCalendar.get(Calendar.MONTH),
                            toCalendar.get(Calendar.DAY_OF_MONTH));
                    // The To picker cannot go later than today. It opens on the day held in
                    // toCalendar.
                    dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
                    dialog.show();
                }
            }
        });
        // init made this option icon visible; this later call wins, so it stays invisible.
        binding.navigationLayout.imgOption.setVisibility(View.INVISIBLE);
        binding.btnLinkBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, SearchBankActivity.class));
            }
        });
        binding.btnFundTransfer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, FundTransferOptionsActivity.class));
            }
        });


    }

    /**
     * Hides the sort button while the list moves and shows it again when scrolling stops.
     */
    private void setRecylewViewScrollListner() {
        binding.rvWalletTransaction.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // && binds tighter than ||, so this reads dy > 0 || (dy < 0 && shown). Any
                // downward scroll hides the button, and an upward one does so while it is shown.
                if (dy > 0 || dy < 0 && binding.sortFab.isShown()) {
                    binding.sortFab.hide();
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Runs after every fling or drag ends, so the button comes back each time the list
                // comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    binding.sortFab.show();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });
    }

    // Functions to bind data into Layout

    private void setupRecyclerView(RecyclerView rv_wallettransaction, ArrayList<TransactionModel> modelArrayList) {
        // Each call creates a new layout manager and a new adapter for the given list, so the list
        // scrolls back to the top on every filter change.
        linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        rv_wallettransaction.setLayoutManager(linearLayoutManager);
        transactionAdapter = new TransactionAdapter(getApplicationContext(), modelArrayList);
        rv_wallettransaction.setAdapter(transactionAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first start and again on return from the bank or fund-transfer screens, so the
        // balance and list are reloaded each time.
        if (AppConstant.isConnected(context, this, binding.coordinatorLayout, 2)) {
            getXTRMAuth(); // Call XTRM Auth API to get the AccessToken
            // Starts at the same moment as the auth chain and is not chained to it. Its result
            // goes only into AppConstant.paymentMethod.
            getPaymentMethod();
        }
    }

    // Function to call XTRM Auth API
    private void getXTRMAuth() {
        // The one loading dialog covers the whole auth, balance and transaction chain. Every
        // failure branch in the chain hides it, and so does the end of the transaction parse.
        loadingDialog.show();
        Map<String, String> params = new HashMap<>();
        // Uses a password grant with the client id and secret stored in preferences; both default
        // to empty when nothing is stored.
        params.put(AppConstant.GetXTRMAuthAPIKeys.GRANT_TYPE.getKey(), "password");
        params.put(AppConstant.GetXTRMAuthAPIKeys.CLIENT_ID.getKey(), SharedPreferencesManager.getStringValue(context, "client_id", ""));
        params.put(AppConstant.GetXTRMAuthAPIKeys.CLIENT_SECRET.getKey(), SharedPreferencesManager.getStringValue(context, "client_secret", ""));
        new XTRMPostApi(params, WebServices.XTRM_AUTH, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("XTRM Auth - ", "" + result);
                try {
                    // Both access_token and token_type must be present. A missing one throws,
                    // which skips the balance call and ends the chain here.
                    JSONObject jsonObject = new JSONObject(result.toString());
                    SharedPreferencesManager.setStringValue(context, "access_token", jsonObject.getString("access_token"));
                    SharedPreferencesManager.setStringValue(context, "token_type", jsonObject.getString("token_type"));
                    // Only runs once the token has been saved, which keeps the three calls in
                    // strict order.
                    getUserWalletBalance();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply stops the chain silently after logging; only a failed
                    // request shows a toast.
                    loadingDialog.hide();
                }
            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                loadingDialog.hide();
            }
        }, false);
    }

    private void getUserWalletBalance() {
        HashMap<String, String> params = new HashMap<String, String>();
        // No form parameters are sent; everything this call needs is held by XTRMGetWalletPostApi
        // or the preferences.
        new XTRMGetWalletPostApi(params, WebServices.XTRM_GET_USER_WALLET_BALANCE, Request.Method.POST, context, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("XTRM Auth - Balance", "" + result);
                try {
                    JSONObject jsonObject = new JSONObject(result.toString());
                    JSONObject jsonObjResponse = jsonObject.getJSONObject("UserWalletBalnceResponse").getJSONObject("UserWalletBalanceResult");

                    // Adds a dollar sign and rounds to two places. For example, Balance "1234.5"
                    // becomes "$1234.50".
                    String formattedValue = "$" + String.format("%.2f", Double.parseDouble(jsonObjResponse.getString("Balance")));
                    // The raw balance string is also kept in a static field so that other screens
                    // can read it.
                    AppConstant.WALLET_AMOUNT = jsonObjResponse.getString("Balance");

                    String[] splited = formattedValue.split("\\.");

                    SpannableString wordtoSpan = new SpannableString(formattedValue);
                    // Splitting "$1234.50" at the period gives "$1234", so characters 0 to 5, the
                    // dollar sign and whole part, are drawn at twice the size while ".50" stays
                    // normal.
                    wordtoSpan.setSpan(new RelativeSizeSpan(2f), 0, splited[0].length(), 0);
                    binding.tvWalletAvailableBalanceAmount.setText(wordtoSpan);

                    // The transaction list is fetched only after the balance has been shown.
                    getUserWalletTransaction();
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.hide();
                }
            }

            @Override
            public void onFailed(String error) {
                loadingDialog.hide();
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, false);
    }

    private void getUserWalletTransaction() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Starts empty. If building the JSON body throws, it stays empty and the request below
        // goes out with that body.
        String response = "";
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject objRequest = new JSONObject();
            objRequest.put("IssuerAccountNumber", SharedPreferencesManager.getStringValue(context, "spn_acc_no", ""));
            objRequest.put("UserID", SharedPreferencesManager.getStringValue(context, "xtrm_pat_user_id", ""));
            objRequest.put("WalletCurrency", "USD");
            // Asks for the first 500 records from offset 0. Any transactions beyond 500 are never
            // loaded or filtered.
            JSONObject objPagination = new JSONObject();
            objPagination.put("RecordsToSkip", "0");
            objPagination.put("RecordsToTake", "500");
            objRequest.put("Pagination", objPagination);
            JSONObject parent = new JSONObject();
            parent.put("Request", objRequest);
            jsonObject.put("GetUserWalletTransactions", parent);

            response = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The body is sent as the wrapper {"GetUserWalletTransactions":{"Request":{...}}} built
        // above; params stays empty.
        new XTRMGetWalletTransactionPostApi(params, WebServices.XTRM_GET_USER_WALLET_TRANSACTIONS, Request.Method.POST, context, response, new OnResultReceived() {
            @Override
            public void onResult(String result) {
                try {
                    // Clearing first makes each resume replace the list instead of appending to
                    // it.
                    modelArrayList.clear();
                    JSONObject jsonObject = new JSONObject(result.toString());
                    JSONObject jsonObjResponse = jsonObject.getJSONObject("GetUserWalletTransactionsResponse").getJSONObject("GetUserWalletTransactionsResult");
                    JSONArray jsonArray = jsonObjResponse.getJSONArray("Transactions");
                    // Every key is read with getString. If a key is missing in any entry, the loop
                    // ends in the catch block; the rows added so far stay in modelArrayList, but
                    // the view is not updated.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        TransactionModel model = new TransactionModel();
                        model.setProgramName(jsonObject1.getString("ProgramName"));
                        model.setCompanyName(jsonObject1.getString("CompanyName"));
                        model.setTransactionDate(jsonObject1.getString("TransactionDate"));
                        model.setDescription(jsonObject1.getString("Description"));
                        model.setAmount("" + jsonObject1.getString("Amount"));
                        model.setType(jsonObject1.getString("Type"));
                        modelArrayList.add(model);
                    }
                    // An empty reply shows the no-transaction text rather than an empty list.
                    if (modelArrayList.size() > 0) {

                        binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                        binding.linRecyHeader.setVisibility(View.VISIBLE);
                        binding.textNoTransaction.setVisibility(View.GONE);

                        // Any spinner or sheet filter chosen before this reload is not applied
                        // again; the full list replaces it.
                        setupRecyclerView(binding.rvWalletTransaction, modelArrayList);
                    } else {
                        binding.rvWalletTransaction.setVisibility(View.GONE);
                        binding.linRecyHeader.setVisibility(View.GONE);
                        binding.textNoTransaction.setVisibility(View.VISIBLE);
                    }
                    // Hidden here only on success, at the end of the whole auth chain.
                    loadingDialog.hide();
                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingDialog.hide();
                }
            }

            @Override
            public void onFailed(String error) {
                loadingDialog.hide();
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    private void getPaymentMethod() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Sends an empty JSON object as the body. This call never shows or hides the loading
        // dialog.
        new XTRMGetWalletTransactionPostApi(params, WebServices.XTRM_GETUSERPAYMENTMETHODS, Request.Method.POST, context, "{}", new OnResultReceived() {
            @Override
            public void onResult(String result) {
                Log.e("Payment Method", "" + result);
                try {
                    // Clearing the shared static list first keeps a reload from adding duplicate
                    // methods.
                    AppConstant.paymentMethod.clear();
                    JSONObject jsonObject = new JSONObject(result.toString());
                    JSONObject jsonObjResponse = jsonObject.getJSONObject("GetUserPaymentMethodsResponse").getJSONObject("UserPaymentMethodResult")
                            .getJSONObject("UserPaymentMethods");
                    JSONArray jsonArray = jsonObjResponse.getJSONArray("UserPaymentMethodDetails");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        PaymentMethod paymentMethod = new PaymentMethod();
                        // An entry is kept only if its name matches one of four exact strings and
                        // the matching feature flag in preferences is the text "true". Each kept
                        // method gets its own icon; other entries are dropped.
                        if (jsonObject1.getString("UserPaymentMethodName").equals("Bank") &&
                                SharedPreferencesManager.getStringValue(context, AppConstant.BANKTRANFSER, "").equals("true")) {
                            paymentMethod.setUserPaymentMethodId(jsonObject1.getString("UserPaymentMethodId"));
                            paymentMethod.setUserPaymentMethodName(jsonObject1.getString("UserPaymentMethodName"));
                            paymentMethod.setUserPaymentImage(R.drawable.ic_bank);
                            AppConstant.paymentMethod.add(paymentMethod);
                        } else if (jsonObject1.getString("UserPaymentMethodName").equals("Digital Gift Cards") &&
                                SharedPreferencesManager.getStringValue(context, AppConstant.GIFTCARD, "").equals("true")) {
                            paymentMethod.setUserPaymentMethodId(jsonObject1.getString("UserPaymentMethodId"));
                            paymentMethod.setUserPaymentMethodName(jsonObject1.getString("UserPaymentMethodName"));
                            paymentMethod.setUserPaymentImage(R.drawable.giftcard);
                            AppConstant.paymentMethod.add(paymentMethod);
                        } else if (jsonObject1.getString("UserPaymentMethodName").equals("Prepaid Virtual Debit Card") &&
                                SharedPreferencesManager.getStringValue(context, AppConstant.DEBITCARD, "").equals("true")) {
                            paymentMethod.setUserPaymentMethodId(jsonObject1.getString("UserPaymentMethodId"));
                            paymentMethod.setUserPaymentMethodName(jsonObject1.getString("UserPaymentMethodName"));
                            paymentMethod.setUserPaymentImage(R.drawable.ic_credit_card);
                            AppConstant.paymentMethod.add(paymentMethod);
                        } else if (jsonObject1.getString("UserPaymentMethodName").equals("PayPal") &&
                                SharedPreferencesManager.getStringValue(context, AppConstant.PAYPALENABLE, "").equals("true")) {
                            paymentMethod.setUserPaymentMethodId(jsonObject1.getString("UserPaymentMethodId"));
                            paymentMethod.setUserPaymentMethodName(jsonObject1.getString("UserPaymentMethodName"));
                            paymentMethod.setUserPaymentImage(R.drawable.ic_paypal);
                            AppConstant.paymentMethod.add(paymentMethod);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(String error) {
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }
        }, true);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with Calligraphy so its font handling applies to this activity's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /*Converts an API timestamp to yyyy-MM-dd*/
    public String dateFormat(String timestamp) {
        // Turns a transaction timestamp such as yyyy-MM-ddTHH:mm:ss.SSS into just yyyy-MM-dd. The
        // input must match the pattern below, including the milliseconds.
        Date date = null;
        SimpleDateFormat sDateFormat;
        sDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        try {
            date = sDateFormat.parse(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Both formats use the default time zone, so the calendar day is kept as written in the
        // timestamp.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
        String date1 = simpleDateFormat1.format(date);
        return date1;
    }

    /**
     * Returns null for null input. Because a ParsePosition is passed, SimpleDateFormat returns
     * null on unparseable text instead of throwing ParseException.
     */
    private Date stringToDate(String aDate, String aFormat) {
        if (aDate == null) return null;
        ParsePosition pos = new ParsePosition(0);
        SimpleDateFormat simpledateformat = new SimpleDateFormat(aFormat);
        // With pattern yyyy-MM-dd, the result is midnight of that day, so two strings for the same
        // day give equal Dates.
        Date stringDate = simpledateformat.parse(aDate, pos);
        return stringDate;
    }

    // Transaction Filters

    public void transactionsSpinner() {
        // The three labels are added in display order. The listener below matches the selected
        // item's text, not its position.
        HintArrayAdapter adapter = new HintArrayAdapter(context, 0);
        adapter.add("All Transactions");
        adapter.add("Credit");
        adapter.add("Debit");
        binding.spinnerTransactionType.setAdapter(adapter);
        binding.spinnerTransactionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Rebuilds the full list only after Credit, Debit or a date filter has set
                // AllTransaction.
                if (binding.spinnerTransactionType.getSelectedItem().toString().equals("All Transactions") && AllTransaction) {
                    if (modelArrayList.size() > 0) {
                        binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                        binding.textNoTransaction.setVisibility(View.GONE);
                        binding.linRecyHeader.setVisibility(View.VISIBLE);
                        setupRecyclerView(binding.rvWalletTransaction, modelArrayList);
                    } else {
                        binding.rvWalletTransaction.setVisibility(View.GONE);
                        binding.linRecyHeader.setVisibility(View.GONE);
                        binding.textNoTransaction.setVisibility(View.VISIBLE);
                    }
                }
                // Marks that a filter has been used, then keeps only rows whose type is exactly
                // "Credit", case-sensitive. The kept objects are the same ones held in
                // modelArrayList.
                if (binding.spinnerTransactionType.getSelectedItem().toString().equals("Credit")) {
                    AllTransaction = true;
                    if (modelArrayList.size() > 0) {
                        // Making a new list here means an adapter built earlier from creditList
                        // keeps its old list.
                        creditList = new ArrayList();
                        creditList.clear();
                        for (int k = 0; k < modelArrayList.size(); k++) {
                            if (modelArrayList.get(k).getType().equals("Credit")) {
                                TransactionModel model = modelArrayList.get(k);
                                creditList.add(model);
                            }
                        }
                        if (creditList.size() > 0) {
                            binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                            binding.textNoTransaction.setVisibility(View.GONE);
                            binding.linRecyHeader.setVisibility(View.VISIBLE);
                            // Shows the no-transaction text when no credit rows exist, even though
                            // other rows are loaded.
                            setupRecyclerView(binding.rvWalletTransaction, creditList);
                        } else {
                            binding.rvWalletTransaction.setVisibility(View.GONE);
                            binding.linRecyHeader.setVisibility(View.GONE);
                            binding.textNoTransaction.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.rvWalletTransaction.setVisibility(View.GONE);
                        binding.linRecyHeader.setVisibility(View.GONE);
                        binding.textNoTransaction.setVisibility(View.VISIBLE);
                    }
                }
                // Same steps as the Credit case, matching the exact type "Debit".
                if (binding.spinnerTransactionType.getSelectedItem().toString().equals("Debit")) {
                    AllTransaction = true;
                    if (modelArrayList.size() > 0) {
                        debitList = new ArrayList();
                        debitList.clear();
                        for (int k = 0; k < modelArrayList.size(); k++) {
                            if (modelArrayList.get(k).getType().equals("Debit")) {
                                TransactionModel model = modelArrayList.get(k);
                                debitList.add(model);
                            }
                        }
                        if (debitList.size() > 0) {
                            binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                            binding.textNoTransaction.setVisibility(View.GONE);
                            binding.linRecyHeader.setVisibility(View.VISIBLE);
                            setupRecyclerView(binding.rvWalletTransaction, debitList);
                        } else {
                            binding.rvWalletTransaction.setVisibility(View.GONE);
                            binding.linRecyHeader.setVisibility(View.GONE);
                            binding.textNoTransaction.setVisibility(View.VISIBLE);
                        }
                    } else {
                        binding.rvWalletTransaction.setVisibility(View.GONE);
                        binding.linRecyHeader.setVisibility(View.GONE);
                        binding.textNoTransaction.setVisibility(View.VISIBLE);
                    }
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Same logic as the spinner listener, driven by the bottom sheet's transaction radio buttons.
     * It does not move the spinner, so the two can show different choices.
     */
    private void transcationFilter(String filter) {
        // As in the spinner, All Transactions does nothing until a filter has first set
        // AllTransaction.
        if (filter.equals("All Transactions") && AllTransaction) {
            if (modelArrayList.size() > 0) {
                binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                binding.textNoTransaction.setVisibility(View.GONE);
                binding.linRecyHeader.setVisibility(View.VISIBLE);
                setupRecyclerView(binding.rvWalletTransaction, modelArrayList);
            } else {
                binding.rvWalletTransaction.setVisibility(View.GONE);
                binding.linRecyHeader.setVisibility(View.GONE);
                binding.textNoTransaction.setVisibility(View.VISIBLE);
            }
        }
        // Marks that a filter has been used, then builds a fresh credit list from the master list.
        if (filter.equals("Credit")) {
            AllTransaction = true;
            if (modelArrayList.size() > 0) {
                creditList = new ArrayList();
                creditList.clear();
                for (int k = 0; k < modelArrayList.size(); k++) {
                    if (modelArrayList.get(k).getType().equals("Credit")) {
                        TransactionModel model = modelArrayList.get(k);
                        creditList.add(model);
                    }
                }
                if (creditList.size() > 0) {
                    binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                    binding.textNoTransaction.setVisibility(View.GONE);
                    binding.linRecyHeader.setVisibility(View.VISIBLE);
                    setupRecyclerView(binding.rvWalletTransaction, creditList);
                } else {
                    binding.rvWalletTransaction.setVisibility(View.GONE);
                    binding.textNoTransaction.setVisibility(View.VISIBLE);
                    binding.linRecyHeader.setVisibility(View.GONE);
                }
            } else {
                binding.rvWalletTransaction.setVisibility(View.GONE);
                binding.linRecyHeader.setVisibility(View.GONE);
                binding.textNoTransaction.setVisibility(View.VISIBLE);
            }
        }
        // Marks that a filter has been used, then builds a fresh debit list from the master list.
        if (filter.equals("Debit")) {
            AllTransaction = true;
            if (modelArrayList.size() > 0) {
                debitList = new ArrayList();
                debitList.clear();
                for (int k = 0; k < modelArrayList.size(); k++) {
                    if (modelArrayList.get(k).getType().equals("Debit")) {
                        TransactionModel model = modelArrayList.get(k);
                        debitList.add(model);
                    }
                }
                if (debitList.size() > 0) {
                    binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                    binding.textNoTransaction.setVisibility(View.GONE);
                    binding.linRecyHeader.setVisibility(View.VISIBLE);
                    setupRecyclerView(binding.rvWalletTransaction, debitList);
                } else {
                    binding.rvWalletTransaction.setVisibility(View.GONE);
                    binding.linRecyHeader.setVisibility(View.GONE);
                    binding.textNoTransaction.setVisibility(View.VISIBLE);
                }
            } else {
                binding.rvWalletTransaction.setVisibility(View.GONE);
                binding.linRecyHeader.setVisibility(View.GONE);
                binding.textNoTransaction.setVisibility(View.VISIBLE);
            }
        }
    }

    // Date Filters

    public void dateFiltering() {

        // Filters the full list, not the current Credit or Debit subset, so a date filter drops
        // any type filter. With no loaded rows the view is left unchanged. Once a date filter
        // has been applied, All Transactions restores the full list.
        AllTransaction = true;
        // Callers ensure startApiDate and endApiDate are both set; stringToDate would return null
        // for an empty string.
        if (modelArrayList.size() > 0) {
            for (int i = 0; i < modelArrayList.size(); i++) {
                TransactionModel model = modelArrayList.get(i);
                // All three dates pass through yyyy-MM-dd, so times of day drop out and the range
                // is compared by calendar day.
                boolean isInBetweenIncludingEndPoints = isDateInBetweenIncludingEndPoints(stringToDate(startApiDate, "yyyy-MM-dd"), stringToDate(endApiDate, "yyyy-MM-dd"),
                        stringToDate(dateFormat(model.getTransactionDate()), "yyyy-MM-dd"));

                if (isInBetweenIncludingEndPoints) {
                    // Matches are appended to dateFiltering, which the apply button cleared just
                    // before this call, so earlier results do not pile up.
                    dateFiltering.add(model);
                }

                // The recycler is rebuilt inside the loop, once per row, so only the last pass
                // decides what is shown. With 3 rows, it is set up 3 times and ends with every
                // match.
                if (dateFiltering.size() > 0) {
                    binding.rvWalletTransaction.setVisibility(View.VISIBLE);
                    binding.textNoTransaction.setVisibility(View.GONE);
                    binding.linRecyHeader.setVisibility(View.VISIBLE);
                    setupRecyclerView(binding.rvWalletTransaction, dateFiltering);
                } else {
                    binding.rvWalletTransaction.setVisibility(View.GONE);
                    binding.linRecyHeader.setVisibility(View.GONE);
                    binding.textNoTransaction.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Inclusive on both ends: a date equal to min or max is neither before min nor after max, so
     * it counts. For example, with min on day 1 and max on day 10, day 10 returns true and day 11
     * returns false.
     */
    public static boolean isDateInBetweenIncludingEndPoints(Date min, Date max, Date date) {
        return !(date.before(min) || date.after(max));
    }

    // Date Picker
    DatePickerDialog.OnDateSetListener fromDate = new DatePickerDialog.OnDateSetListener() {

        // The suppression covers reading the static Calendar constants through the instance
        // fromCalendar.
        @SuppressWarnings("static-access")
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // The picker's month is 0-based, the same as Calendar.MONTH, so it is stored
            // unchanged. The time of day from the calendar's creation stays as it was.
            fromCalendar.set(fromCalendar.YEAR, year);
            fromCalendar.set(fromCalendar.MONTH, monthOfYear);
            fromCalendar.set(fromCalendar.DAY_OF_MONTH, dayOfMonth);
            // One format builds the dd/MM/yyyy text shown to the user, the other the yyyy-MM-dd
            // string used for filtering.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            startDate = (simpleDateFormat.format(fromCalendar.getTime()));
            // Kept as a Date for the From-before-To check in the apply button.
            validStartDate = fromCalendar.getTime();
            Log.e(TAG, "onDateSet: " + validStartDate);
            startApiDate = (simpleDateFormat1.format(fromCalendar.getTime()));
            binding.textFromDate.setText(startDate);
            // Both date labels are updated, the one on the main layout and the one in the bottom
            // sheet, because both pickers share this listener.
            text_from_date.setText(startDate);
        }

    };


    /**
     * Mirror of fromDate for the end of the range. It fills endDate, endApiDate and validEndDate,
     * and shows the text in both labels.
     */
    DatePickerDialog.OnDateSetListener toDate = new DatePickerDialog.OnDateSetListener() {

        @SuppressWarnings("static-access")
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Picking a new To date drops the results of the previous date filter before the range
            // changes.
            dateFiltering.clear();
            toCalendar.set(toCalendar.YEAR, year);
            toCalendar.set(toCalendar.MONTH, monthOfYear);
            toCalendar.set(toCalendar.DAY_OF_MONTH, dayOfMonth);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            endDate = (simpleDateFormat.format(toCalendar.getTime()));
            endApiDate = (simpleDateFormat1.format(toCalendar.getTime()));
            validEndDate = toCalendar.getTime();
            Log.e(TAG, "onDateSet: " + validEndDate);
            binding.textToDate.setText(endDate);
            text_to_date.setText(endDate);
        }
    };

    /**
     * Runs after setTheme, so dialog already exists when the sort button can be tapped.
     */
    public void init() {
        AppConstant.fontAwesomeAdd(context, binding.labelFromCalendar);
        AppConstant.fontAwesomeAdd(context, binding.labelToCalendar);
        // Created here, and getXTRMAuth shows it in onResume, which always runs after onCreate.
        loadingDialog = new CustomLoadingDialog(this);

        // onCreate later sets this icon to invisible, so it ends up hidden.
        binding.navigationLayout.imgOption.setVisibility(View.VISIBLE);
        binding.sortFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.show();
            }
        });
    }

    private void configureActionBar() {
        // Reads the title stored under "left_meldelia_wallet" for the saved company code, or
        // "0000" when no code is saved.
        String title = DatabaseAdapter.getInstance().getTitleName("left_meldelia_wallet", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // A stored value of "null" text or an empty string falls back to the bundled wallet title.
        if (!title.equals("null") && !title.isEmpty()) {
            binding.navigationLayout.textTitle.setText(title);
        } else {
            binding.navigationLayout.textTitle.setText(getString(R.string.meldelia_wallet));
        }
        // The right-hand toolbar text is hidden on this screen; the back arrow acts like the
        // system back button.
        binding.navigationLayout.textRight.setVisibility(View.GONE);
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    // Function to set Theme
    public void setTheme() {
        // Applies colours and images saved in preferences to the main layout, then builds the
        // bottom sheet and tints the sort button's icon.
        AppConstant.setAppBackground(context, SharedPreferencesManager.getStringValue(context, AppConstant.APP_BACKGROUND_IMAGE, ""), binding.imgLoginMain, binding.relLoginMain);
        AppConstant.setRelButtonBorderDrawableForWallet(context, binding.relBalance);
        AppConstant.setRelButtonBorderDrawableForWallet(context, binding.relTransaction);
        AppConstant.setRelButtonBorderDrawableForWallet(context, binding.relFromDate);
        AppConstant.setRelButtonBorderDrawableForWallet(context, binding.relToDate);
        AppConstant.setTintColor(context, binding.navigationLayout.imgOption);

        AppConstant.setBackgroungcolor(binding.line,
                SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textBalance,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textBalanceValue,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textFromDate,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.textToDate,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXTBOX_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.labelFromCalendar,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.labelToCalendar,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TEXT_BOX_BG_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.txtFundTransfer,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.txtLinkBank,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvWalletAvailableBalance,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.tvWalletAvailableBalanceAmount,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        AppConstant.setTexColor(binding.navigationLayout.textRight,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout

                , SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.relWalletTop,
                SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(binding.linButtons,
                SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.btnLinkBank1,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.btnFundTransfer1,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        AppConstant.setTintColor(context, binding.imgFundTransfer);
        AppConstant.setTintColor(context, binding.imgLinkBank);

        AppConstant.setTintColorForWallet(context, binding.imgDown);
        AppConstant.setTexColor(binding.textNoTransaction,
                SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));

        // Color.parseColor needs a colour string it can read, such as #RRGGBB, and throws
        // IllegalArgumentException otherwise.
        binding.sortFab.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(
                SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""))));

        // Shows a zero balance until the balance call answers. "00.00" parses to 0.0 and formats
        // as "$0.00", whose "$0" part is drawn at double size, just as the live balance is.
        String zeroBalance = "$" + String.format("%.2f", Double.parseDouble("00.00"));
        String[] zeroBalanceParts = zeroBalance.split("\\.");
        SpannableString zeroBalanceSpan = new SpannableString(zeroBalance);
        zeroBalanceSpan.setSpan(new RelativeSizeSpan(2f), 0, zeroBalanceParts[0].length(), 0);
        binding.tvWalletAvailableBalanceAmount.setText(zeroBalanceSpan);

        // Must run here, in setTheme, because init then wires the sort button to the dialog this
        // creates.
        bottomSheetInit();
        changeFabImageColor();
    }

    private void changeFabImageColor() {
        //Fab_icon
        Drawable drawable = getResources().getDrawable(R.drawable.ic_action_wallet_sorting).getConstantState().newDrawable();
        // MULTIPLY combines the toolbar text colour with the icon's own pixels.
        drawable.mutate().setColorFilter(Color.parseColor(
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), "")), PorterDuff.Mode.MULTIPLY);
        binding.sortFab.setImageDrawable(drawable);
    }


    // Custom Dialog

    private void bottomSheetInit() {
        // Built once and reused. The sort button shows it, and each apply dismisses it again
        // without making a new one.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_layout, null);
        // Cancelable, and closes on an outside tap, so leaving without applying keeps the current
        // view.
        dialog = new BottomSheetDialog(this);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        // Every view lookup goes through the dialog after setContentView. These fields are what
        // the date listeners and buttons use later.
        bottomSheetTopBar = dialog.findViewById(R.id.bottom_sheet_top_bar);
        radioDate = dialog.findViewById(R.id.radioDate);
        radioTranscation = dialog.findViewById(R.id.radioTranscation);
        btnSortFilter = dialog.findViewById(R.id.btn_sort_filter);
        btnSortFilterReset = dialog.findViewById(R.id.btn_sort_filter_reset);
        text_from_date = dialog.findViewById(R.id.text_from_date);
        label_from_calendar = dialog.findViewById(R.id.label_from_calendar);
        text_to_date = dialog.findViewById(R.id.text_to_date);
        label_to_calendar = dialog.findViewById(R.id.label_to_calendar);
        lin_sort_by_date = dialog.findViewById(R.id.lin_sort_by_date);
        lin_sort_by_transcation = dialog.findViewById(R.id.lin_sort_by_transcation);
        rel_from_date = dialog.findViewById(R.id.rel_from_date);
        rel_to_date = dialog.findViewById(R.id.rel_to_date);

        AppConstant.fontAwesomeAdd(context, label_from_calendar);
        AppConstant.fontAwesomeAdd(context, label_to_calendar);

        RadioGroup radioFilter = dialog.findViewById(R.id.radioFilter);
        radioFilter.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only one panel is shown at a time. INVISIBLE keeps the hidden panel's space, so
                // the sheet does not change height on a switch.
                if (checkedId == R.id.radioDate) {
                    lin_sort_by_date.setVisibility(View.VISIBLE);
                    lin_sort_by_transcation.setVisibility(View.INVISIBLE);

                } else {
                    lin_sort_by_transcation.setVisibility(View.VISIBLE);
                    lin_sort_by_date.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Read at click time, so the apply button always sees the current checked transaction
        // type.
        RadioGroup rdoTrancationType = dialog.findViewById(R.id.rdoTrancationType);

        btnSortFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The outer radio group decides whether Apply runs the date filter or the
                // transaction filter.
                if (radioFilter.getCheckedRadioButtonId() == R.id.radioDate) {
                    // Cleared before validation, so even a rejected Apply drops the earlier date
                    // results.
                    dateFiltering.clear();
                    // Validation order: both dates missing, From missing, To missing, To before
                    // From. Each failure shows a toast and keeps the sheet open.
                    if (startApiDate.isEmpty() && endApiDate.isEmpty()) {
                        Toast.makeText(context, "Please select To and From Date ", Toast.LENGTH_LONG).show();
                    } else if (startApiDate.isEmpty()) {
                        Toast.makeText(context, "Please select From date first", Toast.LENGTH_LONG).show();
                    } else if (endApiDate.isEmpty()) {
                        Toast.makeText(context, "Please select To date", Toast.LENGTH_LONG).show();
                    } else if (validEndDate.before(validStartDate)) {
                        Toast.makeText(context, "To date should be greater than From date", Toast.LENGTH_LONG).show();
                    } else if (validStartDate.after(validEndDate)) {
                        Toast.makeText(context, "To date should be greater than From date", Toast.LENGTH_LONG).show();
                    } else {
                        // The sheet closes first, then the filtered list is drawn behind it.
                        dialog.dismiss();
                        dateFiltering();
                    }
                } else {
                    // When nothing is checked, the id is -1, which falls through to the Credit
                    // branch.
                    int selectedId = rdoTrancationType.getCheckedRadioButtonId();
                    if (selectedId == R.id.rdo_All) {
                        transcationFilter("All Transactions");

                    } else if (selectedId == R.id.rdo_debit) {
                        transcationFilter("Debit");
                    } else {
                        transcationFilter("Credit");
                    }
                    // In transaction mode the sheet always closes, even when the chosen type has
                    // no rows.
                    dialog.dismiss();
                }
            }
        });

        AppConstant.setBackgroungcolor(bottomSheetTopBar,
                SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(radioDate,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(radioTranscation,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        RadioButton rdAll = dialog.findViewById(R.id.rdo_All);
        RadioButton rdoCredit = dialog.findViewById(R.id.rdo_credit);
        RadioButton rdoDebit = dialog.findViewById(R.id.rdo_debit);


        // setButtonTintList on radio buttons needs API 21. Below it, the buttons keep their
        // default tint.
        if (Build.VERSION.SDK_INT >= 21) {
            radioDate.setButtonTintList(ColorStateList.valueOf(Color.parseColor
                    (SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))));
            radioTranscation.setButtonTintList(ColorStateList.valueOf(Color.parseColor
                    (SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""))));
            // The three type buttons always use a black tint, whatever theme colours are saved.
            rdAll.setButtonTintList(ColorStateList.valueOf((Color.BLACK)));
            rdoCredit.setButtonTintList(ColorStateList.valueOf((Color.BLACK)));
            rdoDebit.setButtonTintList(ColorStateList.valueOf((Color.BLACK)));
        }

        // Reset checks All, clears the chosen dates and the From text, and shows the full list
        // again, or the no-transaction text when nothing is loaded.
        btnSortFilterReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking All here changes only the radio button. The spinner and AllTransaction
                // are left as they are.
                rdAll.setChecked(true);
                // endDate is not cleared, but the label that displays it is emptied just below.
                endApiDate = "";
                startApiDate = "";
                startDate = "";
                validEndDate = null;
                validStartDate = null;
                text_to_date.setText("");
                text_from_date.setText("");

                // Visibility is decided from the master list alone, whatever filter was showing
                // before.
                binding.rvWalletTransaction.setVisibility(modelArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                binding.textNoTransaction.setVisibility(modelArrayList.size() > 0 ? View.GONE : View.VISIBLE);
                binding.linRecyHeader.setVisibility(modelArrayList.size() > 0 ? View.VISIBLE : View.GONE);
                // The adapter is rebuilt from modelArrayList even when it is empty; the visibility
                // lines above then hide the list.
                setupRecyclerView(binding.rvWalletTransaction, modelArrayList);

            }
        });
        AppConstant.setButtonBorderDrawableForWalletFilterDialog(context, btnSortFilter);
        AppConstant.setTexColor(btnSortFilter,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setButtonBorderDrawableForWalletFilterDialog(context, btnSortFilterReset);
        AppConstant.setTexColor(btnSortFilterReset,
                SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));

        // Same listener and calendars as the main layout's From picker, but no maximum date is set
        // here.
        rel_from_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DatePickerDialog(context, fromDate, fromCalendar
                        .get(Calendar.YEAR), fromCalendar.get(Calendar.MONTH),
                        fromCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });
        rel_to_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As on the main layout, picking a To date requires a From date first.
                if (startDate.isEmpty()) {
                    Toast.makeText(context, "Please select From date first", Toast.LENGTH_SHORT).show();
                } else {
                    new DatePickerDialog(context, toDate, toCalendar
                            .get(Calendar.YEAR), toCalendar.get(Calendar.MONTH),
                            toCalendar.get(Calendar.DAY_OF_MONTH)).show();
                }
            }
        });
    }

    @Override
    public void Retry(int requestId) {
        // Ignores requestId. Once the connection check passes, it starts the same two loads that
        // onResume starts.
        if (AppConstant.isConnected(context, this, binding.coordinatorLayout, 1)) {
            // Restarts the whole chain, so the loading dialog and the balance and list views
            // refresh just as on resume.
            getXTRMAuth();
            getPaymentMethod();
        }
    }
}
