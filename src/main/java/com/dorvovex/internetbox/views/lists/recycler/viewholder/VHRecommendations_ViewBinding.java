/*
 * Connects a VHRecommendations holder to its item view by looking up the card pager and dots
 * widget and storing them in the holder's fields. unbind clears them again. No listeners are
 * attached here, so unbinding only drops references.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;

public class VHRecommendations_ViewBinding implements Unbinder {
  private VHRecommendations target;

  @UiThread
  public VHRecommendations_ViewBinding(VHRecommendations target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_pager, "field 'viewPager'", RecommendationCardPager.class);
    target.widgetDotsIndicator = Utils.findRequiredViewAsType(source, R.id.widget_dots, "field 'widgetDotsIndicator'", WidgetDotsIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VHRecommendations target = this.target;
    // target is cleared on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.widgetDotsIndicator = null;
  }
}
