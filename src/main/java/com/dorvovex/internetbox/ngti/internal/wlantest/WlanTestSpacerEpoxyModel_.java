/*
 * Spacer model that Epoxy controllers add to their lists, with optional listeners that run when
 * its view is bound or unbound. Each setter calls onMutation before changing state, and the bind
 * hooks check that nothing changed after the model was added. equals and hashCode let Epoxy's
 * diffing compare two spacers by their base state and by whether each listener is present.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class WlanTestSpacerEpoxyModel_ extends WlanTestSpacerEpoxyModel implements GeneratedModel<Object>, WlanTestSpacerEpoxyModelBuilder {
  /**
   * Both listeners are optional; null means nothing is called on bind or unbind.
   */
  private OnModelBoundListener<WlanTestSpacerEpoxyModel_, Object> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<WlanTestSpacerEpoxyModel_, Object> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Adds a debug check that records the model's state at add time, so later changes can be
    // detected.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final Object dataBindingModel,
      final int position) {
    // Throws if the model was changed after being added to the controller and before this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final Object object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs after the view is bound. The check that follows also catches the case
      // where the listener itself changes the model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WlanTestSpacerEpoxyModel_ onBind(
      OnModelBoundListener<WlanTestSpacerEpoxyModel_, Object> listener) {
    // Called before the field changes so that Epoxy can reject edits to a model that is already
    // added to a controller.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Object object) {
    // Base unbind runs first, so the listener sees the view after it has been unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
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
  public WlanTestSpacerEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public WlanTestSpacerEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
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
    // Clears both listeners before the base reset, so a reused model does not keep callbacks from
    // its previous use.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WlanTestSpacerEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    WlanTestSpacerEpoxyModel_ that = (WlanTestSpacerEpoxyModel_) o;
    // Only whether a listener is set is compared, not which one. Replacing one listener with
    // another therefore leaves two models equal.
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
    // Each listener adds 1 when it is set. With base hash h and both listeners set, the result is
    // (31*h+1)*31+1; with neither set, it is 961*h.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The spacer has no fields of its own, so only the braces come before the base description.
    return "WlanTestSpacerEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
