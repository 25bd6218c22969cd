/*
 * Binder for VHCameraLiveFeed. It looks up the container, pager, dots indicator and separator and
 * writes them into the holder. It also registers a page change listener on the pager that forwards
 * only page selections to viewPagerOnPageChange. The pager and that listener are kept so that
 * unbind can remove exactly the listener it added.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;
import com.weldenor.homeapi.R;

public class VHCameraLiveFeed_ViewBinding implements Unbinder {
  private VHCameraLiveFeed target;

  /**
   * The pager view as found here, so unbind can reach it after the holder's viewPager field is
   * nulled.
   */
  private View viewPagerView;

  /**
   * Kept so removal in unbind uses the same instance that was added; a new instance would not
   * match.
   */
  private ViewPager.OnPageChangeListener viewPagerOnPageChangeListener;

  public VHCameraLiveFeed_ViewBinding(final VHCameraLiveFeed target, View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.dorvovex.internetbox.dev.R.id.tab_pager, "field 'viewPager' and method 'viewPagerOnPageChange'");
    target.viewPager = Utils.castView(view, com.dorvovex.internetbox.dev.R.id.tab_pager, "field 'viewPager'", TabViewPager.class);
    // The same view serves as the viewPager field and as the source of page change events.
    viewPagerView = view;
    // Scroll state and scroll offset callbacks are ignored; only onPageSelected reaches the
    // holder.
    viewPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int p0) {
      }

      @Override
      public void onPageScrolled(int p0, float p1, int p2) {
      }

      @Override
      public void onPageSelected(int p0) {
        target.viewPagerOnPageChange(p0);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(viewPagerOnPageChangeListener);
    target.widgetDotsIndicator = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.widget_dots, "field 'widgetDotsIndicator'", WidgetDotsIndicator.class);
    target.separator = Utils.findRequiredView(source, com.dorvovex.internetbox.dev.R.id.list_item_bottom_line, "field 'separator'");
  }

  @Override
  public void unbind() {
    VHCameraLiveFeed target = this.target;
    // Guards against a second unbind, which would otherwise use the nulled pager reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.viewPager = null;
    target.widgetDotsIndicator = null;
    target.separator = null;

    ((ViewPager) viewPagerView).removeOnPageChangeListener(viewPagerOnPageChangeListener);
    // The listener has just been removed from the pager, so both references are dropped to release
    // the pager and the holder.
    viewPagerOnPageChangeListener = null;
    viewPagerView = null;
  }
}
