/*
 * Binds the four views of an InstallationCompleteView to its layout and releases them again, on
 * top of the base view's own bindings.
 */
package nl.symevan.homengti.internal.installationcomplete;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class InstallationCompleteView_ViewBinding extends BaseView_ViewBinding {
  private InstallationCompleteView target;

  @UiThread
  public InstallationCompleteView_ViewBinding(InstallationCompleteView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view found has a different
    // type, so a layout change that drops one of these ids fails at bind time.
    target.installationCompleteLink = Utils.findRequiredViewAsType(source, R.id.installation_complete_link, "field 'installationCompleteLink'", TextView.class);
    target.deviceName = Utils.findRequiredViewAsType(source, R.id.device_details_name_text, "field 'deviceName'", TextView.class);
    target.deviceNameTitle = Utils.findRequiredViewAsType(source, R.id.device_details_name_title, "field 'deviceNameTitle'", TextView.class);
    target.changeNameLayout = Utils.findRequiredViewAsType(source, R.id.installation_complete_name, "field 'changeNameLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InstallationCompleteView target = this.target;
    // A second unbind fails here because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.installationCompleteLink = null;
    target.deviceName = null;
    target.deviceNameTitle = null;
    target.changeNameLayout = null;

    super.unbind();
  }
}
