/*
 * Holds the views of the bank search screen: the bank name and city inputs, the search button, the
 * result list with its header, the no-bank text and the included navigation binding. The
 * constructor stores each view once. Callers get an instance through the static inflate or bind
 * methods, which pass R.layout.activity_searchbank to DataBindingUtil. DataBindingUtil then builds
 * ActivitySearchbankBindingImpl, which finds the views in the tree and passes them to this
 * constructor. Every field is public and final, so it can be read straight after inflation.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelia.R;

public abstract class ActivitySearchbankBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSearch;
    @NonNull
    public final EditText edtBankname;
    @NonNull
    public final EditText edtCity;
    @NonNull
    public final ImageView imgLoginMain;
    @NonNull
    public final LinearLayout linRecyHeader;
    @NonNull
    public final NavigationLayoutBinding navigationLayout;
    @NonNull
    public final RelativeLayout relBank;
    @NonNull
    public final RelativeLayout relCity;
    @NonNull
    public final RelativeLayout relFirst;
    @NonNull
    public final RelativeLayout relLoginMain;
    @NonNull
    public final RelativeLayout relTop;
    @NonNull
    public final RecyclerView rvSearchBank;
    @NonNull
    public final TextView textNoBank;
    /**
     * Parameters arrive in alphabetical field order. The subclass passes 1 as the local field
     * count, for the navigation binding.
     */
    protected ActivitySearchbankBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , Button btnSearch
        , EditText edtBankname
        , EditText edtCity
        , ImageView imgLoginMain
        , LinearLayout linRecyHeader
        , NavigationLayoutBinding navigationLayout
        , RelativeLayout relBank
        , RelativeLayout relCity
        , RelativeLayout relFirst
        , RelativeLayout relLoginMain
        , RelativeLayout relTop
        , RecyclerView rvSearchBank
        , TextView textNoBank
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSearch = btnSearch;
        this.edtBankname = edtBankname;
        this.edtCity = edtCity;
        this.imgLoginMain = imgLoginMain;
        this.linRecyHeader = linRecyHeader;
        this.navigationLayout = navigationLayout;
        // Makes the navigation binding a child of this one, so rebinding and the lifecycle owner
        // pass down to it. It reads the field, so it must stay after the assignment.
        setContainedBinding(this.navigationLayout);
        this.relBank = relBank;
        this.relCity = relCity;
        this.relFirst = relFirst;
        this.relLoginMain = relLoginMain;
        this.relTop = relTop;
        this.rvSearchBank = rvSearchBank;
        this.textNoBank = textNoBank;
    }

    @NonNull
    public static ActivitySearchbankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchbankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, the parent only supplies layout params; the view is not added
        // to it.
        return DataBindingUtil.<ActivitySearchbankBinding>inflate(inflater, R.layout.activity_searchbank, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySearchbankBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySearchbankBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the caller must attach the returned root itself.
        return DataBindingUtil.<ActivitySearchbankBinding>inflate(inflater, R.layout.activity_searchbank, null, false, bindingComponent);
    }
    public static ActivitySearchbankBinding bind(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchbankBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast matches because bind is asked for the activity_searchbank layout id.
        return (ActivitySearchbankBinding)bind(bindingComponent, view, R.layout.activity_searchbank);
    }
}
