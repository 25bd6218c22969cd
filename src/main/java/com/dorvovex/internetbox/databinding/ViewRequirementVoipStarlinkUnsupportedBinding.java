/*
 * Declares the abstract binding for the requirement view that exposes two buttons, buttonAccept
 * and buttonDecline, and holds a RequiredViewInterface as its data context. Instances come from
 * the static inflate and bind methods, which pass this layout's id to ViewDataBinding and cast the
 * result to this type. Any subclass hands both button views to the constructor in
 * accept-then-decline order and implements setDataContext.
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
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public abstract class ViewRequirementVoipStarlinkUnsupportedBinding extends ViewDataBinding {
  /**
   * Final and assigned once in the constructor from the first button argument.
   */
  @NonNull
  public final ExButton buttonAccept;

  /**
   * Final and assigned from the second button argument. Swapping the constructor arguments would
   * swap the two fields.
   */
  @NonNull
  public final ExButton buttonDecline;

  @Bindable
  protected RequiredViewInterface mDataContext;

  protected ViewRequirementVoipStarlinkUnsupportedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExButton buttonAccept, ExButton buttonDecline) {
    super(_bindingComponent, _root, _localFieldCount);
    // Both buttons are stored right after super, so they are available to a subclass constructor
    // that continues from there.
    this.buttonAccept = buttonAccept;
    this.buttonDecline = buttonDecline;
  }

  /**
   * Abstract so a subclass can add its rebind bookkeeping to the assignment.
   */
  public abstract void setDataContext(@Nullable RequiredViewInterface dataContext);

  @Nullable
  public RequiredViewInterface getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewRequirementVoipStarlinkUnsupportedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementVoipStarlinkUnsupportedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters, and the caller adds
    // the root view.
    return ViewDataBinding.<ViewRequirementVoipStarlinkUnsupportedBinding>inflateInternal(inflater, R.layout.view_requirement_voip_starlink_unsupported, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRequirementVoipStarlinkUnsupportedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementVoipStarlinkUnsupportedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflated root stays detached and gets no parent layout parameters.
    return ViewDataBinding.<ViewRequirementVoipStarlinkUnsupportedBinding>inflateInternal(inflater, R.layout.view_requirement_voip_starlink_unsupported, null, false, component);
  }

  public static ViewRequirementVoipStarlinkUnsupportedBinding bind(@NonNull View view) {
    // Same default-component delegation as the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRequirementVoipStarlinkUnsupportedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout, since the returned binding is cast straight to
    // this type.
    return (ViewRequirementVoipStarlinkUnsupportedBinding)bind(component, view, R.layout.view_requirement_voip_starlink_unsupported);
  }
}
