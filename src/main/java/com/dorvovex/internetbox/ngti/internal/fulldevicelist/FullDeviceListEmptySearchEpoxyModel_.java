/*
 * Adds optional bound and unbound listeners to the empty-search list model and returns the
 * concrete type from each builder call so calls chain. The listener setters call onMutation()
 * first, the bind hooks check that the model has not changed since it was added to an
 * EpoxyController, and equals and hashCode count only whether each listener is set.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify! */
public class FullDeviceListEmptySearchEpoxyModel_ extends FullDeviceListEmptySearchEpoxyModel implements GeneratedModel<Object>, FullDeviceListEmptySearchEpoxyModelBuilder {
  /**
   * Set only through onBind and cleared by reset; null means no callback after binding.
   */
  private OnModelBoundListener<FullDeviceListEmptySearchEpoxyModel_, Object> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set only through onUnbind and cleared by reset; null means no callback after unbinding.
   */
  private OnModelUnboundListener<FullDeviceListEmptySearchEpoxyModel_, Object> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo, recording the model with the controller so the later state checks
    // have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Object object, final int position) {
    // Fails before the view is bound if the model was changed after being added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final Object object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Validation runs after the listener, so a listener that changes this model is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDeviceListEmptySearchEpoxyModel_ onBind(
      OnModelBoundListener<FullDeviceListEmptySearchEpoxyModel_, Object> listener) {
    // onMutation() comes before the assignment so a model that may no longer change is rejected
    // before it is altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Object object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDeviceListEmptySearchEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDeviceListEmptySearchEpoxyModel_, Object> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDeviceListEmptySearchEpoxyModel_ id(long id) {
    // Each id overload delegates to the base and returns this typed as the concrete model, so
    // builder calls keep chaining.
    super.id(id);
    return this;
  }

  @Override
  public FullDeviceListEmptySearchEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDeviceListEmptySearchEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDeviceListEmptySearchEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDeviceListEmptySearchEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDeviceListEmptySearchEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FullDeviceListEmptySearchEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDeviceListEmptySearchEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FullDeviceListEmptySearchEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDeviceListEmptySearchEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDeviceListEmptySearchEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public FullDeviceListEmptySearchEpoxyModel_ reset() {
    // The listeners live only in this class, so they are cleared here before the base reset.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListEmptySearchEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListEmptySearchEpoxyModel_ that = (FullDeviceListEmptySearchEpoxyModel_) o;
    // Only whether each listener is present is compared, not which one; two models differing only
    // in the listener object compare equal.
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
    // Mirrors equals: each listener adds 1 if set and 0 if not, so for a base hash h with both set
    // the result is 961h + 32, and with neither it is 961h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Nothing of this class's own is printed; the listeners are left out and the base text
    // follows.
    return "FullDeviceListEmptySearchEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
