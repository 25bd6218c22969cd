/*
 * Binds the range view's description text view from the inflated layout after the base binding,
 * and releases it on unbind. A missing id or wrong view type makes findRequiredViewAsType throw.
 */
package nl.symevan.homengti.internal.wlantestsuggestions;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.BaseView_ViewBinding;

public class WlanTestSuggestionWlanRangeView_ViewBinding extends BaseView_ViewBinding {
  private WlanTestSuggestionWlanRangeView target;

  @UiThread
  public WlanTestSuggestionWlanRangeView_ViewBinding(WlanTestSuggestionWlanRangeView target,
      View source) {
    super(target, source);

    this.target = target;

    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.wlan_test_wlan_range_text, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    WlanTestSuggestionWlanRangeView target = this.target;
    // The first unbind nulls target, so calling unbind again throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionTextView = null;

    super.unbind();
  }
}
