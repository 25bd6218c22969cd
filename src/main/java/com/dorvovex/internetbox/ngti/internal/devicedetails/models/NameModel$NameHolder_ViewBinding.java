/*
 * Fills a NameHolder's two view fields from a row view on construction and nulls them in unbind().
 * unbind() can run only once: a second call finds target null and throws.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class NameModel$NameHolder_ViewBinding implements Unbinder {
  private NameModel.NameHolder target;

  public NameModel$NameHolder_ViewBinding(NameModel.NameHolder target, View source) {
    this.target = target;

    // Throws, quoting the field name, if the layout lacks this id. The next lookup also checks
    // that the view is a TextView.
    target.nameMainView = Utils.findRequiredView(source, R.id.device_details_name, "field 'nameMainView'");
    target.name = Utils.findRequiredViewAsType(source, R.id.device_details_name_text, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    NameModel.NameHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameMainView = null;
    target.name = null;
  }
}
