/*
 * Looks up the direction and signal TextViews for a DirectionHolder in the given row view, and
 * clears both fields on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BoosterReceptionDirectionModel$DirectionHolder_ViewBinding implements Unbinder {
  private BoosterReceptionDirectionModel.DirectionHolder target;

  public BoosterReceptionDirectionModel$DirectionHolder_ViewBinding(
      BoosterReceptionDirectionModel.DirectionHolder target, View source) {
    this.target = target;

    // Binding fails immediately if the item layout lacks R.id.direction or R.id.signal, or holds a
    // view of another type under either id.
    target.directionTextView = Utils.findRequiredViewAsType(source, R.id.direction, "field 'directionTextView'", TextView.class);
    target.signalTextView = Utils.findRequiredViewAsType(source, R.id.signal, "field 'signalTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    BoosterReceptionDirectionModel.DirectionHolder target = this.target;
    // target is cleared first, so any later unbind call throws instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.directionTextView = null;
    target.signalTextView = null;
  }
}
