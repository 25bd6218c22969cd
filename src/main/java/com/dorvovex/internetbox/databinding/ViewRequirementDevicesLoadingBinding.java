/*
 * Ties the view_requirement_devices_loading layout to a RequiredViewInterface data context.
 * Inflating with or without a parent, and binding an existing view, all end in ViewDataBinding
 * calls that use this single layout id. Overloads without a component pass DataBindingUtil's
 * default component. The data context is read through getDataContext and changed only through the
 * abstract setter.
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

public abstract class ViewRequirementDevicesLoadingBinding extends ViewDataBinding {
  @Bindable
  protected RequiredViewInterface mDataContext;

  protected ViewRequirementDevicesLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Null is accepted for the context.
   */
  public abstract void setDataContext(@Nullable RequiredViewInterface dataContext);

  @Nullable
  public RequiredViewInterface getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewRequirementDevicesLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form; with attachToRoot true and a non-null root, the
    // inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated explicit-component form, which always uses
   * view_requirement_devices_loading.
   */
  @NonNull
  @Deprecated
  public static ViewRequirementDevicesLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRequirementDevicesLoadingBinding>inflateInternal(inflater, R.layout.view_requirement_devices_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRequirementDevicesLoadingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Parent-less variant: it delegates to the two-argument overload, which inflates with no
    // parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementDevicesLoadingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ViewRequirementDevicesLoadingBinding>inflateInternal(inflater, R.layout.view_requirement_devices_loading, null, false, component);
  }

  /**
   * The view must be inflated from view_requirement_devices_loading for the cast below to
   * succeed.
   */
  @NonNull
  public static ViewRequirementDevicesLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementDevicesLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind answers with the base ViewDataBinding type, hence the cast; the caller gets the result
    // typed as this class.
    return (ViewRequirementDevicesLoadingBinding)bind(component, view, R.layout.view_requirement_devices_loading);
  }
}
