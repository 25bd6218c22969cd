/*
 * Connects a VHInternetBoxDevice to its row layout. The constructor looks up five views into the
 * holder's fields and puts a click listener on list_item_row that calls onDeviceClicked. unbind
 * reverses both steps by nulling the fields and detaching the listener, and it may run only once
 * per binding.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.dev.R;

public class VHInternetBoxDevice_ViewBinding implements Unbinder {
  private VHInternetBoxDevice target;

  /**
   * Kept only so that unbind can remove the click listener installed on it.
   */
  private View rowView;

  public VHInternetBoxDevice_ViewBinding(final VHInternetBoxDevice target, View source) {
    this.target = target;

    target.labelView = Utils.findRequiredViewAsType(source, R.id.list_item_label, "field 'labelView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.list_item_description, "field 'descriptionView'", TextView.class);
    target.additionalDescriptionView = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.R.id.list_item_description_additional, "field 'additionalDescriptionView'", TextView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.list_item_icon, "field 'iconView'", ImageView.class);
    target.arrowView = Utils.findRequiredViewAsType(source, R.id.list_item_arrow, "field 'arrowView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, com.dorvovex.internetbox.R.id.list_item_row, "method 'onDeviceClicked'");
    rowView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // processed, so a quick double tap calls onDeviceClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    VHInternetBoxDevice target = this.target;
    // Throws on a second call, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
    target.descriptionView = null;
    target.additionalDescriptionView = null;
    target.iconView = null;
    target.arrowView = null;

    // Detaching the listener removes the row view's reference back to the holder, which the
    // anonymous listener held through target.
    rowView.setOnClickListener(null);
    rowView = null;
  }
}
