/*
 * Spacer row model that adds optional bind and unbind listeners and returns this type from every
 * chained setter. The setters call onMutation before storing a value, and the bind hooks check the
 * state that was recorded when the model was added to a controller. equals, hashCode and reset
 * cover both listener fields.
 */
package nl.symevan.homengti.internal.wlantest;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class WlanTestSpacerEpoxyModel_ extends WlanTestSpacerEpoxyModel
    implements GeneratedModel<Object>, WlanTestSpacerEpoxyModelBuilder {
  private OnModelBoundListener<WlanTestSpacerEpoxyModel_, Object> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WlanTestSpacerEpoxyModel_, Object> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time so that the later bind checks can detect changes made
    // afterwards.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, Object data, final int position) {
    // Checks that nothing changed between adding and binding; a change would leave the shown row
    // out of step with the controller's diff.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final Object data, final int position) {
    // The listener runs after the view is bound, and the second check catches a listener or bind
    // code that changes the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, data, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public WlanTestSpacerEpoxyModel_ onBind(
      OnModelBoundListener<WlanTestSpacerEpoxyModel_, Object> listener) {
    // onMutation lets Epoxy reject the change if this model is already part of a built list.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Object data) {
    // The base unbind runs first, then the listener.
    super.unbind(data);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, data);
    }
  }

  public WlanTestSpacerEpoxyModel_ onUnbind(
      OnModelUnboundListener<WlanTestSpacerEpoxyModel_, Object> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ id(@Nullable CharSequence key,
      long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ reset() {
    // The listeners are cleared before the base reset so the model returns to its default state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
  }
    if (!(o instanceof WlanTestSpacerEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WlanTestSpacerEpoxyModel_ that = (WlanTestSpacerEpoxyModel_) o;
    // Only the presence of each listener is compared, not its identity. Swapping one listener
    // instance for another therefore keeps two models equal and does not mark the row as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
  }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
  }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Adds 1 or 0 for each listener so the hash agrees with equals, which also looks only at
    // presence.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WlanTestSpacerEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
