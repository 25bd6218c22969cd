/*
 * Declares the bound views and variable of the camera_privacy layout: the root ConstraintLayout,
 * the textView14 title inside it, and the camera holder. The inflate and bind overloads without a
 * component supply DataBindingUtil's default component and delegate to the overloads that take
 * one. Those inflate or bind R.layout.camera_privacy through ViewDataBinding, and subclasses
 * implement setViewHolder.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraViewHolder;

public abstract class CameraPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout privacy;

  /**
   * The TextView that the implementing class fills with the privacy title built from the camera
   * name.
   */
  @NonNull
  public final TextView textView14;

  /**
   * The current holder returned by getViewHolder; the implementing class assigns it in
   * setViewHolder.
   */
  @Bindable
  protected CameraViewHolder mViewHolder;

  protected CameraPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout privacy, TextView textView14) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacy = privacy;
    this.textView14 = textView14;
  }

  @Nullable
  public CameraViewHolder getViewHolder() {
    return mViewHolder;
  }

  public abstract void setViewHolder(@Nullable CameraViewHolder viewHolder);

  @NonNull
  public static CameraPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.camera_privacy into a parent when one is given, attaching to it only if
    // attachToRoot is true.
    return ViewDataBinding.<CameraPrivacyBinding>inflateInternal(inflater, R.layout.camera_privacy, root, attachToRoot, component);
  }

  @NonNull
  public static CameraPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view comes back unattached for the caller to
    // place.
    return ViewDataBinding.<CameraPrivacyBinding>inflateInternal(inflater, R.layout.camera_privacy, null, false, component);
  }

  public static CameraPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base binding looked up for this view and layout id to the privacy type.
    return (CameraPrivacyBinding)bind(component, view, R.layout.camera_privacy);
  }
}
