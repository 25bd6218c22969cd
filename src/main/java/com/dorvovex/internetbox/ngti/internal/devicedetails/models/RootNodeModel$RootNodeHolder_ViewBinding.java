/*
 * Fills the title and subtitle text views of a RootNodeHolder from a row view, and unbind nulls
 * them again; unbind may run only once, as a second call finds the target already cleared and
 * throws.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class RootNodeModel$RootNodeHolder_ViewBinding implements Unbinder {
  private RootNodeModel.RootNodeHolder target;

  public RootNodeModel$RootNodeHolder_ViewBinding(RootNodeModel.RootNodeHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not a TextView, naming the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.device_details_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.device_details_subtitle, "field 'subTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RootNodeModel.RootNodeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
  }
}
