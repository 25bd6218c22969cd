/*
 * Declares the binding for the NAS server-connection requirement layout. It holds one bindable
 * RequiredViewInterface as the data context and exposes no named views. Instances come from the
 * inflate overloads or from bind on an existing view. Each shorter overload supplies the library's
 * default binding component and delegates to a longer one. The subclass implements setDataContext
 * and attaches click handling to the layout's button.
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

public abstract class ViewRequirementNasServerConnectedBinding extends ViewDataBinding {

  @Bindable
  protected RequiredViewInterface mDataContext;

  protected ViewRequirementNasServerConnectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * The subclass stores the value and requests a rebind; a null context turns the button's click
   * into a no-op.
   */
  public abstract void setDataContext(@Nullable RequiredViewInterface dataContext);

  @Nullable
  public RequiredViewInterface getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewRequirementNasServerConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRequirementNasServerConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated layout is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ViewRequirementNasServerConnectedBinding>inflateInternal(inflater, R.layout.view_requirement_nas_server_connected, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRequirementNasServerConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRequirementNasServerConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving it to the caller to place the
    // returned root view.
    return ViewDataBinding.<ViewRequirementNasServerConnectedBinding>inflateInternal(inflater, R.layout.view_requirement_nas_server_connected, null, false, component);
  }

  public static ViewRequirementNasServerConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRequirementNasServerConnectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view was inflated from view_requirement_nas_server_connected.
    return (ViewRequirementNasServerConnectedBinding)bind(component, view, R.layout.view_requirement_nas_server_connected);
  }
}
