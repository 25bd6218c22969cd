/*
 * Binds the seven view fields of a DetailItemsAdapter row holder to views looked up by id in the
 * given source view, and later clears them. The constructor does every lookup at once. unbind may
 * run only once after that, because it drops the stored target and a second call throws.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class DetailItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DetailItemsAdapter.ViewHolder target;

  public DetailItemsAdapter$ViewHolder_ViewBinding(DetailItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws an exception naming the field when the id is missing or the view
    // has the wrong type. Only the checkbox lookup at the end is optional, so checkBox alone can
    // end up null.
    target.entryImages = Utils.findRequiredViewAsType(source, R.id.entry_images, "field 'entryImages'", RelativeLayout.class);
    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumbnail, "field 'thumbnail'", ImageView.class);
    target.entryName = Utils.findRequiredViewAsType(source, R.id.entry_name, "field 'entryName'", TextView.class);
    target.entryDescription = Utils.findRequiredViewAsType(source, R.id.entry_description, "field 'entryDescription'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.overlay = Utils.findRequiredView(source, R.id.disabled_overlay, "field 'overlay'");
    target.checkBox = Utils.findOptionalViewAsType(source, R.id.checkBox_file_selected, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailItemsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call hits the
    // IllegalStateException above instead of touching the holder again.
    this.target = null;

    target.entryImages = null;
    target.thumbnail = null;
    target.entryName = null;
    target.entryDescription = null;
    target.progress = null;
    target.overlay = null;
    target.checkBox = null;
  }
}
