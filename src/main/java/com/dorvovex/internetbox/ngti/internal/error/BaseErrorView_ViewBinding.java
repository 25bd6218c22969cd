package com.dorvovex.internetbox.ngti.internal.error;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;
import com.dorvovex.internetbox.ngti.internal.BaseView_ViewBinding;

/**
 * Binds the title and description of the error layout after the base class has bound its own
 * views; the error subclasses have no binding of their own and use this one.
 */
public class BaseErrorView_ViewBinding extends BaseView_ViewBinding {
  private BaseErrorView target;

  public BaseErrorView_ViewBinding(BaseErrorView target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseErrorView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;

    super.unbind();
  }
}
