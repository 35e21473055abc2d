/*
 * Concrete binding for the add_lead_activity layout: it resolves 31 view slots in one tree walk,
 * unpacks them into the parent's fields, and routes all rebinding work to the included navigation
 * binding. Pending work is a bit mask guarded by this object's monitor. invalidateAll writes 0x2,
 * and a whole-object change reported by the child ORs in 0x1. hasPendingBindings checks the mask
 * and then the child, and executeBindings clears the mask before running the child.
 */
package com.meldelia.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meldelia.R;

public class AddLeadActivityBindingImpl extends AddLeadActivityBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // There are 31 slots: 0 is the root, 1 the top container, 2 the included navigation
        // binding nested inside slot 1, and 3 to 30 the ids mapped below.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(1, new String[]{"navigation_layout"}, new int[]{2}, new int[]{com.meldelia.R.layout.navigation_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids appear in increasing slot order; for example rel_city_text is slot 21 and city_text
        // is slot 22.
        sViewsWithIds.put(R.id.img_add_lead_main, 3);
        sViewsWithIds.put(R.id.rel_fname_text, 4);
        sViewsWithIds.put(R.id.fname_text, 5);
        sViewsWithIds.put(R.id.rel_lname_text, 6);
        sViewsWithIds.put(R.id.lname_text, 7);
        sViewsWithIds.put(R.id.rel_phone_text, 8);
        sViewsWithIds.put(R.id.phone_text, 9);
        sViewsWithIds.put(R.id.rel_email_text, 10);
        sViewsWithIds.put(R.id.email_text, 11);
        sViewsWithIds.put(R.id.rel_preferred_time, 12);
        sViewsWithIds.put(R.id.preferred_time, 13);
        sViewsWithIds.put(R.id.view_line, 14);
        sViewsWithIds.put(R.id.rel_product_text, 15);
        sViewsWithIds.put(R.id.product_text, 16);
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
        sViewsWithIds.put(R.id.rel_notes_text, 27);
        sViewsWithIds.put(R.id.notes_text, 28);
        sViewsWithIds.put(R.id.submit_lead_button, 29);
        sViewsWithIds.put(R.id.view_notes, 30);
    }

    /**
     * Every bit is set at first; the constructor's invalidateAll then narrows the mask to 0x2.
     */
    private long mDirtyFlags = -1L;

    public AddLeadActivityBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 31 must equal the IncludedLayouts size and is one more than the highest slot,
        // 30.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private AddLeadActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so slots are taken out of
        // sequence: cityText is slot 22, emailText slot 11, fnameText slot 5, and navigation slot
        // 2.
        super(bindingComponent, root, 1, (android.widget.RelativeLayout) bindings[0], (android.widget.EditText) bindings[22],
                (android.widget.EditText) bindings[11], (android.widget.EditText) bindings[5], (android.widget.ImageView) bindings[3], (android.widget.EditText) bindings[7],
                (com.meldelia.databinding.NavigationLayoutBinding) bindings[2], (android.widget.EditText) bindings[28], (android.widget.EditText) bindings[9],
                (android.widget.TextView) bindings[13], (android.widget.EditText) bindings[16], (android.widget.RelativeLayout) bindings[21], (android.widget.RelativeLayout) bindings[10],
                (android.widget.RelativeLayout) bindings[4], (android.widget.RelativeLayout) bindings[6], (android.widget.RelativeLayout) bindings[27], (android.widget.RelativeLayout) bindings[8],
                (android.widget.RelativeLayout) bindings[12], (android.widget.RelativeLayout) bindings[15], (android.widget.RelativeLayout) bindings[23], (android.widget.RelativeLayout) bindings[19],
                (android.widget.RelativeLayout) bindings[17], (android.widget.RelativeLayout) bindings[1], (android.widget.RelativeLayout) bindings[25], (android.widget.EditText) bindings[24],
                (android.widget.EditText) bindings[20], (android.widget.EditText) bindings[18], (android.widget.Button) bindings[29], (android.view.View) bindings[14], (android.widget.Button) bindings[30],
                (android.widget.EditText) bindings[26]);
        // Slots 0 and 1 are the only views not listed in sViewsWithIds, so their tags are the ones
        // mapBindings read; they are cleared once mapping is done.
        this.addLeadMain.setTag(null);
        this.relTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidates the child as well, so the next pass also refreshes the navigation views.
        navigation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is checked only when this binding's own mask is clear.
        if (navigation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNavigation((com.meldelia.databinding.NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNavigation(com.meldelia.databinding.NavigationLayoutBinding Navigation, int fieldId) {
        // field id 0 signals a change of the whole included binding
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and zeroed in one locked step, so a flag set concurrently is either
        // seen now or left for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(navigation);
    }
}
