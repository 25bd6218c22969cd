/*
 * Concrete, chainable model for the info icon row: it holds an icon resource id, a click listener
 * and optional bound and unbound callbacks on top of the abstract base, and hooks them into the
 * Epoxy bind cycle. Each setter calls onMutation before writing, and the hash recorded when the
 * model is added to a controller is checked again before and after binding, so a change made after
 * adding is reported. Equality and hash look at the icon id and only at whether each listener is
 * set, and Epoxy's diffing compares models this way to decide whether a row must be rebound.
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

public class FullDetailsListIconInfoEpoxyModel_ extends FullDetailsListIconInfoEpoxyModel
    implements GeneratedModel<FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo>, FullDetailsListIconInfoEpoxyModelBuilder {
  /**
   * Optional callback run after each bind; set through onBind and cleared by reset.
   */
  private OnModelBoundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Runs the base add, then records the current state as the reference for the later pre-bind and
   * post-bind checks.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Throws with this message if the model's hash differs from the one recorded at add time,
   * meaning a setter ran after the model was handed to the controller.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller "
        + "and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo object,
      int position) {
    // The user callback runs before the check, so a setter called from inside it is reported too.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ iconResourceId(int iconResourceId) {
    onMutation();
    this.iconResourceId = iconResourceId;
    return this;
  }

  public int iconResourceId() {
    return iconResourceId;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ clickListener(
      OnModelClickListener<FullDetailsListIconInfoEpoxyModel_, FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo> clickListener) {
    onMutation();
    // Null clears the click listener; otherwise the model-aware listener is wrapped so it fits the
    // plain View.OnClickListener field.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ clickListener(View.OnClickListener clickListener) {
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
  public FullDetailsListIconInfoEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Supplies a fresh, empty holder whenever Epoxy needs one for this model.
   */
  @Override
  protected FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo createNewHolder() {
    return new FullDetailsListIconInfoEpoxyModel.FullDetailsListIconInfo();
  }

  @Override
  public FullDetailsListIconInfoEpoxyModel_ reset() {
    // Restores every field this class adds to its default (listeners null, icon id 0) before the
    // base reset, so a reused instance starts blank.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    iconResourceId = 0;

    clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsListIconInfoEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsListIconInfoEpoxyModel_ that = (FullDetailsListIconInfoEpoxyModel_) o;
    // Listeners are compared only by whether they are set, since two lambdas with the same
    // behaviour are different objects; swapping one non-null listener for another leaves the
    // models equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (iconResourceId != that.iconResourceId) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: a base hash h with no bound callback, an unbound callback, icon id 5 and a click
    // listener gives (((h*31+0)*31+1)*31+5)*31+1; the icon id enters as is, while each listener
    // enters only as 0 or 1.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + iconResourceId;
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDetailsListIconInfoEpoxyModel_{"
        + "iconResourceId=" + iconResourceId
        + ", clickListener=" + clickListener
        + "}" + super.toString();
  }
}
