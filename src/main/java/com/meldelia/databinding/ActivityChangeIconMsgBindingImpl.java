/*
 * Concrete binding for activity_change_icon_msg that maps the inflated tree into the parent's
 * eight fields and keeps track of pending work. The public constructor calls mapBindings with a
 * nine-slot array, using sIncludes for the navigation bar include and sViewsWithIds for the six
 * views found by id. The private constructor then casts each slot into its field. mDirtyFlags,
 * guarded by this object's lock, is set by invalidateAll and by the navigation-bar callback, and
 * executeBindings clears it and runs the included binding.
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
import android.widget.TextView;

import com.meldelia.R;

public class ActivityChangeIconMsgBindingImpl extends ActivityChangeIconMsgBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root LinearLayout, 1 is relTop, 2 is the navigation bar binding,
        // and 3 to 8 are the id-mapped views. The include sits inside the slot 1 view.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {R.layout.navigation_layout});
        // The slot order here is not the field order. For example, btn_no_i_want is slot 5 and
        // btn_yes_i_want is slot 8, and the private constructor must cast the matching indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_original_icon, 3);
        sViewsWithIds.put(R.id.txt_current_icon, 4);
        sViewsWithIds.put(R.id.btn_no_i_want, 5);
        sViewsWithIds.put(R.id.img_new_icon, 6);
        sViewsWithIds.put(R.id.txt_new_icon, 7);
        sViewsWithIds.put(R.id.btn_yes_i_want, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityChangeIconMsgBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built first, as the argument to the private constructor, so that every view
        // exists before a field is assigned.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityChangeIconMsgBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's order, not the slot order: slot 5 fills
        // btnNoIWant, slot 8 fills btnYesIWant, slot 6 fills imgNewIcon and slot 3 fills
        // imgOriginalIcon.
        super(bindingComponent, root, 1
            , (Button) bindings[5]
            , (Button) bindings[8]
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (NavigationLayoutBinding) bindings[2]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tags that the view lookup relied on.
        this.mboundView0.setTag(null);
        this.relTop.setTag(null);
        // Stores this binding on root so a later bind or getBinding call returns it instead of
        // mapping the tree again.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, which has no variable; any nonzero value counts as pending.
                mDirtyFlags = 0x2L;
        }
        // The navigation bar tracks its own flags, so it is invalidated as well.
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the writers' lock so a flag set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the navigation bar also counts as pending here.
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the navigation bar observes with the same lifecycle.
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 returns false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(NavigationLayoutBinding NavigationLayout, int fieldId) {
        // Only fieldId 0 sets flag 0x1L and returns true.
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
            // Reading and resetting under one lock keeps a flag set mid-pass from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // This layout's only binding work is flushing the navigation bar.
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
