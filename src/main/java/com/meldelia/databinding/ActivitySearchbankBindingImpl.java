/*
 * Connects the bank search layout to its binding. mapBindings walks the tree into a fourteen-slot
 * array, and the private constructor casts those slots into the superclass fields, keeping the
 * root itself in boundLayout. Afterwards, one flag word shared by invalidateAll, onFieldChange and
 * executeBindings tracks whether the included navigation binding must run again, and it is only
 * touched inside synchronized(this) blocks. invalidateAll and a change reported by the child set a
 * flag and request a rebind. executeBindings then clears the flags and runs the child.
 */
package com.meldelia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldelia.R;

public class ActivitySearchbankBindingImpl extends ActivitySearchbankBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root RelativeLayout, slot 1 is relTop, which holds the include, slot 2 is
        // the navigation binding, and slots 3 to 13 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {R.layout.navigation_layout});
        // Each id maps to a slot. For example, R.id.rvSearchBank maps to slot 12, which the
        // constructor casts to RecyclerView and passes as rvSearchBank.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.rel_login_main, 3);
        sViewsWithIds.put(com.getthereferral.safehavensecurity.R.id.img_login_main, 4);
        sViewsWithIds.put(R.id.rel_first, 5);
        sViewsWithIds.put(R.id.rel_bank, 6);
        sViewsWithIds.put(R.id.edt_bankname, 7);
        sViewsWithIds.put(R.id.rel_city, 8);
        sViewsWithIds.put(R.id.edt_city, 9);
        sViewsWithIds.put(R.id.btn_search, 10);
        sViewsWithIds.put(R.id.lin_recy_header, 11);
        sViewsWithIds.put(R.id.rvSearchBank, 12);
        sViewsWithIds.put(R.id.text_no_bank, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout boundLayout;

    public ActivitySearchbankBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivitySearchbankBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order. edtBankname comes from slot 7 and
        // edtCity from slot 9, and the root in slot 0 is not passed.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[13]
            );
        // The root is not a superclass field, so it is kept here; its tag is cleared once
        // mapBindings has used it.
        this.boundLayout = (android.widget.RelativeLayout) bindings[0];
        this.boundLayout.setTag(null);
        // relTop was also found by tag, so its tag is cleared too; the id-mapped views are left
        // alone.
        this.relTop.setTag(null);
        // Stores this binding on the root, so a later lookup of that view returns this instance.
        setRootTag(root);
        // The field initialiser has already run, so this sets the flags to 0x2 and schedules the
        // first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set; any pending 0x1 is dropped because the full pass covers it.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated so that its own flags are set before the pass is scheduled.
        navigationLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero local flag counts as pending; otherwise the navigation binding is asked.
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
        // The navigation binding follows the same owner as this screen.
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the navigation binding; any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigationLayout(com.meldelia.databinding.NavigationLayoutBinding NavigationLayout, int fieldId) {
        // Only field id 0 of the child sets 0x1 and reports a change.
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
        // Copying and zeroing the flags in one locked block lets a change during the bind set them
        // again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the navigation binding's pending bindings, which is the only work this pass does.
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigationLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
