/*
 * Epoxy-generated concrete form of the switch model, built with chained setters. Each setter calls
 * onMutation() before changing a field, and binding runs validateStateHasNotChangedSinceAdded both
 * before and after bind, so fields must not change once the model has been added to a controller.
 * Optional bound and unbound listeners run around the base bind and unbind. equals and hashCode
 * decide whether the controller treats two builds of the row as the same.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.widget.CompoundButton;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Generated file. Do not modify! 
 */
public class FullDetailsListSwitchEpoxyModel_ extends FullDetailsListSwitchEpoxyModel implements GeneratedModel<FullDetailsListSwitchEpoxyModel.FullDetailsSwitch>, FullDetailsListSwitchEpoxyModelBuilder {
  /**
   * Optional callbacks set through onBind and onUnbind; null means no callback.
   */
  private OnModelBoundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDetailsListSwitchEpoxyModel.FullDetailsSwitch object, final int position) {
    // Fails if any setter ran between addTo and binding at this position.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDetailsListSwitchEpoxyModel.FullDetailsSwitch object,
      int position) {
    // The bound listener runs after the base bind, and the check after it fails if either of them
    // changed the model during binding.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> listener) {
    // onMutation() comes first, so a change to an already added model is caught before the field
    // is written.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDetailsListSwitchEpoxyModel.FullDetailsSwitch object) {
    // The base unbind runs first and removes the switch listener; only then does the optional
    // unbound listener see the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListSwitchEpoxyModel_, FullDetailsListSwitchEpoxyModel.FullDetailsSwitch> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ title(String title) {
    // Setters return this so calls chain, as in new
    // FullDetailsListSwitchEpoxyModel_().title(...).checkedState(...).
    onMutation();
    this.title = title;
    return this;
  }

  /**
   * Plain getters read fields without calling onMutation().
   */
  public String title() {
    return this.title;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ checkedState(boolean checkedState) {
    onMutation();
    this.checkedState = checkedState;
    return this;
  }

  public boolean checkedState() {
    return this.checkedState;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ checkedChangeListener(
      CompoundButton.OnCheckedChangeListener checkedChangeListener) {
    onMutation();
    this.checkedChangeListener = checkedChangeListener;
    return this;
  }

  public CompoundButton.OnCheckedChangeListener checkedChangeListener() {
    return this.checkedChangeListener;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ id(long id) {
    // The id, layout, span and visibility overloads only delegate to the base class and narrow the
    // return type for chaining.
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ id(Number... arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ id(long arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ id(CharSequence arg0) {
    super.id(arg0);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ id(CharSequence arg0,
      CharSequence... arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ id(CharSequence arg0, long arg1) {
    super.id(arg0, arg1);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ layout(int arg0) {
    super.layout(arg0);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDetailsSwitch createNewHolder() {
    // Gives Epoxy a new empty holder for each row view it creates.
    return new FullDetailsSwitch();
  }

  @Override
  public FullDetailsListSwitchEpoxyModel_ reset() {
    // Clears every field declared here back to its default before the base reset, so the model can
    // be rebuilt.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.title = null;
    this.checkedState = false;
    this.checkedChangeListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsListSwitchEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsListSwitchEpoxyModel_ that = (FullDetailsListSwitchEpoxyModel_) o;
    // Listeners are compared only by whether each is set, so a new lambda on every build still
    // counts as equal; title is compared by value and checkedState exactly.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    if (checkedState != that.checkedState) return false;
    if ((checkedChangeListener == null) != (that.checkedChangeListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mirrors equals: each listener adds 1 if set and 0 if not, so two models that differ only in
    // listener instance get the same hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (checkedState ? 1 : 0);
    result = 31 * result + (checkedChangeListener == null ? 0 : 1);
    return result;
  }

  @Override
  public String toString() {
    // Lists title, checkedState and the listener, then appends the base class text.
    return "FullDetailsListSwitchEpoxyModel_{" +
        "title=" + title +
        ", checkedState=" + checkedState +
        ", checkedChangeListener=" + checkedChangeListener +
        "}" + super.toString();
  }
}
