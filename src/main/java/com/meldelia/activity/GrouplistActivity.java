/*
 * Shows the signed-in user's groups in a RecyclerView, with a search box, a floating action menu
 * and a dialog for creating a group. Each time the screen resumes and a connection check passes,
 * getGroup calls GetGroupApi and then renders from the shared AppConstant.groupList. The search
 * watcher filters that same static list by group name. The menu's group action opens the static
 * create_group dialog, which posts the name through CreateGroupApi and then starts
 * UserListActivity. Retry, the InternetConnection callback, repeats either the load or the dialog,
 * chosen by the flag that was passed to the connection check.
 */
package com.meldelia.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelia.R;
import com.meldelia.adapter.GroupAdapter;
import com.meldelia.api.CreateGroupApi;
import com.meldelia.api.GetGroupApi;
import com.meldelia.constants.AppConstant;
import com.meldelia.constants.InternetConnection;
import com.meldelia.database.DatabaseAdapter;
import com.meldelia.databinding.ActivityGroupBinding;
import com.meldelia.utility.SharedPreferencesManager;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class GrouplistActivity extends Activity implements InternetConnection
{
    String TAG = getClass().getSimpleName();
    Context context = this;
    ActivityGroupBinding binding;
    LinearLayoutManager mLayoutManager;
    /**
     * Replaced with a new GroupAdapter on every load and on every search keystroke; it is never
     * updated in place.
     */
    GroupAdapter adapter;
    RelativeLayout rel_no_record;
    /**
     * Mirrors whether the floating action menu is expanded. The menu listener in initView sets it,
     * and onBackPressed reads it to collapse the menu before leaving the screen.
     */
    boolean menuflag = false;
    RecyclerView recycler_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppConstant.setStatusBarColor(context, getWindow());

        // The binding must exist before initView and setTheme, because both reach views through
        // it.
        binding = DataBindingUtil.setContentView(GrouplistActivity.this, R.layout.activity_group);

        // Runs before initView, which asks DatabaseAdapter.getInstance() for the screen title.
        DatabaseAdapter.init();

        initView();

        setTheme();

        AppConstant.addReferralFromAllScreen(binding.navigationLayout.ivAddReferral, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning to this screen fetches the list again. Flag 1
        // matches the load branch in Retry.
        if (AppConstant.isConnected(context, GrouplistActivity.this, findViewById(R.id.inbox_main), 1)) {
            getGroup();
        }
    }

    /**
     * Builds and shows the create-group dialog from the create_group layout. The context is cast
     * to Activity to get its inflater, so callers must pass an Activity.
     */
    public static void create_group(final Context activity, String msg, String referral) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);

        LayoutInflater inflater = ((Activity) activity).getLayoutInflater();
        View dialoglayout = inflater.inflate(R.layout.create_group, null);
        dialogBuilder.setView(dialoglayout);

        // Showing Alert Message
        final AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
        final ImageView imgClose = dialoglayout.findViewById(R.id.img_close);

        final TextView tvTitle = dialoglayout.findViewById(R.id.tv_dialog_title);
        final EditText tvMsg = dialoglayout.findViewById(R.id.tv_dialog_msg);
        final Button tvOk = dialoglayout.findViewById(R.id.tv_ok);
        final Button tvCancel = dialoglayout.findViewById(R.id.tv_cancel);
        final LinearLayout LinBtn = dialoglayout.findViewById(R.id.lin_btn);

        // Colors come from design values in SharedPreferences and default to an empty string when
        // unset. The name box is fixed to black text and hint.
        AppConstant.setBackgroungcolor(tvTitle, SharedPreferencesManager.getStringValue(activity, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(tvCancel, SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), ""));
        AppConstant.setBackgroungcolor(tvOk, SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.APP_BUTTON_COLOR.getKey(), ""));
        AppConstant.seteditTextTintLineColor(activity, tvMsg);
        AppConstant.setTexColor(tvMsg, "#000000");
        AppConstant.setHintTextColor(tvMsg, "#000000");
        AppConstant.setTexColor(tvTitle, SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(tvCancel, SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(tvOk, SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.APP_BUTTON_TEXT_COLOR.getKey(), ""));

        String titleName = DatabaseAdapter.getInstance().
                getTitleName("scr_title_create_new_group", SharedPreferencesManager.getStringValue(activity, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // The lookup can yield the literal text "null" as well as an empty string, and both fall
        // back to the English title.
        if (!titleName.equals("null") && !titleName.isEmpty()) {
            tvTitle.setText(titleName);
        } else {
            tvTitle.setText("Create Group");
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A blank or whitespace-only name never reaches the API: a toast asks for a name
                // and the dialog stays open.
                if (tvMsg.getText().toString().trim().length() > 0) {
                    try {
                        // Only the name is URL-encoded. For example, "My Team" becomes "My+Team",
                        // which gives "&grp_name=My+Team&user_id=" followed by the stored id.
                        String groupNameParam = "&grp_name=" + URLEncoder.encode(tvMsg.getText().toString().trim(), AppConstant.encodeType);

                        String params = groupNameParam +
                                "&user_id=" + SharedPreferencesManager.getStringValue(activity, "user_id", "");

                        new CreateGroupApi(params, activity, new CreateGroupApi.OnResultReceived() {
                            @Override
                            public void onResult(String result) throws UnsupportedEncodingException {
                                // On success the dialog closes, AppConstant.ACTION is set to
                                // "group", and UserListActivity is started from the passed
                                // context.
                                alertDialog.dismiss();
                                AppConstant.ACTION = "group";
                                activity.startActivity(new Intent(activity, UserListActivity.class));
                            }
                        }, true);
                    } catch (UnsupportedEncodingException e) {
                        // Thrown when AppConstant.encodeType names an unsupported charset. In that
                        // case no request is made and the dialog stays open.
                        Log.e("TAG", "UnsupportedEncodingException: " + e.getMessage());
                    }
                } else {
                    Toast.makeText(activity, activity.getResources().getString(R.string.enter_group_name), Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Gives press feedback: white text on touch down, and teal rgb(6, 190, 188) on release.
        tvOk.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    tvOk.setTextColor(Color.WHITE);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    tvOk.setTextColor(Color.rgb(6, 190, 188));
                }
                // Returning false leaves the event unconsumed, so the click listener above still
                // fires.
                return false;
            }
        });
    }

    private void initView() {
        // Keeps menuflag and the view_back overlay in step with the menu: the overlay is shown
        // while the menu is expanded and removed when it collapses.
        binding.btnFab.setOnFloatingActionsMenuUpdateListener(new FloatingActionsMenu.OnFloatingActionsMenuUpdateListener() {
            @Override
            public void onMenuExpanded() {
                menuflag = true;
                findViewById(R.id.view_back).setVisibility(View.VISIBLE);
            }

            @Override
            public void onMenuCollapsed() {
                menuflag = false;
                findViewById(R.id.view_back).setVisibility(View.GONE);
            }
        });
        // An empty listener still makes the overlay clickable, so taps on it are consumed instead
        // of reaching the list beneath.
        findViewById(R.id.view_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        rel_no_record = findViewById(R.id.rel_no_record);
        recycler_view = findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(GrouplistActivity.this);
        mLayoutManager.setSmoothScrollbarEnabled(true);
        recycler_view.setLayoutManager(mLayoutManager);

        String title_group = DatabaseAdapter.getInstance().
                getTitleName("scr_title_group", SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(), "0000"));
        // Uses the same "null"/empty fallback as the dialog title, here falling back to the groups
        // string resource.
        if (!title_group.equals("null") && !title_group.isEmpty()) {
            binding.navigationLayout.textTitle.setText(title_group);
        } else {
            binding.navigationLayout.textTitle.setText(getString(R.string.groups));
        }
        binding.navigationLayout.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.actionGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collapsing first removes the overlay before the dialog opens.
                binding.btnFab.collapse();
                // Flag 2 makes Retry reopen the create-group dialog.
                if (AppConstant.isConnected(context, GrouplistActivity.this, findViewById(R.id.inbox_main), 2)) {
                    create_group(GrouplistActivity.this, "Create Group", "");
                }
            }
        });
        binding.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Matching is a case-insensitive substring test on group names. An empty query
                // keeps every group, because every string contains the empty string. For example,
                // typing "fa" keeps "Family" and "Fans" and drops "Work".
                String filterString = s.toString().toLowerCase();

                List filteredname = new ArrayList<>();

                for (int i = 0; i < AppConstant.groupList.size(); i++) {
                    String loopName = AppConstant.groupList.get(i).getGrp_name().toLowerCase();

                    if (loopName.contains(filterString)) {
                        filteredname.add(AppConstant.groupList.get(i));
                    }
                }
                // With no match the list is hidden and the no-record view is shown. The search bar
                // stays visible so the query can be edited.
                if (filteredname.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    // The filtered list is a new list, so searching never alters
                    // AppConstant.groupList itself.
                    adapter = new GroupAdapter(GrouplistActivity.this, filteredname);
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
        // Wraps the base context with Calligraphy so its font injection applies to this screen's
        // views.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @Override
    public void onBackPressed() {
        // Back first closes an expanded menu; a press with the menu collapsed finishes the
        // activity.
        if (menuflag)
            binding.btnFab.collapse();
        else {
            finish();
        }
    }

    private void setTheme() {
        AppConstant.setTitlebarLogo(context, binding.navigationLayout.imgLogo, binding.navigationLayout.imgProgress);
        AppConstant.setBackgroungcolor(binding.navigationLayout.appBarLayout, SharedPreferencesManager.getStringValue(context, AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));
        AppConstant.setTexColor(binding.navigationLayout.textTitle, SharedPreferencesManager.getStringValue(context, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColor(context, binding.navigationLayout.imgBack);
        // INVISIBLE hides the right-hand toolbar text but keeps its space in the layout.
        binding.navigationLayout.textRight.setVisibility(View.INVISIBLE);
    }

    private void getGroup() {
        // Only the stored user_id is sent, and a missing id is sent as an empty value.
        String params = "&user_id=" + SharedPreferencesManager.getStringValue(context, "user_id", "");

        new GetGroupApi(params, this, new GetGroupApi.OnResultReceived() {
            @Override
            public void onResult(String result) throws UnsupportedEncodingException {
                // The result string is ignored. The callback renders whatever is in the shared
                // AppConstant.groupList, which is the same list the search watcher filters.
                if (AppConstant.groupList.size() > 0) {
                    rel_no_record.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    binding.relSearch.setVisibility(View.VISIBLE);
                    adapter = new GroupAdapter(GrouplistActivity.this, AppConstant.groupList);
                    recycler_view.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                } else {
                    // An empty list also hides the search bar, since there is nothing to filter.
                    rel_no_record.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                    binding.relSearch.setVisibility(View.GONE);
                }
            }
        }, true);
    }

    @Override
    public void Retry(int flag) {
        // Flag 1 retries the group load, flag 2 the create-group dialog.
        if (flag == 1) {
            // Each branch re-checks the connection with the same flag before acting. Any flag
            // other than 1 or 2 does nothing.
            if (AppConstant.isConnected(context, this, findViewById(R.id.inbox_main), flag)) {
                getGroup();
            }
        } else if (flag == 2 && AppConstant.isConnected(context, this, findViewById(R.id.inbox_main), flag)) {
            create_group(GrouplistActivity.this, "Create Group", "");
        }
    }
}
