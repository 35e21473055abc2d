/*
 * Concrete binding for activity_change_icon_final that turns the inflated tree into typed fields
 * and manages rebind state. The public constructor uses mapBindings to fill a six-slot array from
 * root, guided by sIncludes for the navigation bar include and sViewsWithIds for views that have
 * an id. The private constructor casts each slot into a parent field. mDirtyFlags is guarded by
 * this object's lock: invalidateAll and the navigation-bar change callback set it, and
 * executeBindings clears it and then runs the included binding.
 */
package com.meldelia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meldelia.R;

public class ActivityChangeIconFinalBindingImpl extends ActivityChangeIconFinalBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root LinearLayout, 1 is relTop, 2 is the navigation bar binding, and
        // 3 to 5 are the views found by id. The include lives inside the slot 1 view, and its
        // binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {R.layout.navigation_layout});
        // Maps each R.id to its slot; for example, bt_yes is found by id and stored at index 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_new_updated_icon, 3);
        sViewsWithIds.put(R.id.bt_back, 4);
        sViewsWithIds.put(R.id.bt_yes, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChangeIconFinalBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot array is built as the argument to the private constructor, because the views
        // must exist before any field can be assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityChangeIconFinalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, which is the id 0 that onFieldChange routes to the
        // navigation bar.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (Button) bindings[5]
            , (ImageView) bindings[3]
            , (NavigationLayoutBinding) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.relTop.setTag(null);
        // Saves this binding on root so that bind and DataBindingUtil.getBinding can look it up
        // later.
        setRootTag(root);
        // Marks the binding dirty and requests the first pass, which runs on the next frame or on
        // executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1 (0x2L), which has no variable behind it; a nonzero value is enough
                // for hasPendingBindings to report true.
                mDirtyFlags = 0x2L;
        }
        // The navigation bar has its own flags, so it is invalidated too.
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Taken under the same lock as the writers, so updates made on other threads are
            // visible.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also makes this binding report pending.
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the navigation bar the same lifecycle owner so its observation follows this
        // binding's lifecycle.
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids other than 0 are ignored and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(NavigationLayoutBinding NavigationLayout, int fieldId) {
        // Only fieldId 0 sets 0x1L and returns true; any other field id leaves the flags
        // unchanged.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset are atomic under the lock, so a flag raised during the pass
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work for this layout is running the navigation bar's pending bindings.
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
