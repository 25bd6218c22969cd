/*
 * Data-binding model for the call screen. inflateYourself inflates the layout, makes this object
 * the data context of the root and its three toolbars, and hands out the listeners; it must run
 * before any update method, since they all use mBinding. The incoming, number-pad and ringtest
 * flags drive derived bindable states that the setters announce by numeric property id. The
 * remaining methods push the avatar, caller text, status and mute/speaker colours straight into
 * views, and they switch the caller's top margin between a long and a short value scaled by the
 * root layout's scale.
 */
package com.dorvovex.internetbox.views.voip;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.databinding.ViewVoipCallBinding;
import com.dorvovex.internetboxvoiplibrary.CallInterface;
import com.weldenor.commonutilityandroid.app.AppHolder;
import com.weldenor.commonutilityandroid.components.ScalingRelativeLayout;
import com.weldenor.commonutilityandroid.log.Log;
import com.weldenor.commonutilityandroid.utils.TextViewUtils;
import com.weldenor.commonutilityandroid.view.buttons.AbstractMultiLayerImageButton;
import com.weldenor.commonutilityandroid.view.buttons.MultiLayerImageButton;

public class VoipCallViewHolder extends BaseObservable {

  /**
   * Unscaled margin values; setCallerMargin multiplies them by the root layout's scale.
   */
  private static final int CALLER_MARGIN_SHORT = 5;
  private static final int CALLER_MARGIN_LONG = 40;

  private boolean isIncomingOn;
  private boolean isNumberPadOn;
  private boolean isRingtest;

  private ViewVoipCallBinding mBinding;

  public interface CallViewListener {
    void onMute();
    void onSpeaker();
    void onNumberPad();
    void onAnswer();
    void onDecline();
    void onBackToCall();
  }

  public View inflateYourself(Context context, CallViewListener listener, NumberPadView.OnNumpadListener numpadListener) {
    LayoutInflater inflater = LayoutInflater.from(context);
    mBinding = ViewVoipCallBinding.inflate(inflater);
    mBinding.setDataContext(this);
    mBinding.ongoingCallToolbar.setListener(listener);
    mBinding.ongoingCallToolbar.setDataContext(this);
    mBinding.incomingCallToolbar.setListener(listener);
    mBinding.incomingCallToolbar.setDataContext(this);
    mBinding.ongoingCallNumberPad.setListener(listener);
    mBinding.ongoingCallNumberPad.setDataContext(this);
    mBinding.ongoingCallNumberPad.voipNumpad.setOnNumpadListener(numpadListener);
    return mBinding.getRoot();
  }

  @Bindable
  public boolean isIncomingOn() {
    return isIncomingOn;
  }

  public void setIncomingOn(boolean isIncomingOn) {
    // The margin is reset to the long value whether incoming is being turned on or off.
    setCallerMargin(CALLER_MARGIN_LONG);
    this.isIncomingOn = isIncomingOn;
    // These numeric ids must stay in step with the generated binding ids of the getters whose
    // result depends on isIncomingOn.
    notifyPropertyChanged(14);
    notifyPropertyChanged(15);
    notifyPropertyChanged(28);
    notifyPropertyChanged(29);
  }

  @Bindable
  public boolean isOngoingWithNumberPadOn() {
    return !isIncomingOn && isNumberPadOn;
  }

  @Bindable
  public boolean isOngoingWithoutNumberPadOn() {
    return !isIncomingOn && !isNumberPadOn;
  }

  public void setNumberPadOn(boolean numberPadOn) {
    isNumberPadOn = numberPadOn;
    notifyPropertyChanged(28);
    notifyPropertyChanged(29);
    // Turning the pad on hides the avatar and shortens the margin, but turning it off does not
    // show the avatar again; a later updateAvatar call does that.
    if (isNumberPadOn) {
      mBinding.avatar.setVisibility(View.GONE);
      setCallerMarginShort();
    }
  }

  @Bindable
  public boolean isRingtest() {
    return isRingtest;
  }

  @Bindable
  public boolean isIncomingWithoutRingtest() {
    return isIncomingOn && !isRingtest;
  }

  public void setRingtest(boolean isRingtest) {
    this.isRingtest = isRingtest;
    notifyPropertyChanged(34);
    notifyPropertyChanged(15);
  }

  public void updateAvatar(Bitmap avatar) {
    // The avatar stays hidden with a null bitmap or while the number pad is shown during a call,
    // which keeps the pad view unobstructed.
    if (avatar == null || isOngoingWithNumberPadOn()) {
      mBinding.avatar.setVisibility(View.GONE);
    } else {
      mBinding.avatar.setVisibility(View.VISIBLE);
      mBinding.avatar.setImageBitmap(avatar);
      setCallerMarginShort();
    }
  }

  public void updateMuteState(boolean isMicOn) {
    updateButtonState(mBinding.ongoingCallToolbar.ongoingCallActivityMuteButton, isMicOn);
  }

  public void updateSpeakerState(boolean isSpeakerOn) {
    updateButtonState(mBinding.ongoingCallToolbar.ongoingCallActivitySpeakerButton, isSpeakerOn);
  }

  private void updateButtonState(MultiLayerImageButton button, boolean isOn) {
    if (button != null) {
      // The colours swap when on: a navy background with a white icon, versus a white background
      // with a navy icon when off.
      int backgroundColorId = isOn ? R.color.navy_blue : R.color.white;
      int iconColorId = isOn ? R.color.white : R.color.navy_blue;
      button.setLayer(AbstractMultiLayerImageButton.LayerLevel.BOTTOM, null, backgroundColorId, backgroundColorId, null)
          .setLayer(AbstractMultiLayerImageButton.LayerLevel.MIDDLE, null, iconColorId, iconColorId, null)
          .reload();
    }
  }

  private void setCallerMarginShort() {
    setCallerMargin(CALLER_MARGIN_SHORT);
  }

  private void setCallerMargin(int srcDpsValue) {
    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.caller.getLayoutParams();
    int margin = layoutParams.topMargin;
    float scale = ((ScalingRelativeLayout)(mBinding.getRoot())).getScale();
    // A zero scale is treated as 1 so the margin is never collapsed; for example, scale 1.5 gives
    // 40→60 and 5→7 (7.5 truncated).
    scale = scale != 0 ? scale : 1;
    float desiredMargin = srcDpsValue * scale;
    if (margin != (int) desiredMargin) {
      layoutParams.topMargin = (int) desiredMargin;
    }
    // Reassigning the params makes the view request a new layout, even when the margin is
    // unchanged.
    mBinding.caller.setLayoutParams(layoutParams);
  }

  public void updateCallerInfo(String callerInfo, String label) {
    // Ends of names are ellipsized, while updateNumberInput cuts from the start so that the latest
    // digits stay visible.
    mBinding.caller.setEllipsize(TextUtils.TruncateAt.END);
    if (label == null) {
      mBinding.callerType.setVisibility(View.GONE);
    } else {
      mBinding.callerType.setText(label);
      mBinding.callerType.setVisibility(View.VISIBLE);
    }
    TextViewUtils.setTextAndAutoresize(mBinding.caller, callerInfo);
  }

  public void updateStatusText(CallInterface.CallStatus status) {
    if (status != null) {
      String statusText = "";
      // A text id of 0 or less yields an empty string, which clears the details line.
      if (status.getTextId() > 0) {
        statusText = AppHolder.getString(status.getTextId());
      }
      updateCallDetails(statusText);
    }
  }

  public void updateCallDetails(CharSequence text) {
    Log.d(this, "details:", text);
    // A null value leaves the previous details text in place.
    if (text != null) {
      mBinding.callDetails.setText(text);
    }
  }

  public void updateNumberInput(String number, boolean isCallInProgress) {
    mBinding.caller.setEllipsize(TextUtils.TruncateAt.START);
    mBinding.caller.setText(number);
    // Typing a number outside a call also clears the details line.
    if (!isCallInProgress) {
      mBinding.callDetails.setText("");
    }
    setCallerMarginShort();
  }

}
