/*
 * Binds the position view's two text views from the inflated layout after the base binding runs,
 * and clears them on unbind. Utils.findRequiredViewAsType throws if an id is absent or the view is
 * not a TextView.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class WlanTestSuggestionWlanPositionView_ViewBinding extends BaseView_ViewBinding {
  private WlanTestSuggestionWlanPositionView target;

  @UiThread
  public WlanTestSuggestionWlanPositionView_ViewBinding(
      WlanTestSuggestionWlanPositionView target, View source) {
    super(target, source);

    this.target = target;

    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_wlan_position_text, "field 'descriptionTextView'", TextView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_wlan_position_tip, "field 'tipTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WlanTestSuggestionWlanPositionView target = this.target;
    // Target is nulled on the first unbind, so a second call throws here. Clearing the fields
    // stops the fragment holding detached widgets.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;
    target.tipTextView = null;

    super.unbind();
  }
}
