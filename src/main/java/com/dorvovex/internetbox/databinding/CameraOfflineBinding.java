/*
 * Declares the bound views and variable of the camera_offline layout: the root ConstraintLayout
 * and the camera holder it shows. The inflate and bind overloads without a component supply
 * DataBindingUtil's default component and delegate to the overloads that take one. Those inflate
 * or bind R.layout.camera_offline through ViewDataBinding, and subclasses implement setViewHolder.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;

public abstract class CameraOfflineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout offline;

  /**
   * The current holder returned by getViewHolder; the implementing class assigns it in
   * setViewHolder.
   */
  @Bindable
  protected CameraViewHolder mViewHolder;

  protected CameraOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout offline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offline = offline;
  }

  @Nullable
  public CameraViewHolder getViewHolder() {
    return mViewHolder;
  }

  public abstract void setViewHolder(@Nullable CameraViewHolder viewHolder);

  @NonNull
  public static CameraOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.camera_offline into a parent when one is given, attaching to it only if
    // attachToRoot is true.
    return ViewDataBinding.<CameraOfflineBinding>inflateInternal(inflater, R.layout.camera_offline, root, attachToRoot, component);
  }

  @NonNull
  public static CameraOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root is returned unattached and its layout params
    // are not resolved against any parent.
    return ViewDataBinding.<CameraOfflineBinding>inflateInternal(inflater, R.layout.camera_offline, null, false, component);
  }

  public static CameraOfflineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraOfflineBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding looked up for this view and layout id to the offline type.
    return (CameraOfflineBinding)bind(component, view, R.layout.camera_offline);
  }
}
