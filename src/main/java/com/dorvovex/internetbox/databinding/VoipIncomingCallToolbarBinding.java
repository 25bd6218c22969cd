/*
 * Declares the binding type for the incoming-call toolbar layout. It exposes the answer and
 * decline buttons and holds a bindable data context and listener, while the implementing class
 * supplies the setters. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.voip_incoming_call_toolbar, and the overloads without a
 * component fill in DataBindingUtil's default component.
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

public abstract class VoipIncomingCallToolbarBinding extends ViewDataBinding {
  @NonNull
  public final MultiLayerImageButton incomingCallActivityAnswer;

  @NonNull
  public final MultiLayerImageButton incomingCallActivityDecline;

  /**
   * Holds the last data context passed to setDataContext and stays null until one is set. The
   * getter returns it as is.
   */
  @Bindable
  protected VoipCallViewHolder mDataContext;

  /**
   * Holds the listener that receives answer and decline clicks. It may be null, in which case
   * clicks do nothing.
   */
  @Bindable
  protected VoipCallViewHolder.CallViewListener mListener;

  /**
   * _localFieldCount tells the base class how many observed objects the subclass tracks. Both
   * buttons must already be resolved from the view tree before they are stored here.
   */
  protected VoipIncomingCallToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiLayerImageButton incomingCallActivityAnswer,
      MultiLayerImageButton incomingCallActivityDecline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incomingCallActivityAnswer = incomingCallActivityAnswer;
    this.incomingCallActivityDecline = incomingCallActivityDecline;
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
   * With attachToRoot true, the inflated toolbar is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static VoipIncomingCallToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoipIncomingCallToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VoipIncomingCallToolbarBinding>inflateInternal(inflater, R.layout.voip_incoming_call_toolbar, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * to a hierarchy itself.
   */
  @NonNull
  public static VoipIncomingCallToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VoipIncomingCallToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VoipIncomingCallToolbarBinding>inflateInternal(inflater, R.layout.voip_incoming_call_toolbar, null, false, component);
  }

  /**
   * Wraps a view already inflated from voip_incoming_call_toolbar instead of inflating a new one.
   */
  public static VoipIncomingCallToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VoipIncomingCallToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    return (VoipIncomingCallToolbarBinding)bind(component, view, R.layout.voip_incoming_call_toolbar);
  }
}
