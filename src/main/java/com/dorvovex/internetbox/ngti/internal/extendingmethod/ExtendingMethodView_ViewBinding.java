/*
 * Binds the extending-method link when constructed, after the superclass has bound the base view's
 * fields, and clears the link on unbind. findRequiredViewAsType fails if the id is absent or the
 * view has the wrong type.
 */
package com.dorvovex.internetbox.ngti.internal.extendingmethod;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class ExtendingMethodView_ViewBinding extends BaseView_ViewBinding {
  private ExtendingMethodView target;

  public ExtendingMethodView_ViewBinding(ExtendingMethodView target, View source) {
    super(target, source);

    this.target = target;

    target.extendingMethodLink = Utils.findRequiredViewAsType(source, R.id.extending_method_link, "field 'extendingMethodLink'", TextView.class);
  }

  @Override
  public void unbind() {
    ExtendingMethodView target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.extendingMethodLink = null;

    super.unbind();
  }
}
