/*
 * Attaches a VHSpeedTestRecommendation's card pager and dots indicator to views found under a
 * given root, and clears them again on unbind. The constructor must run before the holder reads
 * either field, and unbind may run only once.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.dorvovex.internetbox.views.widgets.tab.RecommendationCardPager;

public class VHSpeedTestRecommendation_ViewBinding implements Unbinder {
  private VHSpeedTestRecommendation target;

  public VHSpeedTestRecommendation_ViewBinding(VHSpeedTestRecommendation target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view has another type,
    // so a layout without these ids fails here at construction.
    target.cardPager = Utils.findRequiredViewAsType(source, R.id.tab_pager, "field 'cardPager'", RecommendationCardPager.class);
    target.dotsIndicator = Utils.findRequiredViewAsType(source, R.id.widget_dots, "field 'dotsIndicator'", WidgetDotsIndicator.class);
  }

  @Override
  public void unbind() {
    VHSpeedTestRecommendation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardPager = null;
    target.dotsIndicator = null;
  }
}
