/*
 * Declares the chained setters for a WLAN-test topology row model: id and layout options, one
 * setter per row attribute, the click listener in two forms, span size, and bind and unbind
 * callbacks. Each setter returns the builder, so calls can be chained. The callback and
 * model-aware click listener types name WlanTestTopologyEpoxyModel_ as the model, so those
 * callbacks receive that concrete class rather than the abstract one.
 */
package nl.symevan.homengti.internal.wlantest;

import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface WlanTestTopologyEpoxyModelBuilder {
  /**
   * The id overloads are alternative ways to set the same model id, from numbers or from string
   * keys.
   */
  WlanTestTopologyEpoxyModelBuilder id(long id);

  WlanTestTopologyEpoxyModelBuilder id(long id1, long id2);

  WlanTestTopologyEpoxyModelBuilder id(@Nullable CharSequence key);

  WlanTestTopologyEpoxyModelBuilder id(@Nullable CharSequence key, long id);

  WlanTestTopologyEpoxyModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... otherKeyValues);

  WlanTestTopologyEpoxyModelBuilder id(@Nullable Number... ids);

  WlanTestTopologyEpoxyModelBuilder layout(@LayoutRes int layoutRes);

  WlanTestTopologyEpoxyModelBuilder topLineImageResourceId(int topLineImageResourceId);

  /**
   * Takes a View visibility constant, which is applied unchanged to the top line view.
   */
  WlanTestTopologyEpoxyModelBuilder topLineVisibility(int topLineVisibility);

  /**
   * True keeps the layout's top margin on the top line; false sets it to zero.
   */
  WlanTestTopologyEpoxyModelBuilder topLineTopMargin(boolean topLineTopMargin);

  WlanTestTopologyEpoxyModelBuilder signalImageResourceId(int signalImageResourceId);

  WlanTestTopologyEpoxyModelBuilder connectionSignalVisibility(int connectionSignalVisibility);

  WlanTestTopologyEpoxyModelBuilder deviceImageResourceId(int deviceImageResourceId);

  WlanTestTopologyEpoxyModelBuilder title(String title);

  WlanTestTopologyEpoxyModelBuilder subTitleResourceId(int subTitleResourceId);

  WlanTestTopologyEpoxyModelBuilder bottomLineImageResourceId(int bottomLineImageResourceId);

  WlanTestTopologyEpoxyModelBuilder bottomLineVisibility(int bottomLineVisibility);

  WlanTestTopologyEpoxyModelBuilder bottomLineBottomMargin(boolean bottomLineBottomMargin);

  WlanTestTopologyEpoxyModelBuilder chevronEnabled(boolean chevronEnabled);

  /**
   * Model-aware form of the row click listener. The next overload takes a plain
   * View.OnClickListener instead.
   */
  WlanTestTopologyEpoxyModelBuilder clickListener(
      OnModelClickListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> clickListener);

  WlanTestTopologyEpoxyModelBuilder clickListener(View.OnClickListener clickListener);

  /**
   * Accepts null, as the annotation marks it.
   */
  WlanTestTopologyEpoxyModelBuilder spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The callback is given the concrete model and the holder, each time this model is bound.
   */
  WlanTestTopologyEpoxyModelBuilder onBind(
      OnModelBoundListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> onModelBoundListener);

  WlanTestTopologyEpoxyModelBuilder onUnbind(
      OnModelUnboundListener<WlanTestTopologyEpoxyModel_, WlanTestTopologyEpoxyModel.WlanTestTopologyHolder> onModelUnboundListener);
}
