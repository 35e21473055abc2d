/*
 * Declares the typed views of the activity_load_link_in_web_view layout: an image, two relative
 * layouts, a web view and the binding of the included navigation layout. The inflate overloads
 * inflate that layout through DataBindingUtil, and the bind overloads wrap a view that already
 * exists; overloads with no component argument use DataBindingUtil's default component. The
 * concrete subclass supplies the views from its slot array through the protected constructor.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meldelia.R;

/**
 * Typed view handles for activity_load_link_in_web_view. Each field is set once in the constructor and
 * never reassigned.
 */
public abstract class ActivityLoadLinkInWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgPrivacyMain;

  /**
   * A binding rather than a View: it holds the views of the included navigation_layout.
   */
  @NonNull
  public final NavigationLayoutBinding navigationLayout;

  @NonNull
  public final RelativeLayout relPrivacyMain;

  @NonNull
  public final RelativeLayout topLay;

  @NonNull
  public final WebView webViewPrivacy;

  /**
   * Subclasses pass the number of observed fields and the views already cast from their slot
   * array.
   */
  protected ActivityLoadLinkInWebViewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgPrivacyMain, NavigationLayoutBinding navigationLayout,
      RelativeLayout relPrivacyMain, RelativeLayout topLay, WebView webViewPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgPrivacyMain = imgPrivacyMain;
    this.navigationLayout = navigationLayout;
    // Registers the included binding as contained in this one, right after it is stored.
    setContainedBinding(this.navigationLayout);
    this.relPrivacyMain = relPrivacyMain;
    this.topLay = topLay;
    this.webViewPrivacy = webViewPrivacy;
  }

  @NonNull
  public static ActivityLoadLinkInWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoadLinkInWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable DataBindingComponent bindingComponent) {
    // With a non-null root and attachToRoot false, LayoutInflater uses root only for layout
    // parameters, and the caller adds the view.
    return DataBindingUtil.<ActivityLoadLinkInWebViewBinding>inflate(inflater, R.layout.activity_load_link_in_web_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityLoadLinkInWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoadLinkInWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent bindingComponent) {
    // No parent and not attached, so the caller places the returned root view itself.
    return DataBindingUtil.<ActivityLoadLinkInWebViewBinding>inflate(inflater, R.layout.activity_load_link_in_web_view, null, false, bindingComponent);
  }

  public static ActivityLoadLinkInWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * view must be the root of a activity_load_link_in_web_view; the binding wraps that existing view instead
   * of inflating a new one.
   */
  public static ActivityLoadLinkInWebViewBinding bind(@NonNull View view,
      @Nullable DataBindingComponent bindingComponent) {
    // The cast assumes that the binding returned for this layout id is a subclass of this type.
    return (ActivityLoadLinkInWebViewBinding)bind(bindingComponent, view, R.layout.activity_load_link_in_web_view);
  }
}
