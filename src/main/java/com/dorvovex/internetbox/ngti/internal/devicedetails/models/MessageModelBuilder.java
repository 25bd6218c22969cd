/*
 * Declares the chained setters for the message card model, implemented by MessageModel_. Each call
 * returns the builder, so an id, bind and unbind callbacks, the three int values, and a layout or
 * span override can all be set in one expression before the model is added to a controller.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface MessageModelBuilder {

  MessageModelBuilder id(long id);

  MessageModelBuilder id(long id1, long id2);

  MessageModelBuilder id(CharSequence key);

  MessageModelBuilder id(CharSequence key, long id);

  MessageModelBuilder id(CharSequence key, CharSequence... otherKeys);

  MessageModelBuilder id(Number... ids);

  MessageModelBuilder onBind(OnModelBoundListener<MessageModel_, MessageModel.MessageHolder> listener);

  MessageModelBuilder onUnbind(OnModelUnboundListener<MessageModel_, MessageModel.MessageHolder> listener);

  MessageModelBuilder title(int title);

  MessageModelBuilder message(int message);

  MessageModelBuilder colorTopBar(int colorTopBar);

  MessageModelBuilder layout(int layoutRes);

  MessageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
