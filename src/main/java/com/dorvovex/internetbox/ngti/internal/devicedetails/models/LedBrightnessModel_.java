/*
 * Holds the LED brightness row's six attributes and relays bind and unbind events to optional
 * listeners. It also checks that the row is not changed after it joins a controller. Every setter
 * calls onMutation before writing a field and returns this. addTo notes the model's state, and
 * handlePreBind and handlePostBind compare against it, so hashCode must reflect every attribute.
 * Equality treats the converter and the two lifecycle listeners by presence only. It compares
 * title, isLastInRow, brightness, stepsCount and seekbarListener by value.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.BrightnessToProgressStepsConverter;
import com.dorvovex.internetbox.ngti.internal.util.LedBrightnessSeekBarChangeListener;

public class LedBrightnessModel_ extends LedBrightnessModel implements GeneratedModel<LedBrightnessModel.LedBrightnessHolder>, LedBrightnessModelBuilder {
  /**
   * Run from handlePostBind after the base bind; may be null.
   */
  private OnModelBoundListener<LedBrightnessModel_, LedBrightnessModel.LedBrightnessHolder> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<LedBrightnessModel_, LedBrightnessModel.LedBrightnessHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // super.addTo runs first, then addWithDebugValidation lets the base class note the state that
    // the bind hooks check.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      LedBrightnessModel.LedBrightnessHolder object, final int position) {
    // Only a check: the base class reports a failure, naming the position, if any attribute
    // changed since addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final LedBrightnessModel.LedBrightnessHolder object,
      final int position) {
    // The listener runs before the check, so a change it makes to this model during the callback
    // is caught.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public LedBrightnessModel_ onBind(
      OnModelBoundListener<LedBrightnessModel_, LedBrightnessModel.LedBrightnessHolder> listener) {
    // onMutation comes before the write so the base class can reject changes made after the model
    // joined a controller outside a build.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(LedBrightnessModel.LedBrightnessHolder object) {
    // The base unbind runs before the listener is told.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public LedBrightnessModel_ onUnbind(
      OnModelUnboundListener<LedBrightnessModel_, LedBrightnessModel.LedBrightnessHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public LedBrightnessModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return title;
  }

  @Override
  public LedBrightnessModel_ isLastInRow(boolean isLastInRow) {
    onMutation();
    this.isLastInRow = isLastInRow;
    return this;
  }

  public boolean isLastInRow() {
    return isLastInRow;
  }

  @Override
  public LedBrightnessModel_ brightness(int brightness) {
    onMutation();
    this.brightness = brightness;
    return this;
  }

  public int brightness() {
    return brightness;
  }

  @Override
  public LedBrightnessModel_ stepsCount(int stepsCount) {
    onMutation();
    this.stepsCount = stepsCount;
    return this;
  }

  public int stepsCount() {
    return stepsCount;
  }

  @Override
  public LedBrightnessModel_ converter(BrightnessToProgressStepsConverter converter) {
    onMutation();
    this.converter = converter;
    return this;
  }

  public BrightnessToProgressStepsConverter converter() {
    return converter;
  }

  @Override
  public LedBrightnessModel_ seekbarListener(
      LedBrightnessSeekBarChangeListener seekbarListener) {
    onMutation();
    this.seekbarListener = seekbarListener;
    return this;
  }

  public LedBrightnessSeekBarChangeListener seekbarListener() {
    return seekbarListener;
  }

  /**
   * Each id overload passes its arguments to the base id logic and returns this typed as
   * LedBrightnessModel_, so a chain can go on to this class's setters.
   */
  @Override
  public LedBrightnessModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public LedBrightnessModel_ id(@Nullable Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public LedBrightnessModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public LedBrightnessModel_ id(@Nullable CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public LedBrightnessModel_ id(@Nullable CharSequence key, @Nullable CharSequence... extraKeys) {
    super.id(key, extraKeys);
    return this;
  }

  @Override
  public LedBrightnessModel_ id(@Nullable CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public LedBrightnessModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public LedBrightnessModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public LedBrightnessModel_ show() {
    super.show();
    return this;
  }

  @Override
  public LedBrightnessModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public LedBrightnessModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LedBrightnessModel.LedBrightnessHolder createNewHolder() {
    return new LedBrightnessModel.LedBrightnessHolder();
  }

  @Override
  public LedBrightnessModel_ reset() {
    // Puts every attribute back to its default before the base reset.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.title = null;
    this.isLastInRow = false;
    this.brightness = 0;
    this.stepsCount = 0;
    this.converter = null;
    this.seekbarListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof LedBrightnessModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    LedBrightnessModel_ that = (LedBrightnessModel_) o;
    // Lifecycle listeners count only by presence, so different non-null listeners still compare
    // equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // title uses String.equals, and two nulls count as equal.
    if ((title != null) ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (isLastInRow != that.isLastInRow) {
      return false;
    }
    if (brightness != that.brightness) {
      return false;
    }
    if (stepsCount != that.stepsCount) {
      return false;
    }
    // converter counts only by presence, so swapping one converter object for another leaves
    // otherwise equal models equal.
    if ((converter == null) != (that.converter == null)) {
      return false;
    }
    // Compared by value through the listener's own equals; two nulls are equal.
    if ((seekbarListener != null) ? !seekbarListener.equals(that.seekbarListener) : that.seekbarListener != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Follows the same presence and value rules as equals. Example: super hash 0, no listeners,
    // title null, isLastInRow true, brightness 3, stepsCount 5, no converter, no seek bar listener
    // gives 0, 0, 0, 1, 34, 1059, 32829, then 1017699.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (isLastInRow ? 1 : 0);
    result = 31 * result + brightness;
    result = 31 * result + stepsCount;
    result = 31 * result + (converter != null ? 1 : 0);
    result = 31 * result + (seekbarListener != null ? seekbarListener.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Includes the converter and seek bar listener through their toString, or "null" when unset;
    // the lifecycle listeners are left out.
    return "LedBrightnessModel_{" +
        "title=" + title +
        ", isLastInRow=" + isLastInRow +
        ", brightness=" + brightness +
        ", stepsCount=" + stepsCount +
        ", converter=" + converter +
        ", seekbarListener=" + seekbarListener +
        "}" + super.toString();
  }
}
