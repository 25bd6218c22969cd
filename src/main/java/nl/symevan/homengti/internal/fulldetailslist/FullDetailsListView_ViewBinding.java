/*
 * Wires the view's RecyclerView field: the constructor lets the base class bind its own views,
 * then finds the view by id and fails if it is missing or of the wrong type. unbind clears the
 * field, then lets the base class clear its own.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class FullDetailsListView_ViewBinding extends BaseView_ViewBinding {
  private FullDetailsListView target;

  @UiThread
  public FullDetailsListView_ViewBinding(FullDetailsListView target, View source) {
    super(target, source);

    this.target = target;

    target.fullDetailsListView = Utils.findRequiredViewAsType(source, R.id.full_details_list, "field 'fullDetailsListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListView target = this.target;
    // A second unbind is rejected because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullDetailsListView = null;

    super.unbind();
  }
}
