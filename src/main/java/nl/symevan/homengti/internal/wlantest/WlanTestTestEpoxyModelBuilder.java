/*
 * Fluent setter contract for the WLAN test row model. Besides identity, layout, listeners and span
 * size, it exposes one setter per model attribute, and each setter returns the builder so calls
 * can chain.
 */
package nl.symevan.homengti.internal.wlantest;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface WlanTestTestEpoxyModelBuilder {
  WlanTestTestEpoxyModelBuilder id(long id);

  WlanTestTestEpoxyModelBuilder id(long id1, long id2);

  WlanTestTestEpoxyModelBuilder id(@Nullable CharSequence key);

  WlanTestTestEpoxyModelBuilder id(@Nullable CharSequence key, long id2);

  WlanTestTestEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeys);

  WlanTestTestEpoxyModelBuilder id(@Nullable Number... ids);

  WlanTestTestEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  WlanTestTestEpoxyModelBuilder onBind(
      OnModelBoundListener<WlanTestTestEpoxyModel_, WlanTestTestEpoxyModel.WlanTestTestHolder> listener);

  WlanTestTestEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<WlanTestTestEpoxyModel_, WlanTestTestEpoxyModel.WlanTestTestHolder> listener);

  WlanTestTestEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The resource id setters take drawable or string ids, which bind passes straight to
   * setImageResource or setText.
   */
  WlanTestTestEpoxyModelBuilder signalImageResourceId(int signalImageResourceId);

  WlanTestTestEpoxyModelBuilder wifiImageResourceId(int wifiImageResourceId);

  /**
   * In bind, the visibility flags switch views between VISIBLE and GONE, and buttonEnabled sets
   * the button's enabled state.
   */
  WlanTestTestEpoxyModelBuilder wifiImageVisible(boolean wifiImageVisible);

  WlanTestTestEpoxyModelBuilder progressVisible(boolean progressVisible);

  WlanTestTestEpoxyModelBuilder titleResourceId(int titleResourceId);

  WlanTestTestEpoxyModelBuilder linkVisible(boolean linkVisible);

  WlanTestTestEpoxyModelBuilder buttonEnabled(boolean buttonEnabled);

  WlanTestTestEpoxyModelBuilder buttonTitleResourceId(int buttonTitleResourceId);

  /**
   * Each click setter comes in two forms. This one takes an OnModelClickListener typed to the
   * model and holder, so the callback can reach the clicked row's model; the next one takes a
   * plain view listener.
   */
  WlanTestTestEpoxyModelBuilder clickOnLink(OnModelClickListener<WlanTestTestEpoxyModel_, WlanTestTestEpoxyModel.WlanTestTestHolder> clickOnLink);

  WlanTestTestEpoxyModelBuilder clickOnLink(View.OnClickListener clickOnLink);

  /**
   * The button listener has the same pair of forms.
   */
  WlanTestTestEpoxyModelBuilder clickOnButtonListener(OnModelClickListener<WlanTestTestEpoxyModel_, WlanTestTestEpoxyModel.WlanTestTestHolder> clickOnButtonListener);

  WlanTestTestEpoxyModelBuilder clickOnButtonListener(View.OnClickListener clickOnButtonListener);
}
