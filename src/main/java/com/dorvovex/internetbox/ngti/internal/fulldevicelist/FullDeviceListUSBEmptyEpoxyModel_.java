/*
 * Concrete empty-USB row model that Epoxy instantiates; it adds listener storage, chainable
 * setters and the value identity Epoxy relies on for diffing. Every setter that changes state
 * calls onMutation. addTo records the model's state through addWithDebugValidation, so
 * handlePreBind and handlePostBind can throw if text or listener presence changed after the model
 * was added. equals and hashCode cover text and whether each listener is set, and that decides
 * when Epoxy treats two models as the same row and skips rebinding.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListUSBEmptyEpoxyModel_ extends FullDeviceListUSBEmptyEpoxyModel implements GeneratedModel<FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody>, FullDeviceListUSBEmptyEpoxyModelBuilder {
  /**
   * Only whether this is null enters equals and hashCode, so replacing one non-null listener with
   * another does not make the model differ.
   */
  private OnModelBoundListener<FullDeviceListUSBEmptyEpoxyModel_, UsbEmptyDeviceBody> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FullDeviceListUSBEmptyEpoxyModel_, UsbEmptyDeviceBody> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time; the validate calls below compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final UsbEmptyDeviceBody object,
      final int position) {
    // Runs before bind, so changes made between adding and binding are caught before the view
    // shows them.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final UsbEmptyDeviceBody object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // Runs after the base bind has written the title, with the bound holder and adapter
      // position.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener, so a listener that changes this model also fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ onBind(
      OnModelBoundListener<FullDeviceListUSBEmptyEpoxyModel_, UsbEmptyDeviceBody> listener) {
    // Rejects the change if this model is already added to a controller and may no longer be
    // modified.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(UsbEmptyDeviceBody object) {
    // The base unbind runs first, and only then does the listener see the holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDeviceListUSBEmptyEpoxyModel_, UsbEmptyDeviceBody> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ text(String text) {
    onMutation();
    // An empty string is stored as is; bind treats it like null and falls back to the layout
    // title.
    super.text = text;
    return this;
  }

  /**
   * Reads the field without calling onMutation, so it can be used after the model is added.
   */
  public String text() {
    return super.text;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ id(CharSequence key,
      CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ id(CharSequence key1, long id2) {
    super.id(key1, id2);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected UsbEmptyDeviceBody createNewHolder() {
    // Each new holder starts with layoutTitle null, so its first bind captures that view's own
    // title.
    return new UsbEmptyDeviceBody();
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ reset() {
    // Clears the fields added here before the base clears its own, so the model can be reused with
    // fresh values.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    super.text = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // Uses instanceof rather than an exact class match, so a subclass instance can also compare
    // equal.
    if (!(o instanceof FullDeviceListUSBEmptyEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListUSBEmptyEpoxyModel_ that = (FullDeviceListUSBEmptyEpoxyModel_) o;
    // Listeners are compared only by presence, matching hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // Null text equals only null text; an empty string and null count as different even though
    // both show the layout title.
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Example: with base hash h, a bound listener, no unbound listener and null text, the result
    // is 31*(31*(31*h+1)+0)+0.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out of the text, and the base model's description follows it.
    return "FullDeviceListUSBEmptyEpoxyModel_{"
        + "text=" + text
        + "}"
        + super.toString();
  }
}
