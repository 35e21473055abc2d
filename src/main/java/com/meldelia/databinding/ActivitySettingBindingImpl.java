/*
 * Builds the settings-screen binding over a 39-slot array. Slot 0 is the root, slot 1 hosts the
 * navigation include, slot 2 holds the include's binding, and slots 3 to 38 come from the id
 * table. The constructor maps the tree once, passes the views to the parent constructor in field
 * order, then triggers a full bind. Dirty-bit handling matches the other navigation-bearing
 * screens: 0x1 for an include change, 0x2 for a full refresh, with each lifecycle call forwarded
 * to the nested navigation binding.
 */
package com.meldelia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.meldelia.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // 39 slots cover the root, the include host, the include itself and the 36 id-mapped
        // views.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {com.meldelia.R.layout.navigation_layout});
        // Each id gets a unique slot; for example, rel_city_text maps to 23, so bindings[23] is
        // later cast to RelativeLayout and becomes relCityText.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rel_settings, 3);
        sViewsWithIds.put(R.id.img_settings, 4);
        sViewsWithIds.put(R.id.rel_profile, 5);
        sViewsWithIds.put(R.id.img_profile, 6);
        sViewsWithIds.put(R.id.img_edit, 7);
        sViewsWithIds.put(R.id.progressBar, 8);
        sViewsWithIds.put(R.id.rel_fname_text, 9);
        sViewsWithIds.put(R.id.fname_text, 10);
        sViewsWithIds.put(R.id.rel_lname_text, 11);
        sViewsWithIds.put(R.id.lname_text, 12);
        sViewsWithIds.put(R.id.rel_email_text, 13);
        sViewsWithIds.put(R.id.email_text, 14);
        sViewsWithIds.put(R.id.rel_password_text, 15);
        sViewsWithIds.put(R.id.password_text, 16);
        sViewsWithIds.put(R.id.rel_phone_text, 17);
        sViewsWithIds.put(R.id.phone_text, 18);
        sViewsWithIds.put(R.id.rel_street_top_text, 19);
        sViewsWithIds.put(R.id.street_top_text, 20);
        sViewsWithIds.put(R.id.rel_street_bottom_text, 21);
        sViewsWithIds.put(R.id.street_bottom_text, 22);
        sViewsWithIds.put(R.id.rel_city_text, 23);
        sViewsWithIds.put(R.id.city_text, 24);
        sViewsWithIds.put(R.id.rel_state_text, 25);
        sViewsWithIds.put(R.id.state_text, 26);
        sViewsWithIds.put(R.id.rel_zip_text, 27);
        sViewsWithIds.put(R.id.zip_text, 28);
        sViewsWithIds.put(R.id.rel_pat, 29);
        sViewsWithIds.put(R.id.pat_text, 30);
        sViewsWithIds.put(R.id.tv_gotpat, 31);
        sViewsWithIds.put(R.id.rel_changepassword, 32);
        sViewsWithIds.put(R.id.text_changepassword, 33);
        sViewsWithIds.put(R.id.rel_howwork, 34);
        sViewsWithIds.put(R.id.text_howwork, 35);
        sViewsWithIds.put(R.id.rel_log_out, 36);
        sViewsWithIds.put(R.id.imgLogout, 37);
        sViewsWithIds.put(R.id.text_logout, 38);
    }

    public ActivitySettingBindingImpl(@Nullable  DataBindingComponent bindingComponent, @NonNull View root) {
        // The 39 here must equal the slot count given to sIncludes, or later indexes would fall
        // outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the base constructor, not slot order: activitySetting takes
        // bindings[0] and relTop takes bindings[1], the include host.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[37]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.EditText) bindings[12]
            , (com.meldelia.databinding.NavigationLayoutBinding) bindings[2]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[18]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[31]
            , (android.widget.EditText) bindings[28]
            );
        // Only the two views found through layout tags, the root and the include host, get their
        // tags cleared; id-mapped views keep theirs.
        this.activitySetting.setTag(null);
        this.relTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with the full-refresh bit alone.
                mDirtyFlags = 0x2L;
        }
        // Without this call, the include would keep its own stale state after a full refresh of
        // the parent.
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
        // A pending change inside the include is enough to report pending work, even when the
        // parent's own flags are clear.
        if (navigationLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no layout variables here, so every variable id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so any observable it watches follows the same
        // lifecycle.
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
        // Field id 0 means the included binding itself changed; any other id returns false and
        // marks nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // The snapshot and the reset happen together under the lock, so a change arriving
            // during the pass sets bits for the next pass.
            mDirtyFlags = 0;
        }
        // With no variables bound, the only work is running the include's pending bindings.
        executeBindingsOn(navigationLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
