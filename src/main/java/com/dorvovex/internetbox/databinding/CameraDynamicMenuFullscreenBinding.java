/*
 * Binding for the camera_dynamic_menu_fullscreen layout. Besides the change-size icon and menu
 * wrapper, it exposes buttons for listen, record, snapshot and talk, plus a toggle button for the
 * siren. A bindable CameraWithMenuViewHolder is attached through the abstract setViewHolder. The
 * static inflate and bind overloads without a component fill in DataBindingUtil's default
 * component and inflate or bind against R.layout.camera_dynamic_menu_fullscreen.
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
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;
import com.weldenor.commonutilityandroid.view.buttons.ToggleMultiLayerImageButton;

public abstract class CameraDynamicMenuFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView changeSizeIcon;

  @NonNull
  public final MultiLayerImageButton listenImage;

  @NonNull
  public final ConstraintLayout menuImageWrapper;

  @NonNull
  public final MultiLayerImageButton recImage;

  /**
   * Unlike the other action buttons, this one is a ToggleMultiLayerImageButton, so it keeps an
   * on/off state.
   */
  @NonNull
  public final ToggleMultiLayerImageButton sirenImage;

  @NonNull
  public final MultiLayerImageButton snapshotImage;

  @NonNull
  public final MultiLayerImageButton talkImage;

  /**
   * Written by a concrete subclass's setViewHolder. getViewHolder returns null until that is
   * called.
   */
  @Bindable
  protected CameraWithMenuViewHolder mViewHolder;

  /**
   * Each view argument is stored in the final field of the same name. Only the component, root and
   * local field count go to ViewDataBinding.
   */
  protected CameraDynamicMenuFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView changeSizeIcon, MultiLayerImageButton listenImage,
      ConstraintLayout menuImageWrapper, MultiLayerImageButton recImage,
      ToggleMultiLayerImageButton sirenImage, MultiLayerImageButton snapshotImage,
      MultiLayerImageButton talkImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeSizeIcon = changeSizeIcon;
    this.listenImage = listenImage;
    this.menuImageWrapper = menuImageWrapper;
    this.recImage = recImage;
    this.sirenImage = sirenImage;
    this.snapshotImage = snapshotImage;
    this.talkImage = talkImage;
  }

  public abstract void setViewHolder(@Nullable CameraWithMenuViewHolder viewHolder);

  @Nullable
  public CameraWithMenuViewHolder getViewHolder() {
    return mViewHolder;
  }

  @NonNull
  public static CameraDynamicMenuFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and forwards to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraDynamicMenuFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the view is attached depends on attachToRoot. The root may be null only when it is
    // false.
    return ViewDataBinding.<CameraDynamicMenuFullscreenBinding>inflateInternal(inflater, R.layout.camera_dynamic_menu_fullscreen, root, attachToRoot, component);
  }

  @NonNull
  public static CameraDynamicMenuFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CameraDynamicMenuFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy.
    return ViewDataBinding.<CameraDynamicMenuFullscreenBinding>inflateInternal(inflater, R.layout.camera_dynamic_menu_fullscreen, null, false, component);
  }

  public static CameraDynamicMenuFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CameraDynamicMenuFullscreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view came from the camera_dynamic_menu_fullscreen layout.
    return (CameraDynamicMenuFullscreenBinding)bind(component, view, R.layout.camera_dynamic_menu_fullscreen);
  }
}
