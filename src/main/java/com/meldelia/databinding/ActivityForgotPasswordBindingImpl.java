/*
 * Connects the forgot-password view tree to the data binding runtime. Two static tables tell
 * mapBindings which views to collect and where an included navigation layout sits, and the
 * constructor passes those views to the base class. A one-long dirty mask, guarded by this
 * object's lock, records child changes (0x1) and full invalidation (0x2). executeBindings clears
 * the mask and flushes the included navigation binding, which is the only bound content here.
 */
package com.meldelia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.R;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 hosts an include of navigation_layout whose binding lands in slot 2, which is why
        // the constructor casts bindings[2] to NavigationLayoutBinding.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {com.meldelia.R.layout.navigation_layout});
        // Ids map to slots 3 to 12. With the root at slot 0 and the include pair at slots 1 and 2,
        // this fills all 13 slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meldelia.R.id.img_forgot_main, 3);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.img_logo, 4);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.left_line, 5);
        sViewsWithIds.put(com.meldelia.R.id.label_forgot, 6);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.right_line, 7);
        sViewsWithIds.put(com.meldelia.R.id.rel_label_email_back, 8);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.label_Email, 9);
        sViewsWithIds.put(com.meldelia.R.id.rel_email_address, 10);
        sViewsWithIds.put(com.meldelia.R.id.email_address, 11);
        sViewsWithIds.put(R.id.forget_password_submit, 12);
    }
    /**
     * Every bit is set at first, so hasPendingBindings returns true even before the constructor
     * calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityForgotPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order. For example, slot 11,
        // registered for email_address, becomes the first EditText argument. The 1 is the single
        // observed local field, which is the included binding.
        super(bindingComponent, root, 1
            , (EditText) bindings[11]
            , (Button) bindings[12]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (View) bindings[5]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[8]
            , (RelativeLayout) bindings[1]
            , (View) bindings[7]
            );
        this.relForgotMain.setTag(null);
        this.relTop.setTag(null);
        setRootTag(root);
        // Called last, after every field is set, because it touches navigationLayout and schedules
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is replaced by the
                // full-invalidation bit.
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
                    // Returning true tells the runtime to schedule a rebind. Any other field id
                    // leaves the mask alone and returns false.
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
            // Read and cleared in one locked step, so a change that arrives during execution sets
            // a fresh bit for the next pass. For example, after invalidateAll and a child change
            // the mask reads 0x3 here and is left at 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(navigationLayout);
    }
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
