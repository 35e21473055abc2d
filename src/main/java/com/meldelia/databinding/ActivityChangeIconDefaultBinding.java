/*
 * Gives typed, final references to the views of the activity_change_icon_default layout, plus
 * static entry points that create or attach a binding for that layout through DataBindingUtil.
 * Callers use inflate to build a new view tree, or bind to wrap a tree that is already inflated.
 * In both cases DataBindingUtil picks the concrete subclass registered for the layout id, and that
 * subclass fills these fields once, in the constructor. The included navigation bar is kept as its
 * own NavigationLayoutBinding and registered as a child binding.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meldelia.R;

@SuppressWarnings("unchecked")
public abstract class ActivityChangeIconDefaultBinding extends ViewDataBinding {

    @NonNull
    public final Button btBack;

    @NonNull
    public final Button btYes;

    @NonNull
    public final ImageView imgNewUpdatedIcon;

    @NonNull
    public final NavigationLayoutBinding navigationLayout;

    @NonNull
    public final RelativeLayout relTop;

    /**
     * Only subclasses call this, after every view argument has been resolved from the inflated
     * tree; localFieldCount sizes the base class's table of observed fields.
     */
    protected ActivityChangeIconDefaultBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btBack, Button btYes, ImageView imgNewUpdatedIcon, NavigationLayoutBinding navigationLayout
        , RelativeLayout relTop
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btBack = btBack;
        this.btYes = btYes;
        this.imgNewUpdatedIcon = imgNewUpdatedIcon;
        this.navigationLayout = navigationLayout;
        // Registering the included binding as contained routes the navigation bar's rebind
        // requests through this binding, so both update in the same pass.
        setContainedBinding(this.navigationLayout);
        this.relTop = relTop;
    }

    @NonNull
    public static ActivityChangeIconDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeIconDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Follows LayoutInflater rules: with attachToRoot true the tree is added to root, with
        // false root only supplies layout params.
        return DataBindingUtil.<ActivityChangeIconDefaultBinding>inflate(inflater, R.layout.activity_change_icon_default, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangeIconDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeIconDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null root and false leave the returned tree without a parent or container layout
        // params, so the caller must add getRoot() itself.
        return DataBindingUtil.<ActivityChangeIconDefaultBinding>inflate(inflater, R.layout.activity_change_icon_default, null, false, bindingComponent);
    }
    public static ActivityChangeIconDefaultBinding bind(@NonNull View view) {
        // Uses the process-wide default component, so the result matches passing that component
        // explicitly.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated activity_change_icon_default, because the
     * binding is looked up by that layout id.
     */
    public static ActivityChangeIconDefaultBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds only when the binding registered for this layout id is a subclass of this
        // type.
        return (ActivityChangeIconDefaultBinding)bind(bindingComponent, view, R.layout.activity_change_icon_default);
    }

}
