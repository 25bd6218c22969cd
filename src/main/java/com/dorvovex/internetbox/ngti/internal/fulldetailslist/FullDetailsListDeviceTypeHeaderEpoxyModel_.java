/*
 * Concrete device type header model that a controller configures through the builder methods and
 * registers with addTo before it is bound to a DeviceTypeHeader holder. Each setter calls
 * onMutation before writing. addTo records the model's hash so that handlePreBind and
 * handlePostBind can report any change made between adding and binding, or during binding. The
 * no-argument getters read back the fields the superclass binds. equals, hashCode and toString
 * cover the image id, the text and whether each listener is set.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsListDeviceTypeHeaderEpoxyModel_ extends FullDetailsListDeviceTypeHeaderEpoxyModel
    implements GeneratedModel<FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader>, FullDetailsListDeviceTypeHeaderEpoxyModelBuilder {
  /**
   * Run after every bind, before the post-bind state check. Only whether it is set counts in
   * equals and hashCode.
   */
  private OnModelBoundListener<FullDetailsListDeviceTypeHeaderEpoxyModel_, DeviceTypeHeader> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Run from unbind after the superclass unbind, which does nothing for this model.
   */
  private OnModelUnboundListener<FullDetailsListDeviceTypeHeaderEpoxyModel_, DeviceTypeHeader> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Fails when, for example, detailsText was set after addTo, because the hash no longer matches
   * the one recorded then.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DeviceTypeHeader object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The listener runs first, so any edits it makes to the model are caught by the check that
   * follows.
   */
  @Override
  public void handlePostBind(final DeviceTypeHeader object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Like every setter here, calls onMutation before writing. Passing null removes the listener.
   */
  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListDeviceTypeHeaderEpoxyModel_, DeviceTypeHeader> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DeviceTypeHeader object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListDeviceTypeHeaderEpoxyModel_, DeviceTypeHeader> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Accepts any int. 0 is also the value reset restores.
   */
  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ detailsImage(int detailsImage) {
    onMutation();
    this.detailsImage = detailsImage;
    return this;
  }

  public int detailsImage() {
    return this.detailsImage;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ detailsText(String detailsText) {
    onMutation();
    this.detailsText = detailsText;
    return this;
  }

  public String detailsText() {
    return this.detailsText;
  }

  /**
   * These overloads only forward to the superclass and return this class, so chained calls keep
   * the header setters.
   */
  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Each new view gets an empty holder, whose fields are filled when the views are bound to it.
   */
  @Override
  protected DeviceTypeHeader createNewHolder() {
    return new DeviceTypeHeader();
  }

  /**
   * Clears both listeners, sets the image id to 0 and the text to null, then lets the superclass
   * reset the rest.
   */
  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.detailsImage = 0;
    this.detailsText = null;
    super.reset();
    return this;
  }

  /**
   * The image id is compared by value, and the text by equals, with null matching only null.
   * Listeners count only as set or unset, so swapping one for another leaves the models equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsListDeviceTypeHeaderEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsListDeviceTypeHeaderEpoxyModel_ that = (FullDetailsListDeviceTypeHeaderEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (detailsImage != that.detailsImage) {
      return false;
    }
    if (detailsText != null ? !detailsText.equals(that.detailsText) : that.detailsText != null) {
      return false;
    }
    return true;
  }

  /**
   * The image id enters the hash as its raw int. Example: with super.hashCode() = 2, no listeners,
   * detailsImage = 5 and null text, the steps give 62, 1922, 59587, then 1847197.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + detailsImage;
    result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
    return result;
  }

  /**
   * Leaves out both listeners and appends the superclass string.
   */
  @Override
  public String toString() {
    return "FullDetailsListDeviceTypeHeaderEpoxyModel_{"
        + "detailsImage=" + detailsImage
        + ", detailsText=" + detailsText
        + "}"
        + super.toString();
  }
}
