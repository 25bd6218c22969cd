/*
 * Connects a VHQbeeLiveFeed holder to its item view by looking up the tab_pager and widget_dots
 * views and writing them into the holder's fields. A page-change listener on the pager passes each
 * selected page to viewPagerOnPageChange. unbind clears the fields and detaches that listener, so
 * the pager view and listener are kept in this object. Calling unbind twice throws.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;
import com.dorvovex.internetbox.views.widgets.WidgetDotsIndicator;
import com.weldenor.commonutilityandroid.view.tabs.TabViewPager;

public class VHQbeeLiveFeed_ViewBinding implements Unbinder {
  private VHQbeeLiveFeed target;

  private View tabPagerView;

  private ViewPager.OnPageChangeListener tabPagerOnPageChangeListener;

  @UiThread
  public VHQbeeLiveFeed_ViewBinding(final VHQbeeLiveFeed target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if tab_pager is missing; the text names the field and method that needed
    // it, for the error message.
    view = Utils.findRequiredView(source, R.id.tab_pager, "field 'viewPager' and method 'viewPagerOnPageChange'");
    target.viewPager = Utils.castView(view, R.id.tab_pager, "field 'viewPager'", TabViewPager.class);
    tabPagerView = view;
    // Only onPageSelected does anything; the scroll callbacks are intentionally empty bodies.
    tabPagerOnPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrollStateChanged(int state) {
      }

      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
      }

      @Override
      public void onPageSelected(int position) {
        target.viewPagerOnPageChange(position);
      }
    };
    ((ViewPager) view).addOnPageChangeListener(tabPagerOnPageChangeListener);
    target.widgetDotsIndicator = Utils.findRequiredViewAsType(source, R.id.widget_dots, "field 'widgetDotsIndicator'", WidgetDotsIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VHQbeeLiveFeed target = this.target;
    // target is nulled on the first unbind, so a repeated call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.widgetDotsIndicator = null;

    ((ViewPager) tabPagerView).removeOnPageChangeListener(tabPagerOnPageChangeListener);
    // Removal above used tabPagerView rather than target.viewPager, since that field was set to
    // null before the removal step.
    tabPagerOnPageChangeListener = null;
    tabPagerView = null;
  }
}
