/*
 * Wires a CableInfoHolder's four view fields to views found by id in a row's item view, and clears
 * them again on unbind. ButterKnife.bind finds this class for the holder and runs the constructor.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class CableInfoModel$CableInfoHolder_ViewBinding implements Unbinder {
  private CableInfoModel.CableInfoHolder target;

  @UiThread
  public CableInfoModel$CableInfoHolder_ViewBinding(CableInfoModel.CableInfoHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so a renamed id
    // fails when the row is bound.
    target.title = Utils.findRequiredViewAsType(source, R.id.device_details_conn_info_title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.device_details_conn_info_subtitle, "field 'subTitle'", TextView.class);
    target.separator = Utils.findRequiredView(source, R.id.device_details_conn_info_separator, "field 'separator'");
    target.deviceImageView = Utils.findRequiredViewAsType(source, R.id.device_details_conn_info_image, "field 'deviceImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CableInfoModel.CableInfoHolder target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.separator = null;
    target.deviceImageView = null;
  }
}
