/*
 * Provides the concrete "more" row model that Epoxy instantiates. It implements the builder
 * setters, stores optional bind and unbind callbacks, and adds the checks and value semantics
 * Epoxy relies on. Every setter calls onMutation before writing, and handlePreBind and
 * handlePostBind check the state again around binding. equals and hashCode compare the texts by
 * value but the listeners only by presence, and Epoxy diffs on these results to decide whether a
 * row must be rebound.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;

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

public class FullDetailsListMoreEpoxyModel_ extends FullDetailsListMoreEpoxyModel implements GeneratedModel<FullDetailsListMoreEpoxyModel.FullDetailsMore>, FullDetailsListMoreEpoxyModelBuilder {
  /**
   * Optional callback run after each bind; null means none is installed.
   */
  private OnModelBoundListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> onModelBoundListener_epoxyGeneratedModel;

  private OnModelUnboundListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> onModelUnboundListener_epoxyGeneratedModel;

  public FullDetailsListMoreEpoxyModel_() {
    super();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // After the base add, this step lets Epoxy check at bind time that the model was not altered
    // after being added; see handlePreBind.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final FullDetailsListMoreEpoxyModel.FullDetailsMore object, final int position) {
    // Fails if any attribute changed between adding and binding, for example a detailsTitle set
    // after addTo, because the diff already used the old value.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(FullDetailsListMoreEpoxyModel.FullDetailsMore object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      // The listener runs after the base bind has filled the views. The check that follows then
      // catches a listener that changed the model during the callback.
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
  validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> listener) {
    // onMutation guards against edits to a model already added to a controller; the same call
    // opens every setter below.
    onMutation();
    onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void unbind(FullDetailsListMoreEpoxyModel.FullDetailsMore object) {
    // The base unbind clears the row's click listener before the user callback receives the
    // holder.
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> listener) {
    onMutation();
    onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ detailsTitle(String detailsTitle) {
    onMutation();
    this.detailsTitle = detailsTitle;
    return this;
  }

  public String detailsTitle() {
    return detailsTitle;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ detailsText(String detailsText) {
    onMutation();
    this.detailsText = detailsText;
    return this;
  }

  public String detailsText() {
    return detailsText;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ clickListener(
      @Nullable OnModelClickListener<FullDetailsListMoreEpoxyModel_, FullDetailsListMoreEpoxyModel.FullDetailsMore> clickListener) {
    onMutation();
    // A null listener clears the click handler. Otherwise the model-aware listener is wrapped into
    // a plain View.OnClickListener, so bind can set it on the row view unchanged.
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ clickListener(@Nullable View.OnClickListener clickListener) {
    onMutation();
    // This overload stores the listener as given, replacing any wrapped listener set through the
    // other form.
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return clickListener;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ id(CharSequence id, CharSequence... otherIds) {
    super.id(id, otherIds);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ id(CharSequence id, long id2) {
    super.id(id, id2);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ layout(@LayoutRes int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ spanSizeOverride(
      @Nullable EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  protected FullDetailsListMoreEpoxyModel.FullDetailsMore createNewHolder() {
    // Returns a new holder instance on each call rather than a shared one.
    return new FullDetailsMore();
  }

  @Override
  public FullDetailsListMoreEpoxyModel_ reset() {
    // Clears the callbacks and attributes before the base reset, so the model can be reused from a
    // blank state.
    onModelBoundListener_epoxyGeneratedModel = null;
    onModelUnboundListener_epoxyGeneratedModel = null;
    this.detailsTitle = null;
    this.detailsText = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsListMoreEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsListMoreEpoxyModel_ that = (FullDetailsListMoreEpoxyModel_) o;
    // Listeners count only by whether they are set. Two models with different non-null listeners
    // are therefore equal, so swapping one listener for another does not count as a change.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Texts compare by content, and two null texts count as equal.
    if (detailsTitle != null ? !detailsTitle.equals(that.detailsTitle) : that.detailsTitle != null) {
      return false;
    }
    if (detailsText != null ? !detailsText.equals(that.detailsText) : that.detailsText != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The hash mirrors equals: each listener adds 1 or 0 by presence, and each text adds its
    // String hash. For example, with only detailsTitle "a" (hash 97) set over a base hash h, the
    // result is ((((31h)*31)*31+97)*31)*31.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (detailsTitle != null ? detailsTitle.hashCode() : 0);
    result = 31 * result + (detailsText != null ? detailsText.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // The listener prints through its own toString, and the base model's fields are appended after
    // the closing brace.
    return "FullDetailsListMoreEpoxyModel_{"
        + "detailsTitle=" + detailsTitle
        + ", detailsText=" + detailsText
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
