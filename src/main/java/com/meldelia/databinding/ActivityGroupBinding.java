/*
 * Declares the views of the group list layout as final fields. These include a floating action
 * menu and button, a search field, a RecyclerView and an included navigation binding. Static
 * factories inflate activity_group or wrap an existing view through DataBindingUtil. The protected
 * constructor stores the views passed by the concrete subclass and registers the navigation
 * binding as contained.
 */
package com.meldelia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.meldelia.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract  class ActivityGroupBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton actionGroup;

    @NonNull
    public final FloatingActionsMenu btnFab;

    @NonNull
    public final EditText edtSearch;

    @NonNull
    public final RelativeLayout inboxMain;

    /**
     * This is the binding object for the included navigation layout, not a view.
     */
    @NonNull
    public final NavigationLayoutBinding navigationLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RelativeLayout relNoRecord;

    @NonNull
    public final RelativeLayout relSearch;

    @NonNull
    public final View viewBack;

    /**
     * Parameters run in alphabetical field order. The subclass must pass its slots in this
     * sequence; for example, slot 8 comes first as actionGroup.
     */
    protected ActivityGroupBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton actionGroup
        , FloatingActionsMenu btnFab
        , EditText edtSearch
        , RelativeLayout inboxMain
        , NavigationLayoutBinding navigationLayout
        , RecyclerView recyclerView
        , RelativeLayout relNoRecord
        , RelativeLayout relSearch
        , View viewBack
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionGroup = actionGroup;
        this.btnFab = btnFab;
        this.edtSearch = edtSearch;
        this.inboxMain = inboxMain;
        this.navigationLayout = navigationLayout;
        // Routes the included binding's rebind requests through this binding. It requires
        // navigationLayout to be assigned first.
        setContainedBinding(this.navigationLayout);
        this.recyclerView = recyclerView;
        this.relNoRecord = relNoRecord;
        this.relSearch = relSearch;
        this.viewBack = viewBack;
    }

    @NonNull
    public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // When attachToRoot is false, a non-null root still supplies layout parameters.
        return DataBindingUtil.<ActivityGroupBinding>inflate(inflater, R.layout.activity_group, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent, so the caller attaches the root view itself.
        return DataBindingUtil.<ActivityGroupBinding>inflate(inflater, R.layout.activity_group, null, false, component);
    }
    public static ActivityGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // For a view already inflated from activity_group. The runtime's result for that layout id
        // is cast to this type.
        return (ActivityGroupBinding)bind(component, view, R.layout.activity_group);
    }
}
