/*
 * Declares the binding for the camera_name layout, exposing a FrameLayout label and a BlinkingView
 * liveLabel and holding a bindable CameraViewHolder that a subclass sets through setViewHolder.
 * The static inflate and bind overloads resolve to inflateInternal or bind with
 * R.layout.camera_name, using the default DataBindingComponent when none is given.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;
import com.weldenor.commonutilityandroid.view.BlinkingView;

public abstract class CameraNameBinding extends ViewDataBinding {
  @Bindable
  protected CameraViewHolder mViewHolder;

  public final FrameLayout label;

  public final BlinkingView liveLabel;

  protected CameraNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout label, BlinkingView liveLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.liveLabel = liveLabel;
  }

  /**
   * CameraFullscreenBindingImpl calls this with its fullscreen holder whenever its holder bit or
   * full-refresh bit is set.
   */
  public abstract void setViewHolder(@Nullable CameraViewHolder viewHolder);

  @Nullable
  public CameraViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static CameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraNameBinding>inflateInternal(inflater, R.layout.camera_name, root, attachToRoot, component);
  }

  @NonNull
  public static CameraNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflation here has no parent, so the returned root is not attached anywhere.
    return ViewDataBinding.<CameraNameBinding>inflateInternal(inflater, R.layout.camera_name, null, false, component);
  }

  @NonNull
  public static CameraNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a camera_name layout.
    return (CameraNameBinding)bind(component, view, R.layout.camera_name);
  }
}
