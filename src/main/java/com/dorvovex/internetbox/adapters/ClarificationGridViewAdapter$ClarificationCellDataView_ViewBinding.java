/*
 * Wires a ClarificationCellDataView holder to its layout with ButterKnife: the constructor looks
 * up the tvLabel and imgCell views in the given item view and stores them in the holder's label
 * and img fields, and unbind clears both fields again. Each binding can be unbound once; a second
 * unbind call throws IllegalStateException because target is already null.
 */
package com.dorvovex.internetbox.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class ClarificationGridViewAdapter$ClarificationCellDataView_ViewBinding implements Unbinder {
  private ClarificationGridViewAdapter.ClarificationCellDataView target;

  @UiThread
  public ClarificationGridViewAdapter$ClarificationCellDataView_ViewBinding(
      ClarificationGridViewAdapter.ClarificationCellDataView target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'label'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.imgCell, "field 'img'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClarificationGridViewAdapter.ClarificationCellDataView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
    target.img = null;
  }
}
