/*
 * Binds VoipNumberPadView's five view fields to the views with matching ids under a source view,
 * and nulls them again on unbind. Each lookup is required and typed, so a missing id or wrong view
 * class fails with a message naming the field.
 */
package com.dorvovex.internetbox.views.voip;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.weldenor.commonutilityandroid.view.buttons.AbstractMultiLayerImageButton;

public class VoipNumberPadView_ViewBinding implements Unbinder {
  private VoipNumberPadView target;

  /**
   * Uses the target as its own source, for a view whose bound children sit in its own hierarchy.
   */
  public VoipNumberPadView_ViewBinding(VoipNumberPadView target) {
    this(target, target);
  }

  public VoipNumberPadView_ViewBinding(VoipNumberPadView target, View source) {
    this.target = target;

    target.numberInput = Utils.findRequiredViewAsType(source, R.id.view_voip_number_pad_input, "field 'numberInput'", TextView.class);
    target.addStargateNumber = Utils.findRequiredViewAsType(source, R.id.view_voip_number_pad_add_contact, "field 'addStargateNumber'", ImageView.class);
    target.clearNumber = Utils.findRequiredViewAsType(source, R.id.view_voip_number_pad_clear, "field 'clearNumber'", ImageView.class);
    target.callButton = Utils.findRequiredViewAsType(source, R.id.view_voip_number_pad_call, "field 'callButton'", AbstractMultiLayerImageButton.class);
    target.numberPadView = Utils.findRequiredViewAsType(source, R.id.voip_numpad, "field 'numberPadView'", NumberPadView.class);
  }

  @Override
  public void unbind() {
    VoipNumberPadView target = this.target;
    // target is nulled after the first unbind, so a second call throws. Clearing the fields drops
    // the view's references to its children.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numberInput = null;
    target.addStargateNumber = null;
    target.clearNumber = null;
    target.callButton = null;
    target.numberPadView = null;
  }
}
