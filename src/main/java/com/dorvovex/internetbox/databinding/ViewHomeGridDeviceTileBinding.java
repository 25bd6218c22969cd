/*
 * Holds typed references to the views of the home-grid device tile layout and one bindable
 * tile-size state. It offers static factories that either inflate that layout or attach to a view
 * that already holds it. A concrete subclass supplies setTileState and the binding logic, while
 * this abstract type only stores the views handed to its constructor and exposes mTileState.
 * Callers first get an instance through inflate or bind, then call setTileState so the subclass
 * can refresh the tile.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.model.DeviceTileSizeState;
import com.dorvovex.internetbox.views.widgets.ExtendedLottieAnimationView;
import com.dorvovex.internetbox.views.widgets.TwoColorBackground;
import com.weldenor.commonutilityandroid.view.SquareRelativeView;
import com.weldenor.commonutilityandroid.view.extended.ExImageView;

public abstract class ViewHomeGridDeviceTileBinding extends ViewDataBinding {
  /**
   * Each view field is final and is assigned once in the constructor from views the caller has
   * already located, so it stays valid for the life of the binding.
   */
  @NonNull
  public final ExtendedLottieAnimationView lottieDeviceAnimatedIconOff;

  @NonNull
  public final ExtendedLottieAnimationView lottieDeviceAnimatedIconOnAndIdle;

  @NonNull
  public final TwoColorBackground viewHomeGridDeviceBackground;

  @NonNull
  public final ImageView viewHomeGridDeviceCheckbox;

  @NonNull
  public final ImageView viewHomeGridDeviceCheckboxBackground;

  @NonNull
  public final TextView viewHomeGridDeviceGroup;

  @NonNull
  public final FrameLayout viewHomeGridDeviceIconWrapper;

  @NonNull
  public final ImageView viewHomeGridDeviceLock;

  @NonNull
  public final ExImageView viewHomeGridDeviceOptions;

  @NonNull
  public final FrameLayout viewHomeGridDeviceParent;

  @NonNull
  public final SquareRelativeView viewHomeGridDeviceSquare;

  @NonNull
  public final TextView viewHomeGridDeviceSubtitle;

  @NonNull
  public final ImageView viewHomeGridDeviceTileIcon;

  @NonNull
  public final LinearLayout viewHomeGridDeviceTitleContainer;

  @NonNull
  public final FrameLayout viewHomeGridDeviceWarning;

  @NonNull
  public final TextView viewHomeNewDeviceTitle;

  @Bindable
  protected DeviceTileSizeState mTileState;

  /**
   * Receives views already found in the inflated layout, in this fixed parameter order;
   * _localFieldCount tells the base class how many observable fields to track.
   */
  protected ViewHomeGridDeviceTileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtendedLottieAnimationView lottieDeviceAnimatedIconOff,
      ExtendedLottieAnimationView lottieDeviceAnimatedIconOnAndIdle,
      TwoColorBackground viewHomeGridDeviceBackground, ImageView viewHomeGridDeviceCheckbox,
      ImageView viewHomeGridDeviceCheckboxBackground, TextView viewHomeGridDeviceGroup,
      FrameLayout viewHomeGridDeviceIconWrapper, ImageView viewHomeGridDeviceLock,
      ExImageView viewHomeGridDeviceOptions, FrameLayout viewHomeGridDeviceParent,
      SquareRelativeView viewHomeGridDeviceSquare, TextView viewHomeGridDeviceSubtitle,
      ImageView viewHomeGridDeviceTileIcon, LinearLayout viewHomeGridDeviceTitleContainer,
      FrameLayout viewHomeGridDeviceWarning, TextView viewHomeNewDeviceTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieDeviceAnimatedIconOff = lottieDeviceAnimatedIconOff;
    this.lottieDeviceAnimatedIconOnAndIdle = lottieDeviceAnimatedIconOnAndIdle;
    this.viewHomeGridDeviceBackground = viewHomeGridDeviceBackground;
    this.viewHomeGridDeviceCheckbox = viewHomeGridDeviceCheckbox;
    this.viewHomeGridDeviceCheckboxBackground = viewHomeGridDeviceCheckboxBackground;
    this.viewHomeGridDeviceGroup = viewHomeGridDeviceGroup;
    this.viewHomeGridDeviceIconWrapper = viewHomeGridDeviceIconWrapper;
    this.viewHomeGridDeviceLock = viewHomeGridDeviceLock;
    this.viewHomeGridDeviceOptions = viewHomeGridDeviceOptions;
    this.viewHomeGridDeviceParent = viewHomeGridDeviceParent;
    this.viewHomeGridDeviceSquare = viewHomeGridDeviceSquare;
    this.viewHomeGridDeviceSubtitle = viewHomeGridDeviceSubtitle;
    this.viewHomeGridDeviceTileIcon = viewHomeGridDeviceTileIcon;
    this.viewHomeGridDeviceTitleContainer = viewHomeGridDeviceTitleContainer;
    this.viewHomeGridDeviceWarning = viewHomeGridDeviceWarning;
    this.viewHomeNewDeviceTitle = viewHomeNewDeviceTitle;
  }

  /**
   * Left to the concrete subclass, which decides how the new state reaches the views; null is
   * accepted.
   */
  public abstract void setTileState(@Nullable DeviceTileSizeState tileState);

  /**
   * Returns the value last stored in mTileState, or null if none has been set.
   */
  @Nullable
  public DeviceTileSizeState getTileState() {
    return mTileState;
  }

  /**
   * Inflates view_home_grid_device_tile with the default binding component; when attachToRoot is
   * true the new layout is added to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ViewHomeGridDeviceTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation but with an explicit component, which is passed unchanged to inflateInternal
   * together with the layout id.
   */
  @NonNull
  @Deprecated
  public static ViewHomeGridDeviceTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHomeGridDeviceTileBinding>inflateInternal(inflater, R.layout.view_home_grid_device_tile, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the tile's root view has no parent and no parent-derived layout
   * parameters until the caller adds it somewhere.
   */
  @NonNull
  public static ViewHomeGridDeviceTileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeGridDeviceTileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHomeGridDeviceTileBinding>inflateInternal(inflater, R.layout.view_home_grid_device_tile, null, false, component);
  }

  /**
   * Binds to a view that already holds this layout, such as one inflated elsewhere, using the
   * default component.
   */
  @NonNull
  public static ViewHomeGridDeviceTileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHomeGridDeviceTileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic ViewDataBinding for the layout id, so the cast narrows it to
    // this tile binding type.
    return (ViewHomeGridDeviceTileBinding)bind(component, view, R.layout.view_home_grid_device_tile);
  }
}
