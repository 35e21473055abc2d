/*
 * Resolves the views of activity_create_bank_beneficiary into an 8-slot array through mapBindings,
 * using sViewsWithIds and the include table, then the private constructor passes those slots to
 * the superclass fields. The layout has no variables, so the only state is mDirtyFlags.
 * invalidateAll sets bit 1, a change reported by the include sets bit 0, and executeBindings
 * clears the flags and rebinds the include. Lifecycle owner and pending-state queries are
 * forwarded to the include.
 */
package com.meldelia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldelia.R;

/**
 * Binding for activity_create_bank_beneficiary. No expressions: it forwards invalidation, lifecycle
 * and rebinds to the included navigation_layout binding.
 */
public class ActivityCreateBankBeneficiaryBindingImpl extends ActivityCreateBankBeneficiaryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 root, 1 the unnamed container, 2 the include's binding, and 3 to 7 the
        // five views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The include sits inside the view at slot 1; its binding, built from navigation_layout,
        // goes into slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {R.layout.navigation_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_beneficiary_main, 3);
        sViewsWithIds.put(R.id.rel_bank_beneficiary, 4);
        sViewsWithIds.put(R.id.spinner_bank_beneficiary_type, 5);
        sViewsWithIds.put(R.id.img_down, 6);
        sViewsWithIds.put(R.id.rel_first, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityCreateBankBeneficiaryBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityCreateBankBeneficiaryBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the include, observed as field 0 and mapped to flag bit 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.Spinner) bindings[5]
            );
        // Slot 1 has no id in sViewsWithIds, so it is held privately rather than as a public
        // field.
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // Clears the binding tag that mapBindings read, so the view carries no leftover tag.
        this.mboundView1.setTag(null);
        this.relBeneficiaryMain.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // Schedules the first bind, which also rebinds the include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing leaves bit 1 as the only set flag, which drops any
                // pending bit 0.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so the next pass redraws both.
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check on this binding's flags is done under the same lock that the writers use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also reports work pending inside the include, even when this binding's own flags are 0.
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for any variableId.
        boolean variableSet = true;
        
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that observers in the include use the same lifecycle owner as this binding.
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only field 0 exists, the navigation include; any other id returns false and
                // schedules no rebind.
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, which means the whole include changed, sets bit 0; other field ids
            // return false.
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
        // Reads and resets the flags in one locked step, so a flag set between the read and the
        // reset is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only binding work: it runs the include's pending bindings.
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
