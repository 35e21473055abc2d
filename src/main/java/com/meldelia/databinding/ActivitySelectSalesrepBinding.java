/*
 * Declares the views of the sales rep selection screen: a search field and its top layout, a
 * RecyclerView, relProductItem, tvNochat and the included navigation binding. The constructor sets
 * each one once. Callers obtain an instance through the static inflate or bind methods, which pass
 * R.layout.activity_select_salesrep to DataBindingUtil, and DataBindingUtil constructs the binding
 * that supplies these views. Because the fields are public and final, they are ready to read as
 * soon as an instance exists.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.R;

public abstract class ActivitySelectSalesrepBinding extends ViewDataBinding {
    @NonNull
    public final EditText edtSearch;
    @NonNull
    public final NavigationLayoutBinding navigationLayout;
    @NonNull
    public final RecyclerView productsList;
    @NonNull
    public final LinearLayout relProductItem;
    @NonNull
    public final RelativeLayout topSearchLayout;
    @NonNull
    public final TextView tvNochat;
    /**
     * The views follow alphabetical field order; _localFieldCount is the number of observed fields
     * passed on to ViewDataBinding.
     */
    protected ActivitySelectSalesrepBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText edtSearch
        , NavigationLayoutBinding navigationLayout
        , RecyclerView productsList
        , LinearLayout relProductItem
        , RelativeLayout topSearchLayout
        , TextView tvNochat
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.edtSearch = edtSearch;
        this.navigationLayout = navigationLayout;
        // Registers the navigation binding as a child, so the parent's rebinding and lifecycle
        // owner reach it. It must follow the assignment it reads.
        setContainedBinding(this.navigationLayout);
        this.productsList = productsList;
        this.relProductItem = relProductItem;
        this.topSearchLayout = topSearchLayout;
        this.tvNochat = tvNochat;
    }

    @NonNull
    public static ActivitySelectSalesrepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectSalesrepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only provides layout params and the view is not added.
        return DataBindingUtil.<ActivitySelectSalesrepBinding>inflate(inflater, R.layout.activity_select_salesrep, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySelectSalesrepBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used; the default component is passed on.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySelectSalesrepBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The returned root is attached nowhere, so the caller must add it.
        return DataBindingUtil.<ActivitySelectSalesrepBinding>inflate(inflater, R.layout.activity_select_salesrep, null, false, bindingComponent);
    }
    public static ActivitySelectSalesrepBinding bind(@NonNull View view) {
        // Binds an existing view of this layout with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySelectSalesrepBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid because the binding is requested for activity_select_salesrep.
        return (ActivitySelectSalesrepBinding)bind(bindingComponent, view, R.layout.activity_select_salesrep);
    }
}
