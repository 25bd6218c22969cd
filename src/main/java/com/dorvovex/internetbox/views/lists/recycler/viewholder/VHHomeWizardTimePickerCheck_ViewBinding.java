/*
 * Binds the start and end time-picker layouts and pickers of a VHHomeWizardTimePickerCheck on top
 * of the views its parent binding handles, and clears them again on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TimePicker;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHHomeWizardTimePickerCheck_ViewBinding extends VHHomeWizardCheck_ViewBinding {
  private VHHomeWizardTimePickerCheck target;

  public VHHomeWizardTimePickerCheck_ViewBinding(VHHomeWizardTimePickerCheck target, View source) {
    // The parent constructor runs first, so the inherited fields are bound before these four; each
    // lookup throws if source has no view of that id and type.
    super(target, source);

    this.target = target;

    target.startTimePickerLayout = Utils.findRequiredViewAsType(source, R.id.start_time_picker_layout, "field 'startTimePickerLayout'", FrameLayout.class);
    target.endTimePickerLayout = Utils.findRequiredViewAsType(source, R.id.end_time_picker_layout, "field 'endTimePickerLayout'", FrameLayout.class);
    target.startTimePicker = Utils.findRequiredViewAsType(source, R.id.start_time_picker, "field 'startTimePicker'", TimePicker.class);
    target.endTimePicker = Utils.findRequiredViewAsType(source, R.id.end_time_picker, "field 'endTimePicker'", TimePicker.class);
  }

  @Override
  public void unbind() {
    VHHomeWizardTimePickerCheck target = this.target;
    // A second unbind on the same binding throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startTimePickerLayout = null;
    target.endTimePickerLayout = null;
    target.startTimePicker = null;
    target.endTimePicker = null;

    // The parent unbind runs last, after this class has released its own four fields.
    super.unbind();
  }
}
