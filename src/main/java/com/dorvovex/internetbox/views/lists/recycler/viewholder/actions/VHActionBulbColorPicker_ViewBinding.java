/*
 * Butter Knife binder for the color picker holder. After the superclass binder runs, it finds the
 * picker area, segmented group, palette image and saved-colors strip in the item view and assigns
 * them to the holder's fields. On unbind it nulls those four fields before the superclass unbinds
 * its own.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.actions;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.views.widgets.TouchExclusiveImageView;
import com.dorvovex.internetbox.views.widgets.WidgetBulbSavedColorsSmall;
import com.dorvovex.internetbox.views.widgets.colorpicker.WidgetColorPickerArea;

import info.hoang8f.android.segmented.SegmentedGroup;

public class VHActionBulbColorPicker_ViewBinding extends VHSwitchableAnimatedItemAction_ViewBinding {
  private VHActionBulbColorPicker target;

  @UiThread
  public VHActionBulbColorPicker_ViewBinding(VHActionBulbColorPicker target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has a different type, so the
    // layout must contain all four views.
    target.colorPickerArea = Utils.findRequiredViewAsType(source, R.id.widget_picker_area, "field 'colorPickerArea'", WidgetColorPickerArea.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.segmented, "field 'segmentedGroup'", SegmentedGroup.class);
    target.palette = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.palette, "field 'palette'", TouchExclusiveImageView.class);
    target.savedColors = Utils.findRequiredViewAsType(source, R.id.widget_color_selector, "field 'savedColors'", WidgetBulbSavedColorsSmall.class);
  }

  @Override
  public void unbind() {
    VHActionBulbColorPicker target = this.target;
    // Unbinding twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.colorPickerArea = null;
    target.segmentedGroup = null;
    target.palette = null;
    target.savedColors = null;

    super.unbind();
  }
}
