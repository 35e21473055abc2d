/*
 * Holds typed references to the views of the activity_inbox layout: a search box, a
 * swipe-to-refresh list, a no-records panel and a floating action menu with two actions. It
 * produces them either by inflating activity_inbox or by attaching to a view that is already
 * inflated. All inflate and bind overloads converge on DataBindingUtil.inflate or the base-class
 * bind helper with that one layout resource. The constructor assigns the eleven final fields and
 * registers the included navigation layout's binding as a contained child, so rebinding and
 * lifecycle changes reach it through the parent.
 */
package com.meldelia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class ActivityInboxBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton actionGroup;
    @NonNull
    public final FloatingActionButton actionPrivate;
    @NonNull
    public final FloatingActionsMenu btnFab;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final RelativeLayout inboxMain;
    /**
     * This field holds the binding of the included navigation layout, not a view. The constructor
     * links it to this parent with setContainedBinding.
     */
    @NonNull
    public final NavigationLayoutBinding navigationLayout;
    /**
     * Together with relNoRecord and swiperefresh, this is the list area of the inbox. The binding
     * only holds these views and sets none of their content.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relNoRecord;
    @NonNull
    public final RelativeLayout relSearch;
    @NonNull
    public final SwipeRefreshLayout swiperefresh;
    @NonNull
    public final View viewBack;
    /**
     * ActivityInboxBindingImpl passes 1 for _localFieldCount, which reserves observed slot 0 for
     * the navigation binding. The remaining arguments are views already cast from that subclass's
     * 11-slot array.
     */
    protected ActivityInboxBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                   FloatingActionButton actionGroup, FloatingActionButton actionPrivate, FloatingActionsMenu btnFab,
                                   EditText edtSearch, RelativeLayout inboxMain, NavigationLayoutBinding navigationLayout,
                                   RecyclerView recyclerView, RelativeLayout relNoRecord, RelativeLayout relSearch,
                                   SwipeRefreshLayout swiperefresh, View viewBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionGroup = actionGroup;
        this.actionPrivate = actionPrivate;
        this.btnFab = btnFab;
        this.edtSearch = edtSearch;
        this.inboxMain = inboxMain;
        this.navigationLayout = navigationLayout;
        // The call reads the field assigned on the previous line, so it has to stay after that
        // assignment.
        setContainedBinding(this.navigationLayout);
        this.recyclerView = recyclerView;
        this.relNoRecord = relNoRecord;
        this.relSearch = relSearch;
        this.swiperefresh = swiperefresh;
        this.viewBack = viewBack;
    }
    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInboxBinding>inflate(inflater, com.meldelia.R.layout.activity_inbox, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityInboxBinding>inflate(inflater, com.meldelia.R.layout.activity_inbox, null, false, bindingComponent);
    }
    /**
     * Attaches to a view already inflated from activity_inbox, using the default component.
     */
    public static ActivityInboxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityInboxBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The lookup is keyed on the activity_inbox layout id. The cast assumes the view came from
        // that layout.
        return (ActivityInboxBinding)bind(bindingComponent, view, com.meldelia.R.layout.activity_inbox);
    }
}
