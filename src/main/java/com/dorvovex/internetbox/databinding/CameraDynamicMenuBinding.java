/*
 * Binding for the camera_dynamic_menu layout, exposing its change-size icon and menu wrapper views
 * and a bindable CameraWithMenuViewHolder. The static inflate and bind overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads. Those overloads
 * inflate or bind against R.layout.camera_dynamic_menu.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;

public abstract class CameraDynamicMenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changeSizeIcon;

  @NonNull
  public final ConstraintLayout menuImageWrapper;

  /**
   * Written by a concrete subclass's setViewHolder. It stays null until that is called.
   */
  @Bindable
  protected CameraWithMenuViewHolder mViewHolder;

  /**
   * Stores the layout's views in final fields. The local field count is passed on to
   * ViewDataBinding.
   */
  protected CameraDynamicMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView changeSizeIcon, ConstraintLayout menuImageWrapper) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeSizeIcon = changeSizeIcon;
    this.menuImageWrapper = menuImageWrapper;
  }

  public abstract void setViewHolder(@Nullable CameraWithMenuViewHolder viewHolder);

  @Nullable
  public CameraWithMenuViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static CameraDynamicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves the binding component from DataBindingUtil's default so callers need not supply
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraDynamicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CameraDynamicMenuBinding>inflateInternal(inflater, R.layout.camera_dynamic_menu, root, attachToRoot, component);
  }

  @NonNull
  public static CameraDynamicMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraDynamicMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<CameraDynamicMenuBinding>inflateInternal(inflater, R.layout.camera_dynamic_menu, null, false, component);
  }

  public static CameraDynamicMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraDynamicMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from camera_dynamic_menu.
    return (CameraDynamicMenuBinding)bind(component, view, R.layout.camera_dynamic_menu);
  }
}
