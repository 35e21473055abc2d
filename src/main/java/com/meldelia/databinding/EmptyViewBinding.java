/*
 * Holds the four view handles of empty_view and offers inflate and bind methods that return its
 * concrete binding. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.empty_view. The forms without a parent pass null and attachToRoot false. The
 * constructor only stores the views, because this layout has no include to register.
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

/**
 * Typed view handles for empty_view, the "nothing to show" block.
 */
public abstract class EmptyViewBinding extends ViewDataBinding {
  /**
   * The layout's root view, which the subclass takes from slot 0.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView imgEmptyViewMain;

  @NonNull
  public final ImageView noLeadImageview;

  @NonNull
  public final TextView noLeadTextview;

  /**
   * This parameter order fixes the argument order the subclass must use; the subclass passes 0
   * observed fields.
   */
  protected EmptyViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout emptyView, ImageView imgEmptyViewMain,
      ImageView noLeadImageview, TextView noLeadTextview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.imgEmptyViewMain = imgEmptyViewMain;
    this.noLeadImageview = noLeadImageview;
    this.noLeadTextview = noLeadTextview;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // attachToRoot true adds the view to root; false uses root only for layout params.
    return DataBindingUtil.<EmptyViewBinding>inflate(inflater, R.layout.empty_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With a null parent, the root element's layout attributes are not applied as LayoutParams.
    return DataBindingUtil.<EmptyViewBinding>inflate(inflater, R.layout.empty_view, null, false, bindingComponent);
  }

  public static EmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static EmptyViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view should be the root inflated from empty_view, or the concrete binding for that layout
    // will not match.
    return (EmptyViewBinding)bind(bindingComponent, view, R.layout.empty_view);
  }
}
