/*
 * Binds the image and title views inside one RecognizedItemRect tile and clears them on unbind.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHRecognizedDevices$RecognizedItemRect_ViewBinding implements Unbinder {
  private VHRecognizedDevices.RecognizedItemRect target;

  /**
   * The tile is itself the inflated view, so it serves as both the target and the source to
   * search.
   */
  public VHRecognizedDevices$RecognizedItemRect_ViewBinding(VHRecognizedDevices.RecognizedItemRect target) {
    this(target, target);
  }

  public VHRecognizedDevices$RecognizedItemRect_ViewBinding(VHRecognizedDevices.RecognizedItemRect target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type. The tile inflates its
    // layout into itself before binding, so these ids must exist in that layout.
    target.animation = Utils.findRequiredViewAsType(source, R.id.view_home_new_device_image, "field 'animation'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.view_home_new_device_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    // Throws on a second call, because target was nulled by the first.
    VHRecognizedDevices.RecognizedItemRect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animation = null;
    target.title = null;
  }
}
