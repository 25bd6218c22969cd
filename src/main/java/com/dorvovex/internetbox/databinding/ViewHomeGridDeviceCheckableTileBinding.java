/*
 * Binds the checkable device tile layout. It exposes the square parent view and an overlay view,
 * and carries a DeviceTileSizeState as its tileState variable instead of a data context. A
 * subclass implements setTileState, while getTileState reads the shared field. The inflate methods
 * build the view tree from view_home_grid_device_checkable_tile. The bind methods wrap an existing
 * view, and the overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads, which call ViewDataBinding.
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
import com.dorvovex.internetbox.model.DeviceTileSizeState;
import com.weldenor.commonutilityandroid.view.SquareRelativeView;

public abstract class ViewHomeGridDeviceCheckableTileBinding extends ViewDataBinding {
  @NonNull
  public final SquareRelativeView viewHomeGridCheckableDeviceParent;

  @NonNull
  public final View viewHomeGridDeviceOverlay;

  /**
   * Backing field for getTileState. It is written only by the subclass's setTileState, so it stays
   * null until that setter is called.
   */
  @Bindable
  protected DeviceTileSizeState mTileState;

  /**
   * Stores the square parent and the overlay that the subclass located. The local field count lets
   * ViewDataBinding track the observable tileState.
   */
  protected ViewHomeGridDeviceCheckableTileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SquareRelativeView viewHomeGridCheckableDeviceParent,
      View viewHomeGridDeviceOverlay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewHomeGridCheckableDeviceParent = viewHomeGridCheckableDeviceParent;
    this.viewHomeGridDeviceOverlay = viewHomeGridDeviceOverlay;
  }

  public abstract void setTileState(@Nullable DeviceTileSizeState tileState);

  @Nullable
  public DeviceTileSizeState getTileState() {
    return mTileState;
  }

  @NonNull
  public static ViewHomeGridDeviceCheckableTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeGridDeviceCheckableTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tile tree is added to root. A null root makes attachToRoot
    // have no effect.
    return ViewDataBinding.<ViewHomeGridDeviceCheckableTileBinding>inflateInternal(inflater, R.layout.view_home_grid_device_checkable_tile, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHomeGridDeviceCheckableTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHomeGridDeviceCheckableTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the tree is detached and lacks parent layout
    // parameters.
    return ViewDataBinding.<ViewHomeGridDeviceCheckableTileBinding>inflateInternal(inflater, R.layout.view_home_grid_device_checkable_tile, null, false, component);
  }

  public static ViewHomeGridDeviceCheckableTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHomeGridDeviceCheckableTileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from view_home_grid_device_checkable_tile.
    return (ViewHomeGridDeviceCheckableTileBinding)bind(component, view, R.layout.view_home_grid_device_checkable_tile);
  }
}
