/*
 * Binds the view_coming_soon layout, which has an icon and a text view, to a ComingSoonView data
 * context whose setter a subclass implements. The inflate methods create the layout's views and
 * return this binding, and the bind methods wrap a view that is already inflated. Overloads
 * without a component use DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those overloads call ViewDataBinding.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.ComingSoonView;

public abstract class ViewComingSoonBinding extends ViewDataBinding {
  @NonNull
  public final ImageView comingSoonIcon;

  @NonNull
  public final TextView comingSoonText;

  /**
   * Returned by getDataContext. It is written only by a subclass's setDataContext, so it is null
   * until that setter runs.
   */
  @Bindable
  protected ComingSoonView mDataContext;

  /**
   * Keeps the two views located by the subclass as final fields. The local field count goes to
   * ViewDataBinding for observable-field tracking.
   */
  protected ViewComingSoonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView comingSoonIcon, TextView comingSoonText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comingSoonIcon = comingSoonIcon;
    this.comingSoonText = comingSoonText;
  }

  public abstract void setDataContext(@Nullable ComingSoonView dataContext);

  @Nullable
  public ComingSoonView getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With a null root, attachToRoot is ignored.
    return ViewDataBinding.<ViewComingSoonBinding>inflateInternal(inflater, R.layout.view_coming_soon, root, attachToRoot, component);
  }

  @NonNull
  public static ViewComingSoonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewComingSoonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached tree without parent layout parameters.
    return ViewDataBinding.<ViewComingSoonBinding>inflateInternal(inflater, R.layout.view_coming_soon, null, false, component);
  }

  public static ViewComingSoonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewComingSoonBinding bind(@NonNull View view, @Nullable Object component) {
    // Assumes the view was inflated from view_coming_soon. Any other view makes the cast fail or
    // the lookup return nothing useful.
    return (ViewComingSoonBinding)bind(component, view, R.layout.view_coming_soon);
  }
}
