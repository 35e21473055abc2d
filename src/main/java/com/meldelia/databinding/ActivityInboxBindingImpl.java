/*
 * Concrete binding for activity_inbox that fills an 11-slot array with the layout's views in one
 * pass of mapBindings. The private constructor casts each slot into the parent's final fields. A
 * long dirty-flag word, locked on this, is overwritten by invalidateAll and ORed by
 * navigation-change notices. executeBindings clears it and then rebinds the included navigation
 * layout. No layout variables exist, so setVariable keeps nothing.
 */
package com.meldelia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class ActivityInboxBindingImpl extends ActivityInboxBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 11 must equal the count passed to mapBindings. The include is nested in the
        // root at slot 0 (inboxMain), and its binding goes to slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"navigation_layout"},
            new int[] {1},
            new int[] {com.meldelia.R.layout.navigation_layout});
        // Slots 2 to 10 are filled by resource id. Only slot 0 is found by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meldelia.R.id.rel_search, 2);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.edt_search, 3);
        sViewsWithIds.put(com.meldelia.R.id.swiperefresh, 4);
        sViewsWithIds.put(com.meldelia.R.id.recycler_view, 5);
        sViewsWithIds.put(com.meldelia.R.id.rel_no_record, 6);
        sViewsWithIds.put(com.meldelia.R.id.view_back, 7);
        sViewsWithIds.put(com.meldelia.R.id.btn_fab, 8);
        sViewsWithIds.put(com.meldelia.R.id.action_group, 9);
        sViewsWithIds.put(com.meldelia.R.id.action_private, 10);
    }
    /**
     * All bits set at start means a binding is pending before the constructor runs invalidateAll.
     * Bit 0x1 marks a navigation change and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1;
    public ActivityInboxBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 matches the IncludedLayouts size, so every slot in the tables exists in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityInboxBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed field 0 for the navigation binding. For example, slot 3 becomes
        // edtSearch, slot 4 becomes swiperefresh and slot 8 becomes btnFab.
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[9]
            , (FloatingActionButton) bindings[10]
            , (FloatingActionsMenu) bindings[8]
            , (EditText) bindings[3]
            , (RelativeLayout) bindings[0]
            , (NavigationLayoutBinding) bindings[1]
            , (RecyclerView) bindings[5]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[2]
            , (SwipeRefreshLayout) bindings[4]
            , (View) bindings[7]
            );
        // Clears the tag that mapBindings used to locate the root. setRootTag then associates the
        // root view with this binding.
        this.inboxMain.setTag(null);
        setRootTag(root);
        // Sets the flags and schedules the first rebind for this binding and its child.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 rather than OR-ing it in, so any earlier 0x1 bit is replaced.
                mDirtyFlags = 0x2L;
        }
        // Marks the child as invalid before requesting this binding's own rebind.
        navigationLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first, then the child's. Either source being
            // pending yields true.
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
        // Gives the child the same lifecycle owner so both bindings follow the same lifecycle.
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, and it is the navigation binding. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A fieldId of 0 ORs in 0x1 and returns true to ask for a rebind. Other field ids leave the
     * flags alone.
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
        // Takes and zeroes the flags in one locked step, so a change during the rebind sets bits
        // for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinding the included navigation layout is the only work performed here.
        executeBindingsOn(navigationLayout);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

}
