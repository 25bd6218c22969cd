/*
 * Binds the view_requirement_data_access_on_the_move_enabled layout to a RequiredViewInterface
 * data context. Every inflate overload ends in ViewDataBinding.inflateInternal with this one
 * layout id. The overloads without a component argument fill in DataBindingUtil's default
 * component. The bind overloads do the same for a view that is already inflated. Once the binding
 * exists, the caller sets the data context, which is held in a @Bindable field so the property can
 * be observed.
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

public abstract class ViewRequirementDataAccessOnTheMoveEnabledBinding extends ViewDataBinding {
  /**
   * Null until setDataContext is called, and getDataContext returns it as is, so reading it before
   * then yields null.
   */
  @Bindable
  protected RequiredViewInterface mDataContext;

  protected ViewRequirementDataAccessOnTheMoveEnabledBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * This setter is abstract, so the concrete binding decides how the context is stored and applied
   * to the views; a null context is allowed.
   */
  public abstract void setDataContext(@Nullable RequiredViewInterface dataContext);

  @Nullable
  public RequiredViewInterface getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewRequirementDataAccessOnTheMoveEnabledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated explicit-component form, which always uses
   * view_requirement_data_access_on_the_move_enabled.
   */
  @NonNull
  @Deprecated
  public static ViewRequirementDataAccessOnTheMoveEnabledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRequirementDataAccessOnTheMoveEnabledBinding>inflateInternal(inflater, R.layout.view_requirement_data_access_on_the_move_enabled, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRequirementDataAccessOnTheMoveEnabledBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementDataAccessOnTheMoveEnabledBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the root view comes back detached and the
    // caller must add it to a hierarchy itself.
    return ViewDataBinding.<ViewRequirementDataAccessOnTheMoveEnabledBinding>inflateInternal(inflater, R.layout.view_requirement_data_access_on_the_move_enabled, null, false, component);
  }

  /**
   * The view must be inflated from view_requirement_data_access_on_the_move_enabled for the cast below to
   * succeed.
   */
  @NonNull
  public static ViewRequirementDataAccessOnTheMoveEnabledBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementDataAccessOnTheMoveEnabledBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewRequirementDataAccessOnTheMoveEnabledBinding)bind(component, view, R.layout.view_requirement_data_access_on_the_move_enabled);
  }
}
