/*
 * Declares the typed handle for the camera_record layout: three final view fields (recordDot,
 * recordIndicator, recordTimer) and a bindable CameraViewHolder slot whose setter a subclass must
 * supply. Callers get an instance only through the static inflate and bind methods. Each of these
 * passes R.layout.camera_record to ViewDataBinding's inflateInternal or bind, and uses the default
 * binding component when none is given. The view fields are set once in the constructor, while the
 * holder can be replaced later through setViewHolder.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;
import com.weldenor.commonutilityandroid.view.BlinkingView;
import com.weldenor.commonutilityandroid.view.RecordTimerView;

public abstract class CameraRecordBinding extends ViewDataBinding {
  @NonNull
  public final BlinkingView recordDot;

  @NonNull
  public final RecordTimerView recordIndicator;

  @NonNull
  public final TextView recordTimer;

  /**
   * Null until a subclass's setViewHolder stores a holder; getViewHolder hands back this same
   * reference.
   */
  @Bindable
  protected CameraViewHolder mViewHolder;

  protected CameraRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlinkingView recordDot, RecordTimerView recordIndicator, TextView recordTimer) {
    // _localFieldCount is passed straight to ViewDataBinding and sets how many observed-field
    // slots a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.recordDot = recordDot;
    this.recordIndicator = recordIndicator;
    this.recordTimer = recordTimer;
  }

  public abstract void setViewHolder(@Nullable CameraViewHolder viewHolder);

  @Nullable
  public CameraViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static CameraRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds nothing beyond supplying the default component to the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraRecordBinding>inflateInternal(inflater, R.layout.camera_record, root, attachToRoot, component);
  }

  @NonNull
  public static CameraRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached, with no parent layout
    // params applied.
    return ViewDataBinding.<CameraRecordBinding>inflateInternal(inflater, R.layout.camera_record, null, false, component);
  }

  public static CameraRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (CameraRecordBinding)bind(component, view, R.layout.camera_record);
  }
}
