/*
 * Binds the pairing link view into PairingView after the base class binding, and clears it again
 * on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.pairing;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class PairingView_ViewBinding extends BaseView_ViewBinding {
  private PairingView target;

  public PairingView_ViewBinding(PairingView target, View source) {
    super(target, source);

    this.target = target;

    // Fails if the layout lacks R.id.pairing_link or if that view is not a TextView.
    target.pairingLink = Utils.findRequiredViewAsType(source, R.id.pairing_link, "field 'pairingLink'", TextView.class);
  }

  @Override
  public void unbind() {
    PairingView target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pairingLink = null;

    super.unbind();
  }
}
