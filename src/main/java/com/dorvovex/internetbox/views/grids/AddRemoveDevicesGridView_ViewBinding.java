/*
 * Connects AddRemoveDevicesGridView's empty-state fields and button clicks to views found in a
 * source view, on top of the base class bindings. The constructor looks up each view by ID without
 * requiring it to exist. It sets the fields, attaches debounced click listeners that call the
 * view's button handlers, and keeps the button views. unbind() reverses this: it nulls the fields,
 * detaches the listeners and then lets the base class unbind.
 */
package com.dorvovex.internetbox.views.grids;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;
import com.weldenor.commonutilityandroid.view.extended.ExButton;

public class AddRemoveDevicesGridView_ViewBinding extends AbstractGridView_ViewBinding {
  private AddRemoveDevicesGridView target;

  private View emptyViewButtonView;

  private View emptyViewButton2View;

  public AddRemoveDevicesGridView_ViewBinding(AddRemoveDevicesGridView target) {
    // Uses the target itself as the view to search.
    this(target, target);
  }

  public AddRemoveDevicesGridView_ViewBinding(final AddRemoveDevicesGridView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Plain lookup without a type check. The field is null when the layout has no such view.
    target.emptyView = source.findViewById(R.id.emptyView);
    target.emptyViewIcon = Utils.findOptionalViewAsType(source, butterknife.R.id.icon, "field 'emptyViewIcon'", ImageView.class);
    target.emptyViewIconText = Utils.findOptionalViewAsType(source, com.dorvovex.internetbox.R.id.info, "field 'emptyViewIconText'", TextView.class);
    target.emptyViewText = Utils.findOptionalViewAsType(source, R.id.description, "field 'emptyViewText'", TextView.class);
    // A missing button leaves the field null and attaches no listener.
    view = source.findViewById(com.dorvovex.internetbox.R.id.empty_view_button_1);
    target.emptyViewButton = Utils.castView(view, com.dorvovex.internetbox.R.id.empty_view_button_1, "field 'emptyViewButton'", ExButton.class);
    if (view != null) {
      // Kept so unbind() can detach the listener later.
      emptyViewButtonView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEmptyViewButtonClicked();
        }
      });
    }
    view = source.findViewById(com.dorvovex.internetbox.R.id.empty_view_button_2);
    target.emptyViewButton2 = Utils.castView(view, com.dorvovex.internetbox.R.id.empty_view_button_2, "field 'emptyViewButton2'", ExButton.class);
    if (view != null) {
      emptyViewButton2View = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onEmptyViewButton2Clicked();
        }
      });
    }
  }

  @Override
  public void unbind() {
    AddRemoveDevicesGridView target = this.target;
    // A second unbind() throws, because the target was cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emptyView = null;
    target.emptyViewIcon = null;
    target.emptyViewIconText = null;
    target.emptyViewText = null;
    target.emptyViewButton = null;
    target.emptyViewButton2 = null;

    if (emptyViewButtonView != null) {
      emptyViewButtonView.setOnClickListener(null);
      emptyViewButtonView = null;
    }
    if (emptyViewButton2View != null) {
      emptyViewButton2View.setOnClickListener(null);
      emptyViewButton2View = null;
    }

    // Base bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
