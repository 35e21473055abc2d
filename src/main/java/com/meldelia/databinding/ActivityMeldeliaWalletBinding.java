/*
 * Declares typed handles to the views of the wallet layout and to the included navigation layout's
 * binding. Four inflate overloads and two bind overloads all end in DataBindingUtil with
 * R.layout.activity_meldelia_wallet. A concrete subclass locates the views in the inflated tree
 * and passes them through the protected constructor in its parameter order. Overloads without a
 * DataBindingComponent fall back to the default component.
 */
package com.meldelia.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.meldelia.R;

/**
 * Abstract binding for the activity_meldelia_wallet layout. Each public field is one view from
 * that layout and is set once in the constructor, so callers can read the fields without null
 * checks for as long as the binding exists.
 */
public abstract class ActivityMeldeliaWalletBinding extends ViewDataBinding {
  /**
   * Typed as a LinearLayout, while btnFundTransfer1 is a Button. The subclass casts each slot to
   * exactly these types, so changing a view's class in the layout requires changing the field type
   * too.
   */
  @NonNull
  public final LinearLayout btnFundTransfer;

  @NonNull
  public final Button btnFundTransfer1;

  /**
   * Also a LinearLayout, with btnLinkBank1 as its Button counterpart.
   */
  @NonNull
  public final LinearLayout btnLinkBank;

  @NonNull
  public final Button btnLinkBank1;

  /**
   * The layout's root view, which the subclass takes from slot 0.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgFundTransfer;

  @NonNull
  public final ImageView imgLinkBank;

  @NonNull
  public final ImageView imgLoginMain;

  @NonNull
  public final TextView labelFromCalendar;

  @NonNull
  public final TextView labelToCalendar;

  @NonNull
  public final LinearLayout linButtons;

  @NonNull
  public final LinearLayout linRecyHeader;

  /**
   * A plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  /**
   * The binding of the included navigation layout, not a view. Its own views are reached through
   * that binding's fields.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  /**
   * Typed as a LinearLayout, unlike the RelativeLayout fields around it.
   */
  @NonNull
  public final LinearLayout relBalance;

  @NonNull
  public final RelativeLayout relBalanceValue;

  @NonNull
  public final RelativeLayout relFirst;

  @NonNull
  public final RelativeLayout relFromDate;

  @NonNull
  public final RelativeLayout relLoginMain;

  @NonNull
  public final RelativeLayout relToDate;

  @NonNull
  public final RelativeLayout relTop;

  @NonNull
  public final RelativeLayout relTransaction;

  @NonNull
  public final RelativeLayout relWalletTop;

  @NonNull
  public final RecyclerView rvWalletTransaction;

  @NonNull
  public final FloatingActionButton sortFab;

  /**
   * Spinner; its adapter and selection handling are set outside this binding.
   */
  @NonNull
  public final Spinner spinnerTransactionType;

  @NonNull
  public final TextView textBalance;

  @NonNull
  public final TextView textBalanceValue;

  @NonNull
  public final TextView textFromDate;

  @NonNull
  public final TextView textNoTransaction;

  @NonNull
  public final TextView textToDate;

  @NonNull
  public final TextView tvWalletAvailableBalance;

  @NonNull
  public final TextView tvWalletAvailableBalanceAmount;

  @NonNull
  public final TextView txtFundTransfer;

  @NonNull
  public final TextView txtLinkBank;

  /**
   * Most parameter types repeat, for example many TextViews in a row. A swapped argument in the
   * subclass would still compile but would bind the wrong view, so the subclass must follow this
   * exact order.
   */
  protected ActivityMeldeliaWalletBinding(DataBindingComponent bindingComponent, View root,
      int localFieldCount, LinearLayout btnFundTransfer, Button btnFundTransfer1,
      LinearLayout btnLinkBank, Button btnLinkBank1, CoordinatorLayout coordinatorLayout,
      ImageView imgDown, ImageView imgFundTransfer, ImageView imgLinkBank, ImageView imgLoginMain,
      TextView labelFromCalendar, TextView labelToCalendar, LinearLayout linButtons,
      LinearLayout linRecyHeader, View line, NavigationLayoutBinding navigationLayout,
      LinearLayout relBalance, RelativeLayout relBalanceValue, RelativeLayout relFirst,
      RelativeLayout relFromDate, RelativeLayout relLoginMain, RelativeLayout relToDate,
      RelativeLayout relTop, RelativeLayout relTransaction, RelativeLayout relWalletTop,
      RecyclerView rvWalletTransaction, FloatingActionButton sortFab,
      Spinner spinnerTransactionType, TextView textBalance, TextView textBalanceValue,
      TextView textFromDate, TextView textNoTransaction, TextView textToDate,
      TextView tvWalletAvailableBalance, TextView tvWalletAvailableBalanceAmount,
      TextView txtFundTransfer, TextView txtLinkBank) {
    // The wallet subclass passes 1 here, the single observed slot used for the navigation binding.
    super(bindingComponent, root, localFieldCount);
    this.btnFundTransfer = btnFundTransfer;
    this.btnFundTransfer1 = btnFundTransfer1;
    this.btnLinkBank = btnLinkBank;
    this.btnLinkBank1 = btnLinkBank1;
    this.coordinatorLayout = coordinatorLayout;
    this.imgDown = imgDown;
    this.imgFundTransfer = imgFundTransfer;
    this.imgLinkBank = imgLinkBank;
    this.imgLoginMain = imgLoginMain;
    this.labelFromCalendar = labelFromCalendar;
    this.labelToCalendar = labelToCalendar;
    this.linButtons = linButtons;
    this.linRecyHeader = linRecyHeader;
    this.line = line;
    this.navigationLayout = navigationLayout;
    // Registers the included binding as a child so its rebind requests go through this binding. It
    // reads the field, so it must follow the assignment.
    setContainedBinding(this.navigationLayout);
    this.relBalance = relBalance;
    this.relBalanceValue = relBalanceValue;
    this.relFirst = relFirst;
    this.relFromDate = relFromDate;
    this.relLoginMain = relLoginMain;
    this.relToDate = relToDate;
    this.relTop = relTop;
    this.relTransaction = relTransaction;
    this.relWalletTop = relWalletTop;
    this.rvWalletTransaction = rvWalletTransaction;
    this.sortFab = sortFab;
    this.spinnerTransactionType = spinnerTransactionType;
    this.textBalance = textBalance;
    this.textBalanceValue = textBalanceValue;
    this.textFromDate = textFromDate;
    this.textNoTransaction = textNoTransaction;
    this.textToDate = textToDate;
    this.tvWalletAvailableBalance = tvWalletAvailableBalance;
    this.tvWalletAvailableBalanceAmount = tvWalletAvailableBalanceAmount;
    this.txtFundTransfer = txtFundTransfer;
    this.txtLinkBank = txtLinkBank;
  }

  @NonNull
  public static ActivityMeldeliaWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeldeliaWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // With attachToRoot true the view is added to root. With false, root only supplies layout
    // params.
    return DataBindingUtil.<ActivityMeldeliaWalletBinding>inflate(inflater, R.layout.activity_meldelia_wallet, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityMeldeliaWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMeldeliaWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent, so the root view gets no layout params until the caller adds it to a container.
    return DataBindingUtil.<ActivityMeldeliaWalletBinding>inflate(inflater, R.layout.activity_meldelia_wallet, null, false, bindingComponent);
  }

  public static ActivityMeldeliaWalletBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads that take no component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMeldeliaWalletBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast holds only when the view was inflated from activity_meldelia_wallet.
    return (ActivityMeldeliaWalletBinding)bind(bindingComponent, view, R.layout.activity_meldelia_wallet);
  }
}
