/*
 * Binds the child views of an AddNewDeviceResetView into its fields by resource id, then clears
 * them again on unbind. The constructor runs the base binding first and then looks up fifteen
 * views under the given root. unbind() reverses this: it nulls this class's fields, then lets the
 * base class clear its own. Calls must come in order, one constructor and then at most one
 * unbind(), because a second unbind() throws.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.R;

public class AddNewDeviceResetView_ViewBinding extends BaseAddDeviceView_ViewBinding {
  /**
   * Holds the bound view until unbind() runs; a null value here means the bindings were already
   * cleared.
   */
  private AddNewDeviceResetView target;

  @UiThread
  public AddNewDeviceResetView_ViewBinding(AddNewDeviceResetView target) {
    // Uses the view itself as the root to search, so every id below must sit inside its own
    // layout.
    this(target, target);
  }

  @UiThread
  public AddNewDeviceResetView_ViewBinding(AddNewDeviceResetView target, View source) {
    // The base binding runs first, so the shared fields are set before the fields specific to this
    // screen.
    super(target, source);

    this.target = target;

    // Each lookup searches only under source and fails with an exception if the id is missing or
    // the view has another type; the quoted text names the field in that error.
    target.animationParent = Utils.findRequiredViewAsType(source, R.id.view, "field 'animationParent'", FrameLayout.class);
    target.animatedIcon = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animatedIcon'", LottieAnimationView.class);
    target.animatedLoopIcon = Utils.findRequiredViewAsType(source, R.id.animation_loop_view, "field 'animatedLoopIcon'", LottieAnimationView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'text5'", TextView.class);
    target.text6 = Utils.findRequiredViewAsType(source, R.id.text_6, "field 'text6'", TextView.class);
    target.text7 = Utils.findRequiredViewAsType(source, R.id.text_7, "field 'text7'", TextView.class);
    target.point4 = Utils.findRequiredViewAsType(source, R.id.point_4, "field 'point4'", TextView.class);
    target.point5 = Utils.findRequiredViewAsType(source, R.id.point_5, "field 'point5'", TextView.class);
    target.point6 = Utils.findRequiredViewAsType(source, R.id.point_6, "field 'point6'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", AppCompatButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", AppCompatButton.class);
  }

  @Override
  public void unbind() {
    AddNewDeviceResetView target = this.target;
    // Guards against a second unbind(), which would otherwise reach the base class twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationParent = null;
    target.animatedIcon = null;
    target.animatedLoopIcon = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.text6 = null;
    target.text7 = null;
    target.point4 = null;
    target.point5 = null;
    target.point6 = null;
    target.nextButton = null;
    target.cancelButton = null;

    // The base class is cleared last, the reverse of the constructor, which bound it first.
    super.unbind();
  }
}
