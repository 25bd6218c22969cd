/*
 * Carries the offline device row's data (icon resource, title, click listener, unpaired flag) as
 * fluent, chainable setters over the base model's fields, and adds optional bind and unbind
 * callbacks plus value-based equals and hashCode. Every attribute setter calls onMutation before
 * writing, so Epoxy's check rejects a change made after the model has been added to a controller.
 * A controller calls addTo, then handlePreBind before binding and handlePostBind after it. Both
 * bind hooks re-check that the model's state is the same as when it was added. Epoxy's diffing
 * compares models with equals and hashCode to decide whether a row must be rebound.
 */
package nl.symevan.homengti.internal.fulldevicelist;

import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import nl.symevan.homengti.R;

public class FullDeviceListOfflineEpoxyModel_ extends FullDeviceListOfflineEpoxyModel implements GeneratedModel<FullDeviceListOfflineEpoxyModel.FullDeviceOfflineHolder>, FullDeviceListOfflineEpoxyModelBuilder {
  /**
   * The bound and unbound callbacks take part in equals and hashCode only by whether they are set,
   * not by which instance is held.
   */
  private OnModelBoundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceOfflineHolder> onModelBoundListener_epoxyGeneratedModel;
  private OnModelUnboundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceOfflineHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is attached through the base class first, and only then registered for debug
    // validation, so the validation sees the model as added.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDeviceOfflineHolder object,
      int position) {
    // This runs before the holder is populated and fails if any attribute changed after addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDeviceOfflineHolder holder, int position) {
    // The bound callback fires after the view has been populated, so it sees the final view state;
    // the check that follows also catches a change the callback itself makes.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }

    // Run here in case the change happened while it was binding.
    // There is no need to validate before that since modifying a model
    // during binding doesn't affect anything.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ onBind(
      OnModelBoundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceOfflineHolder> listener) {
    // onMutation runs before the assignment, so an illegal change is reported before the field is
    // altered.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDeviceOfflineHolder holder) {
    // The base unbind clears the views first, and then the callback is told that the holder is
    // released.
    super.unbind(holder);

    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDeviceListOfflineEpoxyModel_, FullDeviceOfflineHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ deviceIconResourceId(@DrawableRes int deviceIconResourceId) {
    onMutation();
    super.deviceIconResourceId = deviceIconResourceId;
    return this;
  }

  @DrawableRes
  public int deviceIconResourceId() {
    return super.deviceIconResourceId;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ deviceTitle(String deviceTitle) {
    onMutation();
    super.deviceTitle = deviceTitle;
    return this;
  }

  public String deviceTitle() {
    return super.deviceTitle;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ clickListener(
      OnModelClickListener<FullDeviceListOfflineEpoxyModel_, FullDeviceOfflineHolder> clickListener) {
    onMutation();
    // Passing null clears the listener. Any other listener is wrapped into a View.OnClickListener
    // so the model-aware callback can sit in the same field as a plain one.
    if (clickListener == null) {
      super.clickListener = null;
    } else {
    super.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ clickListener(
      View.OnClickListener clickListener) {
    onMutation();
    // This overload stores a plain View listener as given, with no wrapping.
    super.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return super.clickListener;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ unpaired(boolean unpaired) {
    onMutation();
    super.unpaired = unpaired;
    return this;
  }

  public boolean unpaired() {
    return super.unpaired;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ id(long id) {
    // Each id overload defers to the base implementation and returns this typed subclass, so a
    // chain of setters keeps its generated type.
    super.id(id);
    return this;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ id(@Nullable CharSequence key,
      @Nullable CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ id(@Nullable CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDeviceOfflineHolder createNewHolder() {
    // Returns an empty holder, whose views are filled in when the row layout is inflated.
    return new FullDeviceOfflineHolder();
  }

  @Override
  @LayoutRes
  protected int getDefaultLayout() {
    // This layout is used whenever layout(int) has not set another one.
    return R.layout.row_full_device_list_offline;
  }

  @Override
  public FullDeviceListOfflineEpoxyModel_ reset() {
    // Every generated attribute and both callbacks go back to their defaults (0, null, false)
    // before the base reset clears the id, layout and visibility, so a reused instance starts
    // empty.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.deviceIconResourceId = 0;
    this.deviceTitle = null;
    this.clickListener = null;
    this.unpaired = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    // The base equals runs first and covers the id, layout and shown state; only then are this
    // model's own fields compared.
    if (o == this) return true;
    if (!(o instanceof FullDeviceListOfflineEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListOfflineEpoxyModel_ that = (FullDeviceListOfflineEpoxyModel_) o;
    // Two models with different callback instances still compare equal, as long as both have a
    // callback or both lack one.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (deviceIconResourceId != that.deviceIconResourceId) {
      return false;
    }
    // This is a null-safe compare: two null titles are equal, and null versus "Router" is not.
    if (deviceTitle != null ? !deviceTitle.equals(that.deviceTitle) : that.deviceTitle != null) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    return unpaired == that.unpaired;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each presence flag adds 1 or 0, which mirrors the nullness-only test in equals so that equal
    // models hash alike.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + deviceIconResourceId;
    result = 31 * result + (deviceTitle != null ? deviceTitle.hashCode() : 0);
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (unpaired ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The output lists the data attributes and leaves out the callbacks.
    return "FullDeviceListOfflineEpoxyModel_{" +
        "deviceIconResourceId=" + deviceIconResourceId +
        ", deviceTitle=" + deviceTitle +
        ", clickListener=" + clickListener +
        ", unpaired=" + unpaired +
        "}" + super.toString();
  }
}
