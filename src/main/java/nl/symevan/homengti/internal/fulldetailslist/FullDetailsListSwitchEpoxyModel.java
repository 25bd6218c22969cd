/*
 * Epoxy model for a row with a title and an on/off switch. bind copies the title and checked state
 * into the holder's views and attaches the change listener. unbind detaches the listener, so a
 * recycled row no longer reports toggles to this model.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;

import nl.symevan.homengti.R;
import nl.symevan.homengti.internal.devicedetails.models.BaseEpoxyHolder;

@EpoxyModelClass
public abstract class FullDetailsListSwitchEpoxyModel extends EpoxyModelWithHolder<FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> {
  @EpoxyAttribute
  String title;
  @EpoxyAttribute
  boolean checkedState;
  /**
   * DoNotHash leaves the listener out of the model's hash, so a new listener instance alone does
   * not count as a changed model.
   */
  @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
  CompoundButton.OnCheckedChangeListener checkedChangeListener;

  @Override protected int getDefaultLayout() {
    return R.layout.row_full_details_list_switch;
  }

  @Override
  public void bind(@NonNull FullDetailsSwitch holder) {
    holder.titleView.setText(title);

    // The checked state is set before the new listener is attached, so showing the stored state
    // does not fire the new listener as if the user had toggled it.
    holder.toggleView.setChecked(checkedState);
    holder.toggleView.setOnCheckedChangeListener(checkedChangeListener);
  }

  @Override
  public void unbind(@NonNull FullDetailsSwitch holder) {
    // Clearing the listener here also keeps a later setChecked on this view from calling this
    // model's listener after the view is reused.
    holder.toggleView.setOnCheckedChangeListener(null);
  }


  static class FullDetailsSwitch extends BaseEpoxyHolder {
    @BindView(com.dorvovex.internetbox.R.id.circle_5) TextView titleView;
    @BindView(com.dorvovex.internetbox.R.id.circular) Switch toggleView;
  }
}
