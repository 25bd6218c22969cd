/*
 * Fills and clears RecordTimerView's bound child fields. The constructor finds both views under
 * the source view, and unbind nulls them and works only once.
 */
package com.weldenor.commonutilityandroid.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.weldenor.commonutilityandroid.R;

public class RecordTimerView_ViewBinding implements Unbinder {
  private RecordTimerView target;

  public RecordTimerView_ViewBinding(RecordTimerView target) {
    this(target, target);
  }

  public RecordTimerView_ViewBinding(RecordTimerView target, View source) {
    this.target = target;

    // The dot is looked up without a requirement and may be null, which is why RecordTimerView
    // checks it before use.
    target.recordDot = source.findViewById(R.id.record_dot);
    // The timer text is required and must be a TextView, or the lookup throws.
    target.recordTimer = Utils.findRequiredViewAsType(source, R.id.record_timer, "field 'recordTimer'", TextView.class);
  }

  @Override
  public void unbind() {
    RecordTimerView target = this.target;
    // A second unbind throws rather than failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recordDot = null;
    target.recordTimer = null;
  }
}
