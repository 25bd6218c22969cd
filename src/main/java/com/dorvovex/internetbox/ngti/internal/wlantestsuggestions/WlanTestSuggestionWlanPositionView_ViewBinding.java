/*
 * Binds the two text views of a WlanTestSuggestionWlanPositionView to its layout and clears them
 * on unbind, letting the base binding handle its own fields first on bind and last on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestsuggestions;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class WlanTestSuggestionWlanPositionView_ViewBinding extends BaseView_ViewBinding {
  private WlanTestSuggestionWlanPositionView target;

  public WlanTestSuggestionWlanPositionView_ViewBinding(
      WlanTestSuggestionWlanPositionView target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, so a layout mismatch fails here and not later on first use.
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_wlan_position_text, "field 'descriptionTextView'", TextView.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_wlan_position_tip, "field 'tipTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WlanTestSuggestionWlanPositionView target = this.target;
    // A second unbind throws, because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;
    target.tipTextView = null;

    super.unbind();
  }
}
