/*
 * Connects a VHNetatmoLive holder to its item view. It looks up the pager and dots widgets, stores
 * them in the holder's fields, and forwards pager page selections to the holder's
 * viewPagerOnPageChange. The pager view and listener are kept here so that unbind can detach the
 * listener after the holder's fields are cleared. unbind may run only once.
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

public class VHNetatmoLive_ViewBinding implements Unbinder {
  private VHNetatmoLive target;

  private View tabPagerView;

  private ViewPager.OnPageChangeListener tabPagerOnPageChangeListener;

  @UiThread
  public VHNetatmoLive_ViewBinding(final VHNetatmoLive target, View source) {
    this.target = target;

    View view;
    // ButterKnife throws if the layout has no tab_pager view; the text names the field and method
    // that needed it, for the error message.
    view = Utils.findRequiredView(source, R.id.tab_pager, "field 'viewPager' and method 'viewPagerOnPageChange'");
    target.viewPager = Utils.castView(view, R.id.tab_pager, "field 'viewPager'", TabViewPager.class);
    tabPagerView = view;
    // Only page selection is forwarded; the scroll and scroll-state callbacks are left empty.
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
    VHNetatmoLive target = this.target;
    // The first unbind sets target to null right after this check, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.widgetDotsIndicator = null;

    ((ViewPager) tabPagerView).removeOnPageChangeListener(tabPagerOnPageChangeListener);
    // The listener was removed just above through the saved tabPagerView, because target.viewPager
    // has already been cleared by then.
    tabPagerOnPageChangeListener = null;
    tabPagerView = null;
  }
}
