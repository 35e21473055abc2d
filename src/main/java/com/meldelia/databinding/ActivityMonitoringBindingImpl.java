/*
 * Maps the inflated activity_monitoring tree into a 9-slot array and passes the typed slots to
 * ActivityMonitoringBinding, keeping the included navigation layout in step with this binding.
 * mDirtyFlags holds two bits: 0x1 for a change in the child and 0x2 for a full invalidation.
 * Invalidation, pending checks, the lifecycle owner and binding execution are each forwarded to
 * the child after this binding's own state is handled. The layout has no variables of its own.
 */
package com.meldelia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meldelia.R;

public class ActivityMonitoringBindingImpl extends ActivityMonitoringBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots: 0 is the root, 1 the top container, 2 the navigation child binding, and 3 to 8
        // the views with ids. Slot 1 holds the navigation_layout include whose binding becomes
        // slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {com.meldelia.R.layout.navigation_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_monitoring_main, 3);
        sViewsWithIds.put(R.id.lstLink, 4);
        // Some ids come from a different R class than the imported one; the slot numbering is
        // unaffected.
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.emptyView, 5);
        sViewsWithIds.put(R.id.img_emptyView_main, 6);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.no_lead_imageview, 7);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.no_lead_textview, 8);
    }

    public ActivityMonitoringBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMonitoringBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, id 0, the navigation layout. Each cast must match the widget type at
        // its index, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.GridView) bindings[4]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Clears the lookup tags on the two tagged views before tying root to this binding.
        this.relMonitoringMain.setTag(null);
        this.topLay.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-rebind bit only; the child is invalidated separately just below.
                mDirtyFlags = 0x2L;
        }
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value of mDirtyFlags, so a
            // fresh binding is pending before invalidateAll narrows it to 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A child with pending work makes this binding pending too.
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Nothing is stored, and every variable id reports true.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only id 0 exists; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            // A whole-object change (fieldId 0) sets bit 0x1. From 0x2 the flags become 0x3, and
            // returning true asks for a rebind. Other field ids return false.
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
        // Reads and clears together under the lock, so a flag raised later is kept for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings on every pass, whatever the flags held.
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
