/*
 * Defines a row that shows a device name and reacts to taps on it. bind puts the name text and
 * click listener on the holder views, and unbind takes the listener off again.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;

@EpoxyModelClass
public abstract class NameModel extends EpoxyModelWithHolder<NameModel.NameHolder> {

  @EpoxyAttribute
  String name;

  @EpoxyAttribute
  View.OnClickListener onNameClickListener;

  @Override
  protected int getDefaultLayout() {
    return R.layout.row_device_details_name;
  }

  @Override
  public void bind(@NonNull NameHolder holder) {
    // Both attributes may be null; a null listener leaves the row view with no click handler.
    holder.name.setText(name);
    holder.nameMainView.setOnClickListener(onNameClickListener);
  }

  @Override
  public void unbind(@NonNull NameHolder holder) {
    // Removing the listener keeps a recycled view from calling back into a model it no longer
    // shows.
    holder.nameMainView.setOnClickListener(null);
  }

  /**
   * NameModel$NameHolder_ViewBinding assigns these two fields and sets them back to null when it
   * unbinds.
   */
  static class NameHolder extends BaseEpoxyHolder {
    @BindView(com.dorvovex.internetbox.R.id.bottomBarrier)
    View nameMainView;
    @BindView(com.dorvovex.internetbox.R.id.bottomContainer)
    TextView name;
  }
}
