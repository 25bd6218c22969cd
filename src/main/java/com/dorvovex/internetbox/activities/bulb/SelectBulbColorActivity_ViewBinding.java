/*
 * Connects SelectBulbColorActivity's four view fields to views found by id under a root view, and
 * sets them back to null on unbind. The one-argument constructor uses the activity window's decor
 * view as that root. findRequiredViewAsType throws if a view is missing or has the wrong type.
 */
package com.dorvovex.internetbox.activities.bulb;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.ExtendedSegmentedGroup;
import com.dorvovex.internetbox.views.widgets.colorpicker.WidgetColorPickerArea;

public class SelectBulbColorActivity_ViewBinding implements Unbinder {
  private SelectBulbColorActivity target;

  public SelectBulbColorActivity_ViewBinding(SelectBulbColorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectBulbColorActivity_ViewBinding(SelectBulbColorActivity target, View source) {
    this.target = target;

    target.colorPickerArea = Utils.findRequiredViewAsType(source, R.id.widget_picker_area, "field 'colorPickerArea'", WidgetColorPickerArea.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.segmented, "field 'segmentedGroup'", ExtendedSegmentedGroup.class);
    target.segmentedGroupButton1 = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.button1, "field 'segmentedGroupButton1'", RadioButton.class);
    target.segmentedGroupButton2 = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.button2, "field 'segmentedGroupButton2'", RadioButton.class);
  }

  @Override
  public void unbind() {
    SelectBulbColorActivity target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorPickerArea = null;
    target.segmentedGroup = null;
    target.segmentedGroupButton1 = null;
    target.segmentedGroupButton2 = null;
  }
}
