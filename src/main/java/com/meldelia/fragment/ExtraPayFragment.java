/*
 * Shows the extra pay rows cached as JSON text in shared preferences, or a no-data message when
 * there are none. The text is parsed once per view creation into a JSONArray that the adapter
 * receives directly.
 */
package com.meldelia.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.R;
import com.meldelia.adapter.ExtraPayAdapter;
import com.meldelia.constants.AppConstant;
import com.meldelia.utility.SharedPreferencesManager;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The "Extra Pay" history tab (flow "5"): the extra_pay rows ResponseParser.leadHistoryParser
 * keeps as text in the pref "bonus_referral".
 */
public class ExtraPayFragment extends Fragment {

    public static ExtraPayFragment newInstance() {
        return new ExtraPayFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lead_list, container, false);
        RecyclerView rvLeadList = view.findViewById(R.id.rv_lead_list);
        TextView tvNoLead = view.findViewById(R.id.tv_no_lead);
        JSONArray extraPayList;
        try {
            // The "[]" default turns a missing pref into an empty array, and unparsable text is
            // caught below, so both cases end in the empty branch.
            extraPayList = new JSONArray(SharedPreferencesManager.getStringValue(getActivity(), AppConstant.DataCacheKey.BONUS_REFERRAL.getCacheKey(), "[]"));
        } catch (JSONException e) {
            extraPayList = new JSONArray();
        }
        if (extraPayList.length() > 0) {
            rvLeadList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvLeadList.setAdapter(new ExtraPayAdapter(getActivity(), extraPayList));
            tvNoLead.setVisibility(View.GONE);
        } else {
            // Hides the list and shows tv_no_lead; the same fragment_lead_list layout serves the
            // referral tabs.
            rvLeadList.setVisibility(View.GONE);
            tvNoLead.setVisibility(View.VISIBLE);
        }
        return view;
    }
}
