/*
 * Gives the spacer model chainable id, layout, span and visibility methods, plus bind and unbind
 * listeners, and no data fields of its own. Each listener setter calls onMutation() before
 * storing. addTo records the model's state, and the pre-bind and post-bind hooks check that it has
 * not changed since. equals and hashCode add only whether each listener is set, so two spacers
 * with the same parent state differ only by which listeners are present.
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
public class FullDeviceListSpacerEpoxyModel_ extends FullDeviceListSpacerEpoxyModel implements GeneratedModel<Object>, FullDeviceListSpacerEpoxyModelBuilder {
  /**
   * Called from handlePostBind; compared in equals and hashCode only by whether it is null.
   */
  private OnModelBoundListener<FullDeviceListSpacerEpoxyModel_, Object> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the parent's unbind has run.
   */
  private OnModelUnboundListener<FullDeviceListSpacerEpoxyModel_, Object> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Adds through the parent first, then records the state that the bind checks compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Object object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener runs before the check, so a change it makes to the model is reported as a change
   * during the bind.
   */
  @Override
  public void handlePostBind(final Object object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ onBind(
      OnModelBoundListener<FullDeviceListSpacerEpoxyModel_, Object> listener) {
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
  public FullDeviceListSpacerEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDeviceListSpacerEpoxyModel_, Object> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each id, layout, span and visibility overload passes through to the parent and returns this,
   * so chains keep this class as their type.
   */
  @Override
  public FullDeviceListSpacerEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Only the two listeners belong to this class; everything else is cleared by the parent's reset.
   */
  @Override
  public FullDeviceListSpacerEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListSpacerEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListSpacerEpoxyModel_ that = (FullDeviceListSpacerEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    return true;
  }

  /**
   * For example, with a parent hash of h, only a bound listener set gives 31 * (31 * h + 1) + 0 =
   * 961h + 31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  /**
   * No fields of this class are shown, so the braces stay empty and the parent's text follows.
   */
  @Override
  public String toString() {
    return "FullDeviceListSpacerEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
