/*
 * Concrete binding for activity_howto_work that locates the layout's views in one pass and tracks
 * when the included navigation layout needs rebinding. The static tables tell mapBindings which
 * array slot each view and the included binding belong in. The private constructor then casts
 * those slots into the parent's fields. A single dirty-flag word, locked on this, is set by
 * invalidateAll and by change notices from the navigation binding. executeBindings clears that
 * word and then rebinds the navigation layout.
 */
package com.meldelia.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class ActivityHowtoWorkBindingImpl extends ActivityHowtoWorkBinding  {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 8 must match the count passed to mapBindings. The include is nested in the view
        // at slot 1 (relTop), and its binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"navigation_layout"},
            new int[] {2},
            new int[] {com.meldelia.R.layout.navigation_layout});
        // These views are found by resource id and fill slots 3 to 7. Slots 0 and 1 are the two
        // RelativeLayouts, which mapBindings finds by tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.meldelia.R.id.img_app_works, 3);
        sViewsWithIds.put(com.meldelia.R.id.web_view_help_screen, 4);
        sViewsWithIds.put(com.meldelia.R.id.tv_appname, 5);
        sViewsWithIds.put(com.meldelia.R.id.how_app_works_logo_imageview, 6);
        sViewsWithIds.put(com.meldelia.R.id.how_app_works_textview, 7);
    }
    /**
     * Starts with all bits set, so a binding counts as pending even before the constructor's
     * invalidateAll. Bit 0x1 marks a navigation change and bit 0x2 marks a full invalidation.
     */
    private long mDirtyFlags = -1;
    public ActivityHowtoWorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an 8-slot array filled according to
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityHowtoWorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed field 0, which onFieldChange maps to the navigation binding. For
        // example, slot 0 becomes relAppWorks and slot 2 becomes navigationLayout.
        super(bindingComponent, root, 1
            , (ImageView) bindings[6]
            , (TextView) bindings[7]
            , (ImageView) bindings[3]
            , (NavigationLayoutBinding) bindings[2]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[5]
            , (WebView) bindings[4]
            );
        // Clears the tags that identified these two views to mapBindings. setRootTag then tags the
        // root so the view can be tied back to this binding.
        this.relAppWorks.setTag(null);
        this.relTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x2 rather than OR-ing into them. For example,
                // 0x1 becomes 0x2.
                mDirtyFlags = 0x2L;
        }
        // Marks the child as invalid too, then schedules this binding's own rebind.
        navigationLayout.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks this binding's own flags under the lock before asking the child, so a pending
            // change in either one reports true.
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the included binding the same owner, so the child follows the same lifecycle as
        // its parent.
        navigationLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the navigation binding, is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigationLayout((NavigationLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true. Returning true tells the base class that a
     * rebind is needed.
     */
    private boolean onChangeNavigationLayout(NavigationLayoutBinding NavigationLayout, int fieldId) {
        // field id 0 means any field of the included binding changed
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
        // Reads and zeroes the flags in one locked step, so changes that arrive during the rebind
        // set fresh bits for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Rebinding the included navigation layout is the only work this binding does.
        executeBindingsOn(navigationLayout);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id and stores nothing, because the layout declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

}
