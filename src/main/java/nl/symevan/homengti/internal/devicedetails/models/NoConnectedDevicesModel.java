/*
 * Defines a row with no attributes that shows a fixed string resource, set on the holder's text
 * view in bind.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;

@EpoxyModelClass
public abstract class NoConnectedDevicesModel extends EpoxyModelWithHolder<NoConnectedDevicesModel.NoConnectedDevicesHolder> {
  @Override
  protected int getDefaultLayout() {
    return R.layout.row_device_details_no_devices;
  }

  @Override
  public void bind(@NonNull NoConnectedDevicesHolder holder) {
    // The text is always the same resource, so the row stays the same for any instance.
    holder.setText(R.string.device_details_no_devices);
  }

  static class NoConnectedDevicesHolder extends BaseEpoxyHolder {
    @BindView(com.dorvovex.internetbox.R.id.bottom_bar)
    TextView textView;

    /**
     * idRes is a string resource id, passed to TextView.setText(int), which looks it up.
     */
    void setText(int idRes) {
      this.textView.setText(idRes);
    }
  }
}
