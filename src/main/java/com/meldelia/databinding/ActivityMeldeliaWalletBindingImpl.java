/*
 * Concrete binding for activity_meldelia_wallet. The public constructor maps the inflated tree
 * into a 36-slot array once, and the private one casts each slot to the type the abstract parent
 * expects. It then tags the root and schedules a first pass. The dirty-flag word, guarded by the
 * instance lock, tracks a full invalidation and reports from the navigation binding. Binding
 * passes, pending checks and lifecycle changes are all forwarded to the one included navigation
 * layout.
 */
package com.meldelia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meldelia.R;

public class ActivityMeldeliaWalletBindingImpl extends ActivityMeldeliaWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot plan: 0 is the CoordinatorLayout root, 1 is relTop, which hosts the
        // navigation_layout include stored at slot 2, and 3 to 35 are the views listed by id
        // below.
        sIncludes = new ViewDataBinding.IncludedLayouts(36);
        sIncludes.setIncludes(1,
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {R.layout.navigation_layout});
        // Each entry maps a view id to its slot in the bindings array. The numbers must agree with
        // the casts in the private constructor, or construction fails with a ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.rel_login_main, 3);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.img_login_main, 4);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.rel_wallet_top, 5);
        sViewsWithIds.put(R.id.tv_wallet_available_balance_amount, 6);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.tv_wallet_available_balance, 7);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.lin_buttons, 8);
        sViewsWithIds.put(R.id.btnLinkBank, 9);
        sViewsWithIds.put(R.id.imgLinkBank, 10);
        sViewsWithIds.put(R.id.txtLinkBank, 11);
        sViewsWithIds.put(R.id.btnLinkBank1, 12);
        sViewsWithIds.put(R.id.btnFundTransfer, 13);
        sViewsWithIds.put(R.id.imgFundTransfer, 14);
        sViewsWithIds.put(R.id.txtFundTransfer, 15);
        sViewsWithIds.put(R.id.btnFundTransfer1, 16);
        sViewsWithIds.put(R.id.rel_first, 17);
        sViewsWithIds.put(R.id.rel_balance, 18);
        sViewsWithIds.put(R.id.text_balance, 19);
        sViewsWithIds.put(R.id.line, 20);
        sViewsWithIds.put(R.id.rel_balance_value, 21);
        sViewsWithIds.put(R.id.text_balance_value, 22);
        sViewsWithIds.put(R.id.rel_transaction, 23);
        sViewsWithIds.put(R.id.spinner_transaction_type, 24);
        sViewsWithIds.put(R.id.img_down, 25);
        sViewsWithIds.put(R.id.rel_from_date, 26);
        sViewsWithIds.put(R.id.text_from_date, 27);
        sViewsWithIds.put(R.id.label_from_calendar, 28);
        sViewsWithIds.put(R.id.rel_to_date, 29);
        sViewsWithIds.put(R.id.text_to_date, 30);
        sViewsWithIds.put(R.id.label_to_calendar, 31);
        sViewsWithIds.put(R.id.lin_recy_header, 32);
        sViewsWithIds.put(R.id.rvWalletTransaction, 33);
        sViewsWithIds.put(R.id.text_no_transaction, 34);
        sViewsWithIds.put(R.id.sortFab, 35);
    }

    public ActivityMeldeliaWalletBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an array of length 36, resolving includes
        // through sIncludes and ids through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityMeldeliaWalletBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order. For example,
        // the first argument, btnFundTransfer, comes from slot 13, and the fifth,
        // coordinatorLayout, from slot 0. The literal 1 means one observed field: the navigation
        // binding at local id 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.Button) bindings[16]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.Button) bindings[12]
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[32]
            , (android.view.View) bindings[20]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[33]
            , (android.support.design.widget.FloatingActionButton) bindings[35]
            , (android.widget.Spinner) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            );
        // Only the root and relTop have their tags cleared here. Views found through the id table
        // keep their ids.
        this.coordinatorLayout.setTag(null);
        this.relTop.setTag(null);
        // Stores this binding on the root so a later bind on that view can find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, discarding the all-ones start value, so the flags read 0x2.
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation down so the included layout also rebinds on the next pass.
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked under the lock before the navigation binding is asked. Either
            // one pending makes the result true.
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
        // Forwards the owner so the navigation layout observes with the same lifecycle.
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the navigation binding. Other ids report no change.
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0 records a report from the navigation binding. The OR keeps bit 1,
                        // so 0x2 becomes 0x3.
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
            // Reading and zeroing under one lock means a report that arrives during the pass sets
            // a new flag for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of the included navigation layout.
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
