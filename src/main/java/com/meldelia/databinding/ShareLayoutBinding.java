/*
 * Wraps the views of the share_layout resource as typed final fields: containers, a GridView,
 * image and text views, and the included navigation layout's binding. Static inflate overloads
 * build the layout, and bind overloads attach to a tree already inflated from it. Each overload
 * that lacks a DataBindingComponent fetches DataBindingUtil's default and forwards to the overload
 * that takes one, so all paths reach DataBindingUtil or ViewDataBinding.bind with this layout id.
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
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.R;

public abstract class ShareLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final GridView gridShare;

  @NonNull
  public final ImageView imgShareMain;

  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final ImageView noLeadImageview;

  @NonNull
  public final TextView noLeadTextview;

  @NonNull
  public final RelativeLayout relShareMain;

  @NonNull
  public final RelativeLayout topLay;

  /**
   * The arguments are in name order, not tree order, and each must be the view the subclass found
   * for that role; _localFieldCount goes to the base class unchanged.
   */
  protected ShareLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout emptyView, GridView gridShare, ImageView imgShareMain,
      NavigationLayoutBinding navigationLayout, ImageView noLeadImageview, TextView noLeadTextview,
      RelativeLayout relShareMain, RelativeLayout topLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.gridShare = gridShare;
    this.imgShareMain = imgShareMain;
    this.navigationLayout = navigationLayout;
    // Links the included navigation binding to this parent binding; it uses the field, so it must
    // run after the assignment.
    setContainedBinding(this.navigationLayout);
    this.noLeadImageview = noLeadImageview;
    this.noLeadTextview = noLeadTextview;
    this.relShareMain = relShareMain;
    this.topLay = topLay;
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was installed through DataBindingUtil; it is
    // passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the inflated tree is added to root; with a non-null root its layout
    // params shape the new root view.
    return DataBindingUtil.<ShareLayoutBinding>inflate(inflater, R.layout.share_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Produces a detached tree with no parent, which the caller must add to a hierarchy.
    return DataBindingUtil.<ShareLayoutBinding>inflate(inflater, R.layout.share_layout, null, false, bindingComponent);
  }

  public static ShareLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ShareLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id lets the library choose the binding class for view, and the cast narrows the
    // base type it returns.
    return (ShareLayoutBinding)bind(bindingComponent, view, R.layout.share_layout);
  }
}
