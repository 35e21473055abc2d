/*
 * Connects the account-creation layout's inflated views to typed fields and keeps the included
 * navigation_layout binding in step with this one. The static block maps view ids to slots in a
 * 35-entry array. The public constructor has mapBindings walk the view tree to fill that array,
 * and the private constructor casts each slot into a base-class field. Pending work lives in
 * mDirtyFlags: invalidateAll and onChangeNavigationLayout set bits, hasPendingBindings reads them,
 * and executeBindings clears them before running the include's pending bindings. Each write to
 * mDirtyFlags inside a method is made while holding this object's monitor.
 */
package com.meldelia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldelia.R;

public class CreateAccountActivityBindingImpl extends CreateAccountActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 35 slots that the constructor later asks mapBindings to fill, because
        // both describe one Object[].
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The view in slot 1 contains an include of navigation_layout, and the include's binding
        // is stored in slot 2. mapBindings puts a binding object there rather than a plain View,
        // which is why bindings[2] is cast to NavigationLayoutBinding.
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {R.layout.navigation_layout});
        // Each put sends the view with that id to its slot. For example, first_name goes to slot
        // 6, and the constructor casts bindings[6] to EditText. Slots 0 to 2 are not listed
        // because they come from the root, a tagged view and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_create_acc_main, 3);
        sViewsWithIds.put(R.id.tv_email_message, 4);
        sViewsWithIds.put(R.id.rel_first_name, 5);
        sViewsWithIds.put(R.id.first_name, 6);
        sViewsWithIds.put(R.id.rel_last_name, 7);
        sViewsWithIds.put(R.id.last_name, 8);
        sViewsWithIds.put(R.id.rel_email_text, 9);
        sViewsWithIds.put(R.id.email_text, 10);
        sViewsWithIds.put(R.id.rel_password_text, 11);
        sViewsWithIds.put(R.id.password_text, 12);
        sViewsWithIds.put(R.id.rel_confirm_password_text, 13);
        sViewsWithIds.put(R.id.confirm_password_text, 14);
        sViewsWithIds.put(R.id.rel_phone_text, 15);
        sViewsWithIds.put(R.id.phone_text, 16);
        sViewsWithIds.put(R.id.rel_street_top_text, 17);
        sViewsWithIds.put(R.id.street_top_text, 18);
        sViewsWithIds.put(R.id.rel_street_bottom_text, 19);
        sViewsWithIds.put(R.id.street_bottom_text, 20);
        sViewsWithIds.put(R.id.rel_city_text, 21);
        sViewsWithIds.put(R.id.city_text, 22);
        sViewsWithIds.put(R.id.rel_state_text, 23);
        sViewsWithIds.put(R.id.state_text, 24);
        sViewsWithIds.put(R.id.rel_zip_text, 25);
        sViewsWithIds.put(R.id.zip_text, 26);
        sViewsWithIds.put(R.id.btn_send_otp, 27);
        sViewsWithIds.put(R.id.rel_allow_treams_conditions, 28);
        sViewsWithIds.put(R.id.chk_terms, 29);
        sViewsWithIds.put(R.id.terms_textview, 30);
        sViewsWithIds.put(R.id.create_account_button, 31);
        sViewsWithIds.put(R.id.text_or, 32);
        sViewsWithIds.put(R.id.btnFacebook, 33);
        sViewsWithIds.put(R.id.btnGplus, 34);
    }

    public CreateAccountActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private CreateAccountActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single case 0 in
        // onFieldChange. Arguments follow the base constructor's parameter order rather than slot
        // order, so bindings[33] comes first. If a view's class in the layout stops matching its
        // cast, construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[33]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[27]
            , (android.widget.CheckBox) bindings[29]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[14]
            , (android.widget.Button) bindings[31]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[26]
            );
        // Clears the tags on slots 0 and 1, the two views mapBindings located by tag instead of by
        // id. setRootTag then stores this binding on root so it can be looked up from the view.
        this.relMainCreateAccount.setTag(null);
        this.relTop.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, since initializers run
        // once super returns. This call replaces that value with 0x2, so the first executeBindings
        // has work pending.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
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
    /**
     * fieldId 0 sets bit 0x1 and returns true, which leads the base class to request a rebind. Any
     * other fieldId leaves the flags untouched and returns false.
     */
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
