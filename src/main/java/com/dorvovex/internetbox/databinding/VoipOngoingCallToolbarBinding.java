/*
 * Declares the binding for the ongoing-call toolbar, made of four MultiLayerImageButton views from
 * voip_ongoing_call_toolbar and two bindable values: the VoipCallViewHolder data context and its
 * CallViewListener. Subclasses implement the two setters. The static inflate and bind methods all
 * end in ViewDataBinding.inflateInternal or bind with R.layout.voip_ongoing_call_toolbar, and
 * return the result cast to this type.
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
import com.dorvovex.internetbox.views.voip.VoipCallViewHolder;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;

/**
 * Abstract so that the setters, which must also mark the binding dirty, come from a subclass.
 */
public abstract class VoipOngoingCallToolbarBinding extends ViewDataBinding {
  @NonNull
  public final MultiLayerImageButton ongoingCallActivityDecline;

  @NonNull
  public final MultiLayerImageButton ongoingCallActivityMuteButton;

  @NonNull
  public final MultiLayerImageButton ongoingCallActivityNumpadButton;

  @NonNull
  public final MultiLayerImageButton ongoingCallActivitySpeakerButton;

  /**
   * Only the subclass setters write these fields; the getters below return the stored value as is,
   * which may be null.
   */
  @Bindable
  protected VoipCallViewHolder mDataContext;

  @Bindable
  protected VoipCallViewHolder.CallViewListener mListener;

  protected VoipOngoingCallToolbarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiLayerImageButton ongoingCallActivityDecline,
      MultiLayerImageButton ongoingCallActivityMuteButton,
      MultiLayerImageButton ongoingCallActivityNumpadButton,
      MultiLayerImageButton ongoingCallActivitySpeakerButton) {
    // _localFieldCount tells the base class how many observable fields the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    // Each button reference is final and assigned only here, so it stays fixed for the life of the
    // binding.
    this.ongoingCallActivityDecline = ongoingCallActivityDecline;
    this.ongoingCallActivityMuteButton = ongoingCallActivityMuteButton;
    this.ongoingCallActivityNumpadButton = ongoingCallActivityNumpadButton;
    this.ongoingCallActivitySpeakerButton = ongoingCallActivitySpeakerButton;
  }

  public abstract void setDataContext(@Nullable VoipCallViewHolder dataContext);

  @Nullable
  public VoipCallViewHolder getDataContext() {
    return mDataContext;
  }

  public abstract void setListener(@Nullable VoipCallViewHolder.CallViewListener listener);

  @Nullable
  public VoipCallViewHolder.CallViewListener getListener() {
    return mListener;
  }

  @NonNull
  public static VoipOngoingCallToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Every overload without a component argument uses DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoipOngoingCallToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed through unchanged together with this layout's resource id.
    return ViewDataBinding.<VoipOngoingCallToolbarBinding>inflateInternal(inflater, R.layout.voip_ongoing_call_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static VoipOngoingCallToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VoipOngoingCallToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller must add the returned root
    // view to a parent itself.
    return ViewDataBinding.<VoipOngoingCallToolbarBinding>inflateInternal(inflater, R.layout.voip_ongoing_call_toolbar, null, false, component);
  }

  public static VoipOngoingCallToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoipOngoingCallToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must belong to the voip_ongoing_call_toolbar
    // layout.
    return (VoipOngoingCallToolbarBinding)bind(component, view, R.layout.voip_ongoing_call_toolbar);
  }
}
