/*
 * Declares typed references for the notes screen: a nested navigation-layout binding, a
 * RecyclerView, a container and a text view. It also provides factory methods that inflate
 * activity_notes or attach to its already inflated root. Overloads without a DataBindingComponent
 * fill in DataBindingUtil's default and forward. The constructor stores what a subclass supplies
 * and links the nested binding to this one as its container.
 */
package com.meldelia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.R;

public abstract class ActivityNotesBinding extends ViewDataBinding {
  /**
   * A binding for an included layout; the views inside it are reached through this field.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RecyclerView productsList;

  @NonNull
  public final RelativeLayout relProductItem;

  @NonNull
  public final TextView tvNochat;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivityNotesBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, NavigationLayoutBinding navigationLayout, RecyclerView productsList,
      RelativeLayout relProductItem, TextView tvNochat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.navigationLayout = navigationLayout;
    // Registers this binding as the child's container, so the child's rebind requests go through
    // here.
    setContainedBinding(this.navigationLayout);
    this.productsList = productsList;
    this.relProductItem = relProductItem;
    this.tvNochat = tvNochat;
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast depends on activity_notes mapping to this binding type.
    return (ActivityNotesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_notes, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityNotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // With no parent, the tree is not attached and gets no layout parameters from a container.
    return (ActivityNotesBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.activity_notes, null, false, bindingComponent);
  }

  public static ActivityNotesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityNotesBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // view must be the root of an activity_notes layout that is already inflated.
    return (ActivityNotesBinding)bind(bindingComponent, view, R.layout.activity_notes);
  }
}
