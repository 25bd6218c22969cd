/*
 * Attaches the three views of a FullDetailsMore holder from a root view and detaches them again.
 * The constructor finds each view by id and casts it to its expected type. unbind clears the
 * stored target first and then nulls the holder's fields, so each binding can be cleared only
 * once.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class FullDetailsListMoreEpoxyModel$FullDetailsMore_ViewBinding implements Unbinder {
  private FullDetailsListMoreEpoxyModel.FullDetailsMore target;

  @UiThread
  public FullDetailsListMoreEpoxyModel$FullDetailsMore_ViewBinding(
      FullDetailsListMoreEpoxyModel.FullDetailsMore target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once if the id is absent from source or the view has another
    // type, so a layout change shows up at bind time rather than as a later null.
    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_details_more, "field 'rowView'", ConstraintLayout.class);
    target.detailsTitleView = Utils.findRequiredViewAsType(source, R.id.full_details_more_title, "field 'detailsTitleView'", TextView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.full_details_more_text, "field 'detailsTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FullDetailsListMoreEpoxyModel.FullDetailsMore target = this.target;
    // A second unbind finds target already null and throws, which exposes double-unbind calls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.detailsTitleView = null;
    target.detailsTextView = null;
  }
}
