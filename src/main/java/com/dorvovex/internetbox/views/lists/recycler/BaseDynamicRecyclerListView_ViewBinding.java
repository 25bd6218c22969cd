/*
 * Assigns the RecyclerView with id recyclerView to the target's field at construction and releases
 * it on unbind; because of CallSuper, subclass bindings that override unbind are expected to call
 * this one.
 */
package com.dorvovex.internetbox.views.lists.recycler;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the views of BaseDynamicRecyclerListView and clears them on unbind.
 */
public class BaseDynamicRecyclerListView_ViewBinding implements Unbinder {
  private BaseDynamicRecyclerListView target;

  public BaseDynamicRecyclerListView_ViewBinding(BaseDynamicRecyclerListView target) {
    this(target, target);
  }

  public BaseDynamicRecyclerListView_ViewBinding(final BaseDynamicRecyclerListView target, View source) {
    this.target = target;

    // The lookup goes by id inside source and checks the type, so a layout without this
    // RecyclerView fails here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseDynamicRecyclerListView target = this.target;
    // Setting target to null first makes a repeated unbind throw rather than clear the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
