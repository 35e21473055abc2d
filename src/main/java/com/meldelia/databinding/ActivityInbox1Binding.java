/*
 * Holds typed references to the views of the activity_inbox1 layout, including its floating action
 * menu, tab layout and view pager. It produces them either by inflating that layout or by
 * attaching to a view that is already inflated. Each inflate or bind overload ends in
 * DataBindingUtil.inflate or the base-class bind helper with the activity_inbox1 resource. The
 * constructor assigns the final view fields and registers the included navigation layout's binding
 * as a contained child.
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
import android.widget.RelativeLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class ActivityInbox1Binding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton actionGroup;
    @NonNull
    public final FloatingActionButton actionPrivate;
    @NonNull
    public final FloatingActionsMenu btnFab;
    @NonNull
    public final RelativeLayout inboxMain;
    /**
     * This field holds the included navigation layout's binding, not a view. It is the only field
     * the constructor registers with setContainedBinding.
     */
    @NonNull
    public final NavigationLayoutBinding navigationLayout;
    @NonNull
    public final TabLayout tablayout;
    @NonNull
    public final View viewBack;
    @NonNull
    public final ViewPager viewpager;
    /**
     * ActivityInbox1BindingImpl passes 1 for _localFieldCount, which reserves observed slot 0 for
     * the navigation binding. The views arrive already cast from that subclass's binding array.
     */
    protected ActivityInbox1Binding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    FloatingActionButton actionGroup, FloatingActionButton actionPrivate, FloatingActionsMenu btnFab,
                                    RelativeLayout inboxMain, NavigationLayoutBinding navigationLayout, TabLayout tablayout,
                                    View viewBack, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionGroup = actionGroup;
        this.actionPrivate = actionPrivate;
        this.btnFab = btnFab;
        this.inboxMain = inboxMain;
        this.navigationLayout = navigationLayout;
        // Links the child binding to this parent right after the field is set, because the call
        // reads that field.
        setContainedBinding(this.navigationLayout);
        this.tablayout = tablayout;
        this.viewBack = viewBack;
        this.viewpager = viewpager;
    }
    @NonNull
    public static ActivityInbox1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInbox1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInbox1Binding>inflate(inflater, com.meldelia.R.layout.activity_inbox1, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInbox1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInbox1Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInbox1Binding>inflate(inflater, com.meldelia.R.layout.activity_inbox1, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from activity_inbox1, using the default component.
     */
    public static ActivityInbox1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInbox1Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The lookup is keyed on the activity_inbox1 layout id. The cast assumes the view really
        // came from that layout.
        return (ActivityInbox1Binding)bind(bindingComponent, view, com.meldelia.R.layout.activity_inbox1);
    }
}
