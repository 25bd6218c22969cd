/*
 * Connects a RootNodeHolder to its row view: the constructor finds the title and subtitle
 * TextViews by id and assigns them to the holder, and unbind detaches them once.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class RootNodeModel$RootNodeHolder_ViewBinding implements Unbinder {
  private RootNodeModel.RootNodeHolder target;

  @UiThread
  public RootNodeModel$RootNodeHolder_ViewBinding(RootNodeModel.RootNodeHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or is not a TextView; the quoted field
    // name goes into that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.device_details_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.device_details_subtitle, "field 'subTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RootNodeModel.RootNodeHolder target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
  }
}
