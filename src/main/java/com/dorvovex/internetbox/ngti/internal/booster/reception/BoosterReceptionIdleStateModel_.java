/*
 * Concrete idle-state list item for an Epoxy controller. It stores the isShowError attribute and
 * optional bind and unbind listeners, and every setter calls onMutation before changing a field
 * and returns this for chaining. When the item is displayed, handlePreBind checks that nothing
 * changed since the model was added. Then bind runs, and handlePostBind notifies the listener and
 * checks again. equals and hashCode cover the attribute and whether each listener is present, so a
 * change in the attribute makes a different model.
 */
package com.dorvovex.internetbox.ngti.internal.booster.reception;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A class that models BoosterReceptionIdleStateModel.
 */
public class BoosterReceptionIdleStateModel_ extends BoosterReceptionIdleStateModel implements GeneratedModel<BoosterReceptionIdleStateModel.LoaderHolder>, BoosterReceptionIdleStateModelBuilder {
  private OnModelBoundListener<BoosterReceptionIdleStateModel_, BoosterReceptionIdleStateModel.LoaderHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<BoosterReceptionIdleStateModel_, BoosterReceptionIdleStateModel.LoaderHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * This function is called before {@link #bind(BoosterReceptionIdleStateModel.LoaderHolder)} and allows you to perform configuration
   * and logic before the model is bound to a view.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      BoosterReceptionIdleStateModel.LoaderHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final BoosterReceptionIdleStateModel.LoaderHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener receives the bound holder and its adapter position. The validation that
      // follows also catches a listener that changes this model.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public BoosterReceptionIdleStateModel_ onBind(
      OnModelBoundListener<BoosterReceptionIdleStateModel_, BoosterReceptionIdleStateModel.LoaderHolder> listener) {
    // onMutation runs before the assignment, so a change to a model that is already added is
    // rejected before any field changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(BoosterReceptionIdleStateModel.LoaderHolder object) {
    // The base unbind runs first, then the optional listener is told that the holder is being
    // released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public BoosterReceptionIdleStateModel_ onUnbind(
      OnModelUnboundListener<BoosterReceptionIdleStateModel_, BoosterReceptionIdleStateModel.LoaderHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public BoosterReceptionIdleStateModel_ isShowError(Boolean isShowError) {
    onMutation();
    this.isShowError = isShowError;
    return this;
  }

  /**
   * May return null before the attribute is set or after reset.
   */
  public Boolean isShowError() {
    return isShowError;
  }

  @Override
  public BoosterReceptionIdleStateModel_ id(long id) {
    // Each id overload delegates to the base id and narrows the return type to this class, so
    // chained calls keep access to isShowError and the listener setters.
    super.id(id);
    return this;
  }

  @Override
  public BoosterReceptionIdleStateModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public BoosterReceptionIdleStateModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public BoosterReceptionIdleStateModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public BoosterReceptionIdleStateModel_ id(CharSequence key1, CharSequence... keys) {
    super.id(key1, keys);
    return this;
  }

  @Override
  public BoosterReceptionIdleStateModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public BoosterReceptionIdleStateModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public BoosterReceptionIdleStateModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public BoosterReceptionIdleStateModel_ show() {
    super.show();
    return this;
  }

  @Override
  public BoosterReceptionIdleStateModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public BoosterReceptionIdleStateModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected BoosterReceptionIdleStateModel.LoaderHolder createNewHolder() {
    // Returns a new, empty holder on each call.
    return new BoosterReceptionIdleStateModel.LoaderHolder();
  }

  @Override
  public BoosterReceptionIdleStateModel_ reset() {
    // Clears every field this class adds, then lets the base class clear its own.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    isShowError = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BoosterReceptionIdleStateModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    BoosterReceptionIdleStateModel_ that = (BoosterReceptionIdleStateModel_) o;
    // Listeners are compared only by being present or absent, so replacing one listener with
    // another does not make two models unequal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // isShowError is compared by value, and two nulls count as equal.
    if (isShowError != null ? !isShowError.equals(that.isShowError) : that.isShowError != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mixes in the same fields as equals. Example: with a base hash h, both listeners set and
    // isShowError true, the result is ((31h + 1) * 31 + 1) * 31 + 1231, because Boolean.TRUE
    // hashes to 1231. Int arithmetic wraps on overflow.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (isShowError != null ? isShowError.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the attribute is printed here, and the base class text follows the closing brace.
    return "BoosterReceptionIdleStateModel_{"
        + "isShowError=" + isShowError
        + "}"
        + super.toString();
  }
}
