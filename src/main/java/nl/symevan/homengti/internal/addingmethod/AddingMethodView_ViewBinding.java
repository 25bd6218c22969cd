/*
 * Butter Knife binding that runs the base bindings, then looks up the adding-method link TextView
 * in the source view and stores it on the target; unbind clears that field before the base unbind.
 */
package nl.symevan.homengti.internal.addingmethod;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class AddingMethodView_ViewBinding extends BaseView_ViewBinding {
  private AddingMethodView target;

  @UiThread
  public AddingMethodView_ViewBinding(AddingMethodView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the view is missing or of the wrong type; the quoted field name appears in that
    // error.
    target.addingMethodLink = Utils.findRequiredViewAsType(source, R.id.adding_method_link, "field 'addingMethodLink'", TextView.class);
  }

  @Override
  public void unbind() {
    AddingMethodView target = this.target;
    // Target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addingMethodLink = null;

    super.unbind();
  }
}
