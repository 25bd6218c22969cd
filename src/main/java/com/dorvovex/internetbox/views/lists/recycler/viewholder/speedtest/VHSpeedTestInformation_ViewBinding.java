/*
 * ButterKnife binding for VHSpeedTestInformation: it finds the four required card views when
 * created and clears them on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHSpeedTestInformation_ViewBinding implements Unbinder {
  private VHSpeedTestInformation target;

  public VHSpeedTestInformation_ViewBinding(VHSpeedTestInformation target, View source) {
    this.target = target;

    // The colour strip is bound as a plain View with no type check, because only its background is
    // used.
    target.topColorView = Utils.findRequiredView(source, R.id.top_color_view, "field 'topColorView'");
    target.title = Utils.findRequiredViewAsType(source, R.id.information_title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.information_text, "field 'content'", TextView.class);
    target.link = Utils.findRequiredViewAsType(source, R.id.link_text, "field 'link'", TextView.class);
  }

  @Override
  public void unbind() {
    VHSpeedTestInformation target = this.target;
    // A repeated unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topColorView = null;
    target.title = null;
    target.content = null;
    target.link = null;
  }
}
