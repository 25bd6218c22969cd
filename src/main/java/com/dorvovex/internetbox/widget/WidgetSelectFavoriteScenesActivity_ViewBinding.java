/*
 * Fills the favourite scenes activity's recyclerView field from its window and nulls it on unbind.
 * unbind works once; a second call throws IllegalStateException.
 */
package com.dorvovex.internetbox.widget;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

/**
 * ButterKnife binding for the favourite scenes screen; it resolves the list from the activity's layout.
 */
public class WidgetSelectFavoriteScenesActivity_ViewBinding implements Unbinder {
  private WidgetSelectFavoriteScenesActivity target;

  @UiThread
  public WidgetSelectFavoriteScenesActivity_ViewBinding(WidgetSelectFavoriteScenesActivity target) {
    // Searches the window's decor view, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WidgetSelectFavoriteScenesActivity_ViewBinding(WidgetSelectFavoriteScenesActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetSelectFavoriteScenesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
