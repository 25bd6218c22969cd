/*
 * Spacer row for the full device list with no data; its default layout is
 * row_full_device_list_spacer.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelClass;

import nl.symevan.homengti.R;

@EpoxyModelClass
public class FullDeviceListSpacerEpoxyModel extends EpoxyModel<Object> {

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_full_device_list_spacer;
  }
}
