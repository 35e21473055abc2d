/*
 * Connects the reset password layout to its binding. mapBindings fills an eleven-slot array from
 * the tree, and the private constructor casts each slot to the type the superclass expects. From
 * then on, one flag word records whether the navigation binding needs to run again. invalidateAll
 * and changes reported by the child both set flags and request a rebind. executeBindings clears
 * the flags under the lock and then runs the child's bindings.
 */
package com.meldelia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldelia.R;

public class ActivityResetPasswordBindingImpl extends ActivityResetPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, slot 1 is relTop, which holds the include, slot 2 is
        // the navigation binding, and slots 3 to 10 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {R.layout.navigation_layout});
        // For example, R.id.btn_reset_password maps to slot 10, which the constructor casts to
        // Button and passes as btnResetPassword.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_reset_main, 3);
        sViewsWithIds.put(R.id.rel_current_password, 4);
        sViewsWithIds.put(R.id.edt_otp, 5);
        sViewsWithIds.put(R.id.rel_new_password, 6);
        sViewsWithIds.put(R.id.new_password, 7);
        sViewsWithIds.put(R.id.rel_confirm_password, 8);
        sViewsWithIds.put(R.id.confirm_password, 9);
        sViewsWithIds.put(R.id.btn_reset_password, 10);
    }

    public ActivityResetPasswordBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityResetPasswordBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order. edtOtp comes from
        // slot 5, while confirmPassword comes from slot 9.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
            , (android.widget.EditText) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Only the root and relTop were found through binding tags, so only these two get
        // setTag(null). The views found through sViewsWithIds are left as they are.
        this.relChangePassword.setTag(null);
        this.relTop.setTag(null);
        // Stores this binding on the root, so looking up the view later returns this instance.
        setRootTag(root);
        // Runs after the field initialiser, so it replaces the all-ones value with 0x2 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone; any pending 0x1 is dropped because the whole layout will be bound.
                mDirtyFlags = 0x2L;
        }
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first, so a local change counts as pending without asking the
            // child.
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
        // Gives the child the same owner as the parent.
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the navigation binding, is observed; for any other id this returns
        // false and no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // Field id 0 of the child sets 0x1 and returns true; any other id changes nothing.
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
        // Taking and clearing the flags together means a change during the bind leaves fresh flags
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The only work in the pass is running the navigation binding's pending bindings.
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
