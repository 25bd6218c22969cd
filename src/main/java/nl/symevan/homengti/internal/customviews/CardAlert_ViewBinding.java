/*
 * ButterKnife binder for CardAlert: the constructor looks up the three child views by id in the
 * source view and assigns them to the card's fields, failing if any is missing, and unbind clears
 * them again.
 */
package nl.symevan.homengti.internal.customviews;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class CardAlert_ViewBinding implements Unbinder {
  private CardAlert target;

  @UiThread
  public CardAlert_ViewBinding(CardAlert target) {
    // Uses the card itself as the view to search.
    this(target, target);
  }

  @UiThread
  public CardAlert_ViewBinding(CardAlert target, View source) {
    this.target = target;

    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.connection_test_alert_title, "field 'titleTextView'", TextView.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.connection_test_alert_desc, "field 'descriptionTextView'", TextView.class);
    target.borderView = Utils.findRequiredView(source, R.id.connection_test_border, "field 'borderView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardAlert target = this.target;
    // unbind may run only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.descriptionTextView = null;
    target.borderView = null;
  }
}
