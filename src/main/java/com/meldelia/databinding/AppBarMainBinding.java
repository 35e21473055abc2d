/*
 * Declares typed handles for the app_bar_main layout and provides inflate and bind entry points
 * that delegate to DataBindingUtil. The layout's handles are a Toolbar, a LinearLayout, two
 * FrameLayouts, four ImageViews, a ProgressBar, two TextViews and a RelativeLayout. None of the
 * twelve fields is a binding, so the constructor only stores the views the concrete subclass
 * passes in and registers no child.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class AppBarMainBinding extends ViewDataBinding {
    /**
     * This is the support library Toolbar type, so code reading the field gets the v7 widget, not
     * the platform one.
     */
    @NonNull
    public final android.support.v7.widget.Toolbar appbarHome;
    @NonNull
    public final LinearLayout coordinateLayout;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final FrameLayout frameLayout1;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final ImageView imgNavigation;
    @NonNull
    public final ImageView imgNavigationRight;
    @NonNull
    public final ProgressBar imgProgress;
    @NonNull
    public final ImageView ivWalletLogin;
    @NonNull
    public final TextView textAppBarBadgeCount;
    @NonNull
    public final RelativeLayout toolbar;
    @NonNull
    public final TextView txtTitle;

    /**
     * Views arrive in alphabetical field-name order; several parameters share a type, such as the
     * four ImageViews, so passing them in the wrong order would still compile.
     */
    protected AppBarMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.support.v7.widget.Toolbar appbarHome
            , LinearLayout coordinateLayout
            , FrameLayout frame
            , FrameLayout frameLayout1
            , ImageView imgLogo
            , ImageView imgNavigation
            , ImageView imgNavigationRight
            , ProgressBar imgProgress
            , ImageView ivWalletLogin
            , TextView textAppBarBadgeCount
            , RelativeLayout toolbar
            , TextView txtTitle
    ) {
        // No setContainedBinding call follows, because none of these fields holds an included
        // binding.
        super(_bindingComponent, _root, _localFieldCount);
        this.appbarHome = appbarHome;
        this.coordinateLayout = coordinateLayout;
        this.frame = frame;
        this.frameLayout1 = frameLayout1;
        this.imgLogo = imgLogo;
        this.imgNavigation = imgNavigation;
        this.imgNavigationRight = imgNavigationRight;
        this.imgProgress = imgProgress;
        this.ivWalletLogin = ivWalletLogin;
        this.textAppBarBadgeCount = textAppBarBadgeCount;
        this.toolbar = toolbar;
        this.txtTitle = txtTitle;
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is read at each call, so a component set on DataBindingUtil later
        // is picked up.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AppBarMainBinding>inflate(inflater, com.meldelia.R.layout.app_bar_main, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The parent is null and attach is false, so the caller must add the returned root view to
        // a container itself.
        return DataBindingUtil.<AppBarMainBinding>inflate(inflater, com.meldelia.R.layout.app_bar_main, null, false, bindingComponent);
    }

    public static AppBarMainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the binding found or created for view to this type; the view is expected to come from
     * app_bar_main.
     */
    public static AppBarMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return (AppBarMainBinding) bind(bindingComponent, view, com.meldelia.R.layout.app_bar_main);
    }
}
