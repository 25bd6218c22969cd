/*
 * Concrete spacer model that is added to an Epoxy controller; it adds optional bound and unbound
 * callbacks and chained setters to SpacerModel. The row has no attributes of its own, so its
 * equality and hash depend only on the base model state and on whether each callback is set. addTo
 * records that state, the bind hooks check that it has not changed since, and both callback
 * setters call onMutation so that later edits are reported.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class SpacerModel_ extends SpacerModel implements GeneratedModel<SpacerModel.SpacerHolder>, SpacerModelBuilder {
  /**
   * Fired from handlePostBind; only its presence counts in equals and hashCode.
   */
  private OnModelBoundListener<SpacerModel_, SpacerModel.SpacerHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<SpacerModel_, SpacerModel.SpacerHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo so the recorded state matches the model as it was added; the bind
    // hooks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final SpacerModel.SpacerHolder object,
      final int position) {
    // Fails if the model's state changed after addTo and before this bind; position only labels
    // the error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SpacerModel.SpacerHolder object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Runs after the bound callback, so edits made inside the callback are caught too.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SpacerModel_ onBind(
      OnModelBoundListener<SpacerModel_, SpacerModel.SpacerHolder> listener) {
    // onMutation runs before the write so that a change after adding is reported.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SpacerModel.SpacerHolder object) {
    // The superclass unbind finishes before the unbound callback runs.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SpacerModel_ onUnbind(
      OnModelUnboundListener<SpacerModel_, SpacerModel.SpacerHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SpacerModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SpacerModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SpacerModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SpacerModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SpacerModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SpacerModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public SpacerModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SpacerModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SpacerModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SpacerModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SpacerModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected SpacerHolder createNewHolder() {
    return new SpacerHolder();
  }

  @Override
  public SpacerModel_ reset() {
    // Only the two callbacks need clearing here because the spacer has no other attributes;
    // super.reset clears the base state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SpacerModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SpacerModel_ that = (SpacerModel_) o;
    // Presence-only comparison: two spacers with the same base state and different non-null bound
    // callbacks are equal, so diffing does not rebind them.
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
    // With base hash s the result is 961*s + 31*b + u, where b and u are 1 when a callback is set;
    // setting only the bound callback adds 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The braces stay empty because the spacer has no attributes; the base model's text follows.
    return "SpacerModel_{"
        + "}"
        + super.toString();
  }
}
