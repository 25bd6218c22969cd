/*
 * Connects the eight LED item fields of BoosterLedBehaviourView to their views in the inflated
 * layout and undoes this on unbind. The constructor lets the parent binding handle the base view
 * first and then looks up each item. Unbind clears this class's fields before handing over to the
 * parent.
 */
package com.dorvovex.internetbox.ngti.internal.booster.wizard;

import android.view.View;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;
import com.dorvovex.internetbox.views.widgets.HTMLTextView;

public class BoosterLedBehaviourView_ViewBinding extends BaseView_ViewBinding {
  private BoosterLedBehaviourView target;

  public BoosterLedBehaviourView_ViewBinding(BoosterLedBehaviourView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails, naming the field in its error, if the id is missing or the view is not an
    // HTMLTextView. The layout must therefore hold all eight ids.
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
    BoosterLedBehaviourView target = this.target;
    // Unbinding twice throws here, because target was set to null on the first call.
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

    super.unbind();
  }
}
