/*
 * Describes an Epoxy list row for a message card with a title, a message and a top bar colour. It
 * extends MessageModel with chainable setters, bind and unbind listeners, and equality. A
 * controller fills the model through the setters and adds it with addTo. Epoxy then calls
 * handlePreBind, bind, handlePostBind and later unbind on a holder made by createNewHolder. Every
 * setter calls onMutation first, and hashCode drives the checks that fail if the model changes
 * after being added.
 */
package nl.symevan.homengti.internal.devicedetails.models;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import nl.symevan.homengti.R;

public class MessageModel_ extends MessageModel
    implements GeneratedModel<MessageModel.MessageHolder>, MessageModelBuilder {
  /**
   * Set through onBind and cleared by reset; it is invoked from handlePostBind after each bind.
   */
  private OnModelBoundListener<MessageModel_, MessageModel.MessageHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<MessageModel_, MessageModel.MessageHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state once added, so the later validate calls can tell if anything
    // changed after this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final MessageModel.MessageHolder object,
      final int position) {
    // Runs before bind, so a setter called after addTo is reported here together with the row
    // position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final MessageModel.MessageHolder object, int position) {
    // The listener runs before the check, so a listener that changes the model is caught as well.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public MessageModel_ onBind(OnModelBoundListener<MessageModel_, MessageModel.MessageHolder> listener) {
    // onMutation comes before the assignment so Epoxy can reject changes to a model that is
    // already in a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(MessageModel.MessageHolder object) {
    // The base unbind runs first, so the listener sees a holder the model has already released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public MessageModel_ onUnbind(OnModelUnboundListener<MessageModel_, MessageModel.MessageHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * title and message are plain ints that are compared and hashed directly, so 0 is their unset
   * value, as reset shows.
   */
  @Override
  public MessageModel_ title(int title) {
    onMutation();
    this.title = title;
    return this;
  }

  public int title() {
    return title;
  }

  @Override
  public MessageModel_ message(int message) {
    onMutation();
    this.message = message;
    return this;
  }

  public int message() {
    return message;
  }

  @Override
  public MessageModel_ colorTopBar(@ColorRes int colorTopBar) {
    onMutation();
    this.colorTopBar = colorTopBar;
    return this;
  }

  @ColorRes
  public int colorTopBar() {
    return colorTopBar;
  }

  /**
   * The id overloads only forward to EpoxyModel and return this, so they chain with the other
   * setters.
   */
  @Override
  public MessageModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MessageModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public MessageModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public MessageModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public MessageModel_ id(@Nullable CharSequence key, @Nullable CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public MessageModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public MessageModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public MessageModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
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
  protected MessageModel.MessageHolder createNewHolder() {
    return new MessageModel.MessageHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // Used unless layout() sets another resource.
    return R.layout.row_message_card;
  }

  @Override
  public MessageModel_ reset() {
    // Listeners go back to null and attributes to 0 before the base reset, so the model matches a
    // fresh instance.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.title = 0;
    this.message = 0;
    this.colorTopBar = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof MessageModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    MessageModel_ that = (MessageModel_) o;
    // Listeners are compared only by whether they are set. Two models that differ only in which
    // listener instance they hold are therefore equal, and that difference alone does not make
    // Epoxy rebind.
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
    // Mirrors equals: each field is added after multiplying by 31, and each listener counts as 1
    // or 0. With no listeners and all three ints at 0, the result is 31^5 = 28629151 times the
    // base hash, wrapping on overflow.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + title;
    result = 31 * result + message;
    result = 31 * result + colorTopBar;
    return result;
  }

  @Override
  public String toString() {
    return "MessageModel_{"
        + "title=" + title
        + ", message=" + message
        + ", colorTopBar=" + colorTopBar
        + "}"
        + super.toString();
  }
}
