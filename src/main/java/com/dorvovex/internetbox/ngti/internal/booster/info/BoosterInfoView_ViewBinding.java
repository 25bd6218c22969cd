/*
 * Binds the list, the LED link and the reception button of a BoosterInfoView from its inflated
 * layout, after the base class binds its own views, and clears them again on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.booster.info;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;
import com.dorvovex.internetbox.ngti.internal.util.IconInfoView;

public class BoosterInfoView_ViewBinding extends BaseView_ViewBinding {
  private BoosterInfoView target;

  public BoosterInfoView_ViewBinding(BoosterInfoView target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type, and the
    // message names the field.
    target.boosterInfoList = Utils.findRequiredViewAsType(source, R.id.booster_info_list, "field 'boosterInfoList'", RecyclerView.class);
    target.linkBehaviour = Utils.findRequiredViewAsType(source, R.id.booster_info_link, "field 'linkBehaviour'", IconInfoView.class);
    target.boosterReceptionButton = Utils.findRequiredViewAsType(source, R.id.booster_info_reception, "field 'boosterReceptionButton'", Button.class);
  }

  @Override
  public void unbind() {
    BoosterInfoView target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.boosterInfoList = null;
    target.linkBehaviour = null;
    target.boosterReceptionButton = null;

    super.unbind();
  }
}
