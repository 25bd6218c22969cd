/*
 * Concrete row model that adds fluent setters, optional bind and unbind listeners, and state
 * checks to the abstract model. Each setter calls onMutation before it writes and returns this, so
 * calls chain. When the model is added to a controller and around each bind, the base class checks
 * the state against what it was at add time. equals and hashCode cover the two strings and whether
 * each listener is set, so those are the values the checks and comparisons see. reset clears
 * everything for reuse.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsListInfoEpoxyModel_ extends FullDetailsListInfoEpoxyModel implements GeneratedModel<FullDetailsListInfoEpoxyModel.FullDetailsInfo>, FullDetailsListInfoEpoxyModelBuilder {
  private OnModelBoundListener<FullDetailsListInfoEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FullDetailsListInfoEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers with debug validation after the normal add, so the later checks in handlePreBind
    // and handlePostBind compare against the state at this point.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDetailsListInfoEpoxyModel.FullDetailsInfo object, final int position) {
    // Runs before bind; the message marks a change made between adding and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDetailsListInfoEpoxyModel.FullDetailsInfo object, int position) {
    // The listener runs before the check below, so a listener that changes this model is caught by
    // that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListInfoEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener) {
    // onMutation comes before the write in every setter, so the base class sees each change.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDetailsListInfoEpoxyModel.FullDetailsInfo object) {
    // The base unbind does nothing; the listener, if one is set, is told after it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListInfoEpoxyModel_, FullDetailsListInfoEpoxyModel.FullDetailsInfo> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ detailsTitle(String detailsTitle) {
    onMutation();
    this.detailsTitle = detailsTitle;
    return this;
  }

  /**
   * Plain getter with the same name as the setter; it does not call onMutation.
   */
  public String detailsTitle() {
    return this.detailsTitle;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ detailsText(String detailsText) {
    onMutation();
    this.detailsText = detailsText;
    return this;
  }

  public String detailsText() {
    return this.detailsText;
  }

  /**
   * Each id, layout, span and visibility override only delegates to the base and returns this
   * typed as the subclass, so a chain can go on to detailsTitle or detailsText.
   */
  @Override
  public FullDetailsListInfoEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ id(CharSequence key1, long id1) {
    super.id(key1, id1);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListInfoEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDetailsListInfoEpoxyModel.FullDetailsInfo createNewHolder() {
    return new FullDetailsListInfoEpoxyModel.FullDetailsInfo();
  }

  /**
   * Clears the listeners and attributes of this model before resetting the base model.
   */
  @Override
  public FullDetailsListInfoEpoxyModel_ reset() {
    // Own fields are cleared before super.reset, which leaves both listeners and both strings
    // null.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.detailsTitle = null;
    this.detailsText = null;
    super.reset();
    return this;
  }

  /**
   * This ensures that the generated models are equal if super equals is true and the onBind and
   * onUnbind listeners are both set or both not set. A more complete equals implementation would
   * check if the listeners were equivalent.
   *
   * @see #hashCode()
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsListInfoEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsListInfoEpoxyModel_ that = (FullDetailsListInfoEpoxyModel_) o;
    // Listeners are compared only by whether they are set: two models with different non-null
    // listeners and the same strings are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe string match: null equals only null, and a non-null title must equal the other's
    // by String.equals.
    if (detailsTitle != null ? !detailsTitle.equals(that.detailsTitle) : that.detailsTitle != null) {
      return false;
    }
    if (detailsText != null ? !detailsText.equals(that.detailsText) : that.detailsText != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A set listener adds 1 before the next three multiplications by 31, so with all else equal,
    // setting onBind moves the hash by 31*31*31 = 29791.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (detailsTitle != null ? detailsTitle.hashCode() : 0);
    result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the two strings, then appends the base model's own text.
    return "FullDetailsListInfoEpoxyModel_{"
        + "detailsTitle=" + detailsTitle
        + ", detailsText=" + detailsText
        + "}" + super.toString();
  }
}
