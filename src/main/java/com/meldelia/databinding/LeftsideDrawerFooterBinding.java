/*
 * Holds the three view handles of the left drawer footer and provides static inflate and bind
 * methods for leftside_drawer_footer. Every inflate overload reaches DataBindingUtil.inflate with
 * that layout id. That call returns the concrete binding, built through the protected constructor.
 * bind wraps a view that was already inflated from the same layout.
 */
package com.meldelia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Base binding for the left drawer's footer. It holds no include.
 */
public abstract class LeftsideDrawerFooterBinding extends ViewDataBinding {
    /**
     * Root view of the footer layout, taken from slot 0 by the subclass.
     */
    @NonNull
    public final RelativeLayout relFooter;
    @NonNull
    public final TextView textFooterName;
    @NonNull
    public final TextView textFooterProfile;

    /**
     * The subclass must pass the views in this parameter order; its _localFieldCount is 0 because
     * nothing is observed.
     */
    protected LeftsideDrawerFooterBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout relFooter
            , TextView textFooterName
            , TextView textFooterProfile
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.relFooter = relFooter;
        this.textFooterName = textFooterName;
        this.textFooterProfile = textFooterProfile;
    }

    @NonNull
    public static LeftsideDrawerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever default component DataBindingUtil holds, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeftsideDrawerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // root supplies layout params, and attachToRoot decides whether the view is added to it.
        return DataBindingUtil.<LeftsideDrawerFooterBinding>inflate(inflater, com.meldelia.R.layout.leftside_drawer_footer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static LeftsideDrawerFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the parentless form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LeftsideDrawerFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Passes no parent, so the view comes back unattached and its root layout attributes are
        // not applied.
        return DataBindingUtil.<LeftsideDrawerFooterBinding>inflate(inflater, com.meldelia.R.layout.leftside_drawer_footer, null, false, bindingComponent);
    }

    public static LeftsideDrawerFooterBinding bind(@NonNull View view) {
        // Binds with the default component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LeftsideDrawerFooterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // view should be the root of leftside_drawer_footer; the concrete binding is cast to this
        // type.
        return (LeftsideDrawerFooterBinding) bind(bindingComponent, view, com.meldelia.R.layout.leftside_drawer_footer);
    }
}
