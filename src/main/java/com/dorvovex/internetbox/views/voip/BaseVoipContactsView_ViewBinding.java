/*
 * Butter Knife binding for BaseVoipContactsView: the constructor assigns the list and empty views
 * to the target's fields and fails if either is missing. It attaches a debounced click listener
 * that calls onAddClick, but only when the add button exists. unbind clears those fields and the
 * listener, and it may succeed only once.
 */
package com.dorvovex.internetbox.views.voip;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class BaseVoipContactsView_ViewBinding implements Unbinder {
  private BaseVoipContactsView target;

  private View view2131428972;

  public BaseVoipContactsView_ViewBinding(BaseVoipContactsView target) {
    this(target, target);
  }

  public BaseVoipContactsView_ViewBinding(final BaseVoipContactsView target, View source) {
    this.target = target;

    View view;
    target.listview = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'listview'", ListView.class);
    target.listEmpty = Utils.findRequiredView(source, R.id.list_empty, "field 'listEmpty'");
    // Uses a plain lookup instead of a required one, so a layout without the add button is
    // accepted.
    view = source.findViewById(R.id.tab_action_add);
    if (view != null) {
      view2131428972 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onAddClick();
        }
      });
    }
  }

  @Override
  public void unbind() {
    BaseVoipContactsView target = this.target;
    // A second unbind throws, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.listEmpty = null;

    if (view2131428972 != null) {
      view2131428972.setOnClickListener(null);
      view2131428972 = null;
    }
  }
}
