/*
 * Builds the concrete Epoxy model for a full-device-list header. Setters store the title and the
 * optional bind and unbind listeners, and each first calls onMutation so Epoxy can refuse edits to
 * a model already added. Adding the model through addWithDebugValidation records its state, and
 * handlePreBind and handlePostBind recheck that state through hashCode around binding, which is
 * why equals and hashCode cover every attribute. Listeners run after the holder is bound or
 * unbound, and reset clears all of this so the model can be reused.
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

public class FullDeviceListHeaderEpoxyModel_ extends FullDeviceListHeaderEpoxyModel implements GeneratedModel<FullDeviceListHeaderEpoxyModel.FullDeviceHeader>, FullDeviceListHeaderEpoxyModelBuilder {
  private OnModelBoundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceHeader> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceHeader> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The base addTo must run first so the model is registered before debug validation captures
    // the state it compares against at bind time.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDeviceHeader object, int position) {
    // Throws if the model's hash differs from the one stored when it was added, which catches
    // setters called after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final FullDeviceHeader object, int position) {
    // The listener is optional and runs after binding; the state check follows it so a listener
    // that edits the model is also caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ onBind(
      OnModelBoundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceHeader> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = onModelBoundListener;
    return this;
  }

  @Override
  public void unbind(FullDeviceHeader object) {
    // Base unbinding runs before the optional listener is notified.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDeviceListHeaderEpoxyModel_, FullDeviceHeader> onModelUnboundListener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = onModelUnboundListener;
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ headerTitle(String headerTitle) {
    onMutation();
    this.headerTitle = headerTitle;
    return this;
  }

  /**
   * Reads the title back without calling onMutation, so it is allowed after the model has been
   * added.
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
  public FullDeviceListHeaderEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ id(@Nullable CharSequence key1, @Nullable CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ id(@Nullable CharSequence key, long id2) {
    super.id(key, id2);
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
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
  protected FullDeviceHeader createNewHolder() {
    return new FullDeviceHeader();
  }

  @Override
  public FullDeviceListHeaderEpoxyModel_ reset() {
    // Listeners and title are cleared before super.reset so every attribute this class adds
    // returns to its default along with the base state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.headerTitle = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListHeaderEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullDeviceListHeaderEpoxyModel_ that = (FullDeviceListHeaderEpoxyModel_) o;
    // Listeners count only by whether they are set, not by identity, so swapping one lambda for
    // another keeps the models equal and does not by itself make Epoxy rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (headerTitle != null ? !headerTitle.equals(that.headerTitle) : that.headerTitle != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each listener adds 1 if set, else 0. With a base hash of 7, a bound
    // listener, no unbound listener and a null title, the result is ((7*31+1)*31+0)*31+0 = 209498.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (headerTitle != null ? headerTitle.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FullDeviceListHeaderEpoxyModel_{"
        + "headerTitle=" + headerTitle
        + "}"
        + super.toString();
  }
}
