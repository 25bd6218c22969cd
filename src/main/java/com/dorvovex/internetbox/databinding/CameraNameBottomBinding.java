/*
 * Declares the binding for the camera_name_bottom layout, exposing a single TextView bottomLabel
 * and a bindable CameraViewHolder set by a subclass. The inflate and bind overloads pass
 * R.layout.camera_name_bottom, using the default DataBindingComponent when no component is given.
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

public abstract class CameraNameBottomBinding extends ViewDataBinding {
  @Bindable
  protected CameraViewHolder mViewHolder;

  /**
   * Assigned once in the constructor from the view that the binding machinery found.
   */
  public final TextView bottomLabel;

  protected CameraNameBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bottomLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLabel = bottomLabel;
  }

  /**
   * The fullscreen binding pushes its holder here during executeBindings; getViewHolder just
   * returns mViewHolder.
   */
  public abstract void setViewHolder(@Nullable CameraViewHolder viewHolder);

  @Nullable
  public CameraViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static CameraNameBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraNameBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraNameBottomBinding>inflateInternal(inflater, R.layout.camera_name_bottom, root, attachToRoot, component);
  }

  @NonNull
  public static CameraNameBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the no-parent overload, so the result is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraNameBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraNameBottomBinding>inflateInternal(inflater, R.layout.camera_name_bottom, null, false, component);
  }

  @NonNull
  public static CameraNameBottomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraNameBottomBinding bind(@NonNull View view, @Nullable Object component) {
    // bind finds or creates the binding for view using the camera_name_bottom layout id, and the
    // result is cast to this type.
    return (CameraNameBottomBinding)bind(component, view, R.layout.camera_name_bottom);
  }
}
