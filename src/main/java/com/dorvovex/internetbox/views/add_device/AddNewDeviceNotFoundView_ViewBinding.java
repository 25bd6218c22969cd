/*
 * Connects each annotated field of AddNewDeviceNotFoundView to its view in the layout. unbind
 * later nulls those fields, and the parent binding handles the base class's own fields. Every
 * single lookup is required, so a missing id fails at bind time rather than on first use.
 */
package com.dorvovex.internetbox.views.add_device;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvovex.internetbox.dev.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class AddNewDeviceNotFoundView_ViewBinding extends BaseAddDeviceView_ViewBinding {
  private AddNewDeviceNotFoundView target;

  public AddNewDeviceNotFoundView_ViewBinding(AddNewDeviceNotFoundView target) {
    // The view itself serves as the root that is searched for the ids.
    this(target, target);
  }

  public AddNewDeviceNotFoundView_ViewBinding(AddNewDeviceNotFoundView target, View source) {
    // The parent binding runs first and fills the base class's fields before this class's fields
    // are looked up.
    super(target, source);

    this.target = target;

    target.animationParent = Utils.findRequiredViewAsType(source, R.id.view, "field 'animationParent'", FrameLayout.class);
    target.animatedIcon = Utils.findRequiredViewAsType(source, R.id.animation_view, "field 'animatedIcon'", LottieAnimationView.class);
    target.animatedLoopIcon = Utils.findRequiredViewAsType(source, R.id.animation_loop_view, "field 'animatedLoopIcon'", LottieAnimationView.class);
    target.reasons = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.text_reasons, "field 'reasons'", TextView.class);
    target.text1 = Utils.findRequiredViewAsType(source, R.id.text_1, "field 'text1'", TextView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text_2, "field 'text2'", TextView.class);
    target.text3 = Utils.findRequiredViewAsType(source, R.id.text_3, "field 'text3'", TextView.class);
    target.text4 = Utils.findRequiredViewAsType(source, R.id.text_4, "field 'text4'", TextView.class);
    target.text5 = Utils.findRequiredViewAsType(source, R.id.text_5, "field 'text5'", TextView.class);
    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", ExButton.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, com.weldenor.homeapi.R.id.cancel_button, "field 'cancelButton'", ExButton.class);
    // The nine views are looked up again by id and collected into one list, which init hides as a
    // group. cancel_button ends up in both this list and cancelButton.
    target.viewsUnusedInSimpleView = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.text_2, "field 'viewsUnusedInSimpleView'"), 
        Utils.findRequiredView(source, R.id.text_3, "field 'viewsUnusedInSimpleView'"), 
        Utils.findRequiredView(source, R.id.text_4, "field 'viewsUnusedInSimpleView'"), 
        Utils.findRequiredView(source, R.id.text_5, "field 'viewsUnusedInSimpleView'"), 
        Utils.findRequiredView(source, R.id.point_1, "field 'viewsUnusedInSimpleView'"), 
        Utils.findRequiredView(source, R.id.point_2, "field 'viewsUnusedInSimpleView'"), 
        Utils.findRequiredView(source, R.id.point_3, "field 'viewsUnusedInSimpleView'"), 
        Utils.findRequiredView(source, R.id.point_4, "field 'viewsUnusedInSimpleView'"), 
        Utils.findRequiredView(source, com.weldenor.homeapi.R.id.cancel_button, "field 'viewsUnusedInSimpleView'"));
  }

  @Override
  public void unbind() {
    AddNewDeviceNotFoundView target = this.target;
    // Calling unbind a second time fails fast, because the target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.animationParent = null;
    target.animatedIcon = null;
    target.animatedLoopIcon = null;
    target.reasons = null;
    target.text1 = null;
    target.text2 = null;
    target.text3 = null;
    target.text4 = null;
    target.text5 = null;
    target.nextButton = null;
    target.cancelButton = null;
    target.viewsUnusedInSimpleView = null;

    // This class's fields are cleared first, then the parent clears its own bindings.
    super.unbind();
  }
}
