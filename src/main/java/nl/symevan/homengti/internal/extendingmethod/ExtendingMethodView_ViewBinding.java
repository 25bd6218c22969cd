/*
 * Binds the extending-method link under the given root to ExtendingMethodView's field after the
 * BaseView part is bound, and undoes this on unbind.
 */
package nl.symevan.homengti.internal.extendingmethod;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class ExtendingMethodView_ViewBinding extends BaseView_ViewBinding {
  private ExtendingMethodView target;

  @UiThread
  public ExtendingMethodView_ViewBinding(ExtendingMethodView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the layout has no view with this id or when that view is
    // not a TextView, and its error names the field.
    target.extendingMethodLink = Utils.findRequiredViewAsType(source, R.id.extending_method_link, "field 'extendingMethodLink'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtendingMethodView target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.extendingMethodLink = null;

    super.unbind();
  }
}
