/*
 * Declares the typed binding for the view_voip_call layout, with a bindable VoipCallViewHolder
 * data context. It holds an avatar, caller and call-detail texts, and three included sub-bindings
 * for the incoming-call toolbar, ongoing-call toolbar and number pad. The constructor registers
 * each included binding as contained, so the parent manages it alongside its own views. The static
 * inflate and bind overloads go through ViewDataBinding with the layout id, defaulting the
 * component from DataBindingUtil.
 */
package com.dorvovex.internetbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.voip.VoipCallViewHolder;
import com.weldenor.commonutilityandroid.components.ScalingTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ViewVoipCallBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView avatar;

  @NonNull
  public final ScalingTextView callDetails;

  @NonNull
  public final TextView caller;

  @NonNull
  public final TextView callerType;

  /**
   * Binding of an included layout rather than a plain view, registered with setContainedBinding in
   * the constructor.
   */
  @NonNull
  public final VoipIncomingCallToolbarBinding incomingCallToolbar;

  @NonNull
  public final VoipOngoingCallNumberPadBinding ongoingCallNumberPad;

  @NonNull
  public final VoipOngoingCallToolbarBinding ongoingCallToolbar;

  /**
   * Null until a data context is set on the concrete binding.
   */
  @Bindable
  protected VoipCallViewHolder mDataContext;

  protected ViewVoipCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView avatar, ScalingTextView callDetails, TextView caller, TextView callerType,
      VoipIncomingCallToolbarBinding incomingCallToolbar,
      VoipOngoingCallNumberPadBinding ongoingCallNumberPad,
      VoipOngoingCallToolbarBinding ongoingCallToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.callDetails = callDetails;
    this.caller = caller;
    this.callerType = callerType;
    this.incomingCallToolbar = incomingCallToolbar;
    // Registering right after assignment ties the included binding to this one, so its pending
    // bindings run through this parent; the other two are registered the same way.
    setContainedBinding(this.incomingCallToolbar);
    this.ongoingCallNumberPad = ongoingCallNumberPad;
    setContainedBinding(this.ongoingCallNumberPad);
    this.ongoingCallToolbar = ongoingCallToolbar;
    setContainedBinding(this.ongoingCallToolbar);
  }

  public abstract void setDataContext(@Nullable VoipCallViewHolder dataContext);

  @Nullable
  public VoipCallViewHolder getDataContext() {
    return mDataContext;
  }

  @NonNull
  public static ViewVoipCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVoipCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates with the given component; the overloads without a component pass DataBindingUtil's
    // default.
    return ViewDataBinding.<ViewVoipCallBinding>inflateInternal(inflater, R.layout.view_voip_call, root, attachToRoot, component);
  }

  @NonNull
  public static ViewVoipCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewVoipCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewVoipCallBinding>inflateInternal(inflater, R.layout.view_voip_call, null, false, component);
  }

  public static ViewVoipCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewVoipCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type, so view must be the root of this layout.
    return (ViewVoipCallBinding)bind(component, view, R.layout.view_voip_call);
  }
}
