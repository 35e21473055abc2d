/*
 * Typed view holder for activity_create_bank_beneficiary. A subclass resolves the views and passes
 * them to the protected constructor, which fills the final fields and registers the included
 * navigation binding. Each inflate overload leads into DataBindingUtil with this layout id, and
 * the overloads without a component use DataBindingUtil's default one. bind wraps a view that has
 * already been inflated.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import com.meldelia.R;

/**
 * Typed view holder for activity_create_bank_beneficiary, with one included navigation layout.
 */
public abstract class ActivityCreateBankBeneficiaryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBeneficiaryMain;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relBankBeneficiary;

  @NonNull
  public final RelativeLayout relBeneficiaryMain;

  @NonNull
  public final LinearLayout relFirst;

  /**
   * The spinner's items and listener are set by whoever uses this binding; the binding itself
   * gives it no data.
   */
  @NonNull
  public final Spinner spinnerBankBeneficiaryType;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the Impl passes 1, for
   * the included navigation layout.
   */
  protected ActivityCreateBankBeneficiaryBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBeneficiaryMain, ImageView imgDown,
      NavigationLayoutBinding navigationLayout, RelativeLayout relBankBeneficiary,
      RelativeLayout relBeneficiaryMain, LinearLayout relFirst, Spinner spinnerBankBeneficiaryType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBeneficiaryMain = imgBeneficiaryMain;
    this.imgDown = imgDown;
    this.navigationLayout = navigationLayout;
    // Marks the include as contained in this binding, so that its pending bindings are run as part
    // of this binding's pass.
    setContainedBinding(this.navigationLayout);
    this.relBankBeneficiary = relBankBeneficiary;
    this.relBeneficiaryMain = relBeneficiaryMain;
    this.relFirst = relFirst;
    this.spinnerBankBeneficiaryType = spinnerBankBeneficiaryType;
  }

  @NonNull
  public static ActivityCreateBankBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateBankBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // root and attachToRoot have their LayoutInflater meaning: when attachToRoot is false, root
    // only supplies layout parameters.
    return DataBindingUtil.<ActivityCreateBankBeneficiaryBinding>inflate(inflater, R.layout.activity_create_bank_beneficiary, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityCreateBankBeneficiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateBankBeneficiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and leaves the view unattached; the caller adds binding.getRoot() to
    // a hierarchy itself.
    return DataBindingUtil.<ActivityCreateBankBeneficiaryBinding>inflate(inflater, R.layout.activity_create_bank_beneficiary, null, false, bindingComponent);
  }

  public static ActivityCreateBankBeneficiaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCreateBankBeneficiaryBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The view must be the root of an inflated activity_create_bank_beneficiary; the result is
    // cast to this type.
    return (ActivityCreateBankBeneficiaryBinding)bind(bindingComponent, view, R.layout.activity_create_bank_beneficiary);
  }
}
