/*
 * Declares the binding type for the number pad shown during an ongoing call. It exposes a decline
 * button, a hide text and the NumberPadView, and holds a bindable data context and listener whose
 * setters are left to the implementing class. Every inflate and bind overload routes to
 * ViewDataBinding with R.layout.voip_ongoing_call_number_pad, and the overloads without a
 * component supply DataBindingUtil's default component.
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
import com.dorvovex.internetbox.views.voip.NumberPadView;
import com.dorvovex.internetbox.views.voip.VoipCallViewHolder;
import com.weldenor.commonutilityandroid.components.ScalingTextView;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;

public abstract class VoipOngoingCallNumberPadBinding extends ViewDataBinding {
  @NonNull
  public final MultiLayerImageButton ongoingCallActivityNumberpadDecline;

  @NonNull
  public final ScalingTextView ongoingCallActivityNumberpadHide;

  @NonNull
  public final NumberPadView voipNumpad;

  /**
   * Holds the last data context given to setDataContext and stays null until one is set.
   */
  @Bindable
  protected VoipCallViewHolder mDataContext;

  /**
   * Holds the listener for the number pad's actions; it may be null.
   */
  @Bindable
  protected VoipCallViewHolder.CallViewListener mListener;

  /**
   * _localFieldCount is the number of objects the subclass observes. The three views must already
   * be resolved from the view tree.
   */
  protected VoipOngoingCallNumberPadBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultiLayerImageButton ongoingCallActivityNumberpadDecline,
      ScalingTextView ongoingCallActivityNumberpadHide, NumberPadView voipNumpad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ongoingCallActivityNumberpadDecline = ongoingCallActivityNumberpadDecline;
    this.ongoingCallActivityNumberpadHide = ongoingCallActivityNumberpadHide;
    this.voipNumpad = voipNumpad;
  }

  public abstract void setDataContext(@Nullable VoipCallViewHolder dataContext);

  @Nullable
  public VoipCallViewHolder getDataContext() {
    return mDataContext;
  }

  public abstract void setListener(@Nullable VoipCallViewHolder.CallViewListener Listener);

  @Nullable
  public VoipCallViewHolder.CallViewListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the inflated pad is added to root; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static VoipOngoingCallNumberPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoipOngoingCallNumberPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoipOngoingCallNumberPadBinding>inflateInternal(inflater, R.layout.voip_ongoing_call_number_pad, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach the returned root view itself.
   */
  @NonNull
  public static VoipOngoingCallNumberPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoipOngoingCallNumberPadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VoipOngoingCallNumberPadBinding>inflateInternal(inflater, R.layout.voip_ongoing_call_number_pad, null, false, component);
  }

  /**
   * Wraps a view already inflated from voip_ongoing_call_number_pad instead of inflating a new
   * one.
   */
  public static VoipOngoingCallNumberPadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoipOngoingCallNumberPadBinding bind(@NonNull View view, @Nullable Object component) {
    return (VoipOngoingCallNumberPadBinding)bind(component, view, R.layout.voip_ongoing_call_number_pad);
  }
}
