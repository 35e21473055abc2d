/*
 * Declares 31 typed handles for the add_lead_activity layout: eleven EditText inputs, a TextView,
 * an ImageView, two Buttons, a plain View, fourteen RelativeLayouts and the included navigation
 * binding. A concrete subclass maps the view tree and passes each handle into the protected
 * constructor, which stores them in final fields and registers the navigation child. Callers get
 * an instance through the inflate or bind overloads, which resolve the add_lead_activity layout
 * and fall back to DataBindingUtil's default component.
 */
package com.meldelia.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public abstract class AddLeadActivityBinding extends ViewDataBinding {
    /**
     * Each field is final and assigned once in the constructor; adding a view means changing the
     * field, the constructor parameter and the subclass argument list together.
     */
    @NonNull
    public final android.widget.RelativeLayout addLeadMain;
    @NonNull
    public final android.widget.EditText cityText;
    @NonNull
    public final android.widget.EditText emailText;
    @NonNull
    public final android.widget.EditText fnameText;
    @NonNull
    public final android.widget.ImageView imgAddLeadMain;
    @NonNull
    public final android.widget.EditText lnameText;
    /**
     * This field holds a binding, not a view; the constructor registers it as a child so that
     * rebinding and lifecycle calls reach it.
     */
    @NonNull
    public final com.meldelia.databinding.NavigationLayoutBinding navigation;
    @NonNull
    public final android.widget.EditText notesText;
    @NonNull
    public final android.widget.EditText phoneText;
    @NonNull
    public final android.widget.TextView preferredTime;
    @NonNull
    public final android.widget.EditText productText;
    /**
     * The subclass looks up each of these containers by slot; for example relCityText comes from
     * slot 21 and relFnameText from slot 4.
     */
    @NonNull
    public final android.widget.RelativeLayout relCityText;
    @NonNull
    public final android.widget.RelativeLayout relEmailText;
    @NonNull
    public final android.widget.RelativeLayout relFnameText;
    @NonNull
    public final android.widget.RelativeLayout relLnameText;
    @NonNull
    public final android.widget.RelativeLayout relNotesText;
    @NonNull
    public final android.widget.RelativeLayout relPhoneText;
    @NonNull
    public final android.widget.RelativeLayout relPreferredTime;
    @NonNull
    public final android.widget.RelativeLayout relProductText;
    @NonNull
    public final android.widget.RelativeLayout relStateText;
    @NonNull
    public final android.widget.RelativeLayout relStreetBottomText;
    @NonNull
    public final android.widget.RelativeLayout relStreetTopText;
    @NonNull
    public final android.widget.RelativeLayout relTop;
    @NonNull
    public final android.widget.RelativeLayout relZipText;
    @NonNull
    public final android.widget.EditText stateText;
    @NonNull
    public final android.widget.EditText streetBottomText;
    @NonNull
    public final android.widget.EditText streetTopText;
    @NonNull
    public final android.widget.Button submitLeadButton;
    @NonNull
    public final View viewLine;
    @NonNull
    public final android.widget.Button viewNotes;
    @NonNull
    public final android.widget.EditText zipText;

    /**
     * Parameters follow field-name alphabetical order, not slot order, so the subclass reorders
     * its slot array to match; many share the type EditText or RelativeLayout, so a swapped
     * argument still compiles.
     */
    protected AddLeadActivityBinding(android.databinding.DataBindingComponent _bindingComponent, View _root, int _localFieldCount
            , android.widget.RelativeLayout addLeadMain
            , android.widget.EditText cityText
            , android.widget.EditText emailText
            , android.widget.EditText fnameText
            , android.widget.ImageView imgAddLeadMain
            , android.widget.EditText lnameText
            , com.meldelia.databinding.NavigationLayoutBinding navigation
            , android.widget.EditText notesText
            , android.widget.EditText phoneText
            , android.widget.TextView preferredTime
            , android.widget.EditText productText
            , android.widget.RelativeLayout relCityText
            , android.widget.RelativeLayout relEmailText
            , android.widget.RelativeLayout relFnameText
            , android.widget.RelativeLayout relLnameText
            , android.widget.RelativeLayout relNotesText
            , android.widget.RelativeLayout relPhoneText
            , android.widget.RelativeLayout relPreferredTime
            , android.widget.RelativeLayout relProductText
            , android.widget.RelativeLayout relStateText
            , android.widget.RelativeLayout relStreetBottomText
            , android.widget.RelativeLayout relStreetTopText
            , android.widget.RelativeLayout relTop
            , android.widget.RelativeLayout relZipText
            , android.widget.EditText stateText
            , android.widget.EditText streetBottomText
            , android.widget.EditText streetTopText
            , android.widget.Button submitLeadButton
            , View viewLine
            , android.widget.Button viewNotes
            , android.widget.EditText zipText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addLeadMain = addLeadMain;
        this.cityText = cityText;
        this.emailText = emailText;
        this.fnameText = fnameText;
        this.imgAddLeadMain = imgAddLeadMain;
        this.lnameText = lnameText;
        this.navigation = navigation;
        // Makes the navigation binding a child of this one, so that setLifecycleOwner and
        // executeBindings in the subclass can be forwarded to it.
        setContainedBinding(this.navigation);
        this.notesText = notesText;
        this.phoneText = phoneText;
        this.preferredTime = preferredTime;
        this.productText = productText;
        this.relCityText = relCityText;
        this.relEmailText = relEmailText;
        this.relFnameText = relFnameText;
        this.relLnameText = relLnameText;
        this.relNotesText = relNotesText;
        this.relPhoneText = relPhoneText;
        this.relPreferredTime = relPreferredTime;
        this.relProductText = relProductText;
        this.relStateText = relStateText;
        this.relStreetBottomText = relStreetBottomText;
        this.relStreetTopText = relStreetTopText;
        this.relTop = relTop;
        this.relZipText = relZipText;
        this.stateText = stateText;
        this.streetBottomText = streetBottomText;
        this.streetTopText = streetTopText;
        this.submitLeadButton = submitLeadButton;
        this.viewLine = viewLine;
        this.viewNotes = viewNotes;
        this.zipText = zipText;
    }

    /**
     * The new tree is attached to root only when attachToRoot is true; root may be null.
     */
    @NonNull
    public static AddLeadActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddLeadActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AddLeadActivityBinding>inflate(inflater, com.meldelia.R.layout.add_lead_activity, root, attachToRoot, bindingComponent);
    }

    /**
     * This shortcut uses the default component and no parent view, so the result is detached.
     */
    @NonNull
    public static AddLeadActivityBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AddLeadActivityBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AddLeadActivityBinding>inflate(inflater, com.meldelia.R.layout.add_lead_activity, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated add_lead_activity view tree instead of inflating a new one.
     */
    public static AddLeadActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static AddLeadActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (AddLeadActivityBinding) bind(bindingComponent, view, com.meldelia.R.layout.add_lead_activity);
    }
}
