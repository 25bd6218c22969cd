/*
 * Sets AddNewDeviceFromRulesView's text, icon and two button fields by id on top of the base
 * binding, and clears them on unbind. The ids come from three different R classes, so each view
 * must exist under the id its class names or findRequiredViewAsType fails for that field.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class AddNewDeviceFromRulesView_ViewBinding extends BaseAddDeviceView_ViewBinding {
  private AddNewDeviceFromRulesView target;

  public AddNewDeviceFromRulesView_ViewBinding(AddNewDeviceFromRulesView target) {
    this(target, target);
  }

  public AddNewDeviceFromRulesView_ViewBinding(AddNewDeviceFromRulesView target, View source) {
    super(target, source);

    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.icon_view, "field 'iconView'", ImageView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", AppCompatButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, com.weldenor.homeapi.R.id.cancel_button, "field 'cancelButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    // A second unbind throws, since target is nulled on the first; the base unbind runs after the
    // subclass fields are cleared.
    AddNewDeviceFromRulesView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.iconView = null;
    target.nextButton = null;
    target.cancelButton = null;

    super.unbind();
  }
}
