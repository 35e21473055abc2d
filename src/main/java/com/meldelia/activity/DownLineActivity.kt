/*
 * Shows the signed-in user's downline list, fetched through WebCall, and lets the user filter it
 * with a search box. onCreate themes the screen and calls loadDowntierList, which shows a loading
 * dialog and passes this activity to WebCall as the callback. onSuccess or onFailure then hides
 * the dialog and switches between the list and the empty view. The text watcher filters
 * downLineList into flitterList and builds a new adapter on each change. setContentView and
 * DatabaseAdapter.init must run before initThemes, which reads the synthetic views and
 * DatabaseAdapter.getInstance().
 */
package com.meldelia.activity

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.meldelia.R
import com.meldelia.adapter.DownTierAdapter
import com.meldelia.constants.AppConstant
import com.meldelia.constants.InternetConnection
import com.meldelia.database.DatabaseAdapter
import com.meldelia.interfaces.DownTier
import com.meldelia.model.UserResultList
import com.meldelia.utility.CustomLoadingDialog
import com.meldelia.utility.SharedPreferencesManager
import com.meldelia.webservices.WebCall

import kotlinx.android.synthetic.main.activity_down_line.*

class DownLineActivity : AppCompatActivity(), InternetConnection, DownTier {

    // Created in onCreate before loadDowntierList shows it, and hidden by both callbacks.
    lateinit var loadDialog: CustomLoadingDialog
    // Set only in onSuccess, which is why the watcher checks isInitialized before reading it.
    lateinit var downLineList: List<UserResultList>
    // One reused buffer for matches: it is cleared and refilled on every text change, then handed
    // to a new adapter.
    var flitterList: MutableList<UserResultList>? = ArrayList()
    var TAG = DownLineActivity::class.java.simpleName
    // Keeps the full list as the source for later filtering and enables search only once data
    // exists.
    override fun onSuccess(ldowntierList: List<UserResultList>?) {
        loadDialog.hide()
        downLineList = ldowntierList!!
        edt_search.setEnabled(true)
        rvDowntierList.setVisibility(View.VISIBLE)
        emptyView.visibility = View.GONE
        setAdapter(ldowntierList)
    }

    // The message is not shown; the screen just shows the empty view and keeps search disabled.
    override fun onFailure(errorMessage: String) {
        loadDialog.hide()
        edt_search.setEnabled(false)
        rvDowntierList.setVisibility(View.GONE)
        emptyView.visibility = View.VISIBLE
    }

    // 1 is the same code this screen passes to AppConstant.isConnected, so only that request is
    // repeated.
    override fun Retry(pos: Int) {

        if (pos == 1)
            loadDowntierList()


    }

    private fun loadDowntierList() {
        val mContext: Context = this@DownLineActivity
        val strUserID = SharedPreferencesManager.getStringValue(
                mContext, "user_id", "")
        // Search stays off until onSuccess fills downLineList.
        edt_search.setEnabled(false)
        // The request is sent only when isConnected returns true; otherwise no dialog appears and
        // search stays off.
        if (AppConstant.isConnected(mContext,this@DownLineActivity,
                        rel_down_line, 1))
        {


            loadDialog.show()
            WebCall().loadDownTierList(mContext, strUserID, this@DownLineActivity, true)

        }


    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        var mContext: Context = this@DownLineActivity
        AppConstant.setStatusBarColor(mContext,this@DownLineActivity.getWindow());
        // Must precede every access to the synthetic views used by initThemes and
        // loadDowntierList.
        setContentView(R.layout.activity_down_line)
        // initThemes below calls DatabaseAdapter.getInstance(), so initialisation has to come
        // first.
        DatabaseAdapter.init()


        initThemes()
        loadDialog = CustomLoadingDialog(mContext)

        loadDowntierList()

        edt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {

            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Matching is a case-sensitive substring test on email, first name and last name; for
            // example, "An" matches "Anna", but "an" does not, and clearing the box restores the
            // full list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                // Text restored with the screen arrives before the list has loaded
                if (!::downLineList.isInitialized) return
                if (flitterList != null) {
                    flitterList!!.clear()
                }

                // Filter on the whole search text, not on the number of characters just changed
                if ((s?.length ?: 0) >= 1) {
                    for (userResultList in downLineList) {
                        if (userResultList.email.contains(s.toString()) || userResultList.firstname.contains(s.toString()) || userResultList.lastname.contains(s.toString())) {

                            if (flitterList != null) {
                                flitterList!!.add(userResultList)
                            }
                        }
                    }
                    setAdapter(flitterList)
                    // Runs on every keystroke that yields no matches, after the list has already
                    // been replaced by an empty adapter.
                    if (flitterList != null && flitterList!!.size == 0) {
                        Toast.makeText(this@DownLineActivity, "No Record found", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    setAdapter(downLineList)
                }
            }
        })


    }

    // A new layout manager and adapter are built on each call, so a filter pass redraws the list
    // from scratch.
    private fun setAdapter(listdowntierList: List<UserResultList>?) {
        var mContext: Context = this@DownLineActivity
        rvDowntierList.setLayoutManager(LinearLayoutManager(mContext))
        rvDowntierList.setAdapter(DownTierAdapter(mContext, listdowntierList!!))
    }

    // Every colour and the background image come from shared preferences stored under the design
    // API keys.
    private fun initThemes() {
        var mContext: Context = this@DownLineActivity
        AppConstant.setAppBackground(mContext,
                SharedPreferencesManager.getStringValue(mContext, AppConstant.APP_BACKGROUND_IMAGE, ""),
                iv_down_main, rel_down_line)

        AppConstant.setBackgroungcolor(nav_downline.findViewById(R.id.relbackground),SharedPreferencesManager.getStringValue(mContext,AppConstant.DesignAPIKeys.APP_TOOLBAR_COLOR.getKey(),""))
         AppConstant.setHintTextColor(edt_search, SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(edt_search, SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTexColor(no_lead_textview, SharedPreferencesManager.getStringValue(mContext, AppConstant.DesignAPIKeys.APP_TEXT_COLOR.getKey(), ""));
        AppConstant.setTintColorForIcon(mContext, no_lead_imageview, SharedPreferencesManager.getStringValue(mContext, AppConstant.GetDesignAPIKeys.APP_TOOLBAR_COLOR.getKey(), ""));

        nav_downline.findViewById<TextView>(R.id.textRight).setVisibility(View.INVISIBLE)
        // The title is looked up by the "left_downtiers" key, scoped to the stored company code,
        // with "0000" used when none is saved.
        var leftDownTire: String = DatabaseAdapter.getInstance().getTitleName(
                "left_downtiers"
                , SharedPreferencesManager.getStringValue(mContext,
                AppConstant.GetDesignAPIKeys.COMPANY_CODE.getKey(),
                "0000")
        )
        // Both the literal text "null" and an empty result fall back to the built-in downline
        // title.
        if (leftDownTire == "null" || leftDownTire.length == 0) {

            nav_downline.findViewById<TextView>(R.id.textTitle).setText(getString(R.string.downline))

        } else {
            nav_downline.findViewById<TextView>(R.id.textTitle).setText(leftDownTire)
        }
        AppConstant.setTintColor(mContext, nav_downline.findViewById(R.id.imgBack))

        nav_downline.findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }
        AppConstant.setTitlebarLogo(mContext,
                nav_downline.findViewById(R.id.imgLogo), nav_downline.findViewById(R.id.imgProgress));
        AppConstant.addReferralFromAllScreen(nav_downline.findViewById(R.id.ivAddReferral), mContext)


    }


}
