/*
 * Binds a VHRoomItem to its layout: it fills the label and icon fields and hooks the edit and
 * delete containers to the holder's click methods. The two container views are kept in fields so
 * that unbind can detach their listeners as well as null the holder fields.
 */
package com.dorvovex.internetbox.views.lists.recycler.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

@SuppressWarnings("ALL")
public class VHRoomItem_ViewBinding implements Unbinder {
  private VHRoomItem target;

  /**
   * Kept only so that unbind can remove the listener set on each view.
   */
  private View flEditView;
  private View flDeleteView;

  @UiThread
  public VHRoomItem_ViewBinding(VHRoomItem target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.room_name_label, "field 'tvName'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, com.dorvovex.internetbox.dev.R.id.list_item_icon, "field 'ivIcon'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_edit, "method 'onEditButtonClick'");
    flEditView = view;
    // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a double
    // tap calls onEditButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_delete, "method 'onDeleteButtonClick'");
    flDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteButtonClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VHRoomItem target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivIcon = null;

    // The anonymous listeners capture the holder, so they are removed to stop these views calling
    // it after unbind.
    flEditView.setOnClickListener(null);
    flEditView = null;
    flDeleteView.setOnClickListener(null);
    flDeleteView = null;
  }
}
