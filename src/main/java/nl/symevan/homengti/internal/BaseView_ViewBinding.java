/*
 * Fills and clears BaseView's ten view fields. The constructor looks up each id under the source
 * view; ButterKnife's required lookups throw when a view is missing or has the wrong type, with
 * the field name in the message. unbind nulls the stored target first and then every field.
 */
package nl.symevan.homengti.internal;

import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class BaseView_ViewBinding implements Unbinder {
  private BaseView target;

  @UiThread
  public BaseView_ViewBinding(BaseView target, View source) {
    this.target = target;

    // The declared type is checked, so for example a non-Toolbar view with id toolbar fails here
    // rather than at first use.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.leftToolbarButton = Utils.findRequiredViewAsType(source, R.id.button_left_toolbar, "field 'leftToolbarButton'", Button.class);
    target.rightToolbarButton = Utils.findRequiredViewAsType(source, R.id.button_right_toolbar, "field 'rightToolbarButton'", Button.class);
    target.bottomBarContainer = Utils.findRequiredView(source, R.id.bottom_bar_container, "field 'bottomBarContainer'");
    target.okButton = Utils.findRequiredViewAsType(source, R.id.bottom_bar_ok_button, "field 'okButton'", Button.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.bottom_bar_cancel_button, "field 'cancelButton'", Button.class);
    target.scrollContainer = Utils.findRequiredViewAsType(source, R.id.scroll_container, "field 'scrollContainer'", ScrollView.class);
    target.bottomBarSeparator = Utils.findRequiredView(source, R.id.bottom_bar_separator, "field 'bottomBarSeparator'");
    target.bottomBar = Utils.findRequiredView(source, R.id.bottom_bar, "field 'bottomBar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseView target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
