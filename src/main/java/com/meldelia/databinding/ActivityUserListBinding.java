/*
 * Declares the typed handle for the user-list layout: a floating action menu with two actions, a
 * search field, a list and its empty-state panel, plus the nested navigation binding. The
 * protected constructor receives the mapped views from a concrete subclass and registers the
 * include as a contained binding. The static inflate and bind overloads resolve against
 * activity_user_list and fall back to the default binding component when none is given.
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

/**
 * Only the concrete subclass for this layout is instantiated, through inflate or bind.
 */
public abstract class ActivityUserListBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton actionGroup;
    @NonNull
    public final FloatingActionButton actionPrivate;
    /**
     * Menu view from the floating-action library; actionGroup and actionPrivate are separate
     * fields, each holding its own button.
     */
    @NonNull
    public final FloatingActionsMenu btnFab;
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final RelativeLayout inboxMain;
    /**
     * Nested binding for the included navigation layout, with its own dirty state and lifecycle.
     */
    @NonNull
    public final NavigationLayoutBinding navigationLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout relNoRecord;
    @NonNull
    public final RelativeLayout relSearch;
    /**
     * Typed as a plain View, so only base View methods are available without a cast.
     */
    @NonNull
    public final View viewBack;
    /**
     * The subclass must pass views in this exact order; several share a type, so a swap would not
     * be caught when compiling.
     */
    protected ActivityUserListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton actionGroup
        , FloatingActionButton actionPrivate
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
        this.actionPrivate = actionPrivate;
        this.btnFab = btnFab;
        this.edtSearch = edtSearch;
        this.inboxMain = inboxMain;
        this.navigationLayout = navigationLayout;
        // Ties the include to this binding so the parent observes the child's changes and can
        // drive its rebinding.
        setContainedBinding(this.navigationLayout);
        this.recyclerView = recyclerView;
        this.relNoRecord = relNoRecord;
        this.relSearch = relSearch;
        this.viewBack = viewBack;
    }

    @NonNull
    public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the default component when the caller gives none.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserListBinding)DataBindingUtil.inflate(inflater, com.meldelia.R.layout.activity_user_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself.
        return (ActivityUserListBinding)DataBindingUtil.inflate(inflater, com.meldelia.R.layout.activity_user_list, null, false, bindingComponent);
    }
    public static ActivityUserListBinding bind(@NonNull View view) {
        // The view should be the root of an activity_user_list tree; the layout id selects the
        // binding class to build.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityUserListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityUserListBinding)bind(bindingComponent, view, com.meldelia.R.layout.activity_user_list);
    }
}
