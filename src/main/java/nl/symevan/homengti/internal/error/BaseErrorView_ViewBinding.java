/*
 * Connects BaseErrorView's title and description fields to the views with those ids under the
 * given root, after the BaseView part is bound, and clears them on unbind.
 */
package nl.symevan.homengti.internal.error;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class BaseErrorView_ViewBinding extends BaseView_ViewBinding {
  private BaseErrorView target;

  @UiThread
  public BaseErrorView_ViewBinding(BaseErrorView target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseErrorView target = this.target;
    // A second unbind throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;

    // The parent's bindings are released last, after this class's own fields.
    super.unbind();
  }
}
