/*
 * Exposes the views of create_account_activity as final public fields: eleven EditTexts, fourteen
 * RelativeLayouts, three Buttons, three TextViews, two ImageViews, a CheckBox and an included
 * navigation binding. The constructor stores each view the subclass has located and registers the
 * navigation binding with setContainedBinding as nested in this one. The inflate overloads build
 * new views from R.layout.create_account_activity, optionally under a parent and with a
 * DataBindingComponent, while the bind overloads wrap a tree already built from it. Overloads
 * without a component take DataBindingUtil's default.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.R;

/**
 * Typed view handles for create_account_activity. Rows start hidden; the field settings show them.
 */
public abstract class CreateAccountActivityBinding extends ViewDataBinding {
  /**
   * btnFacebook is an ImageView, while btnGplus, btnSendOtp and createAccountButton are Buttons.
   */
  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final Button btnGplus;

  @NonNull
  public final Button btnSendOtp;

  /**
   * chkTerms is the layout's only CheckBox.
   */
  @NonNull
  public final CheckBox chkTerms;

  @NonNull
  public final EditText cityText;

  @NonNull
  public final EditText confirmPasswordText;

  @NonNull
  public final Button createAccountButton;

  @NonNull
  public final EditText emailText;

  @NonNull
  public final EditText firstName;

  @NonNull
  public final ImageView imgCreateAccMain;

  @NonNull
  public final EditText lastName;

  /**
   * This is the only nested binding; views of the navigation layout are reached through it, not
   * through fields here.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final EditText passwordText;

  @NonNull
  public final EditText phoneText;

  @NonNull
  public final RelativeLayout relAllowTreamsConditions;

  @NonNull
  public final RelativeLayout relCityText;

  @NonNull
  public final RelativeLayout relConfirmPasswordText;

  @NonNull
  public final RelativeLayout relEmailText;

  @NonNull
  public final RelativeLayout relFirstName;

  @NonNull
  public final RelativeLayout relLastName;

  @NonNull
  public final RelativeLayout relMainCreateAccount;

  @NonNull
  public final RelativeLayout relPasswordText;

  @NonNull
  public final RelativeLayout relPhoneText;

  @NonNull
  public final RelativeLayout relStateText;

  @NonNull
  public final RelativeLayout relStreetBottomText;

  @NonNull
  public final RelativeLayout relStreetTopText;

  /**
   * relTop is passed between relStreetTopText and relZipText, not first, because the parameter
   * order is alphabetical.
   */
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
  public final TextView termsTextview;

  @NonNull
  public final TextView textOr;

  @NonNull
  public final TextView tvEmailMessage;

  @NonNull
  public final EditText zipText;

  /**
   * Views arrive in alphabetical order of field name, with the nested binding between lastName and
   * passwordText. Many neighbours share a type, like the RelativeLayouts from
   * relAllowTreamsConditions to relZipText, so a swapped argument compiles but wires the wrong
   * view.
   */
  protected CreateAccountActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView btnFacebook, Button btnGplus, Button btnSendOtp,
      CheckBox chkTerms, EditText cityText, EditText confirmPasswordText,
      Button createAccountButton, EditText emailText, EditText firstName,
      ImageView imgCreateAccMain, EditText lastName, NavigationLayoutBinding navigationLayout,
      EditText passwordText, EditText phoneText, RelativeLayout relAllowTreamsConditions,
      RelativeLayout relCityText, RelativeLayout relConfirmPasswordText,
      RelativeLayout relEmailText, RelativeLayout relFirstName, RelativeLayout relLastName,
      RelativeLayout relMainCreateAccount, RelativeLayout relPasswordText,
      RelativeLayout relPhoneText, RelativeLayout relStateText, RelativeLayout relStreetBottomText,
      RelativeLayout relStreetTopText, RelativeLayout relTop, RelativeLayout relZipText,
      EditText stateText, EditText streetBottomText, EditText streetTopText, TextView termsTextview,
      TextView textOr, TextView tvEmailMessage, EditText zipText) {
    // The parent receives the component, root and local field count before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnGplus = btnGplus;
    this.btnSendOtp = btnSendOtp;
    this.chkTerms = chkTerms;
    this.cityText = cityText;
    this.confirmPasswordText = confirmPasswordText;
    this.createAccountButton = createAccountButton;
    this.emailText = emailText;
    this.firstName = firstName;
    this.imgCreateAccMain = imgCreateAccMain;
    this.lastName = lastName;
    this.navigationLayout = navigationLayout;
    // Registers the nested binding as contained in this one; it reads the field assigned just
    // above.
    setContainedBinding(this.navigationLayout);
    this.passwordText = passwordText;
    this.phoneText = phoneText;
    this.relAllowTreamsConditions = relAllowTreamsConditions;
    this.relCityText = relCityText;
    this.relConfirmPasswordText = relConfirmPasswordText;
    this.relEmailText = relEmailText;
    this.relFirstName = relFirstName;
    this.relLastName = relLastName;
    this.relMainCreateAccount = relMainCreateAccount;
    this.relPasswordText = relPasswordText;
    this.relPhoneText = relPhoneText;
    this.relStateText = relStateText;
    this.relStreetBottomText = relStreetBottomText;
    this.relStreetTopText = relStreetTopText;
    this.relTop = relTop;
    this.relZipText = relZipText;
    this.stateText = stateText;
    this.streetBottomText = streetBottomText;
    this.streetTopText = streetTopText;
    this.termsTextview = termsTextview;
    this.textOr = textOr;
    this.tvEmailMessage = tvEmailMessage;
    this.zipText = zipText;
  }

  @NonNull
  public static CreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Defaults the component to DataBindingUtil's.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // result.
    return DataBindingUtil.<CreateAccountActivityBinding>inflate(inflater, R.layout.create_account_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent, so the root view is created without parent layout parameters.
    return DataBindingUtil.<CreateAccountActivityBinding>inflate(inflater, R.layout.create_account_activity, null, false, bindingComponent);
  }

  public static CreateAccountActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CreateAccountActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id chooses the binding class for view; the cast assumes view came from
    // create_account_activity.
    return (CreateAccountActivityBinding)bind(bindingComponent, view, R.layout.create_account_activity);
  }
}
