/*
 * Binds TelephonySubView's image and three text fields to views found by id in a source view, and
 * clears them again on unbind. unbind works once per binding; a second call throws
 * IllegalStateException.
 */
package com.dorvovex.internetbox.views.welcome;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class TelephonySubView_ViewBinding implements Unbinder {
  private TelephonySubView target;

  @UiThread
  public TelephonySubView_ViewBinding(TelephonySubView target) {
    // With a single argument, the target view itself is the root that is searched for the ids.
    this(target, target);
  }

  @UiThread
  public TelephonySubView_ViewBinding(TelephonySubView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.description1 = Utils.findRequiredViewAsType(source, R.id.description1, "field 'description1'", TextView.class);
    target.description2 = Utils.findRequiredViewAsType(source, R.id.description2, "field 'description2'", TextView.class);
    // linkDescription is bound to the description3 id.
    target.linkDescription = Utils.findRequiredViewAsType(source, R.id.description3, "field 'linkDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TelephonySubView target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind fails at this check
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.description1 = null;
    target.description2 = null;
    target.linkDescription = null;
  }
}
