/*
 * Connects an UnpairHolder to its view: the constructor finds the unpair button in the source view
 * and stores it on the holder, and unbind clears that field. unbind works once, and a second call
 * throws IllegalStateException.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class UnpairModel$UnpairHolder_ViewBinding implements Unbinder {
  private UnpairModel.UnpairHolder target;

  public UnpairModel$UnpairHolder_ViewBinding(UnpairModel.UnpairHolder target, View source) {
    this.target = target;

    // Throws if the id is missing from source or the view found is not a Button.
    target.unpairButton = Utils.findRequiredViewAsType(source, R.id.device_details_unpair_button, "field 'unpairButton'", Button.class);
  }

  @Override
  public void unbind() {
    UnpairModel.UnpairHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.unpairButton = null;
  }
}
