/*
 * Exposes the views of the activity_change_password layout as public final fields, including the
 * current, new and confirm password inputs with their containers, a change button, an image, the
 * main container, the top container and the included navigation bar. The static inflate methods
 * create the layout through DataBindingUtil, and the bind methods wrap a tree that is already
 * inflated. DataBindingUtil picks the concrete subclass for the layout id, and that subclass hands
 * every view to the constructor once. The navigation bar is held as its own
 * NavigationLayoutBinding and registered as a contained child.
 */
package com.meldelia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.meldelia.R;

@SuppressWarnings("unchecked")
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {

    @NonNull
    public final Button btnChangePassword;

    /**
     * The three EditText fields give callers direct access to the entered text through getText.
     * Nothing in this type validates, compares or clears the passwords, so that work falls to the
     * code using the binding.
     */
    @NonNull
    public final EditText confirmPassword;

    @NonNull
    public final EditText currentPassword;

    @NonNull
    public final ImageView imgChangePassword;

    @NonNull
    public final LinearLayout linMain;

    @NonNull
    public final NavigationLayoutBinding navigationLayout;

    @NonNull
    public final EditText newPassword;

    @NonNull
    public final RelativeLayout relChangePassword;

    @NonNull
    public final RelativeLayout relConfirmPassword;

    @NonNull
    public final RelativeLayout relCurrentPassword;

    @NonNull
    public final RelativeLayout relNewPassword;

    @NonNull
    public final RelativeLayout relTop;

    /**
     * Only subclasses call this, with all twelve views already resolved; localFieldCount sizes the
     * base class's table of observed fields, and each argument lands in the field of the same
     * name.
     */
    protected ActivityChangePasswordBinding(DataBindingComponent bindingComponent, View root, int localFieldCount
        , Button btnChangePassword, EditText confirmPassword, EditText currentPassword
        , ImageView imgChangePassword, LinearLayout linMain, NavigationLayoutBinding navigationLayout
        , EditText newPassword, RelativeLayout relChangePassword, RelativeLayout relConfirmPassword
        , RelativeLayout relCurrentPassword, RelativeLayout relNewPassword, RelativeLayout relTop
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnChangePassword = btnChangePassword;
        this.confirmPassword = confirmPassword;
        this.currentPassword = currentPassword;
        this.imgChangePassword = imgChangePassword;
        this.linMain = linMain;
        this.navigationLayout = navigationLayout;
        // Makes this binding the container of the navigation bar binding, so the navigation bar's
        // rebind requests run through this binding's pass.
        setContainedBinding(this.navigationLayout);
        this.newPassword = newPassword;
        this.relChangePassword = relChangePassword;
        this.relConfirmPassword = relConfirmPassword;
        this.relCurrentPassword = relCurrentPassword;
        this.relNewPassword = relNewPassword;
        this.relTop = relTop;
    }

    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only supplies layout params; with true, the inflated tree
        // is also added to root.
        return DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The tree comes back without a parent or container layout params, so the caller must
        // attach getRoot() itself, for example with setContentView.
        return DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, null, false, bindingComponent);
    }
    public static ActivityChangePasswordBinding bind(@NonNull View view) {
        // Uses the process-wide default component, so the result is the same as passing that
        // component explicitly.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * view must be the root of an inflated activity_change_password, because the binding is
     * looked up by that layout id.
     */
    public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast succeeds only when the binding registered for this layout id is a subclass of
        // this type.
        return (ActivityChangePasswordBinding)bind(bindingComponent, view, R.layout.activity_change_password);
    }

}
