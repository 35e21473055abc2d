/*
 * Concrete binding for activity_inbox1 that gathers the layout's views into an 8-slot array in one
 * pass over the hierarchy. It then hands them to the parent's constructor. A dirty-flag word,
 * guarded by synchronizing on this, records either a full invalidation or a change reported by the
 * included navigation binding. executeBindings takes and clears those flags, then rebinds the
 * navigation layout. The layout declares no variables, so setVariable stores nothing.
 */
package com.meldelia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class ActivityInbox1BindingImpl extends ActivityInbox1Binding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 matches the count passed to mapBindings. The include is nested in the root at
        // slot 0 (inboxMain), and its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_layout"},
            new int[] {1},
            new int[] {com.meldelia.R.layout.navigation_layout});
        // Slots 2 to 7 are found by resource id. Only slot 0, the root RelativeLayout, is found by
        // tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meldelia.R.id.tablayout, 2);
        sViewsWithIds.put(com.meldelia.R.id.viewpager, 3);
        sViewsWithIds.put(com.meldelia.R.id.view_back, 4);
        sViewsWithIds.put(com.meldelia.R.id.btn_fab, 5);
        sViewsWithIds.put(com.meldelia.R.id.action_group, 6);
        sViewsWithIds.put(com.meldelia.R.id.action_private, 7);
    }
    /**
     * Starts with all bits set, so work is already pending. Bit 0x1 marks a navigation change and
     * bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1;
    public ActivityInbox1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 8-slot array according to sIncludes and sViewsWithIds before the
        // private constructor unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityInbox1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, and field 0 is the navigation binding. For
        // example, slot 5 becomes btnFab and slots 6 and 7 become the two action buttons.
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[6]
            , (FloatingActionButton) bindings[7]
            , (FloatingActionsMenu) bindings[5]
            , (RelativeLayout) bindings[0]
            , (NavigationLayoutBinding) bindings[1]
            , (TabLayout) bindings[2]
            , (View) bindings[4]
            , (ViewPager) bindings[3]
            );
        // Clears the tag that mapBindings used to find the root layout. setRootTag then ties the
        // root view to this binding.
        this.inboxMain.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first rebind.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, so an earlier 0x1 is replaced.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child before scheduling this binding's rebind.
        navigationLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Either this binding's own flags or the child's pending state makes the result true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner down so the child follows its parent's lifecycle.
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, and it is the navigation binding. Other ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 ORs in 0x1 and returns true to request a rebind. Any other fieldId changes
     * nothing.
     */
    private boolean onChangeNavigationLayout(NavigationLayoutBinding NavigationLayout, int fieldId) {
        // field id 0 means any field of the included binding changed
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
        // Reads and zeroes the flags under one lock, so changes that arrive during the rebind set
        // new bits for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinding the included navigation layout is this binding's whole job.
        executeBindingsOn(navigationLayout);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

}
