/*
 * Binds PairingView's pairingLink to a TextView in the inflated layout and clears it again on
 * unbind, with the base binding handling the inherited views.
 */
package nl.symevan.homengti.internal.pairing;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class PairingView_ViewBinding extends BaseView_ViewBinding {

  private PairingView target;

  @UiThread
  public PairingView_ViewBinding(PairingView target, View source) {
    super(target, source);
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the view is missing or has another type.
    target.pairingLink = Utils.findRequiredViewAsType(source, R.id.pairing_link, "field 'pairingLink'", TextView.class);
  }

  @Override public void unbind() {
    PairingView target = this.target;
    // Unbinding works once; a second call throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pairingLink = null;

    super.unbind();
  }
}
