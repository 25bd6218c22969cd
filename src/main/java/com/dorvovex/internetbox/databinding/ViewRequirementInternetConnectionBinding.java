/*
 * Declares the data binding for the internet-connection requirement layout, exposing the system
 * settings button and a bindable RequirementConnectionState. Its static inflate and bind methods
 * all resolve to the concrete binding through the view_requirement_internet_connection layout
 * resource. The overloads without a component argument fill in DataBindingUtil's default
 * component.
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
import com.dorvovex.internetbox.tabs.newdesign.base.RequirementConnectionState;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public abstract class ViewRequirementInternetConnectionBinding extends ViewDataBinding {
  @NonNull
  public final ExButton systemSettings;

  @Bindable
  protected RequirementConnectionState mDataContext;

  /**
   * The subclass passes in the button it has already located, so the field is set once and never
   * reassigned.
   */
  protected ViewRequirementInternetConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExButton systemSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systemSettings = systemSettings;
  }

  /**
   * Implemented by the concrete binding, which also marks the binding dirty and schedules a
   * rebind.
   */
  public abstract void setDataContext(@Nullable RequirementConnectionState dataContext);

  @Nullable
  public RequirementConnectionState getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewRequirementInternetConnectionBinding inflate(
      @NonNull final LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRequirementInternetConnectionBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final Object component) {
    // Inflates without a parent and without attaching, so the caller must add the returned root
    // view itself.
    return ((ViewRequirementInternetConnectionBinding)inflateInternal(inflater, R.layout.view_requirement_internet_connection, null, false, component));
  }

  @NonNull
  public static ViewRequirementInternetConnectionBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRequirementInternetConnectionBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    return ((ViewRequirementInternetConnectionBinding)inflateInternal(inflater, R.layout.view_requirement_internet_connection, root, attachToRoot, component));
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ViewRequirementInternetConnectionBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRequirementInternetConnectionBinding bind(@NonNull final View view,
      @Nullable final Object component) {
    return ((ViewRequirementInternetConnectionBinding)bind(component, view, R.layout.view_requirement_internet_connection));
  }
}
