/*
 * Binds the eight text rows of BoosterErrorLedBehaviourView to views in its layout and clears them
 * again on unbind. The super calls handle the bindings owned by BaseView_ViewBinding.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;
import com.dorvovex.internetbox.views.widgets.HTMLTextView;

public class BoosterErrorLedBehaviourView_ViewBinding extends BaseView_ViewBinding {
  /**
   * Holds the bound view until unbind; null afterwards marks the bindings as cleared.
   */
  private BoosterErrorLedBehaviourView target;

  public BoosterErrorLedBehaviourView_ViewBinding(BoosterErrorLedBehaviourView target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup needs the id to be present and to be an HTMLTextView; otherwise ButterKnife
    // throws and names the field in its message.
    target.item24g = Utils.findRequiredViewAsType(source, R.id.text_4g_item2, "field 'item24g'", HTMLTextView.class);
    target.item34g = Utils.findRequiredViewAsType(source, R.id.text_4g_item3, "field 'item34g'", HTMLTextView.class);
    target.item44g = Utils.findRequiredViewAsType(source, R.id.text_4g_item4, "field 'item44g'", HTMLTextView.class);
    target.item54g = Utils.findRequiredViewAsType(source, R.id.text_4g_item5, "field 'item54g'", HTMLTextView.class);
    target.item2wlan = Utils.findRequiredViewAsType(source, R.id.text_wlan_item2, "field 'item2wlan'", HTMLTextView.class);
    target.item3wlan = Utils.findRequiredViewAsType(source, R.id.text_wlan_item3, "field 'item3wlan'", HTMLTextView.class);
    target.item4wlan = Utils.findRequiredViewAsType(source, R.id.text_wlan_item4, "field 'item4wlan'", HTMLTextView.class);
    target.item5wlan = Utils.findRequiredViewAsType(source, R.id.text_wlan_item5, "field 'item5wlan'", HTMLTextView.class);
  }

  @Override
  public void unbind() {
    BoosterErrorLedBehaviourView target = this.target;
    // A second unbind finds the target already null and throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item24g = null;
    target.item34g = null;
    target.item44g = null;
    target.item54g = null;
    target.item2wlan = null;
    target.item3wlan = null;
    target.item4wlan = null;
    target.item5wlan = null;

    // Subclass fields are nulled before the base binding clears its own, the reverse of the
    // constructor, which binds the base first.
    super.unbind();
  }
}
