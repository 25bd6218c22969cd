/*
 * Fills the pager and dots views of a FullDeviceListRecommendationsEpoxyModel.Holder from an
 * inflated row, and clears them again through unbind.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;

public class FullDeviceListRecommendationsEpoxyModel$Holder_ViewBinding implements Unbinder {
  private FullDeviceListRecommendationsEpoxyModel.Holder target;

  @UiThread
  public FullDeviceListRecommendationsEpoxyModel$Holder_ViewBinding(FullDeviceListRecommendationsEpoxyModel.Holder target, View source) {
    this.target = target;

    // Both lookups are required. A missing view, or one of another type, fails here with the field
    // name in the message.
    target.pager = Utils.findRequiredViewAsType(source, R.id.tab_pager, "field 'pager'", RecommendationCardPager.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.widget_dots, "field 'dotsIndicator'", WidgetDotsIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of passing silently.
    FullDeviceListRecommendationsEpoxyModel.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.dotsIndicator = null;
  }
}
