/*
 * Holds typed references to the views of the activity_lead_history layout: a tab strip, a view
 * pager, two container layouts and the included navigation layout. It produces them either by
 * inflating that layout or by attaching to a view that is already inflated. Every inflate and bind
 * overload ends in DataBindingUtil.inflate or the base-class bind helper with the
 * activity_lead_history resource. The constructor stores the final fields and registers the
 * navigation binding as a contained child of this binding.
 */
package com.meldelia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public abstract class ActivityLeadHistoryBinding extends ViewDataBinding {
    /**
     * This field holds the included navigation layout's binding, not a view. It is registered with
     * setContainedBinding in the constructor.
     */
    @NonNull
    public final NavigationLayoutBinding navigationLayout;
    /**
     * Declared as a LinearLayout, so code that uses it has to treat it as one.
     */
    @NonNull
    public final LinearLayout relLeadHistory;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final TabLayout tabs;
    @NonNull
    public final ViewPager viewpager;
    /**
     * _localFieldCount is passed to the base class as the number of observed fields. The view
     * arguments must already be cast to the declared types.
     */
    protected ActivityLeadHistoryBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         NavigationLayoutBinding navigationLayout, LinearLayout relLeadHistory,
                                         RelativeLayout relTop, TabLayout tabs, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationLayout = navigationLayout;
        // Reads the field assigned on the previous line, so it has to stay after that assignment.
        setContainedBinding(this.navigationLayout);
        this.relLeadHistory = relLeadHistory;
        this.relTop = relTop;
        this.tabs = tabs;
        this.viewpager = viewpager;
    }
    @NonNull
    public static ActivityLeadHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLeadHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLeadHistoryBinding>inflate(inflater, com.meldelia.R.layout.activity_lead_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLeadHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityLeadHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLeadHistoryBinding>inflate(inflater, com.meldelia.R.layout.activity_lead_history, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from activity_lead_history, using the default component.
     */
    public static ActivityLeadHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityLeadHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The lookup is keyed on the activity_lead_history layout id. The cast assumes the view
        // came from that layout.
        return (ActivityLeadHistoryBinding)bind(bindingComponent, view, com.meldelia.R.layout.activity_lead_history);
    }
}
