/*
 * Wraps the device-list row model with chainable setters and getters for each row field, listener
 * hooks for bind and unbind, and value-based equals and hashCode that Epoxy uses to decide which
 * rows changed. Each setter calls onMutation() before writing so Epoxy can catch changes made
 * after the model was handed to a controller. addTo records the model's state, and handlePreBind
 * and handlePostBind check that state again around binding. createNewHolder supplies a new
 * FullDeviceInfoRow as the view holder. reset puts every field back to its Java default so the
 * instance can be filled again.
 */
package com.dorvovex.internetbox.ngti.internal.fulldevicelist;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

/**
 * Generated file. Do not modify! */
public class FullDeviceListRowEpoxyModel_ extends FullDeviceListRowEpoxyModel implements GeneratedModel<FullDeviceListRowEpoxyModel.FullDeviceInfoRow>, FullDeviceListRowEpoxyModelBuilder {
  /**
   * Set only through onBind; equals and hashCode look at whether it is null, not at which listener
   * it is.
   */
  private OnModelBoundListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Set only through onUnbind and called from unbind after the parent's unbind has finished.
   */
  private OnModelUnboundListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * The parent adds the model first, then addWithDebugValidation records its state so later bind
   * checks have something to compare against.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Runs before the view is bound; it fails if any field that takes part in hashCode was changed
   * after the model was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDeviceListRowEpoxyModel.FullDeviceInfoRow object, final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * The bound listener runs before the check, so a listener that changes the model during the bind
   * is also caught.
   */
  @Override
  public void handlePostBind(final FullDeviceListRowEpoxyModel.FullDeviceInfoRow object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * onMutation() runs before the field is written so a change after adding is flagged, and this is
   * returned so calls can be chained.
   */
  @Override
  public FullDeviceListRowEpoxyModel_ onBind(
      OnModelBoundListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * The parent's unbind runs first, so the listener sees the holder after the parent has finished
   * with it.
   */
  @Override
  public void unbind(FullDeviceListRowEpoxyModel.FullDeviceInfoRow object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDeviceListRowEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Each setter follows the same order: call onMutation(), store the value, return this.
   */
  @Override
  public FullDeviceListRowEpoxyModel_ deviceIconResourceId(int deviceIconResourceId) {
    onMutation();
    this.deviceIconResourceId = deviceIconResourceId;
    return this;
  }

  public int deviceIconResourceId() {
    return this.deviceIconResourceId;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceSubIconResourceId(int deviceSubIconResourceId) {
    onMutation();
    this.deviceSubIconResourceId = deviceSubIconResourceId;
    return this;
  }

  public int deviceSubIconResourceId() {
    return this.deviceSubIconResourceId;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceSubIconVisible(boolean deviceSubIconVisible) {
    onMutation();
    this.deviceSubIconVisible = deviceSubIconVisible;
    return this;
  }

  public boolean deviceSubIconVisible() {
    return this.deviceSubIconVisible;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceTitle(String deviceTitle) {
    onMutation();
    this.deviceTitle = deviceTitle;
    return this;
  }

  public String deviceTitle() {
    return this.deviceTitle;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceSubTitle(String deviceSubTitle) {
    onMutation();
    this.deviceSubTitle = deviceSubTitle;
    return this;
  }

  public String deviceSubTitle() {
    return this.deviceSubTitle;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceSubTitleVisible(boolean deviceSubTitleVisible) {
    onMutation();
    this.deviceSubTitleVisible = deviceSubTitleVisible;
    return this;
  }

  public boolean deviceSubTitleVisible() {
    return this.deviceSubTitleVisible;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceConnectionResourceId(int deviceConnectionResourceId) {
    onMutation();
    this.deviceConnectionResourceId = deviceConnectionResourceId;
    return this;
  }

  public int deviceConnectionResourceId() {
    return this.deviceConnectionResourceId;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceConnectionVisible(boolean deviceConnectionVisible) {
    onMutation();
    this.deviceConnectionVisible = deviceConnectionVisible;
    return this;
  }

  public boolean deviceConnectionVisible() {
    return this.deviceConnectionVisible;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ deviceChevronVisible(boolean deviceChevronVisible) {
    onMutation();
    this.deviceChevronVisible = deviceChevronVisible;
    return this;
  }

  public boolean deviceChevronVisible() {
    return this.deviceChevronVisible;
  }

  /**
   * Only stored and compared here. A different value alone makes equals false, so Epoxy treats the
   * row as changed even when every other field matches.
   */
  @Override
  public FullDeviceListRowEpoxyModel_ deviceHashCode(int deviceHashCode) {
    onMutation();
    this.deviceHashCode = deviceHashCode;
    return this;
  }

  public int deviceHashCode() {
    return this.deviceHashCode;
  }

  /**
   * A model-aware listener is wrapped into a plain View.OnClickListener and stored in the same
   * field as the other overload. Passing null clears the field instead of wrapping null.
   */
  @Override
  public FullDeviceListRowEpoxyModel_ clickListener(
      OnModelClickListener<FullDeviceListRowEpoxyModel_, FullDeviceListRowEpoxyModel.FullDeviceInfoRow> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Stores the listener as given, replacing anything the model-aware overload stored.
   */
  @Override
  public FullDeviceListRowEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ unpaired(boolean unpaired) {
    onMutation();
    this.unpaired = unpaired;
    return this;
  }

  public boolean unpaired() {
    return this.unpaired;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ recommendationsAvailable(boolean recommendationsAvailable) {
    onMutation();
    this.recommendationsAvailable = recommendationsAvailable;
    return this;
  }

  public boolean recommendationsAvailable() {
    return this.recommendationsAvailable;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ recommendationColorResourceId(
      int recommendationColorResourceId) {
    onMutation();
    this.recommendationColorResourceId = recommendationColorResourceId;
    return this;
  }

  public int recommendationColorResourceId() {
    return this.recommendationColorResourceId;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ recommendationDrawableId(int recommendationDrawableId) {
    onMutation();
    this.recommendationDrawableId = recommendationDrawableId;
    return this;
  }

  public int recommendationDrawableId() {
    return this.recommendationDrawableId;
  }

  /**
   * Each id, layout, span and visibility overload only calls the parent and returns this typed as
   * this class, so chained calls keep access to the row setters.
   */
  @Override
  public FullDeviceListRowEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDeviceListRowEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Called once for each new view holder; the returned FullDeviceInfoRow is the object passed to
   * the bind and unbind hooks.
   */
  @Override
  protected FullDeviceListRowEpoxyModel.FullDeviceInfoRow createNewHolder() {
    return new FullDeviceListRowEpoxyModel.FullDeviceInfoRow();
  }

  /**
   * Clears both listeners and every row field, setting ints to 0, booleans to false and strings
   * and the click listener to null, before the parent resets its own state.
   */
  @Override
  public FullDeviceListRowEpoxyModel_ reset() {
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    deviceIconResourceId = 0;
    deviceSubIconResourceId = 0;
    deviceSubIconVisible = false;
    deviceTitle = null;
    deviceSubTitle = null;
    deviceSubTitleVisible = false;
    deviceConnectionResourceId = 0;
    deviceConnectionVisible = false;
    deviceChevronVisible = false;
    deviceHashCode = 0;
    clickListener = null;
    unpaired = false;
    recommendationsAvailable = false;
    recommendationColorResourceId = 0;
    recommendationDrawableId = 0;
    super.reset();
    return this;
  }

  /**
   * After the parent's check, the two listeners are compared only by whether each is set. Strings
   * and the click listener are compared with their equals, with two nulls counting as equal, and
   * every other field is compared by value.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDeviceListRowEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDeviceListRowEpoxyModel_ that = (FullDeviceListRowEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (deviceIconResourceId != that.deviceIconResourceId) {
      return false;
    }
    if (deviceSubIconResourceId != that.deviceSubIconResourceId) {
      return false;
    }
    if (deviceSubIconVisible != that.deviceSubIconVisible) {
      return false;
    }
    if (deviceTitle != null ? !deviceTitle.equals(that.deviceTitle) : that.deviceTitle != null) {
      return false;
    }
    if (deviceSubTitle != null ? !deviceSubTitle.equals(that.deviceSubTitle) : that.deviceSubTitle != null) {
      return false;
    }
    if (deviceSubTitleVisible != that.deviceSubTitleVisible) {
      return false;
    }
    if (deviceConnectionResourceId != that.deviceConnectionResourceId) {
      return false;
    }
    if (deviceConnectionVisible != that.deviceConnectionVisible) {
      return false;
    }
    if (deviceChevronVisible != that.deviceChevronVisible) {
      return false;
    }
    if (deviceHashCode != that.deviceHashCode) {
      return false;
    }
    if (clickListener != null ? !clickListener.equals(that.clickListener) : that.clickListener != null) {
      return false;
    }
    if (unpaired != that.unpaired) {
      return false;
    }
    if (recommendationsAvailable != that.recommendationsAvailable) {
      return false;
    }
    if (recommendationColorResourceId != that.recommendationColorResourceId) {
      return false;
    }
    if (recommendationDrawableId != that.recommendationDrawableId) {
      return false;
    }
    return true;
  }

  /**
   * Folds the parent hash and then each field in the same order as equals, using result = 31 *
   * result + value. For example, with both listeners unset and a parent hash of h, the first two
   * steps give 31 * (31 * h + 0) + 0 = 961h.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when not, which matches equals looking only at whether
    // it is null.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + deviceIconResourceId;
    result = 31 * result + deviceSubIconResourceId;
    result = 31 * result + (deviceSubIconVisible ? 1 : 0);
    result = 31 * result + (deviceTitle != null ? deviceTitle.hashCode() : 0);
    result = 31 * result + (deviceSubTitle != null ? deviceSubTitle.hashCode() : 0);
    result = 31 * result + (deviceSubTitleVisible ? 1 : 0);
    result = 31 * result + deviceConnectionResourceId;
    result = 31 * result + (deviceConnectionVisible ? 1 : 0);
    result = 31 * result + (deviceChevronVisible ? 1 : 0);
    result = 31 * result + deviceHashCode;
    result = 31 * result + (clickListener != null ? clickListener.hashCode() : 0);
    result = 31 * result + (unpaired ? 1 : 0);
    result = 31 * result + (recommendationsAvailable ? 1 : 0);
    result = 31 * result + recommendationColorResourceId;
    result = 31 * result + recommendationDrawableId;
    return result;
  }

  /**
   * The two bind and unbind listeners are left out; all row fields are listed, followed by the
   * parent's text.
   */
  @Override
  public String toString() {
    return "FullDeviceListRowEpoxyModel_{" +
        "deviceIconResourceId=" + deviceIconResourceId +
        ", deviceSubIconResourceId=" + deviceSubIconResourceId +
        ", deviceSubIconVisible=" + deviceSubIconVisible +
        ", deviceTitle=" + deviceTitle +
        ", deviceSubTitle=" + deviceSubTitle +
        ", deviceSubTitleVisible=" + deviceSubTitleVisible +
        ", deviceConnectionResourceId=" + deviceConnectionResourceId +
        ", deviceConnectionVisible=" + deviceConnectionVisible +
        ", deviceChevronVisible=" + deviceChevronVisible +
        ", deviceHashCode=" + deviceHashCode +
        ", clickListener=" + clickListener +
        ", unpaired=" + unpaired +
        ", recommendationsAvailable=" + recommendationsAvailable +
        ", recommendationColorResourceId=" + recommendationColorResourceId +
        ", recommendationDrawableId=" + recommendationDrawableId +
        "}" + super.toString();
  }
}
