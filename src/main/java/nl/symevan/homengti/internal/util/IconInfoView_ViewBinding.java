/*
 * Binds the link text view of an IconInfoView by looking up a required child id in the source
 * view, and clears that field again on unbind.
 */
package nl.symevan.homengti.internal.util;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import nl.symevan.homengti.R;

public class IconInfoView_ViewBinding implements Unbinder {
  private IconInfoView target;

  @UiThread
  public IconInfoView_ViewBinding(IconInfoView target) {
    // The target itself is the view searched for the child.
    this(target, target);
  }

  @UiThread
  public IconInfoView_ViewBinding(IconInfoView target, View source) {
    this.target = target;

    target.link = Utils.findRequiredViewAsType(source, R.id.link_icon_info,
        "field 'link'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconInfoView target = this.target;
    // A second unbind throws, because the first one nulls the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.link = null;
  }
}
