/*
 * Finds ChartsView's date and value TextViews and its marker line by id in a source view and
 * assigns them, then nulls them on unbind; a second unbind throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.widgets.netatmo;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ChartsView_ViewBinding implements Unbinder {
  private ChartsView target;

  @UiThread
  public ChartsView_ViewBinding(ChartsView target) {
    // With a single argument, the target view itself is the root that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public ChartsView_ViewBinding(ChartsView target, View source) {
    this.target = target;

    target.tvCurrentDate = Utils.findRequiredViewAsType(source, R.id.currentDate, "field 'tvCurrentDate'", TextView.class);
    target.tvCurrentValue = Utils.findRequiredViewAsType(source, R.id.currentValue, "field 'tvCurrentValue'", TextView.class);
    // blueLine is fetched as a plain View, so no type is checked.
    target.blueLine = Utils.findRequiredView(source, R.id.blueLine, "field 'blueLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ChartsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrentDate = null;
    target.tvCurrentValue = null;
    target.blueLine = null;
  }
}
