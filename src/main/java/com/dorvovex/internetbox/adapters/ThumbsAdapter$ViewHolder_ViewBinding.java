/*
 * Binds the thumb ImageView of an inflated thumbnail cell into its ViewHolder.
 * findRequiredViewAsType fails when the view is missing or of another type, and unbind clears the
 * field, throwing if it has already been cleared.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ThumbsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ThumbsAdapter.ViewHolder target;

  public ThumbsAdapter$ViewHolder_ViewBinding(ThumbsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.thumbnail = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumbnail'", ImageView.class);
  }

  @Override
  public void unbind() {
    ThumbsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.thumbnail = null;
  }
}
