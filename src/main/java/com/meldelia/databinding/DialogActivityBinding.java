/*
 * Gives callers typed handles for dialog_activity and the static ways to create them. Every
 * inflate overload hands R.layout.dialog_activity to DataBindingUtil, which builds the concrete
 * binding through the protected constructor; bind does the same for a view that is already
 * inflated. The constructor stores each handle and registers the included navigation_layout
 * binding with this one, so the two rebind together.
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
import android.widget.RelativeLayout;

import com.meldelia.R;

/**
 * Typed view handles for dialog_activity, the company code entry.
 */
public abstract class DialogActivityBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancelCompanyCode;

  @NonNull
  public final Button btnNextCompanyCode;

  @NonNull
  public final EditText edCompanyCode;

  /**
   * Holds the include's binding, not a View; the include's own views are reached through its
   * fields.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relMain;

  @NonNull
  public final RelativeLayout relTop;

  /**
   * _localFieldCount is how many observed fields the subclass tracks; the subclass passes 1, for
   * the include.
   */
  protected DialogActivityBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnCancelCompanyCode, Button btnNextCompanyCode,
      EditText edCompanyCode, NavigationLayoutBinding navigationLayout, RelativeLayout relMain,
      RelativeLayout relTop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelCompanyCode = btnCancelCompanyCode;
    this.btnNextCompanyCode = btnNextCompanyCode;
    this.edCompanyCode = edCompanyCode;
    this.navigationLayout = navigationLayout;
    // Marks the include as contained by this binding, so a request to execute the include's
    // bindings runs this parent's instead. It comes after the assignment because it reads the
    // field.
    setContainedBinding(this.navigationLayout);
    this.relMain = relMain;
    this.relTop = relTop;
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null unless one was set there.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot false, root only supplies layout params and the returned view is left
    // unattached.
    return DataBindingUtil.<DialogActivityBinding>inflate(inflater, R.layout.dialog_activity, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent is given, so the root element's layout attributes are not turned into LayoutParams
    // and the caller must attach the view.
    return DataBindingUtil.<DialogActivityBinding>inflate(inflater, R.layout.dialog_activity, null, false, bindingComponent);
  }

  public static DialogActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogActivityBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view should be the root inflated from dialog_activity; the concrete binding for that layout
    // comes back cast to this type.
    return (DialogActivityBinding)bind(bindingComponent, view, R.layout.dialog_activity);
  }
}
