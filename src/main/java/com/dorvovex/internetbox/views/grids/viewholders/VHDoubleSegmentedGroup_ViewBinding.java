/*
 * Connects a VHDoubleSegmentedGroup to its segmented group and two radio buttons by id, and
 * releases them in unbind. The group's id comes from the app's R class and the buttons' ids from
 * the dev R class, matching the holder's annotations.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.ExtendedSegmentedGroup;

public class VHDoubleSegmentedGroup_ViewBinding implements Unbinder {
  private VHDoubleSegmentedGroup target;

  public VHDoubleSegmentedGroup_ViewBinding(VHDoubleSegmentedGroup target, View source) {
    this.target = target;

    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.segmented_group, "field 'segmentedGroup'", ExtendedSegmentedGroup.class);
    target.buttonLeft = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.left_button_group, "field 'buttonLeft'", RadioButton.class);
    target.buttonRight = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.right_button_group, "field 'buttonRight'", RadioButton.class);
  }

  @Override
  public void unbind() {
    VHDoubleSegmentedGroup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so a second unbind throws
    // IllegalStateException instead of clearing them again.
    this.target = null;

    target.segmentedGroup = null;
    target.buttonLeft = null;
    target.buttonRight = null;
  }
}
