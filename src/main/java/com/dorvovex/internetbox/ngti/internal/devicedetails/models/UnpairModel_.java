/*
 * Epoxy list model that extends UnpairModel with chainable setters, optional bind and unbind
 * callbacks and a click listener, each returning the concrete type. Setters that change state call
 * onMutation first, so Epoxy can notice changes made after the model was added to a controller.
 * The pre-bind and post-bind hooks check that the model's state has not changed since it was
 * added. equals and hashCode feed Epoxy's diffing, and listeners count there only by whether they
 * are set. reset clears the fields this class adds before the base reset, so a reused instance
 * starts unset.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Generated file. Do not modify! 
 */
public class UnpairModel_ extends UnpairModel implements GeneratedModel<UnpairModel.UnpairHolder>, UnpairModelBuilder {
  /**
   * Called after each bind in handlePostBind, where null means no callback; onBind sets it and
   * reset clears it.
   */
  private OnModelBoundListener<UnpairModel_, UnpairModel.UnpairHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<UnpairModel_, UnpairModel.UnpairHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base add runs first, then addWithDebugValidation lets Epoxy keep this model's state for
    // the checks in handlePreBind and handlePostBind.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final UnpairModel.UnpairHolder object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final UnpairModel.UnpairHolder object, int position) {
    // The bound callback runs before the second state check, so a callback that changes the model
    // is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public UnpairModel_ onBind(
      OnModelBoundListener<UnpairModel_, UnpairModel.UnpairHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UnpairModel.UnpairHolder object) {
    // The unbound callback fires only after the base unbind has returned.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public UnpairModel_ onUnbind(
      OnModelUnboundListener<UnpairModel_, UnpairModel.UnpairHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public UnpairModel_ clickListener(
      OnModelClickListener<UnpairModel_, UnpairModel.UnpairHolder> clickListener) {
    onMutation();
    // Both overloads write the same inherited field, so the last call wins; a model-level listener
    // is wrapped into a View.OnClickListener, and null clears the field instead of wrapping.
    if (clickListener == null) {
      super.clickListener = null;
    } else {
      super.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public UnpairModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    super.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return super.clickListener;
  }

  /**
   * Each id overload only forwards to the base and narrows the return type so calls can be
   * chained.
   */
  @Override
  public UnpairModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public UnpairModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public UnpairModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public UnpairModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public UnpairModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public UnpairModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public UnpairModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public UnpairModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public UnpairModel_ show() {
    super.show();
    return this;
  }

  @Override
  public UnpairModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public UnpairModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected UnpairModel.UnpairHolder createNewHolder() {
    return new UnpairModel.UnpairHolder();
  }

  @Override
  public UnpairModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    super.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof UnpairModel_)) return false;
    if (!super.equals(o)) return false;
    UnpairModel_ that = (UnpairModel_) o;
    // Listeners are compared only by presence, so models holding different listener objects are
    // equal, but a listener set on one side and null on the other makes them unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds a 0 or 1 in the 31-multiplier chain: with base hash h, a bound callback
    // set, no unbound callback and a click listener set, the result is ((31h+1)*31+0)*31+1.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows only the click listener from this class, followed by the base class's string.
    return "UnpairModel_{"
        + "clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
