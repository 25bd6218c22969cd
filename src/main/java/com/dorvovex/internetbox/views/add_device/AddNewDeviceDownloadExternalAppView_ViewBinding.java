/*
 * Sets the four extra fields of AddNewDeviceDownloadExternalAppView by id, after the
 * BaseAddDeviceView_ViewBinding superclass has bound its own, and clears them on unbind. The
 * cancel button id comes from a different R class than the other three.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class AddNewDeviceDownloadExternalAppView_ViewBinding extends BaseAddDeviceView_ViewBinding {
  private AddNewDeviceDownloadExternalAppView target;

  public AddNewDeviceDownloadExternalAppView_ViewBinding(AddNewDeviceDownloadExternalAppView target) {
    this(target, target);
  }

  public AddNewDeviceDownloadExternalAppView_ViewBinding(AddNewDeviceDownloadExternalAppView target,
      View source) {
    super(target, source);

    this.target = target;

    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", AppCompatButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, com.weldenor.homeapi.R.id.cancel_button, "field 'cancelButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    // Subclass fields are cleared before super.unbind, the reverse of the binding order; a second
    // call throws because target is already null.
    AddNewDeviceDownloadExternalAppView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text1 = null;
    target.text2 = null;
    target.nextButton = null;
    target.cancelButton = null;

    super.unbind();
  }
}
