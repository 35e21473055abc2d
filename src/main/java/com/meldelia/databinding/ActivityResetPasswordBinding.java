/*
 * Declares the view handles for the reset password screen: edtOtp, the new and confirm password
 * fields, the reset button, their wrapping RelativeLayouts and the included navigation binding.
 * All of them are set once, in the constructor. Callers get an instance through the static inflate
 * or bind methods, which pass R.layout.activity_reset_password to DataBindingUtil. DataBindingUtil
 * then builds ActivityResetPasswordBindingImpl, which maps the view tree and passes the views down
 * to this constructor. The fields are public and final, so callers can read them right after
 * inflation without any findViewById lookups.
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
import android.widget.RelativeLayout;

import com.meldelia.R;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final Button btnResetPassword;
    @NonNull
    public final EditText confirmPassword;
    @NonNull
    public final EditText edtOtp;
    @NonNull
    public final ImageView imgResetMain;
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
     * _localFieldCount is the number of observed fields that the subclass tracks.
     * ActivityResetPasswordBindingImpl passes 1, for the navigation binding.
     */
    protected ActivityResetPasswordBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnResetPassword
        , EditText confirmPassword
        , EditText edtOtp
        , ImageView imgResetMain
        , NavigationLayoutBinding navigationLayout
        , EditText newPassword
        , RelativeLayout relChangePassword
        , RelativeLayout relConfirmPassword
        , RelativeLayout relCurrentPassword
        , RelativeLayout relNewPassword
        , RelativeLayout relTop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResetPassword = btnResetPassword;
        this.confirmPassword = confirmPassword;
        this.edtOtp = edtOtp;
        this.imgResetMain = imgResetMain;
        this.navigationLayout = navigationLayout;
        // Registers the included binding as a child of this one, so that rebinding and the
        // lifecycle owner reach it. It must come after the assignment because it uses the field.
        setContainedBinding(this.navigationLayout);
        this.newPassword = newPassword;
        this.relChangePassword = relChangePassword;
        this.relConfirmPassword = relConfirmPassword;
        this.relCurrentPassword = relCurrentPassword;
        this.relNewPassword = relNewPassword;
        this.relTop = relTop;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Giving a parent with attachToRoot false lets the root take that parent's layout params
        // without being added to it.
        return DataBindingUtil.<ActivityResetPasswordBinding>inflate(inflater, R.layout.activity_reset_password, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the view is attached nowhere; the caller must
        // add it.
        return DataBindingUtil.<ActivityResetPasswordBinding>inflate(inflater, R.layout.activity_reset_password, null, false, bindingComponent);
    }
    public static ActivityResetPasswordBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, for example by setContentView, using the
        // default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because the binding is requested for the activity_reset_password layout
        // id.
        return (ActivityResetPasswordBinding)bind(bindingComponent, view, R.layout.activity_reset_password);
    }
}
