/*
 * Typed view handles for activity_forgot_password: the email field, submit button, two labels, two
 * divider views, four layout containers and the included navigation layout. A subclass supplies
 * them through the protected constructor, which also registers the include. The static inflate
 * overloads call DataBindingUtil with this layout id, and the overloads without a component use
 * DataBindingUtil's default one. bind wraps a view that has already been inflated.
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
 * Typed view handles for activity_forgot_password.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText emailAddress;

  @NonNull
  public final Button forgetPasswordSubmit;

  @NonNull
  public final ImageView imgForgotMain;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final TextView labelEmail;

  @NonNull
  public final TextView labelForgot;

  /**
   * Held as a plain View, so only the View API is available on it; the same holds for rightLine.
   */
  @NonNull
  public final View leftLine;

  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relEmailAddress;

  @NonNull
  public final RelativeLayout relForgotMain;

  @NonNull
  public final RelativeLayout relLabelEmailBack;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final View rightLine;

  /**
   * The parameters come in the same order as the fields. Several share a type, for example the
   * four RelativeLayouts, so passing two of them in the wrong order still compiles but binds the
   * wrong views.
   */
  protected ActivityForgotPasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText emailAddress, Button forgetPasswordSubmit,
      ImageView imgForgotMain, ImageView imgLogo, TextView labelEmail, TextView labelForgot,
      View leftLine, NavigationLayoutBinding navigationLayout, RelativeLayout relEmailAddress,
      RelativeLayout relForgotMain, RelativeLayout relLabelEmailBack, RelativeLayout relTop,
      View rightLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailAddress = emailAddress;
    this.forgetPasswordSubmit = forgetPasswordSubmit;
    this.imgForgotMain = imgForgotMain;
    this.imgLogo = imgLogo;
    this.labelEmail = labelEmail;
    this.labelForgot = labelForgot;
    this.leftLine = leftLine;
    this.navigationLayout = navigationLayout;
    // Registers the include as contained in this binding, so its pending bindings run inside this
    // binding's pass.
    setContainedBinding(this.navigationLayout);
    this.relEmailAddress = relEmailAddress;
    this.relForgotMain = relForgotMain;
    this.relLabelEmailBack = relLabelEmailBack;
    this.relTop = relTop;
    this.rightLine = rightLine;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // When attachToRoot is false, root only supplies layout parameters, as with LayoutInflater.
    return DataBindingUtil.<ActivityForgotPasswordBinding>inflate(inflater, R.layout.activity_forgot_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads into the component overload with the default component, with no parent and not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and leaves the view unattached; the caller adds binding.getRoot() to
    // a hierarchy itself.
    return DataBindingUtil.<ActivityForgotPasswordBinding>inflate(inflater, R.layout.activity_forgot_password, null, false, bindingComponent);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_forgot_password; the result is cast to
    // this type.
    return (ActivityForgotPasswordBinding)bind(bindingComponent, view, R.layout.activity_forgot_password);
  }
}
