/*
 * Fills the group screen's binding from its view tree. mapBindings collects 9 slots, with the root
 * itself hosting the navigation include, and the private constructor passes them to the base
 * class. A dirty mask records navigation changes (0x1) and full invalidation (0x2).
 * executeBindings clears the mask under this object's lock and flushes the navigation binding,
 * which is the only bound content.
 */
package com.meldelia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.meldelia.R;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public class ActivityGroupBindingImpl extends ActivityGroupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include host is slot 0, the root itself, so the included navigation binding lands in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"navigation_layout"},
            new int[] {1},
            new int[] {com.meldelia.R.layout.navigation_layout});
        // Ids fill slots 2 to 8, giving the 9 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_search, 2);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.edt_search, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.rel_no_record, 5);
        sViewsWithIds.put(com.meldelia.R.id.view_back, 6);
        sViewsWithIds.put(com.meldelia.R.id.btn_fab, 7);
        sViewsWithIds.put(R.id.action_group, 8);
    }
    /**
     * Setting -1L turns on every bit, so bindings count as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGroupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order. Slot 8, mapped from action_group, comes
        // first, and slot 0, the root, becomes inboxMain.
        super(bindingComponent, root, 1
            , (FloatingActionButton) bindings[8]
            , (FloatingActionsMenu) bindings[7]
            , (EditText) bindings[3]
            , (RelativeLayout) bindings[0]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[1]
            , (RecyclerView) bindings[4]
            , (RelativeLayout) bindings[5]
            , (RelativeLayout) bindings[2]
            , (View) bindings[6]
            );
        // Only the root has a binding tag to clear here, because it is also the include host.
        this.inboxMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending 0x1 bit with the full-invalidation bit.
                mDirtyFlags = 0x2L;
        }
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending navigation binding keeps this binding pending too.
        if (navigationLayout.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // field id 0 stands for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // ORing keeps a pending 0x2 bit. Returning true asks the runtime to schedule a
                    // rebind; any other field id changes nothing.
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
            // Copied and zeroed under one lock, so a change during the flush sets a fresh bit.
            // After invalidateAll plus a navigation change, 0x3 is read and 0 remains.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The navigation binding is flushed on every pass, regardless of the copied bits.
        executeBindingsOn(navigationLayout);
    }
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
