/*
 * Declares the typed handle for the settings layout: one final field for each addressable view
 * plus the nested navigation binding. The fields are filled once by the protected constructor,
 * which a subclass calls after mapping the view tree. The static inflate and bind overloads are
 * the public entry points; each returns an instance tied to the activity_setting layout, using the
 * app-wide default binding component unless one is passed in.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances are never built directly; callers get them from inflate or bind below, which produce
 * the concrete subclass for this layout.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout activitySetting;
    @NonNull
    public final EditText cityText;
    @NonNull
    public final EditText emailText;
    @NonNull
    public final EditText fnameText;
    @NonNull
    public final ImageView imgEdit;
    @NonNull
    public final ImageView imgLogout;
    @NonNull
    public final RoundedImageView imgProfile;
    @NonNull
    public final ImageView imgSettings;
    @NonNull
    public final EditText lnameText;
    /**
     * This is a child binding for the included navigation layout rather than a view, so it has its
     * own lifecycle and pending-binding state.
     */
    @NonNull
    public final NavigationLayoutBinding navigationLayout;
    @NonNull
    public final EditText passwordText;
    @NonNull
    public final EditText patText;
    @NonNull
    public final EditText phoneText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout relChangepassword;
    @NonNull
    public final RelativeLayout relCityText;
    @NonNull
    public final RelativeLayout relEmailText;
    @NonNull
    public final RelativeLayout relFnameText;
    @NonNull
    public final RelativeLayout relHowwork;
    @NonNull
    public final RelativeLayout relLnameText;
    @NonNull
    public final RelativeLayout relLogOut;
    @NonNull
    public final RelativeLayout relPasswordText;
    @NonNull
    public final RelativeLayout relPat;
    @NonNull
    public final RelativeLayout relPhoneText;
    @NonNull
    public final RelativeLayout relProfile;
    @NonNull
    public final RelativeLayout relSettings;
    @NonNull
    public final RelativeLayout relStateText;
    @NonNull
    public final RelativeLayout relStreetBottomText;
    @NonNull
    public final RelativeLayout relStreetTopText;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final RelativeLayout relZipText;
    @NonNull
    public final EditText stateText;
    @NonNull
    public final EditText streetBottomText;
    @NonNull
    public final EditText streetTopText;
    @NonNull
    public final TextView textChangepassword;
    @NonNull
    public final TextView textHowwork;
    @NonNull
    public final TextView textLogout;
    @NonNull
    public final TextView tvGotpat;
    @NonNull
    public final EditText zipText;
    /**
     * Parameters follow the field order exactly, and the subclass must pass its mapped views in
     * that same order. A swap between two views of the same type, such as two EditTexts, would
     * compile and still wire the wrong view.
     */
    protected ActivitySettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout activitySetting
        , EditText cityText
        , EditText emailText
        , EditText fnameText
        , ImageView imgEdit
        , ImageView imgLogout
        , RoundedImageView imgProfile
        , ImageView imgSettings
        , EditText lnameText
        , NavigationLayoutBinding navigationLayout
        , EditText passwordText
        , EditText patText
        , EditText phoneText
        , ProgressBar progressBar
        , RelativeLayout relChangepassword
        , RelativeLayout relCityText
        , RelativeLayout relEmailText
        , RelativeLayout relFnameText
        , RelativeLayout relHowwork
        , RelativeLayout relLnameText
        , RelativeLayout relLogOut
        , RelativeLayout relPasswordText
        , RelativeLayout relPat
        , RelativeLayout relPhoneText
        , RelativeLayout relProfile
        , RelativeLayout relSettings
        , RelativeLayout relStateText
        , RelativeLayout relStreetBottomText
        , RelativeLayout relStreetTopText
        , RelativeLayout relTop
        , RelativeLayout relZipText
        , EditText stateText
        , EditText streetBottomText
        , EditText streetTopText
        , TextView textChangepassword
        , TextView textHowwork
        , TextView textLogout
        , TextView tvGotpat
        , EditText zipText
    ) {
        // _localFieldCount tells the base class how many observed fields to track; here that is
        // just the navigation include.
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySetting = activitySetting;
        this.cityText = cityText;
        this.emailText = emailText;
        this.fnameText = fnameText;
        this.imgEdit = imgEdit;
        this.imgLogout = imgLogout;
        this.imgProfile = imgProfile;
        this.imgSettings = imgSettings;
        this.lnameText = lnameText;
        this.navigationLayout = navigationLayout;
        // Registering the include links it to this parent, so the parent sees the child's changes
        // and can drive its rebinding.
        setContainedBinding(this.navigationLayout);
        this.passwordText = passwordText;
        this.patText = patText;
        this.phoneText = phoneText;
        this.progressBar = progressBar;
        this.relChangepassword = relChangepassword;
        this.relCityText = relCityText;
        this.relEmailText = relEmailText;
        this.relFnameText = relFnameText;
        this.relHowwork = relHowwork;
        this.relLnameText = relLnameText;
        this.relLogOut = relLogOut;
        this.relPasswordText = relPasswordText;
        this.relPat = relPat;
        this.relPhoneText = relPhoneText;
        this.relProfile = relProfile;
        this.relSettings = relSettings;
        this.relStateText = relStateText;
        this.relStreetBottomText = relStreetBottomText;
        this.relStreetTopText = relStreetTopText;
        this.relTop = relTop;
        this.relZipText = relZipText;
        this.stateText = stateText;
        this.streetBottomText = streetBottomText;
        this.streetTopText = streetTopText;
        this.textChangepassword = textChangepassword;
        this.textHowwork = textHowwork;
        this.textLogout = textLogout;
        this.tvGotpat = tvGotpat;
        this.zipText = zipText;
    }

    /**
     * Uses the default component; with attachToRoot true, the inflated view is added to root
     * immediately.
     */
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because this layout id always maps to this binding type.
        return (ActivitySettingBinding)DataBindingUtil.inflate(inflater, com.meldelia.R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so layout params that depend on a parent are not applied to the root
        // view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null root with attachToRoot false yields a detached view tree that the caller must add
        // itself.
        return (ActivitySettingBinding)DataBindingUtil.inflate(inflater, com.meldelia.R.layout.activity_setting, null, false, bindingComponent);
    }
    /**
     * Meant for a view that is the root of an inflated activity_setting tree, such as one set as
     * an activity's content.
     */
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout id lets the base class choose which binding class to build for the view.
        return (ActivitySettingBinding)bind(bindingComponent, view, com.meldelia.R.layout.activity_setting);
    }
}
