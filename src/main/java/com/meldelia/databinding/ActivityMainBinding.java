/*
 * Declares typed references for the main screen's views, including two nested bindings for
 * included layouts, plus factory methods that inflate activity_main or attach to an already
 * inflated root. Each inflate overload without a DataBindingComponent fills in DataBindingUtil's
 * default and forwards, so the layout id appears only in the fuller forms. The constructor stores
 * views a subclass supplies and makes this binding the container of both nested bindings.
 */
package com.meldelia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.R;

public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * Each field is final and assigned once, by the constructor, from views a subclass supplies.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout frameNotification;

  @NonNull
  public final ImageView imgNotification;

  @NonNull
  public final ImageView imgNotificationRight;

  @NonNull
  public final NavigationView navViewLeft;

  @NonNull
  public final NavigationView navViewRight;

  /**
   * A binding for an included layout rather than a plain view; the views inside it are reached
   * through this field. relFooter below works the same way.
   */
  @NonNull
  public final AppBarMainBinding navigation;

  @NonNull
  public final LeftsideDrawerFooterBinding relFooter;

  @NonNull
  public final RelativeLayout relMain;

  @NonNull
  public final RelativeLayout relNotification;

  @NonNull
  public final RecyclerView rvNotifications;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView textBadgeCount;

  @NonNull
  public final TextView textNoNotification;

  @NonNull
  public final TextView textNotificationTitle;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks, and it is passed up to
   * ViewDataBinding unchanged.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout frameNotification, ImageView imgNotification,
      ImageView imgNotificationRight, NavigationView navViewLeft, NavigationView navViewRight,
      AppBarMainBinding navigation, LeftsideDrawerFooterBinding relFooter, RelativeLayout relMain,
      RelativeLayout relNotification, RecyclerView rvNotifications,
      SwipeRefreshLayout swipeRefreshLayout, TextView textBadgeCount, TextView textNoNotification,
      TextView textNotificationTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.frameNotification = frameNotification;
    this.imgNotification = imgNotification;
    this.imgNotificationRight = imgNotificationRight;
    this.navViewLeft = navViewLeft;
    this.navViewRight = navViewRight;
    this.navigation = navigation;
    // Makes this binding the container of the nested one, so the child's rebind requests go
    // through here. The same is done for relFooter two lines down.
    setContainedBinding(this.navigation);
    this.relFooter = relFooter;
    setContainedBinding(this.relFooter);
    this.relMain = relMain;
    this.relNotification = relNotification;
    this.rvNotifications = rvNotifications;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.textBadgeCount = textBadgeCount;
    this.textNoNotification = textNoNotification;
    this.textNotificationTitle = textNotificationTitle;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the app-wide default component kept by DataBindingUtil, then goes to the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root only supplies layout parameters unless attachToRoot is true. The cast relies on
    // activity_main mapping to this binding type.
    return (ActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the tree is not attached and gets no layout parameters from a container.
    return (ActivityMainBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMainBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Binds an already inflated view instead of inflating a new one, so view must be the root of
    // an activity_main layout.
    return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
  }
}
