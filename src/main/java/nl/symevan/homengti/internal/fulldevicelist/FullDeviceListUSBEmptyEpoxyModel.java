/*
 * Describes a list row that shows one line of header text, using the empty-list row layout and a
 * holder whose title view is bound through its annotated field.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;
import nl.symevan.homengti.internal.util.TextUtils;

@EpoxyModelClass public abstract class FullDeviceListUSBEmptyEpoxyModel
    extends EpoxyModelWithHolder<FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> {

  @EpoxyAttribute String text;

  @Override protected int getDefaultLayout() {
    return R.layout.row_full_device_list_empty;
  }

  @Override public void bind(@NonNull UsbEmptyDeviceBody holder) {
    // When TextUtils.isEmpty reports the text as empty, setText is skipped, so the title keeps
    // whatever text the view already holds.
    if (!TextUtils.isEmpty(text)) {
      holder.headerTitleView.setText(text);
    }
  }

  static class UsbEmptyDeviceBody extends BaseEpoxyHolder {
    @BindView(R.id.full_device_header_title) TextView headerTitleView;
  }
}
