/*
 * Looks up each of the eleven views VHCameraSettings uses by id and stores it in the holder's
 * fields, then clears those fields on unbind. A lookup throws if its id is missing from the
 * inflated view or the view has another type, so the layout must contain every one of these views.
 * Each binding can be unbound only once.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public class VHCameraSettings_ViewBinding implements Unbinder {
  /**
   * The holder whose fields this fills; it becomes null once unbind runs, which marks the binding
   * as spent.
   */
  private VHCameraSettings target;

  public VHCameraSettings_ViewBinding(VHCameraSettings target, View source) {
    this.target = target;

    // The quoted field name appears in the exception raised when this view is missing or has the
    // wrong type.
    target.rbSetting1 = Utils.findRequiredViewAsType(source, R.id.motion_setting_1, "field 'rbSetting1'", SegmentedGroup.class);
    target.rbSetting1Option1 = Utils.findRequiredViewAsType(source, R.id.motion_setting_1_option_1, "field 'rbSetting1Option1'", RadioButton.class);
    target.rbSetting1Option2 = Utils.findRequiredViewAsType(source, R.id.motion_setting_1_option_2, "field 'rbSetting1Option2'", RadioButton.class);
    target.rbSetting2Option1 = Utils.findRequiredViewAsType(source, R.id.motion_setting_2_option_1, "field 'rbSetting2Option1'", RadioButton.class);
    target.rbSetting2Option2 = Utils.findRequiredViewAsType(source, R.id.motion_setting_2_option_2, "field 'rbSetting2Option2'", RadioButton.class);
    target.rbSetting2Option3 = Utils.findRequiredViewAsType(source, R.id.motion_setting_2_option_3, "field 'rbSetting2Option3'", RadioButton.class);
    target.rbSetting2 = Utils.findRequiredViewAsType(source, R.id.motion_setting_2, "field 'rbSetting2'", SegmentedGroup.class);
    target.tvSetting1Label = Utils.findRequiredViewAsType(source, R.id.tv_motion_setting_1_label, "field 'tvSetting1Label'", TextView.class);
    target.tvSetting1Description = Utils.findRequiredViewAsType(source, R.id.tv_motion_setting_1_description, "field 'tvSetting1Description'", TextView.class);
    target.tvSetting2Label = Utils.findRequiredViewAsType(source, R.id.tv_motion_setting_2_label, "field 'tvSetting2Label'", TextView.class);
    target.tvSetting2Description = Utils.findRequiredViewAsType(source, R.id.tv_motion_setting_2_description, "field 'tvSetting2Description'", TextView.class);
  }

  @Override
  public void unbind() {
    VHCameraSettings target = this.target;
    // A second unbind throws instead of quietly nulling the holder's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    // Dropping these references stops the holder from pointing at the old view tree.
    target.rbSetting1 = null;
    target.rbSetting1Option1 = null;
    target.rbSetting1Option2 = null;
    target.rbSetting2Option1 = null;
    target.rbSetting2Option2 = null;
    target.rbSetting2Option3 = null;
    target.rbSetting2 = null;
    target.tvSetting1Label = null;
    target.tvSetting1Description = null;
    target.tvSetting2Label = null;
    target.tvSetting2Description = null;
  }
}
