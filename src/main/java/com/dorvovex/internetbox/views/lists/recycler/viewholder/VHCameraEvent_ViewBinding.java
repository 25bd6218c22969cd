/*
 * Binder for VHCameraEvent. The constructor looks up the four displayed views in the inflated row
 * and assigns them to the holder. It attaches a debouncing click listener on the row parent that
 * calls onEventClick. unbind nulls those fields and removes the listener, and throws if called
 * twice.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHCameraEvent_ViewBinding implements Unbinder {
  private VHCameraEvent target;

  private View view7f0b0289;

  public VHCameraEvent_ViewBinding(final VHCameraEvent target, View source) {
    this.target = target;

    View view;
    target.itemSelector = Utils.findRequiredView(source, R.id.item_selector, "field 'itemSelector'");
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    target.snapshot = Utils.findRequiredViewAsType(source, R.id.snapshot, "field 'snapshot'", ImageView.class);
    target.cameraIcon = Utils.findRequiredViewAsType(source, R.id.camera_icon, "field 'cameraIcon'", ImageView.class);
    // The parent view is not stored on the holder; it is found only to receive the click listener
    // and is tracked here.
    view = Utils.findRequiredView(source, R.id.event_parent, "method 'onEventClick'");
    // Retained because the holder has no field for this view, and unbind needs it to clear the
    // listener.
    view7f0b0289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick();
      }
    });
  }

  @Override
  public void unbind() {
    VHCameraEvent target = this.target;
    // Clearing target first turns any later unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemSelector = null;
    target.title = null;
    target.snapshot = null;
    target.cameraIcon = null;

    view7f0b0289.setOnClickListener(null);
    view7f0b0289 = null;
  }
}
