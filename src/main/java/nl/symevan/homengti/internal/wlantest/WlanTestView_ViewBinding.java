/*
 * Binds the list view of the WLAN test screen. After the base binding runs, the constructor stores
 * the required recycler view on the view. unbind clears it before handing off to the base unbind,
 * and it throws if it is called twice.
 */
package nl.symevan.homengti.internal.wlantest;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class WlanTestView_ViewBinding extends BaseView_ViewBinding {
  private WlanTestView target;

  @UiThread
  public WlanTestView_ViewBinding(WlanTestView target, View source) {
    super(target, source);

    this.target = target;

    target.wlanTestListView = Utils.findRequiredViewAsType(source, R.id.wlan_test_list, "field 'wlanTestListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    WlanTestView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wlanTestListView = null;

    super.unbind();
  }
}
