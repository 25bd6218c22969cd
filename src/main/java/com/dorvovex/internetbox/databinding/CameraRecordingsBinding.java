/*
 * Declares the typed handle for the camera_recordings layout. It holds final fields for the
 * header, badge and info TextViews, the topLine view and the lastThreeRecordings LinearLayout,
 * plus a bindable CameraFeedViewHolder slot set through an abstract setter. The static inflate and
 * bind methods are the ways to obtain an instance. They pass R.layout.camera_recordings to
 * ViewDataBinding and fall back to the default binding component. View references are fixed at
 * construction, while the holder may be replaced and read back with getViewHolder.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.viewholders.CameraFeedViewHolder;

public abstract class CameraRecordingsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lastThreeRecordings;

  @NonNull
  public final TextView recordingsHeader;

  @NonNull
  public final TextView recordingsInfo;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvRecordingsBadge;

  /**
   * Null until setViewHolder stores a holder; getViewHolder returns this reference directly.
   */
  @Bindable
  protected CameraFeedViewHolder mViewHolder;

  protected CameraRecordingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout lastThreeRecordings, TextView recordingsHeader, TextView recordingsInfo,
      View topLine, TextView tvRecordingsBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lastThreeRecordings = lastThreeRecordings;
    this.recordingsHeader = recordingsHeader;
    this.recordingsInfo = recordingsInfo;
    this.topLine = topLine;
    this.tvRecordingsBadge = tvRecordingsBadge;
  }

  public abstract void setViewHolder(@Nullable CameraFeedViewHolder viewHolder);

  @Nullable
  public CameraFeedViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static CameraRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument form with the default component, so this overload adds no
    // behavior of its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraRecordingsBinding>inflateInternal(inflater, R.layout.camera_recordings, root, attachToRoot, component);
  }

  @NonNull
  public static CameraRecordingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraRecordingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false: the view is returned detached and no parent layout
    // params are applied.
    return ViewDataBinding.<CameraRecordingsBinding>inflateInternal(inflater, R.layout.camera_recordings, null, false, component);
  }

  public static CameraRecordingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraRecordingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the binding returned for this view and layout id is a
    // CameraRecordingsBinding.
    return (CameraRecordingsBinding)bind(component, view, R.layout.camera_recordings);
  }
}
