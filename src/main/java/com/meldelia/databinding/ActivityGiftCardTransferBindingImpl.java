/*
 * Builds the gift-card transfer binding from an inflated view tree. mapBindings fills 29 slots
 * using the include table and the id table below. The private constructor hands those slots to the
 * base class in its field order. Only the included header binding is observed: its changes set bit
 * 0x1 of a dirty mask, and invalidateAll sets bit 0x2. Each executeBindings pass clears the mask
 * under this object's lock and then flushes the header.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.R;

public class ActivityGiftCardTransferBindingImpl extends ActivityGiftCardTransferBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the include host for navigation_layout and slot 2 holds its binding, which is
        // passed on as header. Slot 1 itself becomes relTop.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {com.meldelia.R.layout.navigation_layout});
        // Ids fill slots 3 to 28. Slot 0 is the root, which becomes relMonitoringMain.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meldelia.R.id.img_monitoring_main, 3);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.rel_wallet_top, 4);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.edtAmount, 5);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.rel_wallet_top2, 6);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.edtEmail, 7);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.lin_buttons, 8);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.txtAvailableBalanceText, 9);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.txtAvailableBalanceAmount, 10);
        sViewsWithIds.put(com.meldelia.R.id.txtBankDetails, 11);
        sViewsWithIds.put(R.id.txtUsernameText, 12);
        sViewsWithIds.put(R.id.txtBankAddressText, 13);
        sViewsWithIds.put(R.id.txtAccountNumberText, 14);
        sViewsWithIds.put(R.id.txtPaymentTypeText, 15);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.txtUsername, 16);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.txtBankAddress, 17);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.txtAccountNumber, 18);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.txtPaymentType, 19);
        sViewsWithIds.put(com.meldelia.R.id.txtBankDetails1, 20);
        sViewsWithIds.put(com.meldelia.R.id.ll_gift_cards, 21);
        sViewsWithIds.put(com.meldelia.R.id.tv_reward_name, 22);
        sViewsWithIds.put(com.meldelia.R.id.tv_currency_code, 23);
        sViewsWithIds.put(com.meldelia.R.id.tv_status, 24);
        sViewsWithIds.put(com.meldelia.R.id.tv_min_value, 25);
        sViewsWithIds.put(com.meldelia.R.id.tv_face_value, 26);
        sViewsWithIds.put(com.meldelia.R.id.iv_gift_card, 27);
        sViewsWithIds.put(R.id.btn_submit, 28);
    }
    /**
     * Setting -1L turns on every bit, so hasPendingBindings reports true from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityGiftCardTransferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 29 is the highest slot, 28, plus one. mapBindings returns the views and the
        // header binding by slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityGiftCardTransferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order, not slot order. Slot 28, mapped from
        // btn_submit, comes first as btnSubmit, and slots 5 and 7 follow as the two EditTexts.
        super(bindingComponent, root, 1
            , (Button) bindings[28]
            , (EditText) bindings[5]
            , (EditText) bindings[7]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[27]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[21]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[23]
            , (TextView) bindings[26]
            , (TextView) bindings[25]
            , (TextView) bindings[22]
            , (TextView) bindings[24]
            , (TextView) bindings[18]
            , (TextView) bindings[14]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[17]
            , (TextView) bindings[13]
            , (TextView) bindings[11]
            , (TextView) bindings[20]
            , (TextView) bindings[19]
            , (TextView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            );
        // Clears the binding tags on the root and on the include host, the two views found by tag
        // rather than by id. setRootTag then links the root to this binding.
        this.relMonitoringMain.setTag(null);
        this.relTop.setTag(null);
        setRootTag(root);
        // Must follow the super call, since it calls header.invalidateAll and requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with the full-invalidation bit. The header is invalidated
                // separately below.
                mDirtyFlags = 0x2L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as this binding's own pending work.
        if (header.hasPendingBindings()) {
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
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the header, as the flag mapping below records. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.meldelia.databinding.NavigationLayoutBinding Header, int fieldId) {
        // field id 0 stands for "all fields changed"
        if (fieldId == 0) {
            synchronized(this) {
                    // ORing keeps a pending 0x2 bit. Returning true asks the runtime to schedule a
                    // rebind.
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
            // Copying and zeroing under the lock means a change that arrives while the header runs
            // sets a fresh bit for the next pass. For example, a mask of 0x3 is read here and left
            // at 0.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The header is flushed on every pass, whatever bits were set.
        executeBindingsOn(header);
    }
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): null
    flag mapping end*/
}
