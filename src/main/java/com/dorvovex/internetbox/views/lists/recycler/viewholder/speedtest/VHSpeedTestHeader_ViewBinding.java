/*
 * ButterKnife binding for VHSpeedTestHeader: it looks up the three required header views when
 * created and nulls each one on unbind.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder.speedtest;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHSpeedTestHeader_ViewBinding implements Unbinder {
  private VHSpeedTestHeader target;

  public VHSpeedTestHeader_ViewBinding(VHSpeedTestHeader target, View source) {
    this.target = target;

    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.header_title, "field 'headerTitle'", TextView.class);
    // The header image id is read from the dev R class, while the other two ids come from the main
    // R class.
    target.headerImage = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.header_image, "field 'headerImage'", ImageView.class);
    target.headerInfoImage = Utils.findRequiredViewAsType(source, R.id.header_info_image, "field 'headerInfoImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    VHSpeedTestHeader target = this.target;
    // Calling unbind a second time throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.headerImage = null;
    target.headerInfoImage = null;
  }
}
