/*
 * Binds and clears the single troubleshootingView field of a TroubleshootingHolder. The
 * one-argument constructor searches the holder itself for the view.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class TroubleshootingHolder_ViewBinding implements Unbinder {
  private TroubleshootingHolder target;

  @UiThread
  public TroubleshootingHolder_ViewBinding(TroubleshootingHolder target) {
    this(target, target);
  }

  @UiThread
  public TroubleshootingHolder_ViewBinding(TroubleshootingHolder target, View source) {
    this.target = target;

    // Fails if R.id.troubleshooting is absent or is not a TroubleshootingView; the quoted field
    // name appears in the error message.
    target.troubleshootingView = Utils.findRequiredViewAsType(source, R.id.troubleshooting, "field 'troubleshootingView'", TroubleshootingView.class);
  }

  @Override
  public void unbind() {
    TroubleshootingHolder target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.troubleshootingView = null;
  }
}
