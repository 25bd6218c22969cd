/*
 * Holds the attributes of one connection row and adds chained setters, bind and unbind listener
 * hooks, reset, and value equality on top of FullDetailsListConnectionEpoxyModel. Every attribute
 * setter and listener setter calls onMutation before it writes. This lets Epoxy reject a change
 * made after the model was added to a controller. addTo records the model's state. handlePreBind
 * checks that state before the view is bound, and handlePostBind checks it again after the bound
 * listener runs. equals and hashCode cover all six attributes but only the presence of each
 * listener, so Epoxy's diffing treats two models with different listener instances as equal.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Each setter returns this concrete type rather than the base model, so calls such as
 * deviceTitle(...).deviceSubTitle(...).id(...) can be chained.
 */
public class FullDetailsListConnectionEpoxyModel_ extends FullDetailsListConnectionEpoxyModel
    implements GeneratedModel<FullDetailsListConnectionEpoxyModel.FullDetailsConnection>,
    FullDetailsListConnectionEpoxyModelBuilder {
  /**
   * Called only from handlePostBind; equals and hashCode look at whether it is set, not at which
   * listener it is.
   */
  private OnModelBoundListener<FullDetailsListConnectionEpoxyModel_, FullDetailsListConnectionEpoxyModel.FullDetailsConnection> onModelBoundListener_epoxyGeneratedModel;

  /**
   * Called only from unbind, after the base unbind has run.
   */
  private OnModelUnboundListener<FullDetailsListConnectionEpoxyModel_, FullDetailsListConnectionEpoxyModel.FullDetailsConnection> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Recording happens after the base addTo, so the stored state is the one the controller
    // received, and later calls to validateStateHasNotChangedSinceAdded compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, FullDetailsListConnectionEpoxyModel.FullDetailsConnection object, int position) {
    // Fails if any attribute was set between addTo and this bind, because the controller worked
    // from the state recorded at add time.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDetailsListConnectionEpoxyModel.FullDetailsConnection object, int position) {
    // The listener runs before the second check, so a listener that changes this model during
    // binding is caught by that check.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListConnectionEpoxyModel_, FullDetailsListConnectionEpoxyModel.FullDetailsConnection> listener) {
    // onMutation comes before the assignment, so a rejected change leaves the field untouched.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDetailsListConnectionEpoxyModel.FullDetailsConnection object) {
    // The base unbind runs first, so the listener sees the holder after the model's own cleanup.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListConnectionEpoxyModel_, FullDetailsListConnectionEpoxyModel.FullDetailsConnection> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ deviceIconResourceId(int deviceIconResourceId) {
    // All six attribute setters follow this pattern. 0 is the value reset gives this field, and a
    // plain int has no null state.
    onMutation();
    this.deviceIconResourceId = deviceIconResourceId;
    return this;
  }

  public int deviceIconResourceId() {
    return deviceIconResourceId;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ deviceTitle(String deviceTitle) {
    onMutation();
    this.deviceTitle = deviceTitle;
    return this;
  }

  public String deviceTitle() {
    return deviceTitle;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ deviceSubTitle(String deviceSubTitle) {
    onMutation();
    this.deviceSubTitle = deviceSubTitle;
    return this;
  }

  public String deviceSubTitle() {
    return deviceSubTitle;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ connectionToParent(
      FullDetailsListConnectionEpoxyModel.ConnectionType connectionToParent) {
    onMutation();
    this.connectionToParent = connectionToParent;
    return this;
  }

  public FullDetailsListConnectionEpoxyModel.ConnectionType connectionToParent() {
    return connectionToParent;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ connectionToChild(
      FullDetailsListConnectionEpoxyModel.ConnectionType connectionToChild) {
    onMutation();
    this.connectionToChild = connectionToChild;
    return this;
  }

  public FullDetailsListConnectionEpoxyModel.ConnectionType connectionToChild() {
    return connectionToChild;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ connectionQuality(
      FullDetailsListConnectionEpoxyModel.ConnectionQuality connectionQuality) {
    onMutation();
    this.connectionQuality = connectionQuality;
    return this;
  }

  public FullDetailsListConnectionEpoxyModel.ConnectionQuality connectionQuality() {
    return connectionQuality;
  }

  /**
   * Each id and display overload only delegates to EpoxyModel and narrows the return type so
   * chaining keeps this class.
   */
  @Override
  public FullDetailsListConnectionEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ id(CharSequence key, CharSequence... suffixes) {
    super.id(key, suffixes);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ id(CharSequence key, long suffix) {
    super.id(key, suffix);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback callback) {
    super.spanSizeOverride(callback);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDetailsListConnectionEpoxyModel.FullDetailsConnection createNewHolder() {
    // Epoxy asks for a fresh holder whenever it needs one for a new view, so no holder is shared
    // between views here.
    return new FullDetailsListConnectionEpoxyModel.FullDetailsConnection();
  }

  @Override
  public FullDetailsListConnectionEpoxyModel_ reset() {
    // Both listeners and all six attributes return to their Java defaults before the base reset,
    // so a reused model keeps no earlier value.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    deviceIconResourceId = 0;
    deviceTitle = null;
    deviceSubTitle = null;
    connectionToParent = null;
    connectionToChild = null;
    connectionQuality = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsListConnectionEpoxyModel_)) return false;
    // The base comparison runs first, so models that differ in base state, such as their id, are
    // unequal before any attribute is checked.
    if (!super.equals(o)) return false;
    FullDetailsListConnectionEpoxyModel_ that = (FullDetailsListConnectionEpoxyModel_) o;
    // Listeners are compared by presence only. Two models with different non-null listeners still
    // count as equal, so swapping a listener does not by itself make the diff rebind the row.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (deviceIconResourceId != that.deviceIconResourceId) {
      return false;
    }
    // Each reference comparison is null-safe: two nulls match, and a null against a non-null value
    // does not.
    if (deviceTitle != null ? !deviceTitle.equals(that.deviceTitle) : that.deviceTitle != null) {
      return false;
    }
    if (deviceSubTitle != null ? !deviceSubTitle.equals(that.deviceSubTitle) : that.deviceSubTitle != null) {
      return false;
    }
    if (connectionToParent != null ? !connectionToParent.equals(that.connectionToParent) : that.connectionToParent != null) {
      return false;
    }
    if (connectionToChild != null ? !connectionToChild.equals(that.connectionToChild) : that.connectionToChild != null) {
      return false;
    }
    if (connectionQuality != null ? !connectionQuality.equals(that.connectionQuality) : that.connectionQuality != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step multiplies by 31 with int wraparound. Starting from base hash h with only the
    // bound listener set, the two listener lines give (31h + 1) * 31 + 0 = 961h + 31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    // The resource id is added as it is, so 0 and an unset icon hash the same.
    result = 31 * result + deviceIconResourceId;
    result = 31 * result + (deviceTitle != null ? deviceTitle.hashCode() : 0);
    result = 31 * result + (deviceSubTitle != null ? deviceSubTitle.hashCode() : 0);
    result = 31 * result + (connectionToParent != null ? connectionToParent.hashCode() : 0);
    result = 31 * result + (connectionToChild != null ? connectionToChild.hashCode() : 0);
    result = 31 * result + (connectionQuality != null ? connectionQuality.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists the six attributes and then appends the base toString; neither listener appears.
    return "FullDetailsListConnectionEpoxyModel_{"
        + "deviceIconResourceId=" + deviceIconResourceId
        + ", deviceTitle=" + deviceTitle
        + ", deviceSubTitle=" + deviceSubTitle
        + ", connectionToParent=" + connectionToParent
        + ", connectionToChild=" + connectionToChild
        + ", connectionQuality=" + connectionQuality
        + "}"
        + super.toString();
  }
}
