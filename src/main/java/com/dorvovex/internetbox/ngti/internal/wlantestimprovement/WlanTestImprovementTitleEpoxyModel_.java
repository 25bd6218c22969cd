/*
 * An Epoxy model for one title row whose only own property is its text, with chainable setters and
 * optional bind and unbind listeners. A controller adds it through addTo, which also records the
 * model's state. handlePreBind and handlePostBind then compare against that record, so any change
 * made after adding, or during binding, is reported. Every setter for this model's own fields
 * calls onMutation before writing, so the base class can notice such late changes. equals and
 * hashCode use the text and only whether each listener is set, and Epoxy's diffing relies on them
 * to decide whether a row needs rebinding.
 */
package com.dorvovex.internetbox.ngti.internal.wlantestimprovement;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public class WlanTestImprovementTitleEpoxyModel_ extends WlanTestImprovementTitleEpoxyModel
    implements GeneratedModel<WlanTestImprovementTitleEpoxyModel.WlanTestImprovementTitle>, WlanTestImprovementTitleEpoxyModelBuilder {
  /**
   * Null unless onBind was called; it is run after every bind in handlePostBind.
   */
  private OnModelBoundListener<WlanTestImprovementTitleEpoxyModel_, WlanTestImprovementTitle> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Null unless onUnbind was called; it is run after the base class unbinds.
   */
  private OnModelUnboundListener<WlanTestImprovementTitleEpoxyModel_, WlanTestImprovementTitle> onModelUnboundListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Registers the model and records its state, so the later bind checks have something to
    // compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final WlanTestImprovementTitle object,
      final int position) {
    // Runs before the holder is bound and fails if any property changed since addTo, for example a
    // text set after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);

  }

  @Override
  public void handlePostBind(final WlanTestImprovementTitle object, int position) {
    // The listener runs after binding, and the check that follows also catches a listener that
    // changed the model.
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);

  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ onBind(
      OnModelBoundListener<WlanTestImprovementTitleEpoxyModel_, WlanTestImprovementTitle> listener) {
    // onMutation comes before the assignment so a listener set after adding is caught, not stored
    // silently.
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(WlanTestImprovementTitle object) {
    // The base class unbinds first, so the listener sees the holder after it has been released.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ onUnbind(
      OnModelUnboundListener<WlanTestImprovementTitleEpoxyModel_, WlanTestImprovementTitle> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ text(String text) {
    // A null text is allowed; equals and hashCode treat null as its own value.
    onMutation();
    this.text = text;
    return this;
  }

  public String text() {
    return text;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ id(long id) {
    // Each id overload only delegates and narrows the return type, so calls can keep chaining on
    // this class.
    super.id(id);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ id(CharSequence id, CharSequence... suffixes) {
    super.id(id, suffixes);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ id(CharSequence id, long suffix) {
    super.id(id, suffix);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ spanSizeOverride(@Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeCallback) {
    super.spanSizeOverride(spanSizeCallback);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected WlanTestImprovementTitle createNewHolder() {
    // Each call returns a new holder, which the base class creates per bound view.
    return new WlanTestImprovementTitle();
  }

  @Override
  public WlanTestImprovementTitleEpoxyModel_ reset() {
    // Own fields are cleared before super.reset so the model ends up with no text and no
    // listeners.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.text = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof WlanTestImprovementTitleEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    WlanTestImprovementTitleEpoxyModel_ that = (WlanTestImprovementTitleEpoxyModel_) o;
    // Listeners are compared only by whether they are set: two models with the same text and two
    // different non-null listeners are equal.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) return false;
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) return false;
    if (text != null ? !text.equals(that.text) : that.text != null) return false;

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 or 0, matching equals, so equal models always get equal hash codes.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (text != null ? text.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Only the text is shown; the base class's toString is added after the closing brace.
    return "WlanTestImprovementTitleEpoxyModel_{" +
        "text=" + text +
        "}" + super.toString();
  }
}
