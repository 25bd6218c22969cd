/*
 * Typed binding for the view_requirement_local_connection_authorized layout that exposes its
 * GifImageView preloader and holds a bindable RequirementConnectionState data context. The inflate
 * and bind overloads without a component forward to their twins with DataBindingUtil's default
 * component. The twins pass this layout's id to inflateInternal or bind. setDataContext is
 * abstract, so a subclass stores the value that getDataContext returns.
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

import pl.droidsonroids.gif.GifImageView;

public abstract class ViewRequirementLocalConnectionAuthorizedBinding extends ViewDataBinding {
  /**
   * GifImageView from the pl.droidsonroids.gif library is an ImageView that can play animated
   * GIFs; it is assigned once from the subclass's mapped view.
   */
  @NonNull
  public final GifImageView preloader;

  /**
   * Null until the subclass's setDataContext stores a value.
   */
  @Bindable
  protected RequirementConnectionState mDataContext;

  /**
   * The subclass passes the mapped preloader view here; the field is final and cannot be swapped
   * afterwards.
   */
  protected ViewRequirementLocalConnectionAuthorizedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GifImageView preloader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preloader = preloader;
  }

  public abstract void setDataContext(@Nullable RequirementConnectionState dataContext);

  @Nullable
  public RequirementConnectionState getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewRequirementLocalConnectionAuthorizedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementLocalConnectionAuthorizedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRequirementLocalConnectionAuthorizedBinding>inflateInternal(inflater, R.layout.view_requirement_local_connection_authorized, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRequirementLocalConnectionAuthorizedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRequirementLocalConnectionAuthorizedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attach, the caller must add getRoot() to a parent.
    return ViewDataBinding.<ViewRequirementLocalConnectionAuthorizedBinding>inflateInternal(inflater, R.layout.view_requirement_local_connection_authorized, null, false, component);
  }

  public static ViewRequirementLocalConnectionAuthorizedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRequirementLocalConnectionAuthorizedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_requirement_local_connection_authorized.
    return (ViewRequirementLocalConnectionAuthorizedBinding)bind(component, view, R.layout.view_requirement_local_connection_authorized);
  }
}
