/*
 * Declares the abstract binding type for the view_requirement_nas_starlite_or_stargate_connected
 * layout, which holds a RequiredViewInterface as its data context. Callers obtain an instance from
 * one of the static inflate methods, or from bind on a view that is already inflated. Each of
 * these ends in ViewDataBinding's inflateInternal or bind with this layout's id, and the result is
 * cast to this type. A subclass implements setDataContext and reads the stored context when its
 * view is clicked.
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

public abstract class ViewRequirementNasStarliteOrStargateConnectedBinding extends ViewDataBinding {
  @Bindable
  protected RequiredViewInterface mDataContext;

  protected ViewRequirementNasStarliteOrStargateConnectedBinding(Object _bindingComponent,
      View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Abstract, so the concrete binding can flag its dirty state and schedule a rebind as well as
   * storing the value.
   */
  public abstract void setDataContext(@Nullable RequiredViewInterface dataContext);

  @Nullable
  public RequiredViewInterface getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewRequirementNasStarliteOrStargateConnectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies whatever default component DataBindingUtil currently holds, so callers need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementNasStarliteOrStargateConnectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot false, the given root only supplies layout parameters, and the caller must
    // add the returned root view itself.
    return ViewDataBinding.<ViewRequirementNasStarliteOrStargateConnectedBinding>inflateInternal(inflater, R.layout.view_requirement_nas_starlite_or_stargate_connected, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRequirementNasStarliteOrStargateConnectedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementNasStarliteOrStargateConnectedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the inflated root gets no layout parameters from a parent and is not
    // attached anywhere.
    return ViewDataBinding.<ViewRequirementNasStarliteOrStargateConnectedBinding>inflateInternal(inflater, R.layout.view_requirement_nas_starlite_or_stargate_connected, null, false, component);
  }

  public static ViewRequirementNasStarliteOrStargateConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRequirementNasStarliteOrStargateConnectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated copy of this same layout, because the
    // cast assumes the binding found for it is this type.
    return (ViewRequirementNasStarliteOrStargateConnectedBinding)bind(component, view, R.layout.view_requirement_nas_starlite_or_stargate_connected);
  }
}
