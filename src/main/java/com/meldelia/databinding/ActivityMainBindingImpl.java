/*
 * Maps the main screen's inflated tree into ActivityMainBinding and keeps two included layouts,
 * the app bar and the drawer footer, in step with this binding. A static include table and an id
 * table tell mapBindings where each view and child binding lands in a 15-slot array. mDirtyFlags
 * records a full invalidation or a change in either child. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each handle this binding's own state and then pass the
 * call to both children.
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

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 15 slots: 0 to 2 are the root, the drawer and the left navigation view; 3 and 4 are the
        // child bindings; 5 to 14 are the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 1, the drawer, holds the app bar include whose binding lands in slot 3. Likewise
        // slot 2, the left navigation view, holds the footer include that lands in slot 4.
        sIncludes.setIncludes(1, 
            new String[] {"app_bar_main"},
            new int[] {3},
            new int[] {com.meldelia.R.layout.app_bar_main});
        sIncludes.setIncludes(2, 
            new String[] {"leftside_drawer_footer"},
            new int[] {4},
            new int[] {com.meldelia.R.layout.leftside_drawer_footer});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nav_view_right, 5);
        sViewsWithIds.put(R.id.relNotification, 6);
        sViewsWithIds.put(R.id.textNotificationTitle, 7);
        sViewsWithIds.put(R.id.frameNotification, 8);
        sViewsWithIds.put(R.id.img_notification_right, 9);
        sViewsWithIds.put(R.id.textBadgeCount, 10);
        sViewsWithIds.put(R.id.imgNotification, 11);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 12);
        sViewsWithIds.put(R.id.text_no_notification, 13);
        sViewsWithIds.put(R.id.rvNotifications, 14);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: id 0 is navigation and id 1 is relFooter, matching the cases in
        // onFieldChange. Every cast must match the layout's widget type at that index.
        super(bindingComponent, root, 2
            , (android.support.v4.widget.DrawerLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.support.design.widget.NavigationView) bindings[2]
            , (android.support.design.widget.NavigationView) bindings[5]
            , (com.meldelia.databinding.AppBarMainBinding) bindings[3]
            , (com.meldelia.databinding.LeftsideDrawerFooterBinding) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.support.v4.widget.SwipeRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            );
        // These three views carried tags that were used to find them. Clearing them frees the tag,
        // and setRootTag then ties root to this binding.
        this.drawerLayout.setTag(null);
        this.navViewLeft.setTag(null);
        this.relMain.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full rebind. The child bits stay clear because each child is
                // invalidated directly below.
                mDirtyFlags = 0x4L;
        }
        // Children are invalidated before requestRebind, so the scheduled pass finds them pending
        // as well.
        navigation.invalidateAll();
        relFooter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones start value of mDirtyFlags, so a
            // fresh binding is pending before invalidateAll narrows it to 0x4.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending when either child has work, even if this binding's own flags are clear.
        if (navigation.hasPendingBindings()) {
            return true;
        }
        if (relFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variable is stored; every id reports true.
            return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both children get the same owner, so all three bindings follow the same lifecycle.
        navigation.setLifecycleOwner(lifecycleOwner);
        relFooter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field id; any id other than 0 or 1 reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeNavigation((com.meldelia.databinding.AppBarMainBinding) object, fieldId);
            case 1 :
                return onChangeRelFooter((com.meldelia.databinding.LeftsideDrawerFooterBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeNavigation(com.meldelia.databinding.AppBarMainBinding Navigation, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            // Only a whole-object change counts. For example, with mDirtyFlags at 0x4 this makes
            // it 0x5, and returning true requests a rebind. Any other fieldId returns false.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same as onChangeNavigation, but sets bit 0x2 for the footer binding.
     */
    private boolean onChangeRelFooter(com.meldelia.databinding.LeftsideDrawerFooterBinding RelFooter, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears together under the lock, so a flag raised during this pass is kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings in this order, navigation before relFooter, whatever
        // this binding's flags held.
        executeBindingsOn(navigation);
        executeBindingsOn(relFooter);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): navigation
        flag 1 (0x2L): relFooter
        flag 2 (0x4L): null
    flag mapping end*/
}
