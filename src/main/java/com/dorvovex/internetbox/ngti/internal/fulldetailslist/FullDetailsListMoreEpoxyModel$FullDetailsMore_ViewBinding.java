/*
 * Connects the three view fields of a FullDetailsMore holder to views in a row layout, and later
 * clears them. The constructor looks up each id under the given source view and casts it, throwing
 * if a view is absent or of the wrong type. unbind nulls the fields and may run only once.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class FullDetailsListMoreEpoxyModel$FullDetailsMore_ViewBinding implements Unbinder {
  private FullDetailsListMoreEpoxyModel.FullDetailsMore target;

  public FullDetailsListMoreEpoxyModel$FullDetailsMore_ViewBinding(
      FullDetailsListMoreEpoxyModel.FullDetailsMore target, View source) {
    this.target = target;

    target.rowView = Utils.findRequiredViewAsType(source, R.id.full_details_more, "field 'rowView'", ConstraintLayout.class);
    target.detailsTitleView = Utils.findRequiredViewAsType(source, R.id.full_details_more_title, "field 'detailsTitleView'", TextView.class);
    target.detailsTextView = Utils.findRequiredViewAsType(source, R.id.full_details_more_text, "field 'detailsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    FullDetailsListMoreEpoxyModel.FullDetailsMore target = this.target;
    // A second unbind finds target already null and fails here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowView = null;
    target.detailsTitleView = null;
    target.detailsTextView = null;
  }
}
