/*
 * Concrete Epoxy model for the row shown when no devices are connected; on top of
 * NoConnectedDevicesModel it adds only optional bind and unbind listeners, chaining overrides that
 * return this type, and equality. A controller calls addTo, then Epoxy runs handlePreBind, the
 * bind, handlePostBind and later unbind, and the validation calls check that the model did not
 * change between those steps. Setters call onMutation before writing so Epoxy can react to changes
 * on a model that is already added.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class NoConnectedDevicesModel_ extends NoConnectedDevicesModel
    implements GeneratedModel<NoConnectedDevicesModel.NoConnectedDevicesHolder>,
    NoConnectedDevicesModelBuilder {
  /**
   * Optional callback run after each bind; equals and hashCode look only at whether it is set, not
   * at which listener it is.
   */
  private OnModelBoundListener<NoConnectedDevicesModel_, NoConnectedDevicesHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NoConnectedDevicesModel_, NoConnectedDevicesHolder> onModelUnboundListener_epoxyGeneratedModel;

  public NoConnectedDevicesModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after super.addTo and records the model's state at the moment it is added, which the
    // pre- and post-bind checks later compare against.
    addWithDebugValidation(controller);

  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final NoConnectedDevicesHolder object, final int position) {
    // Runs before the bind and fails if the model differs from the state recorded in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final NoConnectedDevicesHolder object, int position) {
    // The listener runs before the second check, so a listener or bind that edits the model makes
    // that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public NoConnectedDevicesModel_ onBind(
      OnModelBoundListener<NoConnectedDevicesModel_, NoConnectedDevicesHolder> listener) {
    // onMutation comes before the assignment so Epoxy sees the change before the field moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(NoConnectedDevicesHolder object) {
    // The base unbind runs first, so the listener sees the holder after the base model has handled
    // it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public NoConnectedDevicesModel_ onUnbind(
      OnModelUnboundListener<NoConnectedDevicesModel_, NoConnectedDevicesHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ id(long id) {
    // Each id overload only forwards to the base model and narrows the return type so chained
    // calls keep this type.
    super.id(id);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ id(CharSequence id, CharSequence... ids) {
    super.id(id, ids);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ id(CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ layout(int layout) {
    super.layout(layout);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ show() {
    super.show();
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public NoConnectedDevicesModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected NoConnectedDevicesHolder createNewHolder() {
    return new NoConnectedDevicesHolder();
  }

  @Override
  public NoConnectedDevicesModel_ reset() {
    // Listeners are cleared before super.reset so a reset model keeps no callback from earlier
    // use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NoConnectedDevicesModel_)) return false;
    if (!super.equals(o)) return false;
    NoConnectedDevicesModel_ that = (NoConnectedDevicesModel_) o;
    // Listeners count only by being set or not, so two models holding different listener objects
    // still compare equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each set listener adds 1, e.g. base hash h with only the bound listener
    // gives (31*h+1)*31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // No fields of its own, so only an empty brace pair comes before the base description.
    return "NoConnectedDevicesModel_{"
        + "}"
        + super.toString();
  }
}
