/*
 * Connects a ListItemButton.ViewHolder to its layout. It looks up the button by id when built and
 * clears the reference again on unbind.
 */
package com.dorvovex.internetbox.model.listitems;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ListItemButton$ViewHolder_ViewBinding implements Unbinder {
  private ListItemButton.ViewHolder target;

  @UiThread
  public ListItemButton$ViewHolder_ViewBinding(ListItemButton.ViewHolder target, View source) {
    this.target = target;

    // Fails when list_item_button is missing or is not a Button, and the error names the field
    // 'buttonView'.
    target.buttonView = Utils.findRequiredViewAsType(source, R.id.list_item_button, "field 'buttonView'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListItemButton.ViewHolder target = this.target;
    // A second unbind throws, because the target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonView = null;
  }
}
