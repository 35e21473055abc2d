/*
 * Wraps the views of the terms_condition_layout resource as typed final fields: an image, a
 * RelativeLayout, a TextView and the included navigation layout's binding. Static inflate
 * overloads create the layout and bind overloads attach to a tree already inflated from it.
 * Overloads without a DataBindingComponent fetch DataBindingUtil's default and forward to the ones
 * that take one, so each path reaches DataBindingUtil or ViewDataBinding.bind with this layout id.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.R;

public abstract class TermsConditionLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgTermsMain;

  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relTermsMain;

  @NonNull
  public final TextView termsConditionTextview;

  /**
   * The subclass supplies the located views in this order; _localFieldCount is forwarded to the
   * base class as is.
   */
  protected TermsConditionLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgTermsMain, NavigationLayoutBinding navigationLayout,
      RelativeLayout relTermsMain, TextView termsConditionTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgTermsMain = imgTermsMain;
    this.navigationLayout = navigationLayout;
    // Links the included navigation binding to this parent binding, reading the field just
    // assigned, so the two lines must stay in this order.
    setContainedBinding(this.navigationLayout);
    this.relTermsMain = relTermsMain;
    this.termsConditionTextview = termsConditionTextview;
  }

  @NonNull
  public static TermsConditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which is null when none was
    // installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TermsConditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the new tree to root; a non-null root also lends its layout params to
    // the inflated root view.
    return DataBindingUtil.<TermsConditionLayoutBinding>inflate(inflater, R.layout.terms_condition_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static TermsConditionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TermsConditionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates without a parent, leaving the caller to place the returned root view.
    return DataBindingUtil.<TermsConditionLayoutBinding>inflate(inflater, R.layout.terms_condition_layout, null, false, bindingComponent);
  }

  public static TermsConditionLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static TermsConditionLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class for view; the cast narrows the base type that comes
    // back.
    return (TermsConditionLayoutBinding)bind(bindingComponent, view, R.layout.terms_condition_layout);
  }
}
