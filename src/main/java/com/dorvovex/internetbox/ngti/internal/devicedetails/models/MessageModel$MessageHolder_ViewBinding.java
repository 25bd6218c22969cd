/*
 * Looks up the message card's title, message and top bar views in an inflated row, stores them on
 * the holder, and clears them on unbind.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dorvovex.internetbox.R;

public class MessageModel$MessageHolder_ViewBinding implements Unbinder {
  private MessageModel.MessageHolder target;

  @UiThread
  public MessageModel$MessageHolder_ViewBinding(MessageModel.MessageHolder target, View source) {
    this.target = target;

    // Each lookup fails at construction if its id is absent; title and message must also be
    // TextViews.
    target.title = Utils.findRequiredViewAsType(source, R.id.card_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.card_message, "field 'message'", TextView.class);
    target.bar = Utils.findRequiredView(source, R.id.card_topbar, "field 'bar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageModel.MessageHolder target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.message = null;
    target.bar = null;
  }
}
