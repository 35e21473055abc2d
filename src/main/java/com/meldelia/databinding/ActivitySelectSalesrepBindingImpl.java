/*
 * Binds the select-salesrep layout. A static table maps layout ids to slots in a seven-entry
 * array, the constructor fills that array from the view tree, and the typed views go to the parent
 * binding. The included navigation layout is the one observed local field. Dirty bits record
 * pending work. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * through to the nested navigation binding so it stays in step with this one.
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

public class ActivitySelectSalesrepBindingImpl extends ActivitySelectSalesrepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Seven slots, indexes 0 to 6. The view in slot 1 hosts the navigation include, and the
        // include's own binding lands in slot 2, which is why slot 2 has no entry in the id table
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {com.meldelia.R.layout.navigation_layout});
        // Views found by plain id get fixed slots; for example, the view with id products_list
        // always ends up in bindings[5].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_search_layout, 3);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.edt_search, 4);
        sViewsWithIds.put(R.id.products_list, 5);
        sViewsWithIds.put(R.id.tv_nochat, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySelectSalesrepBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the filled array; the 7 passed here must
        // match the slot count declared for sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivitySelectSalesrepBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: only the navigation include, which
        // onFieldChange reports as local id 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[4]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Views located through layout tags rather than ids have those tags cleared after mapping,
        // so the tag slot is free for other use.
        this.mboundView0.setTag(null);
        relProductItem.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; 0x1 is reserved for a change in the navigation
                // include.
                mDirtyFlags = 0x2L;
        }
        // The include keeps its own dirty state, so it must be invalidated explicitly or it would
        // keep stale content.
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
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No layout variables exist here, so every id is accepted and nothing is stored.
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
        // Only field id 0, a change to the included binding as a whole, marks this binding dirty;
        // any other field id is ignored.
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
            dirtyFlags = mDirtyFlags;
            // Flags are read and reset under the lock, so a change arriving during the bind sets
            // fresh bits for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
