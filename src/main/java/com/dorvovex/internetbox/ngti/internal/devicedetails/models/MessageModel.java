/*
 * Describes a message card row whose bind writes two string resources and a top bar colour
 * resource into the holder's views, found by the ids in MessageHolder.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.dorvovex.internetbox.R;

@EpoxyModelClass(layout = R.layout.row_message_card)
public abstract class MessageModel extends EpoxyModelWithHolder<MessageModel.MessageHolder> {
  /**
   * A string resource id passed to setText(int); the default 0 is not a valid resource, so setText
   * throws if it is left unset.
   */
  @EpoxyAttribute
  int title;
  @EpoxyAttribute
  int message;
  /**
   * Given to setBackgroundResource, where 0 clears the top bar's background rather than failing.
   */
  @ColorRes
  @EpoxyAttribute
  int colorTopBar;

  @Override
  public void bind(@NonNull MessageHolder holder) {
    holder.title.setText(title);
    holder.message.setText(message);
    holder.bar.setBackgroundResource(colorTopBar);
  }

  static class MessageHolder extends BaseEpoxyHolder {
    @BindView(R.id.card_title)
    TextView title;
    @BindView(R.id.card_message)
    TextView message;
    @BindView(R.id.card_topbar)
    View bar;
  }
}
