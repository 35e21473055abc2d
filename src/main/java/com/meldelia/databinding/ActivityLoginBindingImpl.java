/*
 * Binds the login screen's views to typed references. A static table gives each view that has an
 * id a slot number. The constructor maps the inflated tree into a 22-slot array and passes the
 * typed slots to the parent constructor. The dirty-flag methods then track whether a rebind is
 * pending. The layout has no variables or observable fields, so executeBindings only reads and
 * clears the flags, and invalidateAll runs last in the constructor, after every view field is
 * assigned.
 */
package com.meldelia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.getthereferral.safehavensecurity.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    /**
     * No included layouts, so mapBindings receives null for this table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each number is an index into the bindings array, and index 0 is the root. Changing a
        // number here means changing the matching cast index in the private constructor too. Some
        // ids come from a different R class than the imported one, and the numbering works the
        // same either way.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_login_main, 1);
        sViewsWithIds.put(R.id.img_logo, 2);
        sViewsWithIds.put(R.id.left_line, 3);
        sViewsWithIds.put(R.id.label_signIn, 4);
        sViewsWithIds.put(R.id.right_line, 5);
        sViewsWithIds.put(com.meldelia.R.id.rel_label_email_back, 6);
        sViewsWithIds.put(R.id.label_Email, 7);
        sViewsWithIds.put(com.meldelia.R.id.rel_edt_email_login, 8);
        sViewsWithIds.put(R.id.username, 9);
        sViewsWithIds.put(com.meldelia.R.id.rel_label_password_back, 10);
        sViewsWithIds.put(R.id.label_Password, 11);
        sViewsWithIds.put(com.meldelia.R.id.rel_edt_password_login, 12);
        sViewsWithIds.put(R.id.password, 13);
        sViewsWithIds.put(R.id.btn_sign_in, 14);
        sViewsWithIds.put(com.meldelia.R.id.label_or, 15);
        sViewsWithIds.put(com.meldelia.R.id.btnFacebook, 16);
        sViewsWithIds.put(com.meldelia.R.id.btnGplus, 17);
        sViewsWithIds.put(com.meldelia.R.id.tv_create_account, 18);
        sViewsWithIds.put(com.meldelia.R.id.tv_create_account1, 19);
        sViewsWithIds.put(com.meldelia.R.id.tv_forget_password, 20);
        sViewsWithIds.put(com.meldelia.R.id.tv_reset_company_code, 21);
    }

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 covers the root at index 0 plus slots 1 to 21 registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the widget type at that slot in the inflated layout, or
        // construction throws ClassCastException. The 0 means no observable local fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[16]
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.EditText) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.Button) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.EditText) bindings[9]
            );
        // Clears the tag that mapBindings read to find this view, then setRootTag ties the root
        // view to this binding.
        this.relLoginMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only flag and marks the whole binding stale. The lock keeps this write
        // from racing with executeBindings clearing the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value of mDirtyFlags. So a
            // fresh binding reports pending even before invalidateAll narrows the value to 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variable is stored; every id reports true.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets together under the lock, so an invalidation that arrives after this
        // point sets the flag again and is handled by the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
