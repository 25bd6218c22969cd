/*
 * Declares the typed handle for the camera_static_menu layout. Its final view fields are
 * listenImage, recImage, snapshotImage and talkImage as MultiLayerImageButton, sirenImage as
 * ToggleMultiLayerImageButton, and menuImageWrapper as a ConstraintLayout. It also holds a
 * bindable CameraWithMenuViewHolder slot. Callers obtain an instance through the static inflate
 * and bind methods. These pass R.layout.camera_static_menu to ViewDataBinding and use the default
 * binding component when none is supplied. The constructor fixes the six view references, while
 * the holder is set through the abstract setViewHolder and read back with getViewHolder.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.weldenor.camerastreamlibrary.viewholders.CameraWithMenuViewHolder;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;
import com.weldenor.commonutilityandroid.view.buttons.ToggleMultiLayerImageButton;

public abstract class CameraStaticMenuBinding extends ViewDataBinding {
  @NonNull
  public final MultiLayerImageButton listenImage;

  @NonNull
  public final ConstraintLayout menuImageWrapper;

  @NonNull
  public final MultiLayerImageButton recImage;

  @NonNull
  public final ToggleMultiLayerImageButton sirenImage;

  @NonNull
  public final MultiLayerImageButton snapshotImage;

  @NonNull
  public final MultiLayerImageButton talkImage;

  /**
   * Null until a subclass's setViewHolder stores a holder; getViewHolder returns it unchanged.
   */
  @Bindable
  protected CameraWithMenuViewHolder mViewHolder;

  protected CameraStaticMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiLayerImageButton listenImage, ConstraintLayout menuImageWrapper,
      MultiLayerImageButton recImage, ToggleMultiLayerImageButton sirenImage,
      MultiLayerImageButton snapshotImage, MultiLayerImageButton talkImage) {
    // _localFieldCount is passed straight to ViewDataBinding and sets how many observed-field
    // slots a subclass may register.
    super(_bindingComponent, _root, _localFieldCount);
    this.listenImage = listenImage;
    this.menuImageWrapper = menuImageWrapper;
    this.recImage = recImage;
    this.sirenImage = sirenImage;
    this.snapshotImage = snapshotImage;
    this.talkImage = talkImage;
  }

  /**
   * The only way this class lets callers change the holder; what a new holder does to the buttons
   * is up to the implementing subclass.
   */
  public abstract void setViewHolder(@Nullable CameraWithMenuViewHolder viewHolder);

  @Nullable
  public CameraWithMenuViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static CameraStaticMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the four-argument form, so both give the same
    // result.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraStaticMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The deprecated form lets a caller pass its own component object instead of the default one.
    return ViewDataBinding.<CameraStaticMenuBinding>inflateInternal(inflater, R.layout.camera_static_menu, root, attachToRoot, component);
  }

  @NonNull
  public static CameraStaticMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraStaticMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the view detached, with no parent layout
    // params applied.
    return ViewDataBinding.<CameraStaticMenuBinding>inflateInternal(inflater, R.layout.camera_static_menu, null, false, component);
  }

  public static CameraStaticMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraStaticMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the binding returned for this view and layout id is a
    // CameraStaticMenuBinding.
    return (CameraStaticMenuBinding)bind(component, view, R.layout.camera_static_menu);
  }
}
