/*
 * Defines the typed handles for navigation_layout and the static methods that create or attach its
 * binding. The account-creation and dialog bindings receive an instance in their include slot.
 * They drive it through invalidateAll, hasPendingBindings, setLifecycleOwner and
 * executeBindingsOn. The inflate overloads pass R.layout.navigation_layout to DataBindingUtil, and
 * bind wraps a view that was already inflated from that layout.
 */
package com.meldelia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.R;

/**
 * Typed view handles for navigation_layout, the toolbar every screen includes. It has no include of its own.
 */
public abstract class NavigationLayoutBinding extends ViewDataBinding {
  /**
   * An AppBarLayout from the design support library.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * A TextView, not an ImageView: field types follow the view classes in the layout, not the name
   * prefixes.
   */
  @NonNull
  public final TextView imgAppIcon;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgOption;

  /**
   * A ProgressBar, whatever the prefix suggests.
   */
  @NonNull
  public final ProgressBar imgProgress;

  @NonNull
  public final ImageView ivAddReferral;

  @NonNull
  public final ImageView ivWalletLogin;

  @NonNull
  public final RelativeLayout relRight;

  @NonNull
  public final RelativeLayout relRight1;

  @NonNull
  public final RelativeLayout relbackground;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textTitle;

  /**
   * The subclass must pass the thirteen views in exactly this order. Unlike the screens that
   * include this layout, no setContainedBinding call is made because nothing is included here.
   */
  protected NavigationLayoutBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, TextView imgAppIcon, ImageView imgBack,
      ImageView imgLogo, ImageView imgOption, ProgressBar imgProgress, ImageView ivAddReferral,
      ImageView ivWalletLogin, RelativeLayout relRight, RelativeLayout relRight1,
      RelativeLayout relbackground, TextView textRight, TextView textTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.imgAppIcon = imgAppIcon;
    this.imgBack = imgBack;
    this.imgLogo = imgLogo;
    this.imgOption = imgOption;
    this.imgProgress = imgProgress;
    this.ivAddReferral = ivAddReferral;
    this.ivWalletLogin = ivWalletLogin;
    this.relRight = relRight;
    this.relRight1 = relRight1;
    this.relbackground = relbackground;
    this.textRight = textRight;
    this.textTitle = textTitle;
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // root supplies layout params; attachToRoot decides whether the toolbar view is added to it.
    return DataBindingUtil.<NavigationLayoutBinding>inflate(inflater, R.layout.navigation_layout, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static NavigationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the root element's layout attributes are not applied and the view is
    // returned unattached.
    return DataBindingUtil.<NavigationLayoutBinding>inflate(inflater, R.layout.navigation_layout, null, false, bindingComponent);
  }

  public static NavigationLayoutBinding bind(@NonNull View view) {
    // Binds with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static NavigationLayoutBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view should be the root inflated from navigation_layout; the concrete binding is cast to
    // this type.
    return (NavigationLayoutBinding)bind(bindingComponent, view, R.layout.navigation_layout);
  }
}
