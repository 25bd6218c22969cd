/*
 * Concrete header model used by the controller. It adds fluent setters that return this type,
 * holds optional bind and unbind listeners, and checks that the model is not changed after being
 * added to a controller. Each setter calls onMutation before writing, and the pre-bind and
 * post-bind hooks compare the model's state with the state recorded when it was added. equals and
 * hashCode cover the title id and whether each listener is set, which lets the list tell when a
 * header row needs rebinding.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

@SuppressWarnings("unchecked")
public class WlanTestImprovementHeaderEpoxyModel_ extends WlanTestImprovementHeaderEpoxyModel implements GeneratedModel<WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader>, WlanTestImprovementHeaderEpoxyModelBuilder {
  private OnModelBoundListener<WlanTestImprovementHeaderEpoxyModel_, WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<WlanTestImprovementHeaderEpoxyModel_, WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, so the pre-bind and post-bind checks below have a
    // state to compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader object, final int position) {
    // Runs before the holder is bound and fails if a setter changed the model after it was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader object, int position) {
    // The listener is optional and runs after bind. The check that follows catches any model
    // change made by the listener or by bind.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ onBind(
      OnModelBoundListener<WlanTestImprovementHeaderEpoxyModel_, WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader> listener) {
    // onMutation runs before the write, so changing an already-added model is caught rather than
    // silently altering a bound row.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader object) {
    // The base unbind runs before the listener, so the listener sees the holder after it has been
    // unbound.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ onUnbind(
      OnModelUnboundListener<WlanTestImprovementHeaderEpoxyModel_, WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ headerTitleResourceId(int headerTitleResourceId) {
    onMutation();
    this.headerTitleResourceId = headerTitleResourceId;
    return this;
  }

  /**
   * Getter with the same name as the setter, told apart by taking no argument.
   */
  public int headerTitleResourceId() {
    return headerTitleResourceId;
  }

  /**
   * The id overloads only narrow the return type so calls can be chained on this class; the base
   * model computes the id itself.
   */
  @Override
  public WlanTestImprovementHeaderEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ id(CharSequence id, CharSequence... ids) {
    super.id(id, ids);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ id(CharSequence id, long suffix) {
    super.id(id, suffix);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader createNewHolder() {
    return new WlanTestImprovementHeaderEpoxyModel.WlanTestImprovementHeader();
  }

  @Override
  public WlanTestImprovementHeaderEpoxyModel_ reset() {
    // Returns every generated field to its default before the base reset, so a reused model keeps
    // no listener or title id from earlier use.
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.headerTitleResourceId = 0;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WlanTestImprovementHeaderEpoxyModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WlanTestImprovementHeaderEpoxyModel_ that = (WlanTestImprovementHeaderEpoxyModel_) o;
    // Listeners count only by whether they are set, not by identity. For example, two headers with
    // the same title id that both have a bind listener are equal even if the listeners differ.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (headerTitleResourceId != that.headerTitleResourceId) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Matches equals: each listener adds 1 or 0, and the title id is mixed in with the factor 31.
    // For example, with a bind listener, no unbind listener and id 7, the result is
    // ((31*s+1)*31+0)*31+7, where s is the base hash.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + headerTitleResourceId;
    return result;
  }

  @Override
  public String toString() {
    // Lists only the title id, followed by the base model's own text.
    return "WlanTestImprovementHeaderEpoxyModel_{" +
        "headerTitleResourceId=" + headerTitleResourceId +
        "}" + super.toString();
  }
}
