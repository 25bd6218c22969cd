/*
 * Adds listener hooks, change checks and chainable setters to the empty-USB row model, including a
 * setter and getter for its text attribute. Once the model is added to a controller, its state is
 * recorded. The pre-bind and post-bind hooks then report any change made after adding or during
 * binding. Listeners and text are cleared by reset. equals, hashCode and toString include text by
 * value and the listeners only by presence, so Epoxy's diffing rebinds the row when the text
 * changes.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDeviceListUSBEmptyEpoxyModel_ extends FullDeviceListUSBEmptyEpoxyModel
    implements GeneratedModel<FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody>, FullDeviceListUSBEmptyEpoxyModelBuilder {
  /**
   * Set by onBind and run from handlePostBind, after the holder has been filled in.
   */
  private OnModelBoundListener<FullDeviceListUSBEmptyEpoxyModel_, FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set by onUnbind and run from unbind, after the parent unbind has finished.
   */
  private OnModelUnboundListener<FullDeviceListUSBEmptyEpoxyModel_, FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state after the parent has added the model, so later text changes are detected
    // at bind time.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody object, final int position) {
    // A text change made after addTo is caught here, before bind writes it to the view.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the listener has run, so a listener that calls text() to change the model is
    // also caught.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ onBind(
      OnModelBoundListener<FullDeviceListUSBEmptyEpoxyModel_, FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> listener) {
    // onMutation comes first, so a model that is already added is checked before the listener
    // changes.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody object) {
    super.unbind(object);
    // The listener runs after the parent unbind, so it sees the holder already released.
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDeviceListUSBEmptyEpoxyModel_, FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ text(String text) {
    // onMutation must run before the assignment, so a change after addTo is reported instead of
    // quietly altering the row's text.
    onMutation();
    this.text = text;
    return this;
  }

  /**
   * A plain read with no mutation check, so it can be called at any time.
   */
  public String text() {
    return text;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ id(@androidx.annotation.Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ id(@androidx.annotation.Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ id(@androidx.annotation.Nullable CharSequence key,
      @androidx.annotation.Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ id(@androidx.annotation.Nullable CharSequence key,
      long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ layout(
      @androidx.annotation.LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ spanSizeOverride(
      @androidx.annotation.Nullable com.airbnb.epoxy.EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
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
  protected FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody createNewHolder() {
    // Supplies a new, empty holder for Epoxy to attach to a row view.
    return new FullDeviceListUSBEmptyEpoxyModel.UsbEmptyDeviceBody();
  }

  @Override
  public FullDeviceListUSBEmptyEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    // Clearing text as well means a reset model binds without setting the title.
    text = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListUSBEmptyEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListUSBEmptyEpoxyModel_ that = (FullDeviceListUSBEmptyEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    // Text is compared by value. Two nulls count as equal, and one null against non-null text
    // differs.
    if (text != null ? !text.equals(that.text) : that.text != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Null text adds 0. Otherwise the String hash is used, so equal strings give equal results, as
    // equals requires.
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Prints as FullDeviceListUSBEmptyEpoxyModel_{text=null} when text is unset, followed by the
    // parent's string.
    return "FullDeviceListUSBEmptyEpoxyModel_{"
        + "text=" + text
        + "}"
        + super.toString();
  }
}
