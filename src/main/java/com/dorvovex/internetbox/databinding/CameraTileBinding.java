/*
 * Declares the typed binding for the camera_tile layout, with public fields for its views and six
 * nested bindings, and the observable CameraTileViewHolder that a concrete subclass binds through
 * setViewHolder. The static inflate and bind methods all resolve to R.layout.camera_tile, the
 * shorter forms passing DataBindingUtil's default component.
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
import com.weldenor.camerastreamlibrary.viewholders.CameraTileViewHolder;

public abstract class CameraTileBinding extends ViewDataBinding {
  @NonNull
  public final CameraStaticMenuBinding cameraStaticMenu;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CameraNameBinding label;

  @NonNull
  public final View layout;

  @NonNull
  public final CameraDynamicMenuBinding menuImageWrapper;

  @NonNull
  public final CameraOfflineBinding offline;

  @NonNull
  public final CameraPrivacyBinding privacy;

  @NonNull
  public final CameraRecordBinding recordIndicator;

  @Bindable
  protected CameraTileViewHolder mViewHolder;

  protected CameraTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CameraStaticMenuBinding cameraStaticMenu, FrameLayout frameLayout, CameraNameBinding label,
      View layout, CameraDynamicMenuBinding menuImageWrapper, CameraOfflineBinding offline,
      CameraPrivacyBinding privacy, CameraRecordBinding recordIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    // Each nested binding is registered with setContainedBinding so its pending bindings are
    // carried out together with this one; frameLayout and layout are plain views and are not
    // registered.
    this.cameraStaticMenu = cameraStaticMenu;
    setContainedBinding(this.cameraStaticMenu);
    this.frameLayout = frameLayout;
    this.label = label;
    setContainedBinding(this.label);
    this.layout = layout;
    this.menuImageWrapper = menuImageWrapper;
    setContainedBinding(this.menuImageWrapper);
    this.offline = offline;
    setContainedBinding(this.offline);
    this.privacy = privacy;
    setContainedBinding(this.privacy);
    this.recordIndicator = recordIndicator;
    setContainedBinding(this.recordIndicator);
  }

  public abstract void setViewHolder(@Nullable CameraTileViewHolder viewHolder);

  @Nullable
  public CameraTileViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static CameraTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are passed through unchanged to LayoutInflater-style inflation of
    // camera_tile.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<CameraTileBinding>inflateInternal(inflater, R.layout.camera_tile, root, attachToRoot, component);
  }

  @NonNull
  public static CameraTileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CameraTileBinding>inflateInternal(inflater, R.layout.camera_tile, null, false, component);
  }

  public static CameraTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraTileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of an inflated camera_tile layout.
    return (CameraTileBinding)bind(component, view, R.layout.camera_tile);
  }
}
