/*
 * Binds the chart view's date text, value text and indicator line from a source view by id,
 * failing when a required view is missing or has the wrong type. unbind nulls those fields and the
 * target reference, so a second unbind throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.widgets.chart;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ChartsView_ViewBinding implements Unbinder {
  private ChartsView target;

  public ChartsView_ViewBinding(ChartsView target) {
    // The view itself serves as the source of the id lookups.
    this(target, target);
  }

  public ChartsView_ViewBinding(ChartsView target, View source) {
    this.target = target;

    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.currentDate, "field 'tvCurrentDate'", TextView.class);
    target.tvCurrentValue = Utils.findRequiredViewAsType(source, R.id.currentValue, "field 'tvCurrentValue'", TextView.class);
    target.blueLine = Utils.findRequiredView(source, R.id.blueLine, "field 'blueLine'");
  }

  @Override
  public void unbind() {
    ChartsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentDate = null;
    target.tvCurrentValue = null;
    target.blueLine = null;
  }
}
