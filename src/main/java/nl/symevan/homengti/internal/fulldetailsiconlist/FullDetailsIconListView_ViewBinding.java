/*
 * Butter Knife binding that finds the icon RecyclerView in the fragment's inflated layout and
 * clears it again on unbind.
 */
package nl.symevan.homengti.internal.fulldetailsiconlist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class FullDetailsIconListView_ViewBinding extends BaseView_ViewBinding {
  private FullDetailsIconListView target;

  @UiThread
  public FullDetailsIconListView_ViewBinding(FullDetailsIconListView target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout lacks full_details_icon_list or if that view is not a RecyclerView.
    target.iconsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.full_details_icon_list, "field 'iconsListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FullDetailsIconListView target = this.target;
    // A second unbind finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconsListRecyclerView = null;

    super.unbind();
  }
}
