/*
 * Binds the link TextView of an AddingMethodView from its inflated layout with ButterKnife after
 * the base binding runs. On unbind it clears that field before letting the base binding clear its
 * own.
 */
package com.dorvovex.internetbox.ngti.internal.addingmethod;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

public class AddingMethodView_ViewBinding extends BaseView_ViewBinding {
  private AddingMethodView target;

  public AddingMethodView_ViewBinding(AddingMethodView target, View source) {
    super(target, source);

    this.target = target;

    // This call throws at bind time if the source has no view with this id or if that view is not
    // a TextView.
    target.addingMethodLink = Utils.findRequiredViewAsType(source, R.id.adding_method_link, "field 'addingMethodLink'", TextView.class);
  }

  @Override
  public void unbind() {
    AddingMethodView target = this.target;
    // The first unbind nulls target, so any second call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    this.target = null;

    target.addingMethodLink = null;

    super.unbind();
  }
}
