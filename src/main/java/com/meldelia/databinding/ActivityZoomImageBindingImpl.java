/*
 * Concrete binding for the zoom-image layout: it maps four view slots, passes three to the
 * parent's fields, and keeps the root layout itself. All rebinding is delegated to the included
 * navigation binding. invalidateAll sets bit 0x2, a whole-object change of the child ORs in 0x1,
 * and executeBindings clears the mask under the lock before running the child. hasPendingBindings
 * is true while either this mask or the child has work.
 */
package com.meldelia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldelia.R;

public class ActivityZoomImageBindingImpl extends ActivityZoomImageBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are four slots: 0 is the root layout, 1 the top container, 2 the included
        // navigation binding nested inside slot 1, and 3 the photo view.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(1, new String[]{"navigation_layout"}, new int[]{2}, new int[]{com.meldelia.R.layout.navigation_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.zoom_view, 3);
    }

    /**
     * The parent type does not expose the root, so it is held here to clear its tag after mapping.
     */
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityZoomImageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityZoomImageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order rather than slot order: slot 2 comes
        // first, then 1, then 3.
        super(bindingComponent, root, 1, (com.meldelia.databinding.NavigationLayoutBinding) bindings[2],
                (android.widget.RelativeLayout) bindings[1], (com.github.chrisbanes.photoview.PhotoView) bindings[3]);
        // Slots 0 and 1 are not in sViewsWithIds, so their tags are the ones mapBindings read;
        // both are cleared once mapping is done.
        this.relTop.setTag(null);
        {
            rootLayout = (android.widget.RelativeLayout) bindings[0];
            rootLayout.setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        navigationLayout.invalidateAll();
        // Schedules a rebind; hasPendingBindings stays true until executeBindings clears the 0x2
        // bit.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own mask is clear, pending work in the child still counts,
        // because executeBindings pushes it through.
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Only local field 0 exists, matching the localFieldCount of 1 passed to the
                // parent constructor.
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // field id 0 signals a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(navigationLayout);
    }
}
