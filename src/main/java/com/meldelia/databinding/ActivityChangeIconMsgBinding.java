/*
 * Holds typed references to the views of activity_change_icon_msg: a current icon image and label,
 * a new icon image and label, yes and no buttons, the top container and the included navigation
 * bar. The static inflate methods build the layout through DataBindingUtil, and the bind methods
 * wrap a tree that is already inflated. DataBindingUtil selects the concrete subclass by layout
 * id, and that subclass passes every resolved view to the constructor. The navigation bar's
 * binding is registered as contained, so its updates are driven through this binding.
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
import android.widget.TextView;

import com.meldelia.R;

@SuppressWarnings("unchecked")
public abstract class ActivityChangeIconMsgBinding extends ViewDataBinding {

    @NonNull
    public final Button btnNoIWant;

    @NonNull
    public final Button btnYesIWant;

    @NonNull
    public final ImageView imgNewIcon;

    @NonNull
    public final ImageView imgOriginalIcon;

    @NonNull
    public final NavigationLayoutBinding navigationLayout;

    @NonNull
    public final RelativeLayout relTop;

    @NonNull
    public final TextView txtCurrentIcon;

    @NonNull
    public final TextView txtNewIcon;

    /**
     * Only subclasses call this, with all eight views already resolved; localFieldCount sizes the
     * base class's table of observed fields.
     */
    protected ActivityChangeIconMsgBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnNoIWant, Button btnYesIWant, ImageView imgNewIcon, ImageView imgOriginalIcon
        , NavigationLayoutBinding navigationLayout, RelativeLayout relTop, TextView txtCurrentIcon
        , TextView txtNewIcon
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnNoIWant = btnNoIWant;
        this.btnYesIWant = btnYesIWant;
        this.imgNewIcon = imgNewIcon;
        this.imgOriginalIcon = imgOriginalIcon;
        this.navigationLayout = navigationLayout;
        // Registers the navigation bar binding as contained, so its rebind requests are sent
        // through this binding rather than scheduled on their own.
        setContainedBinding(this.navigationLayout);
        this.relTop = relTop;
        this.txtCurrentIcon = txtCurrentIcon;
        this.txtNewIcon = txtNewIcon;
    }

    @NonNull
    public static ActivityChangeIconMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeIconMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // LayoutInflater semantics apply: attachToRoot true adds the tree to root, and false uses
        // root only for layout params.
        return DataBindingUtil.<ActivityChangeIconMsgBinding>inflate(inflater, R.layout.activity_change_icon_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangeIconMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangeIconMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Produces a tree with no parent and no container layout params; the caller attaches
        // getRoot() where it is needed.
        return DataBindingUtil.<ActivityChangeIconMsgBinding>inflate(inflater, R.layout.activity_change_icon_msg, null, false, bindingComponent);
    }
    public static ActivityChangeIconMsgBinding bind(@NonNull View view) {
        // Uses the default component, so the result matches the two-argument call with that
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated activity_change_icon_msg, because the binding is
     * looked up by that layout id.
     */
    public static ActivityChangeIconMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid only when the binding registered for this layout id belongs to this
        // type's hierarchy.
        return (ActivityChangeIconMsgBinding)bind(bindingComponent, view, R.layout.activity_change_icon_msg);
    }

}
