/*
 * Lists users for the current conversation, lets the user filter them by name and pick several,
 * and sends the picks to be added to the conversation group. onCreate binds the layout and
 * initialises DatabaseAdapter, then initView sets the title, list and listeners, and setTheme
 * colors the toolbar. onResume requests the list each time the screen comes back. The users live
 * in the shared AppConstant.userList, which both the request callback and the search filter read.
 * Selected ids collect in the ids field for addUserGroup. Retry codes 1 and 2 replay the list load
 * and the group add.
 */
package com.meldelia.activity;

import android.app.Activity;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.meldelia.R;
import com.meldelia.adapter.UserAdapter;
import com.meldelia.api.AddUserGroupApi;
import com.meldelia.api.GetUserApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityUserListBinding;
import com.meldelia.model.User;
import com.meldelia.utility.SharedPreferencesManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class UserListActivity extends Activity implements InternetConnection {

    Context context = this;
    String TAG = getClass().getSimpleName();
    RelativeLayout rel_no_record;
    RecyclerView recycler_view;
    LinearLayoutManager mLayoutManager;
    EditText edt_search;
    RelativeLayout rel_search;
    ActivityUserListBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppConstant.setStatusBarColor(context, getWindow());
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_list);
        // Called before initView, which queries DatabaseAdapter.getInstance() for the screen
        // title.
        DatabaseAdapter.init();
        initView();
        setTheme();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one after onCreate, so returning from another
        // screen reloads the list. Code 1 lets Retry repeat the load.
        if (AppConstant.isConnected(context, UserListActivity.this, findViewById(R.id.inbox_main), 1)) {
            getUserList();
        }

    }

    private void initView() {
        edt_search = findViewById(R.id.edt_search);
        rel_search = findViewById(R.id.rel_search);
        rel_search.setVisibility(View.VISIBLE);
        String dynamicString = DatabaseAdapter.getInstance().getTitleName("scr_title_users", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // The stored title can come back as the text "null"; that is treated like an empty title
        // and falls back to the string resource.
        if (!dynamicString.equals("null") && !dynamicString.isEmpty()) {
            binding.navigationLayout.textTitle.setText(dynamicString);
        } else {
            binding.navigationLayout.textTitle.setText(getResources().getString(R.string.user_list));
        }
        rel_no_record = findViewById(R.id.rel_no_record);
        recycler_view = findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recycler_view.setLayoutManager(mLayoutManager);

        // In private mode the add button is hidden and the toolbar gets the add-referral action
        // instead; otherwise the button is shown and can start a group add.
        if (AppConstant.ACTION.equals("private")) {
            binding.navigationLayout.textRight.setVisibility(View.GONE);
            AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
        } else {
            binding.navigationLayout.textRight.setVisibility(View.VISIBLE);
        }
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramView) {
                UserListActivity.this.onBackPressed();
            }
        });
        binding.navigationLayout.textRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<User> selected_array;
                // ids is rebuilt from scratch on each click, so earlier selections do not carry
                // over.
                ids = "";
                if (adapter != null) {
                    selected_array = adapter.getSelectedFriend();
                    if (selected_array.size() > 0 && selected_array != null) {
                        for (int i = 0; i < selected_array.size(); i++) {
                            if (selected_array.get(i).isSelect()) {
                                // Each selected id is put in front, followed by a comma. Picking
                                // users 5 and then 9 in list order gives "5," and then "9,5,".
                                ids = selected_array.get(i).getUser_id() + "," + ids;
                            }
                        }
                        // If no User is marked selected, ids stays empty and only the toast shows,
                        // so this path reaches addUserGroup only with a non-empty ids.
                        if (ids.equals("")) {
                            Toast.makeText(UserListActivity.this, UserListActivity.this.getResources().getString(R.string.please_select_user), Toast.LENGTH_SHORT).show();
                        } else {
                            // Code 2 makes a later Retry call addUserGroup with the ids already
                            // built here.
                            if (AppConstant.isConnected(context, UserListActivity.this, findViewById(R.id.inbox_main), 2)) {
                                addUserGroup();
                            }
                        }
                    } else {
                        Toast.makeText(UserListActivity.this, UserListActivity.this.getResources().getString(R.string.please_select_user), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UserListActivity.this, UserListActivity.this.getResources().getString(R.string.please_select_user), Toast.LENGTH_SHORT).show();
                }

            }
        });
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int s, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence cs, int s, int b, int count) {
                // Matching is a case-insensitive substring test on the user name, so an empty
                // query matches every user and restores the full list.
                String text = cs.toString().toLowerCase();
                List<User> list = new ArrayList<>();
                for (int i = 0; i < AppConstant.userList.size(); i++) {
                    if (AppConstant.userList.get(i).getUser_name().toLowerCase().contains(text)) {
                        list.add(AppConstant.userList.get(i));
                    }
                }
                if (list.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    // A fresh adapter is built on each keystroke that has matches. When nothing
                    // matches, only the views swap and the previous adapter stays, so the add
                    // button still reads the selection of the list last shown.
                    adapter = new UserAdapter(UserListActivity.this, list);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    rel_no_record.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textRight, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
    }

    private void getUserList() {
        // The query fragment carries the saved user and role ids and the shared conversion id;
        // empty values are sent when nothing is saved.
        String url = "&user_id=" + SharedPreferencesManager.getStringValue(this, "user_id", "");
        url = url + "&role_id=" + SharedPreferencesManager.getStringValue(this, "role_id", "");
        url = url + "&conv_id=" + AppConstant.conversion_id;
        Log.e(TAG, "getUserList: " + url);
        boolean isProgress = true;
        new GetUserApi(url, this, new GetUserApi.OnResultReceived() {


            @Override
            public void onResult(String result) throws UnsupportedEncodingException {
                // Reads the shared AppConstant.userList rather than the result string, and shows
                // the no-record view when that list is empty.
                if (AppConstant.userList.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    adapter = new UserAdapter(UserListActivity.this, AppConstant.userList);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();


                } else {
                    recycler_view.setVisibility(View.GONE);
                    rel_no_record.setVisibility(View.VISIBLE);

                }
            }
        }, isProgress);
    }

    @Override
    public void Retry(int data) {
        if (data == 1) {
            if (AppConstant.isConnected(context, UserListActivity.this, findViewById(R.id.inbox_main), 1)) {
                getUserList();
            }
        } else if (data == 2) {
            if (AppConstant.isConnected(context, UserListActivity.this, findViewById(R.id.inbox_main), 2)) {
                addUserGroup();
            }
        }
    }

    /**
     * Shared by the list load, the search filter and the add button. It stays null until a list or
     * a search result has been shown, and the add button treats null as nothing selected.
     */
    UserAdapter adapter;
    /**
     * Comma-separated selected ids, built by the add button and trimmed by addUserGroup.
     */
    String ids = "";

    /**
     * Expects ids to be non-empty and to end in the comma the add button leaves, because the first
     * step cuts one character off the end; an empty ids makes substring throw.
     */
    private void addUserGroup() {
        // drop the trailing comma left by the selection loop
        ids = ids.substring(0, ids.length() - 1);
        String url = "&c_id=" + AppConstant.conversion_id;
        // The current user's id is appended, so for ids "9,5" and own id 12 the user_id parameter
        // is "9,5,12".
        url = url + "&user_id=" + ids + ',' + SharedPreferencesManager.getStringValue(this, "user_id", "");
        boolean isProgress = true;

        AddUserGroupApi addUserGroupApi = new AddUserGroupApi(url, this, new AddUserGroupApi.OnResultReceived() {
            @Override
            public void onResult(String result) throws UnsupportedEncodingException {
                // The screen closes once the request reports a result; nothing here refreshes the
                // list.
                finish();
            }
        }, isProgress)
        ;

    }


}
