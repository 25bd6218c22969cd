/*
 * Binds AccessDataView's four fields to the views with matching ids and clears them on unbind.
 * Only scrollView is checked as a ScrollView; the others are bound as plain Views.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class AccessDataView_ViewBinding implements Unbinder {
  private AccessDataView target;

  public AccessDataView_ViewBinding(AccessDataView target) {
    this(target, target);
  }

  public AccessDataView_ViewBinding(AccessDataView target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.installation_wizard_scrollview, "field 'scrollView'", ScrollView.class);
    target.scrollContent = Utils.findRequiredView(source, R.id.scroll_content, "field 'scrollContent'");
    target.btnBlue = Utils.findRequiredView(source, R.id.btnBlue, "field 'btnBlue'");
    target.bottomSeparator = Utils.findRequiredView(source, R.id.bottom_separator, "field 'bottomSeparator'");
  }

  @Override
  public void unbind() {
    AccessDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After the first unbind target is null, so a second call throws. Nulling the fields releases
    // the bound views.
    this.target = null;

    target.scrollView = null;
    target.scrollContent = null;
    target.btnBlue = null;
    target.bottomSeparator = null;
  }
}
