/*
 * Lists the chainable setters for a message card row: two int texts and a colour resource for the
 * top bar, plus identity, layout, span and lifecycle listener settings. Each setter returns the
 * builder.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface MessageModelBuilder {
  MessageModelBuilder title(int title);

  MessageModelBuilder message(int message);

  MessageModelBuilder colorTopBar(@ColorRes int colorTopBar);

  /**
   * The id overloads give the row the identity the list uses to match it across rebuilds.
   */
  MessageModelBuilder id(long id);

  MessageModelBuilder id(@Nullable Number... ids);

  MessageModelBuilder id(long id1, long id2);

  MessageModelBuilder id(@Nullable CharSequence key);

  MessageModelBuilder id(@Nullable CharSequence key, @Nullable CharSequence... extraKeys);

  MessageModelBuilder id(@Nullable CharSequence key, long id);

  MessageModelBuilder layout(@LayoutRes int layoutRes);

  MessageModelBuilder spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Listeners are typed to MessageModel_, so callbacks receive the concrete model.
   */
  MessageModelBuilder onBind(OnModelBoundListener<MessageModel_, MessageModel.MessageHolder> listener);

  MessageModelBuilder onUnbind(OnModelUnboundListener<MessageModel_, MessageModel.MessageHolder> listener);
}
