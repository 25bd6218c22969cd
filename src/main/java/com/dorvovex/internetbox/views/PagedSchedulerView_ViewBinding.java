/*
 * Binds a PagedSchedulerView's widget fields to child views found in a source view and fills its
 * string fields from resources, then clears the widget fields again on unbind. The one-argument
 * constructor uses the target itself as the source. Each lookup is required and typed, so a
 * missing id or a view of the wrong class fails while the binding is built. unbind works once; a
 * second call throws IllegalStateException because the stored target is already null.
 */
package com.dorvovex.internetbox.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.WidgetSelectDay;

import info.hoang8f.android.segmented.SegmentedGroup;

public class PagedSchedulerView_ViewBinding implements Unbinder {
  private PagedSchedulerView target;

  @UiThread
  public PagedSchedulerView_ViewBinding(PagedSchedulerView target) {
    this(target, target);
  }

  @UiThread
  public PagedSchedulerView_ViewBinding(PagedSchedulerView target, View source) {
    this.target = target;

    target.toggleSwitch = Utils.findRequiredViewAsType(source, R.id.toggle_switch, "field 'toggleSwitch'", SegmentedGroup.class);
    target.widgetSelectDay = Utils.findRequiredViewAsType(source, R.id.schedule_days, "field 'widgetSelectDay'", WidgetSelectDay.class);
    target.schedulerView = Utils.findRequiredViewAsType(source, R.id.schedule_scheduler, "field 'schedulerView'", ScheduleView.class);
    target.legendTopText = Utils.findRequiredViewAsType(source, R.id.legend_top_text, "field 'legendTopText'", TextView.class);
    target.legendBottomText = Utils.findRequiredViewAsType(source, R.id.legend_bottom_text, "field 'legendBottomText'", TextView.class);

    // Strings come from the source view's context, so they follow that context's locale and
    // configuration.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.analyticsWeek = res.getString(R.string.analytics_Week);
    target.analyticsDay = res.getString(R.string.analytics_Day);
    target.analyticsMonday = res.getString(R.string.analytics_Mon);
    target.analyticsTuesday = res.getString(R.string.analytics_Tue);
    target.analyticsWednesday = res.getString(R.string.analytics_Wed);
    target.analyticsThursday = res.getString(R.string.analytics_Thu);
    target.analyticsFriday = res.getString(R.string.analytics_Fri);
    target.analyticsSaturday = res.getString(R.string.analytics_Sat);
    target.analyticsSunday = res.getString(R.string.analytics_Sun);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagedSchedulerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before touching the fields is what makes a repeated unbind hit
    // the check above.
    this.target = null;

    // Only the view fields are released; the string fields keep their values after unbind.
    target.toggleSwitch = null;
    target.widgetSelectDay = null;
    target.schedulerView = null;
    target.legendTopText = null;
    target.legendBottomText = null;
  }
}
