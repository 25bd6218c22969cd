/*
 * Binds four child views of the card onto the holder and makes both the arrow and the container
 * call the holder's single onClick through debounced listeners. The two clickable views are also
 * kept in fields of their own. This lets unbind still remove their listeners after it has nulled
 * the holder's fields.
 */
package com.dorvovex.internetbox.views.grids.viewholders;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

/**
 * Binds the card's arrow, header, title and grid; a tap on the arrow or the header calls onClick.
 */
public class VHRecognizedDevices_ViewBinding implements Unbinder {
  private VHRecognizedDevices target;

  private View arrowClickView;

  private View containerClickView;

  public VHRecognizedDevices_ViewBinding(VHRecognizedDevices target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so arrow and container are never null after
    // construction. That is why unbind calls setOnClickListener on them without a check.
    view = Utils.findRequiredView(source, R.id.arrow, "field 'arrow' and method 'onClick'");
    target.arrow = view;
    arrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.title = Utils.findRequiredView(source, R.id.title, "field 'title'");
    target.innerView = Utils.findRequiredViewAsType(source, R.id.innerView, "field 'innerView'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.container, "field 'container' and method 'onClick'");
    target.container = view;
    containerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    VHRecognizedDevices target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrow = null;
    target.title = null;
    target.innerView = null;
    target.container = null;

    // Removing the listeners drops the anonymous classes, which still refer to the holder through
    // target.
    arrowClickView.setOnClickListener(null);
    arrowClickView = null;
    containerClickView.setOnClickListener(null);
    containerClickView = null;
  }
}
