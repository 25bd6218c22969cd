/*
 * Links a HeaderHolder to its row view by looking up the header title by id. unbind() nulls that
 * field and the target, and a second call throws IllegalStateException.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class HeaderModel$HeaderHolder_ViewBinding implements Unbinder {
  private HeaderModel.HeaderHolder target;

  public HeaderModel$HeaderHolder_ViewBinding(HeaderModel.HeaderHolder target, View source) {
    this.target = target;

    // Throws if the id is absent from the view or is not a TextView.
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.device_details_header_title, "field 'headerTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderModel.HeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
  }
}
