/*
 * Adds listener hooks, change checks and chainable setters to the spacer row model, so a
 * controller can build it in one expression. Once the model is added to an EpoxyController, its
 * state is recorded. handlePreBind and handlePostBind then compare against that state, so a change
 * made after adding or during binding is reported by Epoxy's validation. Bound and unbound
 * listeners are stored here, run after binding and after the parent unbind, and cleared by reset.
 * The id, layout, span and visibility overrides only call the parent and return this, which keeps
 * the concrete type through a chain.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListSpacerEpoxyModel_ extends FullDeviceListSpacerEpoxyModel
    implements GeneratedModel<Object>, FullDeviceListSpacerEpoxyModelBuilder {
  /**
   * Set by onBind and run from handlePostBind. Only whether it is null counts in equals and
   * hashCode, not which listener it is.
   */
  private OnModelBoundListener<FullDeviceListSpacerEpoxyModel_, Object> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set by onUnbind and run from unbind, after the parent's unbind has finished.
   */
  private OnModelUnboundListener<FullDeviceListSpacerEpoxyModel_, Object> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // This must come after the parent has added the model, because it records the state that later
    // bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, Object object, final int position) {
    // Runs before bind, so a setter called after addTo is caught before the view shows stale or
    // changed data.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(Object object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener has run, so a listener that changes the model is caught as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ onBind(
      OnModelBoundListener<FullDeviceListSpacerEpoxyModel_, Object> listener) {
    // onMutation runs before the field changes, so a model that is already added is checked before
    // its state moves.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(Object object) {
    // The parent unbind runs first, so the listener sees a row that has already been released.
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

  @Override
  public FullDeviceListSpacerEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ id(@androidx.annotation.Nullable CharSequence key,
      long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ layout(
      @androidx.annotation.LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDeviceListSpacerEpoxyModel_ spanSizeOverride(
      @androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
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

  @Override
  public FullDeviceListSpacerEpoxyModel_ reset() {
    // Clearing both listeners before super.reset means a reset model carries no hooks into its
    // next use.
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
    // Listeners are compared only by null-ness, so swapping one non-null listener for another does
    // not make two models unequal when Epoxy diffs them.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, to match equals. With parent hash h and only a bound listener,
    // the result is 31*(31*h+1)+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The spacer has no attributes of its own, so the braces stay empty and the parent's text
    // follows them.
    return "FullDeviceListSpacerEpoxyModel_{"
        + "}"
        + super.toString();
  }
}
