/*
 * Concrete, chainable model for the top icon row, adding a click listener and optional bound and
 * unbound callbacks to the abstract base. Setters call onMutation first, and the hash recorded
 * when the model is added to a controller is checked again before and after each bind, so a change
 * made after adding is reported with one of the two messages. Equality and hash depend only on the
 * base state and on which listeners are set, so models that differ only in which listener object
 * they hold compare equal.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist.fulldetailslisticon;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class FullDetailsListIconTopEpoxyModel_ extends FullDetailsListIconTopEpoxyModel
    implements GeneratedModel<FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop>, FullDetailsListIconTopEpoxyModelBuilder {
  /**
   * Optional callback run after each bind; set through onBind and cleared by reset.
   */
  private OnModelBoundListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // Base add first, then the current hash is recorded as the reference for the pre-bind and
    // post-bind checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop object, final int position) {
    // Fails when a setter ran between adding to the controller and this bind.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller "
        + "and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop object,
      int position) {
    // Callback first, then the check, so a setter called from inside the callback is reported too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop object) {
    super.unbind(object);
    // Runs after the base unbind has removed the row's click listener.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ clickListener(
      OnModelClickListener<FullDetailsListIconTopEpoxyModel_, FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop> clickListener) {
    onMutation();
    // Null clears; otherwise the model-aware listener is wrapped into a View.OnClickListener,
    // which bind then sets on the row view.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    // Stores the plain listener as is; to equals, a listener set here looks the same as one set
    // through the other overload.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  /**
   * The id, layout, span and visibility overrides only forward to the base and narrow the return
   * type so chained calls keep this class.
   */
  @Override
  public FullDetailsListIconTopEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop createNewHolder() {
    // Supplies a fresh, empty holder; its rowView is set only once the view binding runs.
    return new FullDetailsListIconTopEpoxyModel.FullDetailsListIconTop();
  }

  @Override
  public FullDetailsListIconTopEpoxyModel_ reset() {
    // Clears every field this class adds before the base reset, so a reused instance has no
    // listeners left.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;

    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsListIconTopEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsListIconTopEpoxyModel_ that = (FullDetailsListIconTopEpoxyModel_) o;
    // Presence-only comparison: lambdas cannot be compared by behaviour, so swapping one non-null
    // listener for another keeps the models equal and avoids a rebind.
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
    // Example: a base hash h with only a click listener set gives ((h*31+0)*31+0)*31+1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDetailsListIconTopEpoxyModel_{"
        + "clickListener=" + clickListener
        + "}" + super.toString();
  }
}
