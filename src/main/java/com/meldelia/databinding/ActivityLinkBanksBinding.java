/*
 * Gives typed, final access to a list, a text view and an included navigation binding, and offers
 * static ways to build one. Inflate overloads without a DataBindingComponent pass
 * DataBindingUtil's default, and every inflate path ends in DataBindingUtil.inflate with
 * R.layout.activity_link_banks. bind instead wraps a view tree already built from that layout.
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
import android.widget.TextView;

import com.meldelia.R;

/**
 * Typed view holder for activity_link_banks, with one included navigation layout.
 */
public abstract class ActivityLinkBanksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView bankList;

  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final TextView tvNo;

  protected ActivityLinkBanksBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RecyclerView bankList, NavigationLayoutBinding navigationLayout,
      TextView tvNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bankList = bankList;
    this.navigationLayout = navigationLayout;
    // Marks the included binding as nested in this one, using the field assigned on the line
    // above.
    setContainedBinding(this.navigationLayout);
    this.tvNo = tvNo;
  }

  @NonNull
  public static ActivityLinkBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only lends layout parameters and the caller must add the
    // returned view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLinkBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityLinkBanksBinding>inflate(inflater, R.layout.activity_link_banks, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLinkBanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLinkBanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent: the root view gets no parent layout parameters and is attached nowhere.
    return DataBindingUtil.<ActivityLinkBanksBinding>inflate(inflater, R.layout.activity_link_banks, null, false, bindingComponent);
  }

  public static ActivityLinkBanksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLinkBanksBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The layout id picks the binding class for view; the cast assumes view was inflated from that
    // layout.
    return (ActivityLinkBanksBinding)bind(bindingComponent, view, R.layout.activity_link_banks);
  }
}
