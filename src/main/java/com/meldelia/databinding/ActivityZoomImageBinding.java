/*
 * Declares the typed view handles for the activity_zoom_image layout and the static entry points
 * that produce them: inflate builds a new view tree, and bind attaches to a tree that already
 * exists. Each overload without a DataBindingComponent fetches the default one from
 * DataBindingUtil and delegates to its sibling. The concrete subclass supplies the views through
 * the protected constructor.
 */
package com.meldelia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class ActivityZoomImageBinding extends ViewDataBinding {
    @NonNull
    public final com.meldelia.databinding.NavigationLayoutBinding navigationLayout;
    @NonNull
    public final android.widget.RelativeLayout relTop;
    @NonNull
    public final com.github.chrisbanes.photoview.PhotoView zoomView;

    /**
     * Subclasses pass the already mapped views in this fixed order, with the included binding
     * first and then the two views.
     */
    protected ActivityZoomImageBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , com.meldelia.databinding.NavigationLayoutBinding navigationLayout
            , android.widget.RelativeLayout relTop
            , com.github.chrisbanes.photoview.PhotoView zoomView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationLayout = navigationLayout;
        // Registers the included binding as a child of this one, so that lifecycle and rebinding
        // calls made on this binding can reach it.
        setContainedBinding(this.navigationLayout);
        this.relTop = relTop;
        this.zoomView = zoomView;
    }

    @NonNull
    public static ActivityZoomImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZoomImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<ActivityZoomImageBinding>inflate(inflater, com.meldelia.R.layout.activity_zoom_image, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityZoomImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityZoomImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, so the returned root view is detached and the
        // caller must add it to a container.
        return android.databinding.DataBindingUtil.<ActivityZoomImageBinding>inflate(inflater, com.meldelia.R.layout.activity_zoom_image, null, false, bindingComponent);
    }

    public static ActivityZoomImageBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ActivityZoomImageBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Returns the binding found or created for an existing view inflated from
        // activity_zoom_image, cast to this type.
        return (ActivityZoomImageBinding) bind(bindingComponent, view, com.meldelia.R.layout.activity_zoom_image);
    }
}
