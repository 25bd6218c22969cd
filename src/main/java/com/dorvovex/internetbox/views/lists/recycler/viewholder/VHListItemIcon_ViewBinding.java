/*
 * Binds VHListItemIcon: the image view becomes the imageView field, and its clicks call
 * onIconClick, which ignores the clicked view. unbind clears both and throws when the bindings are
 * already cleared.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class VHListItemIcon_ViewBinding implements Unbinder {
  private VHListItemIcon target;

  private View view7f08021b;

  public VHListItemIcon_ViewBinding(final VHListItemIcon target, View source) {
    this.target = target;

    View view;
    // A single view is both the field and the click target, so it is found once and then cast; a
    // missing view or a wrong type fails here.
    view = Utils.findRequiredView(source, R.id.view_list_item_icon_image, "field 'imageView' and method 'onIconClick'");
    target.imageView = Utils.castView(view, R.id.view_list_item_icon_image, "field 'imageView'", ImageView.class);
    view7f08021b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIconClick();
      }
    });
  }

  @Override
  public void unbind() {
    VHListItemIcon target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    view7f08021b.setOnClickListener(null);
    view7f08021b = null;
  }
}
