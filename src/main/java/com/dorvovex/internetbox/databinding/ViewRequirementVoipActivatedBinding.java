/*
 * Declares the abstract binding for the VoIP-activated requirement view, which exposes the
 * activateTelephony button and holds a VoipActivationInterface as its data context. Static inflate
 * and bind methods pass this layout's id to ViewDataBinding and cast what it returns. Any subclass
 * supplies the button view to the constructor and implements setDataContext, which is where the
 * data context is stored.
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
import com.dorvovex.internetbox.interfaces.VoipActivationInterface;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public abstract class ViewRequirementVoipActivatedBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor. It is annotated non-null, so callers can use it
   * directly after inflation.
   */
  @NonNull
  public final ExButton activateTelephony;

  /**
   * Typed as VoipActivationInterface, not RequiredViewInterface; it may be null, and
   * getDataContext returns it unchanged.
   */
  @Bindable
  protected VoipActivationInterface mDataContext;

  protected ViewRequirementVoipActivatedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ExButton activateTelephony) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned right after super so that a subclass constructor can use the field next.
    this.activateTelephony = activateTelephony;
  }

  /**
   * Abstract so the concrete binding can flag the change and request a rebind.
   */
  public abstract void setDataContext(@Nullable VoipActivationInterface dataContext);

  @Nullable
  public VoipActivationInterface getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewRequirementVoipActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementVoipActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to the given parent; false only borrows its layout
    // parameters.
    return ViewDataBinding.<ViewRequirementVoipActivatedBinding>inflateInternal(inflater, R.layout.view_requirement_voip_activated, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRequirementVoipActivatedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementVoipActivatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root detached and without parent layout parameters.
    return ViewDataBinding.<ViewRequirementVoipActivatedBinding>inflateInternal(inflater, R.layout.view_requirement_voip_activated, null, false, component);
  }

  public static ViewRequirementVoipActivatedBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRequirementVoipActivatedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from this layout, since the result is cast to this type.
    return (ViewRequirementVoipActivatedBinding)bind(component, view, R.layout.view_requirement_voip_activated);
  }
}
