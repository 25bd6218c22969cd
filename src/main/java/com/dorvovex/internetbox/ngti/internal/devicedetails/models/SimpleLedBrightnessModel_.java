/*
 * Holds the title, brightness value, seekbar listener and isIBBrightness flag for one LED
 * brightness row in an Epoxy list, and exposes each of them as a chained setter and a plain
 * getter. Every attribute setter and callback setter calls onMutation before it writes, so the
 * library can catch changes made after the model was added to a controller. addTo records the
 * model's state, handlePreBind and handlePostBind check it against that record, and the bound and
 * unbound callbacks fire after bind and after the superclass unbind. equals and hashCode decide
 * when diffing rebinds a row, and reset returns everything to defaults.
 */
package com.dorvovex.internetbox.ngti.internal.devicedetails.models;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.dorvovex.internetbox.ngti.internal.util.LedBrightnessSeekBarChangeListener;

public class SimpleLedBrightnessModel_ extends SimpleLedBrightnessModel
    implements GeneratedModel<SimpleLedBrightnessModel.LedBrightnessHolder>, SimpleLedBrightnessModelBuilder {
  /**
   * Optional callback run from handlePostBind after each bind; null means no callback, and only
   * whether it is set counts in equals and hashCode.
   */
  private OnModelBoundListener<SimpleLedBrightnessModel_, SimpleLedBrightnessModel.LedBrightnessHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Optional callback run from unbind after the superclass unbind has finished; null means no
   * callback.
   */
  private OnModelUnboundListener<SimpleLedBrightnessModel_, SimpleLedBrightnessModel.LedBrightnessHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Must follow super.addTo so the state the library records is the one the model had when it
    // joined the controller; both validate calls in the bind hooks compare against that record.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SimpleLedBrightnessModel.LedBrightnessHolder object, final int position) {
    // Runs before the holder is filled and fails if any attribute changed between addTo and this
    // bind; position only labels the error.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final SimpleLedBrightnessModel.LedBrightnessHolder object,
      int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    // Checked after the bound callback, so a callback that edits the model during bind is reported
    // as well.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public SimpleLedBrightnessModel_ onBind(
      OnModelBoundListener<SimpleLedBrightnessModel_, SimpleLedBrightnessModel.LedBrightnessHolder> listener) {
    // onMutation comes before the write so a change to a model that is already added is reported
    // before the state differs.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(SimpleLedBrightnessModel.LedBrightnessHolder object) {
    // The superclass unbind runs first, so the callback sees the holder after the model's own
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public SimpleLedBrightnessModel_ onUnbind(
      OnModelUnboundListener<SimpleLedBrightnessModel_, SimpleLedBrightnessModel.LedBrightnessHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public SimpleLedBrightnessModel_ title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public String title() {
    return this.title;
  }

  @Override
  public SimpleLedBrightnessModel_ brightness(int brightness) {
    onMutation();
    // Stored exactly as given; no range check is applied to brightness here.
    this.brightness = brightness;
    return this;
  }

  public int brightness() {
    return this.brightness;
  }

  @Override
  public SimpleLedBrightnessModel_ seekbarListener(LedBrightnessSeekBarChangeListener seekbarListener) {
    onMutation();
    this.seekbarListener = seekbarListener;
    return this;
  }

  public LedBrightnessSeekBarChangeListener seekbarListener() {
    return this.seekbarListener;
  }

  @Override
  public SimpleLedBrightnessModel_ isIBBrightness(boolean isIBBrightness) {
    onMutation();
    this.isIBBrightness = isIBBrightness;
    return this;
  }

  public boolean isIBBrightness() {
    return this.isIBBrightness;
  }

  @Override
  public SimpleLedBrightnessModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public SimpleLedBrightnessModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public SimpleLedBrightnessModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public SimpleLedBrightnessModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public SimpleLedBrightnessModel_ id(CharSequence key, CharSequence... otherKeys) {
    super.id(key, otherKeys);
    return this;
  }

  @Override
  public SimpleLedBrightnessModel_ id(CharSequence key, long secondaryKey) {
    super.id(key, secondaryKey);
    return this;
  }

  @Override
  public SimpleLedBrightnessModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public SimpleLedBrightnessModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public SimpleLedBrightnessModel_ show() {
    super.show();
    return this;
  }

  @Override
  public SimpleLedBrightnessModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public SimpleLedBrightnessModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected LedBrightnessHolder createNewHolder() {
    return new LedBrightnessHolder();
  }

  @Override
  public SimpleLedBrightnessModel_ reset() {
    // Clears both callbacks and puts the attributes back to Java defaults (title null, brightness
    // 0, flag false) before super.reset clears the base state.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.title = null;
    this.brightness = 0;
    this.seekbarListener = null;
    this.isIBBrightness = false;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SimpleLedBrightnessModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SimpleLedBrightnessModel_ that = (SimpleLedBrightnessModel_) o;
    // Callbacks and seekbarListener are compared only by presence: two models with title "A",
    // brightness 40 and different non-null seekbar listeners are equal, so diffing does not rebind
    // for a listener swap alone.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (title != null ? !title.equals(that.title) : that.title != null) {
      return false;
    }
    if (brightness != that.brightness) {
      return false;
    }
    if ((seekbarListener == null) != (that.seekbarListener == null)) {
      return false;
    }
    if (isIBBrightness != that.isIBBrightness) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    // Brightness is added unchanged: raising it from 40 to 41 adds 1 here, the next two steps each
    // multiply by 31, so the final hash grows by 961 (with int wraparound).
    result = 31 * result + brightness;
    result = 31 * result + (seekbarListener != null ? 1 : 0);
    result = 31 * result + (isIBBrightness ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Shows the four attributes but not the bound and unbound callbacks, then appends the base
    // model's text.
    return "SimpleLedBrightnessModel_{"
        + "title=" + title
        + ", brightness=" + brightness
        + ", seekbarListener=" + seekbarListener
        + ", isIBBrightness=" + isIBBrightness
        + "}"
        + super.toString();
  }
}
