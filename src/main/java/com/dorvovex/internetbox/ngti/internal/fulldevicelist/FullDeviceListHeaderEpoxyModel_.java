/*
 * Header row model that adds chained setters, optional bind and unbind listeners, and state checks
 * to FullDeviceListHeaderEpoxyModel. Each setter calls onMutation before it writes a field, so the
 * Epoxy base class can act on changes made after the model was added to a controller. Epoxy calls
 * handlePreBind before binding and handlePostBind after it; both methods check that the state has
 * not changed since the model was added. equals and hashCode cover headerTitle but only whether
 * each listener is present, so swapping one listener for another does not count as a change.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListHeaderEpoxyModel_ extends FullDeviceListHeaderEpoxyModel implements GeneratedModel<FullDeviceListHeaderEpoxyModel.FullDeviceHeader>, FullDeviceListHeaderEpoxyModelBuilder {
  /**
   * Optional callback that runs after each bind, where null means none. Only its presence enters
   * equals and hashCode.
   */
  private OnModelBoundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceListHeaderEpoxyModel.FullDeviceHeader> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceListHeaderEpoxyModel.FullDeviceHeader> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so that the state at adding time can later be compared by
    // validateStateHasNotChangedSinceAdded.
    addWithDebugValidation(controller);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDeviceListHeaderEpoxyModel.FullDeviceHeader object, final int position) {
    // Fails with this message if a field changed between adding and binding. The position goes
    // into the error report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void handlePostBind(final FullDeviceListHeaderEpoxyModel.FullDeviceHeader object, final int position) {
    // The listener runs before the second check, so a listener that alters the model is caught by
    // that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ onBind(
      OnModelBoundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceListHeaderEpoxyModel.FullDeviceHeader> listener) {
    // onMutation comes before the field write, so the base class sees the change to an
    // already-added model before it takes effect.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @SuppressWarnings("unchecked")
  @Override
  public void unbind(FullDeviceListHeaderEpoxyModel.FullDeviceHeader object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceListHeaderEpoxyModel.FullDeviceHeader> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ headerTitle(String headerTitle) {
    // Uses the same mutation guard as the other setters. headerTitle is a field inherited from
    // FullDeviceListHeaderEpoxyModel.
    onMutation();
    this.headerTitle = headerTitle;
    return this;
  }

  /**
   * Getter overload with no argument. It returns null until a title is set, and again after reset.
   */
  public String headerTitle() {
    return headerTitle;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ id(@androidx.annotation.Nullable CharSequence key1,
      @androidx.annotation.Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ id(@androidx.annotation.Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ layout(@androidx.annotation.LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ spanSizeOverride(
      @androidx.annotation.Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDeviceListHeaderEpoxyModel.FullDeviceHeader createNewHolder() {
    return new FullDeviceListHeaderEpoxyModel.FullDeviceHeader();
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ reset() {
    // Clears both listeners and the title before the base reset, which returns the model to its
    // unset state for reuse.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.headerTitle = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListHeaderEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListHeaderEpoxyModel_ that = (FullDeviceListHeaderEpoxyModel_) o;
    // Listeners are compared only by presence, so two models with different non-null bound
    // listeners still count as equal here.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // Compares titles in a null-safe way: two null titles are equal, but null against "x" is not.
    if (headerTitle != null ? !headerTitle.equals(that.headerTitle) : that.headerTitle != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0 in the usual chain with multiplier 31, which matches the
    // presence-only rule in equals. Example: with base hash h and only the bound listener set, the
    // result is ((h*31+1)*31+0)*31+titleHash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (headerTitle != null ? headerTitle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the title, and the base class string follows after the closing brace.
    return "FullDeviceListHeaderEpoxyModel_{"
        + "headerTitle=" + headerTitle
        + "}"
        + super.toString();
  }
}
