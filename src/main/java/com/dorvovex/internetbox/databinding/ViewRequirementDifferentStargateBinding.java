/*
 * Binds the view_requirement_different_stargate layout with no data context and no view fields, so
 * a caller gets only the root view and the binding itself. Every inflate and bind overload targets
 * this one layout id through ViewDataBinding. The overloads without a component argument fill in
 * DataBindingUtil's default component.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;

/**
 * Binding with no exposed views and no variables.
 */
public abstract class ViewRequirementDifferentStargateBinding extends ViewDataBinding {
  /**
   * Abstract and protected, so a caller cannot construct it directly and uses the static inflate
   * or bind methods instead.
   */
  protected ViewRequirementDifferentStargateBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewRequirementDifferentStargateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated explicit-component form, which always uses
   * view_requirement_different_stargate.
   */
  @NonNull
  @Deprecated
  public static ViewRequirementDifferentStargateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Root and attachToRoot pass through unchanged, so attaching follows LayoutInflater's rules
    // for the given parent.
    return ViewDataBinding.<ViewRequirementDifferentStargateBinding>inflateInternal(inflater, R.layout.view_requirement_different_stargate, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRequirementDifferentStargateBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementDifferentStargateBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, which the one-argument overload above
    // relies on.
    return ViewDataBinding.<ViewRequirementDifferentStargateBinding>inflateInternal(inflater, R.layout.view_requirement_different_stargate, null, false, component);
  }

  /**
   * The view must be inflated from view_requirement_different_stargate for the cast below to
   * succeed.
   */
  @NonNull
  public static ViewRequirementDifferentStargateBinding bind(@NonNull View view) {
    // Delegates with DataBindingUtil's default component to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementDifferentStargateBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewRequirementDifferentStargateBinding)bind(component, view, R.layout.view_requirement_different_stargate);
  }
}
