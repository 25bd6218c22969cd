/*
 * Lists the setters of the generated offline-row model, each returning the builder for chaining:
 * the four row attributes, the id and layout settings shared by Epoxy models, and optional bind,
 * unbind and click callbacks.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface FullDeviceListOfflineEpoxyModelBuilder {
  FullDeviceListOfflineEpoxyModelBuilder deviceTitle(String deviceTitle);

  FullDeviceListOfflineEpoxyModelBuilder deviceIconResourceId(@DrawableRes int deviceIconResourceId);

  FullDeviceListOfflineEpoxyModelBuilder unpaired(boolean unpaired);

  /**
   * There are two clickListener overloads. This one takes a plain view listener, while the other
   * takes an OnModelClickListener, which Epoxy calls with the model, the holder, the clicked view
   * and its position.
   */
  FullDeviceListOfflineEpoxyModelBuilder clickListener(View.OnClickListener clickListener);

  FullDeviceListOfflineEpoxyModelBuilder id(long id);

  FullDeviceListOfflineEpoxyModelBuilder id(long id1, long id2);

  FullDeviceListOfflineEpoxyModelBuilder id(@Nullable CharSequence key);

  FullDeviceListOfflineEpoxyModelBuilder id(@Nullable CharSequence key, long id2);

  FullDeviceListOfflineEpoxyModelBuilder id(@Nullable CharSequence key1, @Nullable CharSequence... key2);

  FullDeviceListOfflineEpoxyModelBuilder id(@Nullable Number... ids);

  /**
   * Overrides the layout resource the model inflates, which otherwise comes from the class
   * annotation.
   */
  FullDeviceListOfflineEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  FullDeviceListOfflineEpoxyModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  FullDeviceListOfflineEpoxyModelBuilder clickListener(
      OnModelClickListener<FullDeviceListOfflineEpoxyModel_, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> clickListener);

  FullDeviceListOfflineEpoxyModelBuilder onBind(
      OnModelBoundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> onModelBoundListener);

  FullDeviceListOfflineEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder> onModelUnboundListener);
}
