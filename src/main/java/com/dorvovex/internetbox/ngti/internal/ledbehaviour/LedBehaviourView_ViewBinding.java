/*
 * ButterKnife binding for LedBehaviourView. The constructor finds each annotated view in the
 * inflated source by id and assigns it to the target's fields, and unbind clears them again. The
 * super calls set up and tear down the base class's bindings through BaseView_ViewBinding.
 */
package com.dorvovex.internetbox.ngti.internal.ledbehaviour;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;
import com.dorvovex.internetbox.ngti.internal.util.HomeImageView;
import com.dorvovex.internetbox.views.widgets.HTMLTextView;

public class LedBehaviourView_ViewBinding extends BaseView_ViewBinding {
  private LedBehaviourView target;

  public LedBehaviourView_ViewBinding(LedBehaviourView target, View source) {
    // The base bindings are set up before this class's fields are looked up.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when an id is missing from the layout or the view has another
    // class. The quoted field name identifies the culprit in that error.
    target.state1 = Utils.findRequiredViewAsType(source, R.id.led_behaviour_state1, "field 'state1'", HTMLTextView.class);
    target.state2 = Utils.findRequiredViewAsType(source, R.id.led_behaviour_state2, "field 'state2'", HTMLTextView.class);
    target.state3 = Utils.findRequiredViewAsType(source, R.id.led_behaviour_state3, "field 'state3'", HTMLTextView.class);
    target.state4 = Utils.findRequiredViewAsType(source, R.id.led_behaviour_state4, "field 'state4'", HTMLTextView.class);
    target.state5 = Utils.findRequiredViewAsType(source, R.id.led_behaviour_state5, "field 'state5'", HTMLTextView.class);
    target.state6 = Utils.findRequiredViewAsType(source, R.id.led_behaviour_state6, "field 'state6'", HTMLTextView.class);
    target.state7 = Utils.findRequiredViewAsType(source, R.id.led_behaviour_state7, "field 'state7'", HTMLTextView.class);
    target.blueLedIcon = Utils.findRequiredViewAsType(source, R.id.led_behaviour_blue_led_icon, "field 'blueLedIcon'", HomeImageView.class);
  }

  @Override
  public void unbind() {
    LedBehaviourView target = this.target;
    // Unbinding is one-shot: clearing target makes a second call throw instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.state1 = null;
    target.state2 = null;
    target.state3 = null;
    target.state4 = null;
    target.state5 = null;
    target.state6 = null;
    target.state7 = null;
    target.blueLedIcon = null;

    // The base bindings are released only after this class's own fields are cleared.
    super.unbind();
  }
}
