/*
 * Declares the abstract binding for the try-again loading view, which exposes its preloader
 * GifImageView and holds a RequiredViewInterface as its data context. The static inflate and bind
 * methods hand this layout's id to ViewDataBinding and cast the result to this type. Any subclass
 * must pass the preloader view to the constructor and implement setDataContext.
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

import pl.droidsonroids.gif.GifImageView;

public abstract class ViewRequirementTryAgainLoadingBinding extends ViewDataBinding {
  /**
   * A GifImageView from the pl.droidsonroids.gif library, final and assigned once, so callers can
   * reach the animated view without a lookup.
   */
  @NonNull
  public final GifImageView preloader;

  /**
   * Protected and nullable; assignment is left to a subclass's setDataContext, and getDataContext
   * returns it as stored.
   */
  @Bindable
  protected RequiredViewInterface mDataContext;

  protected ViewRequirementTryAgainLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GifImageView preloader) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned after super, so it is available as soon as construction returns.
    this.preloader = preloader;
  }

  /**
   * Abstract so that a subclass can combine storing the value with its own rebind bookkeeping.
   */
  public abstract void setDataContext(@Nullable RequiredViewInterface dataContext);

  @Nullable
  public RequiredViewInterface getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewRequirementTryAgainLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's current default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementTryAgainLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only lends layout parameters, and the caller adds the
    // view.
    return ViewDataBinding.<ViewRequirementTryAgainLoadingBinding>inflateInternal(inflater, R.layout.view_requirement_try_again_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRequirementTryAgainLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementTryAgainLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned root is detached and has no parent layout
    // parameters.
    return ViewDataBinding.<ViewRequirementTryAgainLoadingBinding>inflateInternal(inflater, R.layout.view_requirement_try_again_loading, null, false, component);
  }

  public static ViewRequirementTryAgainLoadingBinding bind(@NonNull View view) {
    // Delegates with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRequirementTryAgainLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of this layout, because the result is cast directly.
    return (ViewRequirementTryAgainLoadingBinding)bind(component, view, R.layout.view_requirement_try_again_loading);
  }
}
