/*
 * Epoxy model for one USB storage row, holding total, used and available text plus an integer
 * progress value. Each setter calls onMutation before it writes a field and returns this, so calls
 * can be chained while the model is built inside a controller. addTo records the model's state;
 * handlePreBind and handlePostBind then check that nothing changed before or during binding.
 * Optional bound and unbound listeners run after the bind checks and after unbind. equals and
 * hashCode cover the four values and whether each listener is set, which is what the controller's
 * diffing uses to decide when a row must be rebound.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListUSBStorageEpoxyModel_ extends FullDeviceListUSBStorageEpoxyModel
    implements GeneratedModel<FullDeviceListUSBStorageEpoxyModel.UsbStorageBody>,
        FullDeviceListUSBStorageEpoxyModelBuilder {
  /**
   * Set through onBind and run from handlePostBind; only whether it is null counts in equals and
   * hashCode.
   */
  private OnModelBoundListener<FullDeviceListUSBStorageEpoxyModel_, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FullDeviceListUSBStorageEpoxyModel_, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> onModelUnboundListener_epoxyGeneratedModel;

  public FullDeviceListUSBStorageEpoxyModel_() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass adds the model first; addWithDebugValidation then keeps the state that later
    // validateStateHasNotChangedSinceAdded calls compare against.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder,
      FullDeviceListUSBStorageEpoxyModel.UsbStorageBody object, int position) {
    // Runs before the view is bound, so a setter called after addTo is caught here rather than
    // producing a silently stale row.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDeviceListUSBStorageEpoxyModel.UsbStorageBody object,
      int position) {
    // The listener runs before the second check, so a listener that changes this model during the
    // bind makes that check fail.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ onBind(
      OnModelBoundListener<FullDeviceListUSBStorageEpoxyModel_, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> listener) {
    // onMutation comes before the assignment, so a change made after the model was added is
    // reported before the field is overwritten.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDeviceListUSBStorageEpoxyModel.UsbStorageBody object) {
    // The base unbind runs before the listener, so the listener sees the holder after the base
    // class has finished with it.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDeviceListUSBStorageEpoxyModel_, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Same pattern for each of the four values: report the mutation, store the value, and return
   * this for chaining.
   */
  @Override
  public FullDeviceListUSBStorageEpoxyModel_ total(String total) {
    onMutation();
    this.total = total;
    return this;
  }

  public String total() {
    return this.total;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ used(String used) {
    onMutation();
    this.used = used;
    return this;
  }

  public String used() {
    return this.used;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ available(String available) {
    onMutation();
    this.available = available;
    return this;
  }

  public String available() {
    return this.available;
  }

  /**
   * No range is enforced here; reset puts it back to 0.
   */
  @Override
  public FullDeviceListUSBStorageEpoxyModel_ progress(int progress) {
    onMutation();
    this.progress = progress;
    return this;
  }

  public int progress() {
    return this.progress;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ id(long id) {
    // Each id overload delegates to EpoxyModel and returns this typed as the subclass, so chaining
    // keeps access to total, used, available and progress.
    super.id(id);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDeviceListUSBStorageEpoxyModel.UsbStorageBody createNewHolder() {
    // Called once per new holder, so each row view gets its own UsbStorageBody.
    return new FullDeviceListUSBStorageEpoxyModel.UsbStorageBody();
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ reset() {
    // Listeners and all four values are cleared before super.reset so the model can be reused from
    // a blank state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.total = null;
    this.used = null;
    this.available = null;
    this.progress = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListUSBStorageEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    FullDeviceListUSBStorageEpoxyModel_ that = (FullDeviceListUSBStorageEpoxyModel_) o;
    // Listener identity is not compared; only presence matters, so a fresh lambda passed on each
    // rebuild does not mark the row as changed.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (total != null ? !total.equals(that.total) : that.total != null) {
      return false;
    }
    if (used != null ? !used.equals(that.used) : that.used != null) {
      return false;
    }
    if (available != null ? !available.equals(that.available) : that.available != null) {
      return false;
    }
    if (progress != that.progress) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Listener presence adds 1 or 0, matching the null-only comparison in equals; with both set
    // and all text null, the fields add 1, 1, 0, 0, 0 and then progress.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (total != null ? total.hashCode() : 0);
    result = 31 * result + (used != null ? used.hashCode() : 0);
    result = 31 * result + (available != null ? available.hashCode() : 0);
    result = 31 * result + progress;
    return result;
  }

  @Override
  public String toString() {
    // Listeners are left out, and the superclass text is appended after the closing brace.
    return "FullDeviceListUSBStorageEpoxyModel_{"
        + "total=" + total
        + ", used=" + used
        + ", available=" + available
        + ", progress=" + progress
        + "}"
        + super.toString();
  }
}
