/*
 * Binds PlacingTipsView's text field on top of the base bindings. The constructor looks up
 * R.id.placing_tips_text in the source view and assigns it as a TextView. unbind clears that
 * field, then lets the base clear its own.
 */
package nl.symevan.homengti.internal.placingtips;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class PlacingTipsView_ViewBinding extends BaseView_ViewBinding {
  private PlacingTipsView target;

  @UiThread
  public PlacingTipsView_ViewBinding(PlacingTipsView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or not a TextView, and the quoted field
    // name appears in that error.
    target.placingTipsText =
        Utils.findRequiredViewAsType(source, R.id.placing_tips_text, "field 'placingTipsText'", TextView.class);
  }

  @Override
  public void unbind() {
    PlacingTipsView target = this.target;
    // Nulling target marks the bindings as cleared, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placingTipsText = null;

    super.unbind();
  }
}
