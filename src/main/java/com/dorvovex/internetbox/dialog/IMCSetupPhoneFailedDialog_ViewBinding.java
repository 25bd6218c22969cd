/*
 * Extends the WarningDialog binding with the dialog's three step text views, collected into the
 * steps list in step order. Unbinding clears steps first and then lets the parent clear its own
 * fields.
 */
package com.dorvovex.internetbox.dialog;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.HTMLTextView;

public class IMCSetupPhoneFailedDialog_ViewBinding extends WarningDialog_ViewBinding {
  private IMCSetupPhoneFailedDialog target;

  @UiThread
  public IMCSetupPhoneFailedDialog_ViewBinding(IMCSetupPhoneFailedDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMCSetupPhoneFailedDialog_ViewBinding(IMCSetupPhoneFailedDialog target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws on a missing id, so all three views, in order step1 to step3,
    // reach the list.
    target.steps = Utils.listFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.step1, "field 'steps'", HTMLTextView.class),
        Utils.findRequiredViewAsType(source, R.id.step2, "field 'steps'", HTMLTextView.class),
        Utils.findRequiredViewAsType(source, R.id.step3, "field 'steps'", HTMLTextView.class));
  }

  @Override
  public void unbind() {
    IMCSetupPhoneFailedDialog target = this.target;
    // A second unbind throws here, before the parent's unbind is reached.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.steps = null;

    super.unbind();
  }
}
