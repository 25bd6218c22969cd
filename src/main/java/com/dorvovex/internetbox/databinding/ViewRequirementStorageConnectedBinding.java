/*
 * Declares the abstract binding for the storage-connected requirement view, which holds a
 * RequirementStorageConnected as its data context and a public reference to the dorvovexMyCloud
 * button. Instances come from the static inflate and bind methods, which pass this layout's id to
 * ViewDataBinding and cast the result. A subclass passes the button view into the constructor and
 * implements setDataContext. Callers get the button through the field rather than by a view
 * lookup.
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
import com.dorvovex.internetbox.tabs.newdesign.base.RequirementStorageConnected;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

/**
 * Binding for R.layout.view_requirement_storage_connected; exposes the dorvovexMyCloud button,
 * which has an id in the layout.
 */
public abstract class ViewRequirementStorageConnectedBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the view the subclass maps. It is annotated
   * non-null, so callers can use it right after inflation.
   */
  @NonNull
  public final ExButton dorvovexMyCloud;

  @Bindable
  protected RequirementStorageConnected mDataContext;

  protected ViewRequirementStorageConnectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExButton dorvovexMyCloud) {
    super(_bindingComponent, _root, _localFieldCount);
    // Stored before the subclass constructor continues, so the subclass can clear the button's tag
    // through this field.
    this.dorvovexMyCloud = dorvovexMyCloud;
  }

  /**
   * Left abstract so the concrete binding can mark the change dirty and request a rebind along
   * with the assignment.
   */
  public abstract void setDataContext(@Nullable RequirementStorageConnected dataContext);

  @Nullable
  public RequirementStorageConnected getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewRequirementStorageConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementStorageConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, attachToRoot true adds the root to the given parent, while false
    // only takes layout parameters from it.
    return ViewDataBinding.<ViewRequirementStorageConnectedBinding>inflateInternal(inflater, R.layout.view_requirement_storage_connected, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRequirementStorageConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementStorageConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the result is a detached root without parent layout parameters.
    return ViewDataBinding.<ViewRequirementStorageConnectedBinding>inflateInternal(inflater, R.layout.view_requirement_storage_connected, null, false, component);
  }

  public static ViewRequirementStorageConnectedBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRequirementStorageConnectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout, since the result is cast straight to this type.
    return (ViewRequirementStorageConnectedBinding)bind(component, view, R.layout.view_requirement_storage_connected);
  }
}
