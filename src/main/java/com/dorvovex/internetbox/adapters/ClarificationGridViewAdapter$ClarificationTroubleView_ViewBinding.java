/*
 * Binds the single troubleshootingMsg text view of a ClarificationTroubleView holder, looking it
 * up by clarification_helper_msg in the item view at construction and nulling it on unbind. The
 * target reference is cleared first, so a repeated unbind fails with IllegalStateException instead
 * of running twice.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ClarificationGridViewAdapter$ClarificationTroubleView_ViewBinding implements Unbinder {
  private ClarificationGridViewAdapter.ClarificationTroubleView target;

  @UiThread
  public ClarificationGridViewAdapter$ClarificationTroubleView_ViewBinding(
      ClarificationGridViewAdapter.ClarificationTroubleView target, View source) {
    this.target = target;

    target.troubleshootingMsg = Utils.findRequiredViewAsType(source, R.id.clarification_helper_msg, "field 'troubleshootingMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClarificationGridViewAdapter.ClarificationTroubleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.troubleshootingMsg = null;
  }
}
