/*
 * Extends MessageModel with chainable setters and getters for its title, message and colorTopBar
 * ints, with optional bind and unbind callbacks, and with Epoxy's debug checks. Each setter calls
 * onMutation() before writing. addTo records the model's hash when it joins a controller, and the
 * pre- and post-bind hooks compare against that hash to catch later edits. equals and hashCode
 * drive Epoxy's diffing, so a change to any field they cover makes the row rebind. reset() returns
 * every field to its default for reuse.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.R;

public class MessageModel_ extends MessageModel
    implements GeneratedModel<MessageModel.MessageHolder>, MessageModelBuilder {
  /**
   * Invoked from handlePostBind with this model, the holder and the position; null means no
   * callback. Only its presence, not its identity, counts in equals and hashCode.
   */
  private OnModelBoundListener<MessageModel_, MessageHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MessageModel_, MessageHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must run after super.addTo, so the hash stored as the validation baseline reflects the model
    // exactly as added. A later change to title, message or colorTopBar alters hashCode and is
    // reported at bind time.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MessageModel.MessageHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MessageModel.MessageHolder object, int position) {
    // The bound callback runs before the second validation, so if it edits the model, the check
    // right after catches it.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MessageModel_ onBind(
      OnModelBoundListener<MessageModel_, MessageModel.MessageHolder> listener) {
    // onMutation() comes before the write so Epoxy can flag edits made to a model already added to
    // a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MessageModel.MessageHolder object) {
    // The superclass unbind runs first, and only then is the unbound callback given the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MessageModel_ onUnbind(
      OnModelUnboundListener<MessageModel_, MessageModel.MessageHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public MessageModel_ title(int title) {
    onMutation();
    // Written straight into the inherited field; 0 is the value left by reset().
    super.title = title;
    return this;
  }

  public int title() {
    return super.title;
  }

  @Override
  public MessageModel_ message(int message) {
    onMutation();
    super.message = message;
    return this;
  }

  public int message() {
    return super.message;
  }

  @Override
  public MessageModel_ colorTopBar(int colorTopBar) {
    onMutation();
    super.colorTopBar = colorTopBar;
    return this;
  }

  public int colorTopBar() {
    return super.colorTopBar;
  }

  @Override
  public MessageModel_ id(long id) {
    // The id, layout and visibility overloads only forward to Epoxy and narrow the return type to
    // MessageModel_, so chaining keeps the concrete type.
    super.id(id);
    return this;
  }

  @Override
  public MessageModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MessageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MessageModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessageModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public MessageModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MessageModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MessageModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public MessageModel_ show() {
    super.show();
    return this;
  }

  @Override
  public MessageModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public MessageModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected MessageHolder createNewHolder() {
    return new MessageHolder();
  }

  @Override
  protected int getDefaultLayout() {
    // Used only when layout(int) was not called.
    return R.layout.row_message_card;
  }

  @Override
  public MessageModel_ reset() {
    // Clears both callbacks and zeroes all three ints before super.reset(), so a reused instance
    // carries nothing from its previous use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    title = 0;
    message = 0;
    colorTopBar = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MessageModel_)) return false;
    if (!super.equals(o)) return false;

    MessageModel_ that = (MessageModel_) o;
    // Callbacks compare only by null-ness. Replacing one non-null callback with another leaves the
    // model equal, so Epoxy does not rebind for that change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (title != that.title) {
      return false;
    }
    if (message != that.message) {
      return false;
    }
    if (colorTopBar != that.colorTopBar) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals, with each callback adding 1 or 0. Example: super hash 1, no callbacks, title
    // 2, message 3, colorTopBar 0 gives 31, 961, 29791, 29793, 923583, 923586, then 28631166.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + title;
    result = 31 * result + message;
    result = 31 * result + colorTopBar;
    return result;
  }

  @Override
  public String toString() {
    // Lists the three ints and then the superclass string; the callbacks are left out.
    return "MessageModel_{" +
        "title=" + title +
        ", message=" + message +
        ", colorTopBar=" + colorTopBar +
        "}" + super.toString();
  }
}
