/*
 * Binds the user-list screen layout: it resolves ten view slots once at construction, hands them
 * to the parent's fields, and forwards every rebinding step to the included navigation binding.
 * Pending work is a long bit mask guarded by this object's monitor. invalidateAll writes 0x2, and
 * onFieldChange ORs in 0x1 when the child reports a whole-object change. hasPendingBindings checks
 * the mask and then the child, and executeBindings clears the mask before running the child.
 */
package com.meldelia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldelia.R;

public class ActivityUserListBindingImpl extends ActivityUserListBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are ten slots: 0 is the root layout, 1 the included navigation binding, and 2 to 9
        // the ids mapped below; the include sits inside the view at slot 0 and its binding is
        // stored in slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"navigation_layout"}, new int[]{1}, new int[]{com.meldelia.R.layout.navigation_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a view id to its slot; for example the search field lands in slot 3 and
        // is cast to EditText in the private constructor.
        sViewsWithIds.put(R.id.rel_search, 2);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.edt_search, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.rel_no_record, 5);
        sViewsWithIds.put(R.id.view_back, 6);
        sViewsWithIds.put(R.id.btn_fab, 7);
        sViewsWithIds.put(R.id.action_group, 8);
        sViewsWithIds.put(R.id.action_private, 9);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll then replaces the mask with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserListBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the ten-slot array that the private
        // constructor unpacks; the count must match the IncludedLayouts size.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityUserListBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The localFieldCount of 1 reserves local field 0 for the included binding; each cast
        // index follows the slot tables, so slot 8 becomes the first floating action button
        // argument and slot 7 the menu.
        super(bindingComponent, root, 1, (com.getbase.floatingactionbutton.FloatingActionButton) bindings[8],
                (com.getbase.floatingactionbutton.FloatingActionButton) bindings[9], (com.getbase.floatingactionbutton.FloatingActionsMenu) bindings[7],
                (android.widget.EditText) bindings[3], (android.widget.RelativeLayout) bindings[0], (com.meldelia.databinding.NavigationLayoutBinding) bindings[1],
                (android.support.v7.widget.RecyclerView) bindings[4], (android.widget.RelativeLayout) bindings[5], (android.widget.RelativeLayout) bindings[2], (android.view.View) bindings[6]);
        // Slot 0 is not in sViewsWithIds, so its tag was what mapBindings read; it is cleared, and
        // then the root is tagged with this binding.
        this.inboxMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // This runs after the lock is released, so this object's monitor is not held while the
        // child updates its own state.
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
                // Local field 0 is the included navigation binding; any other id returns false, so
                // no rebind is requested.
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
        // The mask is read and zeroed in one locked step, so a flag set while the child runs stays
        // for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs any pending work in the included navigation binding as part of this pass.
        executeBindingsOn(navigationLayout);
    }
}
