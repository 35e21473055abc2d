/*
 * Binds the notes screen layout. The public constructor has mapBindings walk the inflated view
 * tree into a five-slot array. The private constructor then casts those slots into the view
 * fields. After that, a dirty-flag word decides when the included navigation binding is run again,
 * and every rebind path ends in executeBindings, which only forwards to that child. The flag word
 * is only read or written inside synchronized(this) blocks.
 */
package com.meldelia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldelia.R;

public class ActivityNotesBindingImpl extends ActivityNotesBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array has five slots: 0 is the root, 1 is the LinearLayout holding the include, 2 is
        // the navigation_layout binding, and 3 and 4 are views found by id. setIncludes tells
        // mapBindings that the include inside slot 1 fills slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {R.layout.navigation_layout});
        // Maps view ids to slots for views found by id rather than by binding tag. For example,
        // R.id.tv_nochat lands in bindings[4], which is later cast to TextView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.products_list, 3);
        sViewsWithIds.put(R.id.tv_nochat, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout boundLayout;

    public ActivityNotesBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has to be filled before the private constructor runs, because the superclass
        // takes the views already cast from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityNotesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 1 is not handed to the superclass, so this class keeps it. Its tag is cleared
        // because mapBindings only needed the tag to find the view.
        this.boundLayout = (android.widget.LinearLayout) bindings[1];
        this.boundLayout.setTag(null);
        this.relProductItem.setTag(null);
        // Stores this binding on the root, so a later bind or getBinding call for that view
        // returns this object instead of mapping the tree again.
        setRootTag(root);
        // Field initialisers have already run, so this replaces the all-ones start value with 0x2
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which is set only here. Assigning rather than OR-ing also drops a
                // pending 0x1, since the full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so its own flags are set before requestRebind schedules the
        // pass.
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero local flag counts as pending; only when there is none is the navigation
            // binding asked.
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
        // The included binding gets the same owner, so both observe with one lifecycle.
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the navigation binding, the single field counted by the 1 passed to
        // super. Any other id returns false, and no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // Only field id 0 sets flag 0x1 and reports a change; any other field id of the child is
        // ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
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
        // Reads and clears the flags in one locked step, so a change that arrives during the bind
        // sets them again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the navigation binding's pending work; this class has nothing else of its own to
        // evaluate.
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
