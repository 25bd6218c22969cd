/*
 * Wires the view fields of a BaseView to the children of a given root view, and clears them again.
 * The constructor looks up each view by its resource id and assigns it to the matching field of
 * the target. unbind nulls those fields and drops the target reference, so it works only once per
 * binding.
 */
package com.dorvovex.internetbox.ngti.internal;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BaseView_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can reach the same target; set to null once unbound, which marks the
   * binding as cleared.
   */
  private BaseView target;

  public BaseView_ViewBinding(BaseView target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field given in the string, if the id is missing
    // under source; the typed lookups also throw if the view is not of the requested class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.leftToolbarButton = Utils.findRequiredViewAsType(source, R.id.button_left_toolbar, "field 'leftToolbarButton'", Button.class);
    target.rightToolbarButton = Utils.findRequiredViewAsType(source, R.id.button_right_toolbar, "field 'rightToolbarButton'", Button.class);
    // bottomBarContainer, bottomBarSeparator and bottomBar are looked up without a type check, so
    // they stay plain View.
    target.bottomBarContainer = Utils.findRequiredView(source, R.id.bottom_bar_container, "field 'bottomBarContainer'");
    target.okButton = Utils.findRequiredViewAsType(source, R.id.bottom_bar_ok_button, "field 'okButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.bottom_bar_cancel_button, "field 'cancelButton'", Button.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", ScrollView.class);
    target.bottomBarSeparator = Utils.findRequiredView(source, R.id.bottom_bar_separator, "field 'bottomBarSeparator'");
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
  }

  @Override
  public void unbind() {
    BaseView target = this.target;
    // A second call finds target already null and throws, so a binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the target's references to the views of source.
    target.toolbar = null;
    target.toolbarTitle = null;
    target.leftToolbarButton = null;
    target.rightToolbarButton = null;
    target.bottomBarContainer = null;
    target.okButton = null;
    target.cancelButton = null;
    target.scrollContainer = null;
    target.bottomBarSeparator = null;
    target.bottomBar = null;
  }
}
