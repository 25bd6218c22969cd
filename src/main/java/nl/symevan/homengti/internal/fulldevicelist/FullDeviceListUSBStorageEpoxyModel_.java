/*
 * Represents one USB storage row in the device list as a chainable Epoxy model holding total, used
 * and available text plus an integer progress. Each setter calls onMutation before writing, so
 * Epoxy can reject changes made after the model has been added to a controller. Bind and unbind
 * listeners run around the view lifecycle, and the pre- and post-bind checks compare the model's
 * state with what it was when added. equals and hashCode cover the data fields but only whether
 * each listener is set, so diffing treats models with the same data as equal whichever listener
 * instances they carry.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListUSBStorageEpoxyModel_ extends FullDeviceListUSBStorageEpoxyModel
    implements GeneratedModel<FullDeviceListUSBStorageEpoxyModel.UsbStorageBody>, FullDeviceListUSBStorageEpoxyModelBuilder {
  /**
   * Both listeners are optional, and null means no callback. Only their presence, not their
   * identity, takes part in equals and hashCode.
   */
  private OnModelBoundListener<FullDeviceListUSBStorageEpoxyModel_, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FullDeviceListUSBStorageEpoxyModel_, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs after the base addTo so the state recorded for the later validate checks is the state
    // the model had once added.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDeviceListUSBStorageEpoxyModel.UsbStorageBody object, final int position) {
    // Checks the model before the view is bound, so a change made between adding and binding is
    // reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDeviceListUSBStorageEpoxyModel.UsbStorageBody object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs before the post-bind check, so a listener that mutates the model is also
      // caught by that check.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ onBind(
      OnModelBoundListener<FullDeviceListUSBStorageEpoxyModel_, FullDeviceListUSBStorageEpoxyModel.UsbStorageBody> listener) {
    // onMutation comes before the assignment so that replacing the listener on an already added
    // model is rejected rather than silently applied.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDeviceListUSBStorageEpoxyModel.UsbStorageBody object) {
    // Base unbind runs first, and the unbound listener is then told about the same holder.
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

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ total(String total) {
    // Each data setter follows the same pattern: guard, assign, return this so calls can be
    // chained.
    onMutation();
    this.total = total;
    return this;
  }

  public String total() {
    return total;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ used(String used) {
    onMutation();
    this.used = used;
    return this;
  }

  public String used() {
    return used;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ available(String available) {
    onMutation();
    this.available = available;
    return this;
  }

  public String available() {
    return available;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ progress(int progress) {
    onMutation();
    // No range is enforced here; whatever int is passed is stored and compared as is.
    this.progress = progress;
    return this;
  }

  public int progress() {
    return progress;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ id(long id) {
    // The id overloads only delegate, and they return this typed as the subclass so chaining keeps
    // access to the row setters.
    super.id(id);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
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
    // Gives each new view its own empty holder.
    return new UsbStorageBody();
  }

  @Override
  public FullDeviceListUSBStorageEpoxyModel_ reset() {
    // Returns every field to its default (listeners and strings null, progress 0) before the base
    // reset, so a reused model carries nothing over.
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
    if (!(o instanceof FullDeviceListUSBStorageEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListUSBStorageEpoxyModel_ that = (FullDeviceListUSBStorageEpoxyModel_) o;
    // Listeners compare by null-ness only: two models that both have a bound listener are equal
    // here even if the listeners differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Null-safe comparison: two null totals are equal, while null and any string are not.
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
    // Mirrors equals so equal models hash alike; with base hash h, a bound listener and no unbound
    // listener, the first two steps give 31*(31*h+1)+0.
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
    // Listeners are left out of the text; the base class description follows the closing brace.
    return "FullDeviceListUSBStorageEpoxyModel_{" +
        "total=" + total +
        ", used=" + used +
        ", available=" + available +
        ", progress=" + progress +
        "}" + super.toString();
  }
}
