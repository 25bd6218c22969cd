/*
 * Binds and releases BulbColorIndicator's bulbColor field: the constructor looks up the required
 * ImageView by id in the source view, and unbind clears the field.
 */
package com.dorvovex.internetbox.views;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BulbColorIndicator_ViewBinding implements Unbinder {
  private BulbColorIndicator target;

  public BulbColorIndicator_ViewBinding(BulbColorIndicator target) {
    this(target, target);
  }

  public BulbColorIndicator_ViewBinding(BulbColorIndicator target, View source) {
    this.target = target;

    target.bulbColor = Utils.findRequiredViewAsType(source, R.id.bulb_color, "field 'bulbColor'", ImageView.class);
  }

  @Override
  public void unbind() {
    BulbColorIndicator target = this.target;
    // A second unbind call fails, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bulbColor = null;
  }
}
