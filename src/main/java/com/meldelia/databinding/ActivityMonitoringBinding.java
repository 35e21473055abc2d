/*
 * Declares typed references for the monitoring screen's views, among them a nested
 * navigation-layout binding, plus factory methods that inflate activity_monitoring or attach to an
 * already inflated root. Overloads without a DataBindingComponent substitute DataBindingUtil's
 * default and forward to the fuller forms. The constructor only stores what a subclass passes in
 * and links the nested binding to this one as its container.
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

public abstract class ActivityMonitoringBinding extends ViewDataBinding {
  /**
   * Final fields, each filled exactly once by the constructor from a subclass's mapped views.
   */
  @NonNull
  public final RelativeLayout emptyView;

  @NonNull
  public final ImageView imgEmptyViewMain;

  @NonNull
  public final ImageView imgMonitoringMain;

  @NonNull
  public final GridView lstLink;

  /**
   * A binding for an included layout; the views inside it are reached through this field.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final ImageView noLeadImageview;

  @NonNull
  public final TextView noLeadTextview;

  @NonNull
  public final RelativeLayout relMonitoringMain;

  @NonNull
  public final RelativeLayout topLay;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the subclass decides its value.
   */
  protected ActivityMonitoringBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout emptyView, ImageView imgEmptyViewMain,
      ImageView imgMonitoringMain, GridView lstLink, NavigationLayoutBinding navigationLayout,
      ImageView noLeadImageview, TextView noLeadTextview, RelativeLayout relMonitoringMain,
      RelativeLayout topLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.imgEmptyViewMain = imgEmptyViewMain;
    this.imgMonitoringMain = imgMonitoringMain;
    this.lstLink = lstLink;
    this.navigationLayout = navigationLayout;
    // Makes this binding the container of navigationLayout, so the child's rebind requests pass
    // through here.
    setContainedBinding(this.navigationLayout);
    this.noLeadImageview = noLeadImageview;
    this.noLeadTextview = noLeadTextview;
    this.relMonitoringMain = relMonitoringMain;
    this.topLay = topLay;
  }

  @NonNull
  public static ActivityMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only because activity_monitoring maps to this binding type.
    return (ActivityMonitoringBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_monitoring, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the tree is neither attached nor given a container's layout parameters.
    return (ActivityMonitoringBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_monitoring, null, false, bindingComponent);
  }

  public static ActivityMonitoringBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMonitoringBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of an activity_monitoring layout that is already inflated.
    return (ActivityMonitoringBinding)bind(bindingComponent, view, R.layout.activity_monitoring);
  }
}
