/*
 * Shows a company-code entry form. When the next button is tapped, a code that is not blank is
 * passed to GetAppDesignApi. On success the fragment stores two chat colour preferences and opens
 * ActivityChangeIcon; on failure it shows the returned message as a toast. The form container
 * starts invisible and appears only after viewFieldsForGetCompanyDesigns is called. onCreateView
 * runs initData, which must finish before any other member touches the lateinit views.
 */
package com.meldelia.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.Toast

import com.meldelia.Callback.OnResultReceived
import com.meldelia.R
import com.meldelia.activity.ActivityChangeIcon
import com.meldelia.api.GetAppDesignApi
import com.meldelia.constants.AppConstant
import com.meldelia.utility.SharedPreferencesManager

/**
 * This Fragment is used to get Company Code
 */
class CompanyCodeFragment : Fragment(), View.OnClickListener {
    // The getter is renamed so it does not clash with Fragment.getActivity()
    @get:JvmName("getActivityContext")
    lateinit var activity: Context
    lateinit var btnNext: Button
    lateinit var edtCompanyCode: EditText
    lateinit var relCompanyCodeMain: RelativeLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_company_code, container, false)
        initData(view)
        return view
    }

    fun initData(v: View) {
        // The `!!` makes this throw if the fragment has no host activity when its view is created.
        activity = getActivity()!!
        edtCompanyCode = v.findViewById(R.id.ed_company_code)
        btnNext = v.findViewById(R.id.btn_next_company_code)
        btnNext.setOnClickListener(this)
        relCompanyCodeMain = v.findViewById(R.id.rel_compy_code_main)
        // It stays hidden until viewFieldsForGetCompanyDesigns makes it visible.
        relCompanyCodeMain.visibility = View.INVISIBLE
    }

    override fun onClick(v: View?) {
        // Null views and other ids are ignored. A blank code fails validation, which shows its own
        // toast, so no request is sent.
        if (v != null && v.id == R.id.btn_next_company_code && validation()) {
            getDesign(edtCompanyCode.getText().toString())
        }
    }

    /**
     * This Function is used to get Company Data
     */
    fun getDesign(companyCode: String) {
        // Focus moves to the container, off the text field, before the request starts.
        relCompanyCodeMain.requestFocus()
        GetAppDesignApi(companyCode, context, object : OnResultReceived {
            override fun onResult(result: String) {
                // A reply that comes after the fragment has left its activity has no screen to use.
                if (!isAdded) return
                // The colour preferences are written before ActivityChangeIcon is started.
                setTempColor()
                val intent = Intent(context, ActivityChangeIcon::class.java)
                startActivity(intent)
            }

            override fun onFailed(result: String) {
                if (!isAdded) return
                Toast.makeText(context, result, Toast.LENGTH_SHORT).show()
            }
        }, true)
    }
    private fun setTempColor() {
        // Both keys get these fixed hex strings, whatever the design reply contains.
        SharedPreferencesManager.setStringValue(context, AppConstant.DesignAPIKeys.RIGHT_CHAT_COLOR.key, "#f4901e")
        SharedPreferencesManager.setStringValue(context, AppConstant.DesignAPIKeys.LEFT_CHAT_COLOR.key, "#008955")
    }

    fun viewFieldsForGetCompanyDesigns() {
        relCompanyCodeMain.visibility = View.VISIBLE
        relCompanyCodeMain.requestFocus()
    }

    /**
     * This Function is used to validate data
     */
    private fun validation(): Boolean {
        val companyCode: Editable = edtCompanyCode.getText()
        // The check uses a trimmed copy, so "   " is rejected, but " ab " passes and is sent with
        // its spaces, because onClick sends the untrimmed text.
        return if (companyCode.trim().length == 0) {
            edtCompanyCode.requestFocus()
            Toast.makeText(context, resources.getString(R.string.enter_company_code), Toast.LENGTH_SHORT)
                .show()
            false
        } else {
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume moves focus to the container again.
        relCompanyCodeMain.requestFocus()
    }

    companion object {
        /**
         * This returns a plain instance that carries no arguments bundle.
         */
        fun newInstance(): CompanyCodeFragment {
            return CompanyCodeFragment()
        }
    }
}
