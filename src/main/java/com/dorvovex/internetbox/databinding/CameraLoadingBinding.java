/*
 * Declares the loading overlay binding for layout camera_loading, exposing its GifImageView
 * preloader and FrameLayout progressBar and holding a bindable CameraViewHolder. setViewHolder is
 * left to a subclass. Every static inflate and bind overload ends in inflateInternal or bind with
 * R.layout.camera_loading, using the default DataBindingComponent when none is given.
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

import pl.droidsonroids.gif.GifImageView;

public abstract class CameraLoadingBinding extends ViewDataBinding {
  @Bindable
  protected CameraViewHolder mViewHolder;

  public final GifImageView preloader;

  public final FrameLayout progressBar;

  protected CameraLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GifImageView preloader, FrameLayout progressBar) {
    // _localFieldCount is passed through unchanged; the subclass decides how many observed fields
    // it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.preloader = preloader;
    this.progressBar = progressBar;
  }

  public abstract void setViewHolder(@Nullable CameraViewHolder viewHolder);

  @Nullable
  public CameraViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static CameraLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraLoadingBinding>inflateInternal(inflater, R.layout.camera_loading, root, attachToRoot, component);
  }

  @NonNull
  public static CameraLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, so the caller must add the returned root to a
    // layout itself.
    return ViewDataBinding.<CameraLoadingBinding>inflateInternal(inflater, R.layout.camera_loading, null, false, component);
  }

  @NonNull
  public static CameraLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view is the root of a camera_loading layout.
    return (CameraLoadingBinding)bind(component, view, R.layout.camera_loading);
  }
}
