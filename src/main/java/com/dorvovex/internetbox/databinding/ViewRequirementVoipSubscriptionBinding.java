/*
 * Declares the typed binding for the view_requirement_voip_subscription layout, holding a bindable
 * RequiredViewInterface data context that subclasses set through setDataContext. Its static
 * inflate and bind overloads funnel into ViewDataBinding.inflateInternal or bind with that layout
 * id. The overloads without a component fill in DataBindingUtil's default component.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.tabs.newdesign.base.RequiredViewInterface;

public abstract class ViewRequirementVoipSubscriptionBinding extends ViewDataBinding {
  @Bindable
  protected RequiredViewInterface mDataContext;

  /**
   * No child view fields are exposed, so only the root view and local field count reach the
   * superclass.
   */
  protected ViewRequirementVoipSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDataContext(@Nullable RequiredViewInterface dataContext);

  @Nullable
  public RequiredViewInterface getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewRequirementVoipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component; when attachToRoot is true the inflated layout
    // is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRequirementVoipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRequirementVoipSubscriptionBinding>inflateInternal(inflater, R.layout.view_requirement_voip_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRequirementVoipSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRequirementVoipSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params are applied to the new
    // root.
    return ViewDataBinding.<ViewRequirementVoipSubscriptionBinding>inflateInternal(inflater, R.layout.view_requirement_voip_subscription, null, false, component);
  }

  public static ViewRequirementVoipSubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRequirementVoipSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so view must be the root of this layout.
    return (ViewRequirementVoipSubscriptionBinding)bind(component, view, R.layout.view_requirement_voip_subscription);
  }
}
