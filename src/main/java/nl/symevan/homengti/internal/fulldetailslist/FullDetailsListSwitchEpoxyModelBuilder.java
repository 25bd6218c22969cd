/*
 * Fluent builder for the switch row model. Every method returns the builder so calls can be
 * chained. Several id overloads take numbers, strings or both as the row's identity, and onBind
 * and onUnbind add callbacks for when the row is bound to or released from its holder.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import android.widget.CompoundButton;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDetailsListSwitchEpoxyModelBuilder {
  FullDetailsListSwitchEpoxyModelBuilder id(long id);

  FullDetailsListSwitchEpoxyModelBuilder id(long id1, long id2);

  FullDetailsListSwitchEpoxyModelBuilder id(@Nullable CharSequence key);

  FullDetailsListSwitchEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  FullDetailsListSwitchEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  FullDetailsListSwitchEpoxyModelBuilder id(@Nullable Number... ids);

  FullDetailsListSwitchEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  FullDetailsListSwitchEpoxyModelBuilder onBind(OnModelBoundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> listener);

  FullDetailsListSwitchEpoxyModelBuilder onUnbind(OnModelUnboundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> listener);

  FullDetailsListSwitchEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * title, checkedState and checkedChangeListener set the three values that bind copies onto the
   * row's views and switch.
   */
  FullDetailsListSwitchEpoxyModelBuilder title(String title);

  FullDetailsListSwitchEpoxyModelBuilder checkedState(boolean checkedState);

  FullDetailsListSwitchEpoxyModelBuilder checkedChangeListener(CompoundButton.OnCheckedChangeListener checkedChangeListener);
}
