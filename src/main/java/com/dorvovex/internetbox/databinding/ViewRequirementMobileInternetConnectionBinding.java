/*
 * Declares the binding for the mobile-internet-connection requirement layout. It exposes that
 * layout's systemSettings button and holds one bindable RequirementConnectionState as the data
 * context. Callers either inflate the layout through an inflate overload or attach to an already
 * inflated view with bind. Each shorter overload adds the library's default binding component and
 * forwards to a longer one. The concrete subclass implements setDataContext and wires the views.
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

public abstract class ViewRequirementMobileInternetConnectionBinding extends ViewDataBinding {

  /**
   * Passed in by the subclass constructor and fixed for the binding's lifetime, so callers can
   * reach this button without a findViewById lookup.
   */
  @NonNull public final ExButton systemSettings;

  @Bindable
  protected RequirementConnectionState mDataContext;

  protected ViewRequirementMobileInternetConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExButton systemSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systemSettings = systemSettings;
  }

  /**
   * The subclass stores the value and requests a rebind; null is accepted and makes the click
   * actions do nothing.
   */
  public abstract void setDataContext(@Nullable RequirementConnectionState dataContext);

  @Nullable
  public RequirementConnectionState getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewRequirementMobileInternetConnectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRequirementMobileInternetConnectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; with
    // false, root only supplies layout parameters.
    return ViewDataBinding.<ViewRequirementMobileInternetConnectionBinding>inflateInternal(inflater, R.layout.view_requirement_mobile_internet_connection, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRequirementMobileInternetConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRequirementMobileInternetConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<ViewRequirementMobileInternetConnectionBinding>inflateInternal(inflater, R.layout.view_requirement_mobile_internet_connection, null, false, component);
  }

  public static ViewRequirementMobileInternetConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRequirementMobileInternetConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by layout resource; the cast assumes view was inflated from
    // view_requirement_mobile_internet_connection.
    return (ViewRequirementMobileInternetConnectionBinding)bind(component, view, R.layout.view_requirement_mobile_internet_connection);
  }
}
