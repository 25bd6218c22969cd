/*
 * Typed binding for the view_requirement_free_handset_available layout, holding a single bindable
 * RequiredViewInterface data context and exposing inflate and bind factories. Each inflate or bind
 * overload without a component forwards to its twin, passing DataBindingUtil's default component.
 * The twins call ViewDataBinding's inflateInternal or bind with this layout's id. setDataContext
 * is left abstract, so the concrete subclass stores the value in mDataContext, and getDataContext
 * reads it back.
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

public abstract class ViewRequirementFreeHandsetAvailableBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setDataContext, so getDataContext returns null until a
   * data context is set.
   */
  @Bindable
  protected RequiredViewInterface mDataContext;

  protected ViewRequirementFreeHandsetAvailableBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setDataContext(@Nullable RequiredViewInterface dataContext);

  @Nullable
  public RequiredViewInterface getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewRequirementFreeHandsetAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as LayoutInflater does; with
    // false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementFreeHandsetAvailableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRequirementFreeHandsetAvailableBinding>inflateInternal(inflater, R.layout.view_requirement_free_handset_available, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRequirementFreeHandsetAvailableBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementFreeHandsetAvailableBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root and false for attach leave the view parentless, so the caller must add getRoot()
    // to a parent itself.
    return ViewDataBinding.<ViewRequirementFreeHandsetAvailableBinding>inflateInternal(inflater, R.layout.view_requirement_free_handset_available, null, false, component);
  }

  public static ViewRequirementFreeHandsetAvailableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRequirementFreeHandsetAvailableBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from view_requirement_free_handset_available; the layout id
    // passed here selects which binding class is built for it.
    return (ViewRequirementFreeHandsetAvailableBinding)bind(component, view, R.layout.view_requirement_free_handset_available);
  }
}
