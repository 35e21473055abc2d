/*
 * Holds typed references to the views of the activity_howto_work layout and produces them either
 * by inflating that layout or by attaching to a view that is already inflated. Every inflate and
 * bind overload ends in DataBindingUtil.inflate or the base-class bind helper, and each passes the
 * same layout resource. The constructor stores each view in a final field. It also registers the
 * included navigation layout's binding as a contained child, so the parent's rebinding and
 * lifecycle handling reach that child.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class ActivityHowtoWorkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView howAppWorksLogoImageview;
    @NonNull
    public final TextView howAppWorksTextview;
    @NonNull
    public final ImageView imgAppWorks;
    /**
     * Unlike its siblings, this field holds the binding of the included navigation layout, not a
     * plain view. The constructor passes it to setContainedBinding.
     */
    @NonNull
    public final NavigationLayoutBinding navigationLayout;
    @NonNull
    public final RelativeLayout relAppWorks;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final TextView tvAppname;
    @NonNull
    public final WebView webViewHelpScreen;
    /**
     * _localFieldCount sets how many observed fields the base class reserves.
     * ActivityHowtoWorkBindingImpl passes 1, and it uses slot 0 for the navigation binding.
     */
    protected ActivityHowtoWorkBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       ImageView howAppWorksLogoImageview, TextView howAppWorksTextview, ImageView imgAppWorks,
                                       NavigationLayoutBinding navigationLayout, RelativeLayout relAppWorks, RelativeLayout relTop,
                                       TextView tvAppname, WebView webViewHelpScreen) {
        super(_bindingComponent, _root, _localFieldCount);
        this.howAppWorksLogoImageview = howAppWorksLogoImageview;
        this.howAppWorksTextview = howAppWorksTextview;
        this.imgAppWorks = imgAppWorks;
        this.navigationLayout = navigationLayout;
        // Registers the included binding as a child of this one. It reads the field assigned just
        // above, so it has to follow that assignment.
        setContainedBinding(this.navigationLayout);
        this.relAppWorks = relAppWorks;
        this.relTop = relTop;
        this.tvAppname = tvAppname;
        this.webViewHelpScreen = webViewHelpScreen;
    }
    @NonNull
    public static ActivityHowtoWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHowtoWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHowtoWorkBinding>inflate(inflater, com.meldelia.R.layout.activity_howto_work, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityHowtoWorkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityHowtoWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHowtoWorkBinding>inflate(inflater, com.meldelia.R.layout.activity_howto_work, null, false, bindingComponent);
    }
    /**
     * Wraps a view that was already inflated from activity_howto_work instead of inflating a new
     * one.
     */
    public static ActivityHowtoWorkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHowtoWorkBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The lookup is keyed on the activity_howto_work layout id. The cast assumes the view came
        // from that layout.
        return (ActivityHowtoWorkBinding)bind(bindingComponent, view, com.meldelia.R.layout.activity_howto_work);
    }
}
