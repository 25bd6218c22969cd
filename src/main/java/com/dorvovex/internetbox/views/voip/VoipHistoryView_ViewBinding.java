/*
 * Binds VoipHistoryView's annotated fields to views found under a source view and routes clicks on
 * the clear, edit and done buttons to the view's handlers. The constructor does all the binding at
 * once. unbind nulls the fields and removes the listeners, and it may run only once.
 */
package com.dorvovex.internetbox.views.voip;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VoipHistoryView_ViewBinding implements Unbinder {
  private VoipHistoryView target;

  private View clearBtnView;

  private View editBtnView;

  private View doneBtnView;

  public VoipHistoryView_ViewBinding(VoipHistoryView target) {
    // Uses the view itself as the root in which the ids are looked up.
    this(target, target);
  }

  public VoipHistoryView_ViewBinding(final VoipHistoryView target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent, and the error message names the field.
    target.listview = Utils.findRequiredViewAsType(source, R.id.list, "field 'listview'", ListView.class);
    target.listEmpty = Utils.findRequiredView(source, R.id.list_empty, "field 'listEmpty'");
    view = Utils.findRequiredView(source, R.id.tab_action_clear, "field 'clearBtn'");
    target.clearBtn = Utils.castView(view, R.id.tab_action_clear, "field 'clearBtn'", TextView.class);
    // Keeps the button view so unbind can detach its listener.
    clearBtnView = view;
    // The debouncing listener ignores clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_action_edit, "field 'editBtn'");
    target.editBtn = Utils.castView(view, R.id.tab_action_edit, "field 'editBtn'", TextView.class);
    editBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_action_done, "field 'doneBtn'");
    target.doneBtn = Utils.castView(view, R.id.tab_action_done, "field 'doneBtn'", TextView.class);
    doneBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    VoipHistoryView target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
    target.listEmpty = null;
    target.clearBtn = null;
    target.editBtn = null;
    target.doneBtn = null;

    // Removes the listeners so the views no longer call into the old target.
    clearBtnView.setOnClickListener(null);
    clearBtnView = null;
    editBtnView.setOnClickListener(null);
    editBtnView = null;
    doneBtnView.setOnClickListener(null);
    doneBtnView = null;
  }
}
