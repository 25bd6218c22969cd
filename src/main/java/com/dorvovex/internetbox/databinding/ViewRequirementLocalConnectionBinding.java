/*
 * Typed binding for the view_requirement_local_connection layout that exposes a systemSettings
 * ExButton and holds a bindable RequirementConnectionState data context. Overloads that take no
 * component pass DataBindingUtil's default component to their twins. The twins pass this layout's
 * id to inflateInternal or bind. The concrete subclass implements setDataContext, filling
 * mDataContext for getDataContext.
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

public abstract class ViewRequirementLocalConnectionBinding extends ViewDataBinding {
  /**
   * Assigned once from the subclass's mapped view; the subclass also wires this button's click
   * handler.
   */
  @NonNull
  public final ExButton systemSettings;

  /**
   * Null until setDataContext is called; click handlers that read it do nothing while it is null.
   */
  @Bindable
  protected RequirementConnectionState mDataContext;

  /**
   * The subclass supplies the already-mapped ExButton; the layout's other button is held only by
   * the subclass.
   */
  protected ViewRequirementLocalConnectionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExButton systemSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.systemSettings = systemSettings;
  }

  public abstract void setDataContext(@Nullable RequirementConnectionState dataContext);

  @Nullable
  public RequirementConnectionState getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewRequirementLocalConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementLocalConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRequirementLocalConnectionBinding>inflateInternal(inflater, R.layout.view_requirement_local_connection, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRequirementLocalConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementLocalConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the caller must add getRoot() to a parent itself.
    return ViewDataBinding.<ViewRequirementLocalConnectionBinding>inflateInternal(inflater, R.layout.view_requirement_local_connection, null, false, component);
  }

  public static ViewRequirementLocalConnectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRequirementLocalConnectionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_requirement_local_connection.
    return (ViewRequirementLocalConnectionBinding)bind(component, view, R.layout.view_requirement_local_connection);
  }
}
