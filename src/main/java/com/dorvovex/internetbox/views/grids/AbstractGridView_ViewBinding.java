/*
 * Puts the grid's RecyclerView into the target's field and nulls it on unbind. The lookup throws
 * when the id is missing or not a RecyclerView.
 */
package com.dorvovex.internetbox.views.grids;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the views of AbstractGridView and clears them on unbind.
 */
public class AbstractGridView_ViewBinding implements Unbinder {
  private AbstractGridView target;

  public AbstractGridView_ViewBinding(AbstractGridView target) {
    this(target, target);
  }

  public AbstractGridView_ViewBinding(final AbstractGridView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbstractGridView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
