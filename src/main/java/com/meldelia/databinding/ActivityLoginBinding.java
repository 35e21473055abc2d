/*
 * Exposes the views of activity_login as final public fields: two EditTexts, buttons, images,
 * labels, two plain Views and their relative layouts. Each field is assigned once in the
 * constructor from views the subclass has already located. The layout includes no other layout, so
 * no binding is registered as contained. The inflate overloads create new views from
 * R.layout.activity_login and the bind overloads wrap an existing tree; each overload without a
 * DataBindingComponent passes DataBindingUtil's default.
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
import android.widget.TextView;

import com.meldelia.R;

/**
 * Typed view handles for activity_login. No include, so the screen draws no toolbar.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * btnFacebook is an ImageView, though btnGplus is a Button; handle each by the type declared
   * here.
   */
  @NonNull
  public final ImageView btnFacebook;

  @NonNull
  public final Button btnGplus;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final ImageView imgLoginMain;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelOr;

  @NonNull
  public final TextView labelPassword;

  @NonNull
  public final TextView labelSignIn;

  /**
   * leftLine and rightLine are typed only as View, so no widget-specific methods are available on
   * them.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final EditText password;

  @NonNull
  public final RelativeLayout relEdtEmailLogin;

  @NonNull
  public final RelativeLayout relEdtPasswordLogin;

  @NonNull
  public final RelativeLayout relLabelEmailBack;

  @NonNull
  public final RelativeLayout relLabelPasswordBack;

  @NonNull
  public final RelativeLayout relLoginMain;

  @NonNull
  public final View rightLine;

  /**
   * tvCreateAccount is a Button; the TextView is tvCreateAccount1.
   */
  @NonNull
  public final Button tvCreateAccount;

  @NonNull
  public final TextView tvCreateAccount1;

  @NonNull
  public final TextView tvForgetPassword;

  @NonNull
  public final TextView tvResetCompanyCode;

  @NonNull
  public final EditText username;

  /**
   * Views arrive in alphabetical order of field name. Swapping two of the same type, such as
   * labelEmail and labelOr, would still compile yet wire the wrong view, so a subclass must cast
   * each slot into its matching position.
   */
  protected ActivityLoginBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView btnFacebook, Button btnGplus, Button btnSignIn,
      ImageView imgLoginMain, ImageView imgLogo, TextView labelEmail, TextView labelOr,
      TextView labelPassword, TextView labelSignIn, View leftLine, EditText password,
      RelativeLayout relEdtEmailLogin, RelativeLayout relEdtPasswordLogin,
      RelativeLayout relLabelEmailBack, RelativeLayout relLabelPasswordBack,
      RelativeLayout relLoginMain, View rightLine, Button tvCreateAccount,
      TextView tvCreateAccount1, TextView tvForgetPassword, TextView tvResetCompanyCode,
      EditText username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFacebook = btnFacebook;
    this.btnGplus = btnGplus;
    this.btnSignIn = btnSignIn;
    this.imgLoginMain = imgLoginMain;
    this.imgLogo = imgLogo;
    this.labelEmail = labelEmail;
    this.labelOr = labelOr;
    this.labelPassword = labelPassword;
    this.labelSignIn = labelSignIn;
    this.leftLine = leftLine;
    this.password = password;
    this.relEdtEmailLogin = relEdtEmailLogin;
    this.relEdtPasswordLogin = relEdtPasswordLogin;
    this.relLabelEmailBack = relLabelEmailBack;
    this.relLabelPasswordBack = relLabelPasswordBack;
    this.relLoginMain = relLoginMain;
    this.rightLine = rightLine;
    this.tvCreateAccount = tvCreateAccount;
    this.tvCreateAccount1 = tvCreateAccount1;
    this.tvForgetPassword = tvForgetPassword;
    this.tvResetCompanyCode = tvResetCompanyCode;
    this.username = username;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Takes DataBindingUtil's default component when none is given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent, so the root view is built without parent layout parameters.
    return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, null, false, bindingComponent);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLoginBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id selects the binding class for view; the cast assumes view was inflated from
    // activity_login.
    return (ActivityLoginBinding)bind(bindingComponent, view, R.layout.activity_login);
  }
}
