/*
 * Concrete header row model: it extends the abstract header model with setters and getters for
 * detailsImage and detailsText, optional bind and unbind callbacks, and a holder factory. Setters
 * call onMutation first. addTo registers the model with debug validation, and handlePreBind and
 * handlePostBind then check its state against what was recorded at that point. equals and hashCode
 * include the image id and text by value, but the callbacks only by presence.
 */
package nl.symevan.homengti.internal.fulldetailslist;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class FullDetailsListDeviceTypeHeaderEpoxyModel_ extends FullDetailsListDeviceTypeHeaderEpoxyModel
    implements GeneratedModel<FullDetailsListDeviceTypeHeaderEpoxyModel.DeviceTypeHeader>,
        FullDetailsListDeviceTypeHeaderEpoxyModelBuilder {
  /**
   * Callback invoked after bind with the model, holder and position; null when unset.
   */
  private OnModelBoundListener<FullDetailsListDeviceTypeHeaderEpoxyModel_, DeviceTypeHeader> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Callback invoked after the base unbind, whose body in the abstract model is empty; null when
   * unset.
   */
  private OnModelUnboundListener<FullDetailsListDeviceTypeHeaderEpoxyModel_, DeviceTypeHeader> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Before binding, validation reports any change to a compared field made after addTo.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, DeviceTypeHeader object,
                            final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
            position);
  }

  /**
   * The listener runs before the check, so a listener that edits this model during bind is
   * reported.
   */
  @Override
  public void handlePostBind(final DeviceTypeHeader object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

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
   * The id is not checked here; bind passes it straight to setImageResource.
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

  /**
   * Null text is kept as null and later given to the TextView as null.
   */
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
   * Like the other id overloads below, this only forwards to the base and returns this typed as
   * this class.
   */
  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ id(@Nullable CharSequence key1,
      @Nullable CharSequence... keys2) {
    super.id(key1, keys2);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ id(@Nullable CharSequence key, long id1) {
    super.id(key, id1);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeHeaderEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback) {
    super.spanSizeOverride(spanSizeOverrideCallback);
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
   * A new holder for each row view. Its two view fields are filled by the view binding, not here.
   */
  @Override
  protected DeviceTypeHeader createNewHolder() {
    return new DeviceTypeHeader();
  }

  /**
   * Restores defaults: callbacks and text to null, image id to 0, then the base reset.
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

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof FullDetailsListDeviceTypeHeaderEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    FullDetailsListDeviceTypeHeaderEpoxyModel_ that = (FullDetailsListDeviceTypeHeaderEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Image ids compare as ints. Text compares with equals, and null on both sides counts as
    // equal.
    if (detailsImage != that.detailsImage) {
      return false;
    }
    if (detailsText != null ? !detailsText.equals(that.detailsText) : that.detailsText != null) {
      return false;
    }
    return true;
  }

  /**
   * Uses the same fields as equals, combined with the factor 31; the image id is added as its raw
   * int. Example: if the running value before the image step is r, an image id of 7 and null text
   * give 31*(31*r+7)+0, which is 961r+217.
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
   * Prints the two attributes, then the base description.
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
