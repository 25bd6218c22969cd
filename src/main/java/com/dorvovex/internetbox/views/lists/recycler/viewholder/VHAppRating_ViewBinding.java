/*
 * Connects a VHAppRating to its inflated layout: it looks up the title and both buttons by id,
 * assigns them to the holder's fields, and routes each button's clicks through a debouncing
 * listener to the holder's matching click method. unbind reverses this by clearing the fields and
 * the listeners. It may run only once, and a second call throws IllegalStateException.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHAppRating_ViewBinding implements Unbinder {
  private VHAppRating target;

  /**
   * The button views are kept here so that unbind can remove their click listeners.
   */
  private View okBtnView;
  private View cancelBtnView;

  @UiThread
  public VHAppRating_ViewBinding(final VHAppRating target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.app_rate_title, "field 'title'", TextView.class);
    // Lookups are required; the description names the field and method so that a missing id in the
    // layout fails with a readable message.
    View view = Utils.findRequiredView(source, R.id.app_rate_ok_button, "field 'okBtn' and method 'onConfirmButtonClick'");
    target.okBtn = Utils.castView(view, R.id.app_rate_ok_button, "field 'okBtn'", Button.class);
    okBtnView = view;
    // The debouncing listener filters rapid repeated clicks before calling the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirmButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_rate_cancel_button, "field 'cancelBtn' and method 'onCancelButtonClick'");
    target.cancelBtn = Utils.castView(view, R.id.app_rate_cancel_button, "field 'cancelBtn'", Button.class);
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VHAppRating target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later call fail the check above.
    this.target = null;

    target.title = null;
    target.okBtn = null;
    target.cancelBtn = null;

    // Removing the listeners drops the views' references to the holder.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
