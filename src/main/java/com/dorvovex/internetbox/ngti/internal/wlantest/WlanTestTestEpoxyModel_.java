/*
 * Holds the attributes of one WLAN test row (signal and Wi-Fi image resource ids, title and button
 * title resource ids, visibility and enabled flags, and two click listeners) in fields of
 * WlanTestTestEpoxyModel, and exposes fluent setters that call onMutation before writing them. A
 * controller adds the model through addTo, and the model then checks before and after binding that
 * its state has not changed since it was added. Optional bound and unbound listeners run around
 * the bind and unbind calls. equals and hashCode compare the attribute values but only the
 * presence of listeners, and reset returns every field to its default.
 */
package com.dorvovex.internetbox.ngti.internal.wlantest;

import android.view.View;

import androidx.annotation.LayoutRes;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class WlanTestTestEpoxyModel_ extends WlanTestTestEpoxyModel
    implements GeneratedModel<WlanTestTestEpoxyModel.WlanTestTestHolder>, WlanTestTestEpoxyModelBuilder {
  /**
   * Called from handlePostBind with this model, the holder and the position, once the row has been
   * bound; null means no callback.
   */
  private OnModelBoundListener<WlanTestTestEpoxyModel_, WlanTestTestEpoxyModel.WlanTestTestHolder> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called from unbind after the superclass unbind has run; null means no callback.
   */
  private OnModelUnboundListener<WlanTestTestEpoxyModel_, WlanTestTestEpoxyModel.WlanTestTestHolder> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state when it joins the controller, so that the
    // validateStateHasNotChangedSinceAdded checks at bind time have something to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, WlanTestTestEpoxyModel.WlanTestTestHolder object,
      final int position) {
    // Fails with this message if a setter changed the model after addTo and before this bind,
    // which would leave the controller's diff out of step with the row on screen.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WlanTestTestEpoxyModel.WlanTestTestHolder object, int position) {
    // The listener runs before the second validation, so a listener that changes this model is
    // reported by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  @SuppressWarnings("unchecked")
  public WlanTestTestEpoxyModel_ onBind(
      OnModelBoundListener<WlanTestTestEpoxyModel_, WlanTestTestEpoxyModel.WlanTestTestHolder> listener) {
    // Guards against changing the model after it has been added to a controller, like every setter
    // here; the listener counts as model state because equals looks at whether it is set.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WlanTestTestEpoxyModel.WlanTestTestHolder object) {
    // The superclass unbind runs first, so the listener sees the holder after the model's own
    // cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  @SuppressWarnings("unchecked")
  public WlanTestTestEpoxyModel_ onUnbind(
      OnModelUnboundListener<WlanTestTestEpoxyModel_, WlanTestTestEpoxyModel.WlanTestTestHolder> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public WlanTestTestEpoxyModel_ signalImageResourceId(int signalImageResourceId) {
    onMutation();
    // Writes the superclass field directly; the value is read when the row is bound and is part of
    // equals and hashCode.
    super.signalImageResourceId = signalImageResourceId;
    return this;
  }

  public int signalImageResourceId() {
    return super.signalImageResourceId;
  }

  @Override
  @SuppressWarnings("unchecked")
  public WlanTestTestEpoxyModel_ wifiImageResourceId(int wifiImageResourceId) {
    onMutation();
    super.wifiImageResourceId = wifiImageResourceId;
    return this;
  }

  public int wifiImageResourceId() {
    return super.wifiImageResourceId;
  }

  @Override
  @SuppressWarnings("unchecked")
  public WlanTestTestEpoxyModel_ wifiImageVisible(boolean wifiImageVisible) {
    onMutation();
    super.wifiImageVisible = wifiImageVisible;
    return this;
  }

  public boolean wifiImageVisible() {
    return super.wifiImageVisible;
  }

  @Override
  @SuppressWarnings("unchecked")
  public WlanTestTestEpoxyModel_ progressVisible(boolean progressVisible) {
    onMutation();
    super.progressVisible = progressVisible;
    return this;
  }

  public boolean progressVisible() {
    return super.progressVisible;
  }

  @Override
  @SuppressWarnings("unchecked")
  public WlanTestTestEpoxyModel_ titleResourceId(int titleResourceId) {
    onMutation();
    super.titleResourceId = titleResourceId;
    return this;
  }

  public int titleResourceId() {
    return super.titleResourceId;
  }

  @Override
  @SuppressWarnings("unchecked")
  public WlanTestTestEpoxyModel_ linkVisible(boolean linkVisible) {
    onMutation();
    super.linkVisible = linkVisible;
    return this;
  }

  public boolean linkVisible() {
    return super.linkVisible;
  }

  @Override
  @SuppressWarnings("unchecked")
  public WlanTestTestEpoxyModel_ buttonTitleResourceId(int buttonTitleResourceId) {
    onMutation();
    super.buttonTitleResourceId = buttonTitleResourceId;
    return this;
  }

  public int buttonTitleResourceId() {
    return super.buttonTitleResourceId;
  }

  @Override
  @SuppressWarnings("unchecked")
  public WlanTestTestEpoxyModel_ buttonEnabled(boolean buttonEnabled) {
    onMutation();
    super.buttonEnabled = buttonEnabled;
    return this;
  }

  public boolean buttonEnabled() {
    return super.buttonEnabled;
  }

  @Override
  @SuppressWarnings("unchecked")
  public WlanTestTestEpoxyModel_ clickOnButtonListener(
      OnModelClickListener<WlanTestTestEpoxyModel_, WlanTestTestEpoxyModel.WlanTestTestHolder> clickOnButtonListener) {
    onMutation();
    // Null clears the listener; otherwise it is wrapped into a View.OnClickListener that hands
    // this model, its holder and the position to the callback when the button is clicked.
    if (clickOnButtonListener == null) {
      super.clickOnButtonListener = null;
    } else {
      super.clickOnButtonListener = new WrappedEpoxyModelClickListener<>(clickOnButtonListener);
    }
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public WlanTestTestEpoxyModel_ clickOnButtonListener(View.OnClickListener clickOnButtonListener) {
    onMutation();
    // A plain View.OnClickListener is stored unwrapped, so the callback receives only the clicked
    // view.
    super.clickOnButtonListener = clickOnButtonListener;
    return this;
  }

  public View.OnClickListener clickOnButtonListener() {
    return super.clickOnButtonListener;
  }

  @Override
  @SuppressWarnings("unchecked")
  public WlanTestTestEpoxyModel_ clickOnLink(
      OnModelClickListener<WlanTestTestEpoxyModel_, WlanTestTestEpoxyModel.WlanTestTestHolder> clickOnLink) {
    onMutation();
    // Same null handling and wrapping as clickOnButtonListener, applied to the link listener.
    if (clickOnLink == null) {
      super.clickOnLink = null;
    } else {
      super.clickOnLink = new WrappedEpoxyModelClickListener<>(clickOnLink);
    }
    return this;
  }

  @Override
  @SuppressWarnings("unchecked")
  public WlanTestTestEpoxyModel_ clickOnLink(View.OnClickListener clickOnLink) {
    onMutation();
    super.clickOnLink = clickOnLink;
    return this;
  }

  public View.OnClickListener clickOnLink() {
    return super.clickOnLink;
  }

  @Override
  public WlanTestTestEpoxyModel_ id(long id) {
    // The id overloads hand the work to EpoxyModel and only narrow the return type, so chained
    // calls keep access to this class's setters.
    super.id(id);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ id(CharSequence key, CharSequence... keys) {
    super.id(key, keys);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ id(CharSequence key, long id) {
    super.id(key, id);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WlanTestTestEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected WlanTestTestEpoxyModel.WlanTestTestHolder createNewHolder() {
    // Epoxy asks for a fresh holder when it needs a new view for this model.
    return new WlanTestTestEpoxyModel.WlanTestTestHolder();
  }

  /**
   * Clear the object to its initial state.
   */
  @Override
  public WlanTestTestEpoxyModel_ reset() {
    // Listeners go back to null, ints to 0 and booleans to false before the superclass resets its
    // own state, so a reused instance carries nothing from its previous row.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    super.signalImageResourceId = 0;
    super.wifiImageResourceId = 0;
    super.wifiImageVisible = false;
    super.progressVisible = false;
    super.titleResourceId = 0;
    super.linkVisible = false;
    super.buttonTitleResourceId = 0;
    super.buttonEnabled = false;
    super.clickOnButtonListener = null;
    super.clickOnLink = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WlanTestTestEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) return false;
    WlanTestTestEpoxyModel_ that = (WlanTestTestEpoxyModel_) o;
    // Listeners are compared only as set or unset: two models that differ only in which non-null
    // listener they hold are equal, so swapping a listener alone does not count as a change to the
    // row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (signalImageResourceId != that.signalImageResourceId) {
      return false;
    }
    if (wifiImageResourceId != that.wifiImageResourceId) {
      return false;
    }
    if (wifiImageVisible != that.wifiImageVisible) {
      return false;
    }
    if (progressVisible != that.progressVisible) {
      return false;
    }
    if (titleResourceId != that.titleResourceId) {
      return false;
    }
    if (linkVisible != that.linkVisible) {
      return false;
    }
    if (buttonTitleResourceId != that.buttonTitleResourceId) {
      return false;
    }
    if (buttonEnabled != that.buttonEnabled) {
      return false;
    }
    if ((clickOnButtonListener == null) != (that.clickOnButtonListener == null)) {
      return false;
    }
    if ((clickOnLink == null) != (that.clickOnLink == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int _result = super.hashCode();
    // Mirrors equals. Each listener adds 1 if set and 0 if not, and each int or boolean is folded
    // in as 31 * result + value. For example, with a superclass hash of 2 and a bound listener
    // set, the running value becomes 31 * 2 + 1 = 63.
    _result = 31 * _result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    _result = 31 * _result + signalImageResourceId;
    _result = 31 * _result + wifiImageResourceId;
    _result = 31 * _result + (wifiImageVisible ? 1 : 0);
    _result = 31 * _result + (progressVisible ? 1 : 0);
    _result = 31 * _result + titleResourceId;
    _result = 31 * _result + (linkVisible ? 1 : 0);
    _result = 31 * _result + buttonTitleResourceId;
    _result = 31 * _result + (buttonEnabled ? 1 : 0);
    _result = 31 * _result + (clickOnButtonListener != null ? 1 : 0);
    _result = 31 * _result + (clickOnLink != null ? 1 : 0);
    return _result;
  }

  @Override
  public String toString() {
    // Lists the attribute values, including the click listeners' own toString, but leaves out the
    // bound and unbound listeners, then appends the superclass description.
    return "WlanTestTestEpoxyModel_{" +
        "signalImageResourceId=" + signalImageResourceId +
        ", wifiImageResourceId=" + wifiImageResourceId +
        ", wifiImageVisible=" + wifiImageVisible +
        ", progressVisible=" + progressVisible +
        ", titleResourceId=" + titleResourceId +
        ", linkVisible=" + linkVisible +
        ", buttonTitleResourceId=" + buttonTitleResourceId +
        ", buttonEnabled=" + buttonEnabled +
        ", clickOnButtonListener=" + clickOnButtonListener +
        ", clickOnLink=" + clickOnLink +
        "}" + super.toString();
  }
}
