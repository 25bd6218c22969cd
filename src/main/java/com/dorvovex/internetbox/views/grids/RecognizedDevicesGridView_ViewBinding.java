/*
 * Fills RecognizedDevicesGridView's empty view and empty-state icon from the layout, after the
 * parent binding has run, and clears both again on unbind.
 */
package com.dorvovex.internetbox.views.grids;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class RecognizedDevicesGridView_ViewBinding extends AbstractGridView_ViewBinding {
  private RecognizedDevicesGridView target;

  public RecognizedDevicesGridView_ViewBinding(RecognizedDevicesGridView target) {
    this(target, target);
  }

  public RecognizedDevicesGridView_ViewBinding(RecognizedDevicesGridView target, View source) {
    super(target, source);

    this.target = target;

    target.emptyView = Utils.findRequiredView(source, R.id.emptyView, "field 'emptyView'");
    target.emptyViewIcon = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.emptyViewIcon, "field 'emptyViewIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    RecognizedDevicesGridView target = this.target;
    // A second unbind throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.emptyViewIcon = null;

    // The parent binding is released after this class's fields.
    super.unbind();
  }
}
