/*
 * Fills the five row views of a call-history list item by id into the holder's fields, and nulls
 * them again on unbind.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VoipHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private VoipHistoryAdapter.ViewHolder target;

  public VoipHistoryAdapter$ViewHolder_ViewBinding(VoipHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the inflated row or the view is not
    // of the given class; the quoted field name only labels that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.call_name, "field 'name'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.call_type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.call_time, "field 'time'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.phone_image, "field 'image'", ImageView.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.voip_listview_checkbox, "field 'checkbox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    VoipHistoryAdapter.ViewHolder target = this.target;
    // Unbinding is one-shot: the first call clears target, so any second call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.type = null;
    target.time = null;
    target.image = null;
    target.checkbox = null;
  }
}
