/*
 * Extends the RootNodeHolder binding to wire the six extra view fields of CurrentNodeHolder. The
 * constructor lets the parent bind its fields first and then looks up its own. unbind clears its
 * own fields and then delegates, so the parent's null check and clearing run last.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class CurrentNodeModel$CurrentNodeHolder_ViewBinding extends RootNodeModel$RootNodeHolder_ViewBinding {
  private CurrentNodeModel.CurrentNodeHolder target;

  @UiThread
  public CurrentNodeModel$CurrentNodeHolder_ViewBinding(CurrentNodeModel.CurrentNodeHolder target,
      View source) {
    // The parent binding fills the fields CurrentNodeHolder inherits from RootNodeHolder.
    super(target, source);

    this.target = target;

    target.connectionSignalLayout = Utils.findRequiredViewAsType(source, R.id.device_details_connection_signal, "field 'connectionSignalLayout'", FrameLayout.class);
    target.signalImageView = Utils.findRequiredViewAsType(source, R.id.device_details_connection_signal_image, "field 'signalImageView'", ImageView.class);
    target.lineImageView = Utils.findRequiredViewAsType(source, R.id.device_details_line_image, "field 'lineImageView'", ImageView.class);
    target.chevronImageView = Utils.findRequiredViewAsType(source, R.id.device_details_chevron, "field 'chevronImageView'", ImageView.class);
    target.noteImageView = Utils.findRequiredViewAsType(source, R.id.device_details_note, "field 'noteImageView'", ImageView.class);
    // nodeMainView is fetched without a type because only setOnClickListener is used on it.
    target.nodeMainView = Utils.findRequiredView(source, R.id.device_details_node, "field 'nodeMainView'");
  }

  @Override
  public void unbind() {
    CurrentNodeModel.CurrentNodeHolder target = this.target;
    // Its own target reference gives a separate double-unbind check that runs before the parent's.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.connectionSignalLayout = null;
    target.signalImageView = null;
    target.lineImageView = null;
    target.chevronImageView = null;
    target.noteImageView = null;
    target.nodeMainView = null;

    super.unbind();
  }
}
