/*
 * Builds and tracks one device detail row that holds a title and a text string, layered on
 * DeviceInfoModel so Epoxy can add, bind, diff and unbind it. The setters, id overloads and
 * visibility calls each return this object for chaining; the two string setters and the listener
 * setters call onMutation() first. After addTo() has recorded the state, the pre-bind and
 * post-bind checks throw if the hash has changed, so values must be final by then. equals() and
 * hashCode() cover both strings and whether each listener is set.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class DeviceInfoModel_ extends DeviceInfoModel implements GeneratedModel<DeviceInfoModel.DeviceInfoHolder>, DeviceInfoModelBuilder {
  private OnModelBoundListener<DeviceInfoModel_, DeviceInfoModel.DeviceInfoHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<DeviceInfoModel_, DeviceInfoModel.DeviceInfoHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the state at add time. The validation calls in both bind hooks compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DeviceInfoModel.DeviceInfoHolder object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DeviceInfoModel.DeviceInfoHolder object, final int position) {
    // Runs only if onBind() set a listener, after bind() has written both strings into the holder.
    // The check that follows throws if the listener altered the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public DeviceInfoModel_ onBind(
      OnModelBoundListener<DeviceInfoModel_, DeviceInfoHolder> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(DeviceInfoHolder object) {
    // The unbound listener fires after the base unbind, and only if onUnbind() set one.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public DeviceInfoModel_ onUnbind(
      OnModelUnboundListener<DeviceInfoModel_, DeviceInfoHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public DeviceInfoModel_ detailsTitle(String detailsTitle) {
    // onMutation() rejects this once the model is in a controller. A null value is stored as given
    // and later shows as empty text.
    onMutation();
    this.detailsTitle = detailsTitle;
    return this;
  }

  public String detailsTitle() {
    return detailsTitle;
  }

  @Override
  public DeviceInfoModel_ detailsText(String detailsText) {
    onMutation();
    this.detailsText = detailsText;
    return this;
  }

  public String detailsText() {
    return detailsText;
  }

  @Override
  public DeviceInfoModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DeviceInfoModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public DeviceInfoModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public DeviceInfoModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public DeviceInfoModel_ id(CharSequence id, CharSequence... idSuffixes) {
    super.id(id, idSuffixes);
    return this;
  }

  @Override
  public DeviceInfoModel_ id(CharSequence id, long idSuffix) {
    super.id(id, idSuffix);
    return this;
  }

  @Override
  public DeviceInfoModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public DeviceInfoModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public DeviceInfoModel_ show() {
    super.show();
    return this;
  }

  @Override
  public DeviceInfoModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DeviceInfoModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected DeviceInfoHolder createNewHolder() {
    return new DeviceInfoHolder();
  }

  @Override
  public DeviceInfoModel_ reset() {
    // Clears both listeners and both strings to null ahead of the base reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.detailsTitle = null;
    this.detailsText = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DeviceInfoModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DeviceInfoModel_ that = (DeviceInfoModel_) o;
     // Only the presence of each listener counts, so new callback objects on each build don't make
     // the row differ. Both strings are compared with null-safe equals().
     if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
     if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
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
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // Fields are mixed in the same order as in equals(), and a null string adds 0. For example, a
    // result of 5 with a null title becomes 31 * 5 + 0 = 155.
    result = 31 * result + (detailsTitle != null ? detailsTitle.hashCode() : 0);
    result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the two strings, then appends the base model's text.
    return "DeviceInfoModel_{"
        + "detailsTitle=" + detailsTitle
        + ", detailsText=" + detailsText
        + "}"
        + super.toString();
  }
}
