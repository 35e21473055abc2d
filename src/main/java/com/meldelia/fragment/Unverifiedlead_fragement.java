/*
 * Shows one referral list in a RecyclerView, or a no-data message when it is empty. onCreateView
 * reads the "flow" argument, getLeadList maps it to one of the static lists in AppConstant, and
 * the adapter gets that list.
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
import com.meldelia.adapter.LeadHistoryAdapter;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.Lead_model;

import java.util.ArrayList;

/**
 * One referral-history tab. The "flow" argument picks the list ResponseParser.leadHistoryParser
 * filled: "1" unverified, "2" verified, "3" sold, "4" closed. The list is read each time the view
 * is made, because LeadHistoryActivity reloads the history on every resume.
 */
public class Unverifiedlead_fragement extends Fragment {

    public static Unverifiedlead_fragement newInstance() {
        return new Unverifiedlead_fragement();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_lead_list, container, false);
        RecyclerView rvLeadList = view.findViewById(R.id.rv_lead_list);
        TextView tvNoLead = view.findViewById(R.id.tv_no_lead);
        // No arguments at all, or arguments without "flow", both fall back to "1", the unverified
        // list.
        ArrayList<Lead_model> leadList = getLeadList(getArguments() == null ? "1" : getArguments().getString("flow", "1"));
        // An empty list hides the RecyclerView and shows tv_no_lead instead.
        if (leadList.size() > 0) {
            rvLeadList.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvLeadList.setAdapter(new LeadHistoryAdapter(getActivity(), leadList));
            tvNoLead.setVisibility(View.GONE);
        } else {
            rvLeadList.setVisibility(View.GONE);
            tvNoLead.setVisibility(View.VISIBLE);
        }
        return view;
    }

    /**
     * Any value other than "2", "3" or "4", e.g. "5" or "", returns unverifiedList. The static
     * list object itself is returned, not a copy.
     */
    private ArrayList<Lead_model> getLeadList(String flow) {
        switch (flow) {
            case "2":
                return AppConstant.verifiedList;
            case "3":
                return AppConstant.soleList;
            case "4":
                return AppConstant.closedList;
            default:
                return AppConstant.unverifiedList;
        }
    }
}
