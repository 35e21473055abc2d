/*
 * Exposes the views of the activity_card_details layout as typed final fields, plus static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * factory ends in DataBindingUtil with R.layout.activity_card_details. The overloads without a
 * DataBindingComponent pass the default one, so all paths yield the same concrete subclass, which
 * the data binding library picks.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.R;

public abstract class ActivityCardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final NavigationLayoutBinding header;

  @NonNull
  public final ImageView imgMonitoringMain;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final RelativeLayout relMonitoringMain;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RecyclerView rvCardDetais;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvDisclaimer;

  @NonNull
  public final TextView tvShortDescription;

  @NonNull
  public final TextView tvTerms;

  /**
   * The subclass finds these views in the inflated tree and passes them in this parameter order.
   * localFieldCount sets how many observed objects the base class tracks.
   */
  protected ActivityCardDetailsBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, NavigationLayoutBinding header, ImageView imgMonitoringMain,
      LinearLayout llDescription, RelativeLayout relMonitoringMain, RelativeLayout relTop,
      RecyclerView rvCardDetais, TextView tvDescription, TextView tvDetails, TextView tvDisclaimer,
      TextView tvShortDescription, TextView tvTerms) {
    super(bindingComponent, root, localFieldCount);
    this.header = header;
    // Registers the included navigation binding as a child, so rebind requests from that layout go
    // through this binding. It reads the field, so it must come after the assignment.
    setContainedBinding(this.header);
    this.imgMonitoringMain = imgMonitoringMain;
    this.llDescription = llDescription;
    this.relMonitoringMain = relMonitoringMain;
    this.relTop = relTop;
    this.rvCardDetais = rvCardDetais;
    this.tvDescription = tvDescription;
    this.tvDetails = tvDetails;
    this.tvDisclaimer = tvDisclaimer;
    this.tvShortDescription = tvShortDescription;
    this.tvTerms = tvTerms;
  }

  @NonNull
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the new view is added to root. With false, root only supplies layout
    // params.
    return DataBindingUtil.<ActivityCardDetailsBinding>inflate(inflater, R.layout.activity_card_details, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent, so the root view gets no layout params until the caller adds it to
    // a container.
    return DataBindingUtil.<ActivityCardDetailsBinding>inflate(inflater, R.layout.activity_card_details, null, false, bindingComponent);
  }

  public static ActivityCardDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCardDetailsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes the view came from activity_card_details. A view from another layout does
    // not yield this type.
    return (ActivityCardDetailsBinding)bind(bindingComponent, view, R.layout.activity_card_details);
  }
}
