/*
 * Concrete binding for activity_card_details. At construction it walks the inflated tree once and
 * fills a 13-slot array of views and included bindings, hands the typed entries to the abstract
 * parent, and then schedules the first binding pass. A single dirty-flag word, guarded by the
 * instance lock, records a full invalidation and change reports from the navigation header. Each
 * binding pass forwards to the two included layouts: the navigation header and the empty view.
 */
package com.meldelia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meldelia.R;

public class ActivityCardDetailsBindingImpl extends ActivityCardDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot plan: 0 is the root RelativeLayout, 1 relTop, 2 an untagged LinearLayout, 3 and 4
        // the two includes, and 5 to 12 the views found by id below. setIncludes(2, ...) puts the
        // empty_view include inside view 2 and stores its binding at slot 4. setIncludes(1, ...)
        // puts navigation_layout inside relTop at slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(2,
            new String[] {"empty_view"},
            new int[] {4},
            new int[] {com.meldelia.R.layout.empty_view});
        sIncludes.setIncludes(1,
            new String[] {"navigation_layout"},
            new int[] {3},
            new int[] {com.meldelia.R.layout.navigation_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_monitoring_main, 5);
        sViewsWithIds.put(R.id.ll_description, 6);
        sViewsWithIds.put(R.id.tv_description, 7);
        sViewsWithIds.put(R.id.tv_disclaimer, 8);
        sViewsWithIds.put(R.id.tv_short_description, 9);
        sViewsWithIds.put(R.id.tv_terms, 10);
        sViewsWithIds.put(R.id.tv_details, 11);
        // Each id maps to its array slot, and the numbers must match the casts in the private
        // constructor.
        sViewsWithIds.put(R.id.rv_card_detais, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @Nullable
    private final com.meldelia.databinding.EmptyViewBinding mboundView21;

    public ActivityCardDetailsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of length 13, using sIncludes for the
        // included layouts and sViewsWithIds for id lookups.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityCardDetailsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 is one observed field: local id 0 is the header, as onFieldChange expects.
        // Each argument is a cast of one slot, so a slot number out of step with the tables above
        // throws ClassCastException or binds the wrong view.
        super(bindingComponent, root, 1
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Kept privately because the abstract parent has no field for this container.
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        // Clears the tag mapBindings used to find this view, freeing the tag.
        this.mboundView2.setTag(null);
        this.mboundView21 = (com.meldelia.databinding.EmptyViewBinding) bindings[4];
        // Makes the empty view binding a child, in the same way the parent does for the header.
        setContainedBinding(this.mboundView21);
        this.relMonitoringMain.setTag(null);
        this.relTop.setTag(null);
        // Attaches this binding to the root so a later bind on that same view can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full-invalidation bit, replacing the initial all-ones value
                // with 0x2.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        mboundView21.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags first under the lock, then each included binding, so a pending
            // change anywhere below reports true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so both included layouts observe with the same lifecycle.
        mboundView21.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the header. Any other id falls through and reports no change.
                return onChangeHeader((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.meldelia.databinding.NavigationLayoutBinding Header, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // ORs in bit 0 and keeps the rest: after the constructor's 0x2, a header
                        // report makes the flags 0x3 until the next pass clears them.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset share one lock, so a change reported while the included layouts
            // rebind sets a fresh flag and is handled by a later pass.
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of the header, then the empty view.
        executeBindingsOn(header);
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
