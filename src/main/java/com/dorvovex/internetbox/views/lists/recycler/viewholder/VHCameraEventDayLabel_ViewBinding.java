/*
 * Binder for VHCameraEventDayLabel. The constructor finds each required view in source and writes
 * it into the target's fields. It also routes clicks on the select-all view to onSelectAllClicked
 * through a debouncing listener. unbind clears those fields and detaches the click listener, and
 * can run only once.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHCameraEventDayLabel_ViewBinding implements Unbinder {
  private VHCameraEventDayLabel target;

  private View view7f0b0287;

  public VHCameraEventDayLabel_ViewBinding(final VHCameraEventDayLabel target, View source) {
    this.target = target;

    View view;
    target.headerTitle = Utils.findRequiredViewAsType(source, R.id.event_header_title, "field 'headerTitle'", TextView.class);
    // One view serves as both the selectAllTitle field and the click source; a missing view throws
    // with this description.
    view = Utils.findRequiredView(source, R.id.event_header_select_all, "field 'selectAllTitle' and method 'onSelectAllClicked'");
    target.selectAllTitle = Utils.castView(view, R.id.event_header_select_all, "field 'selectAllTitle'", TextView.class);
    // Kept here so unbind can still detach the click listener after the target's fields are
    // nulled.
    view7f0b0287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAllClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VHCameraEventDayLabel target = this.target;
    // A second unbind fails fast instead of touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerTitle = null;
    target.selectAllTitle = null;

    view7f0b0287.setOnClickListener(null);
    view7f0b0287 = null;
  }
}
