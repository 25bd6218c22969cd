/*
 * Builds and checks one list row that shows a device type's title and subtitle, with an optional
 * click listener. It sits on a superclass that holds those values and binds them to a
 * FullDetailsDeviceType holder. A controller configures the model through the chained setters and
 * then registers it with addTo. Every setter first calls onMutation, so Epoxy can refuse changes
 * made after that point. Around each bind, handlePreBind and handlePostBind check that the model's
 * hashCode still matches the one recorded when it was added. For that reason, equals and hashCode
 * must cover every field that changes what is shown.
 */
package com.dorvovex.internetbox.ngti.internal.fulldetailslist;

import android.view.View;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

public class FullDetailsListDeviceTypeEpoxyModel_ extends FullDetailsListDeviceTypeEpoxyModel
    implements GeneratedModel<FullDetailsListDeviceTypeEpoxyModel.FullDetailsDeviceType>, FullDetailsListDeviceTypeEpoxyModelBuilder {
  /**
   * Optional callback run after each bind in handlePostBind. equals and hashCode only check
   * whether it is set, so replacing one listener with another does not count as a model change.
   */
  private OnModelBoundListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsDeviceType> onModelBoundListener_epoxyGeneratedModel;
  /**
   * Optional callback run from unbind, after the superclass has unbound the holder.
   */
  private OnModelUnboundListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsDeviceType> onModelUnboundListener_epoxyGeneratedModel;

  /**
   * Registers the model with the controller, then records its current hash so handlePreBind and
   * handlePostBind can detect later changes.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Fails if any field covered by hashCode changed between addTo and this bind, for example a
   * typeTitle set after the model was added.
   */
  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final FullDetailsDeviceType object,
      final int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Runs the bound listener first and then checks the state again. A listener that edits the
   * model, for example by calling typeTitle, is therefore reported as a change during binding.
   */
  @Override
  public void handlePostBind(final FullDetailsDeviceType object, int position) {
    if (onModelBoundListener_epoxyGeneratedModel != null) {
      onModelBoundListener_epoxyGeneratedModel.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Like every setter here, calls onMutation before storing the value. Passing null clears the
   * listener, and the method returns this for chaining.
   */
  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ onBind(
      OnModelBoundListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsDeviceType> listener) {
    onMutation();
    this.onModelBoundListener_epoxyGeneratedModel = listener;
    return this;
  }

  /**
   * Lets the superclass release the holder first, then notifies the unbound listener with the same
   * holder.
   */
  @Override
  public void unbind(FullDetailsDeviceType object) {
    super.unbind(object);
    if (onModelUnboundListener_epoxyGeneratedModel != null) {
      onModelUnboundListener_epoxyGeneratedModel.onModelUnbound(this, object);
    }
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ onUnbind(
      OnModelUnboundListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsDeviceType> listener) {
    onMutation();
    this.onModelUnboundListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ typeTitle(String typeTitle) {
    onMutation();
    this.typeTitle = typeTitle;
    return this;
  }

  public String typeTitle() {
    return this.typeTitle;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ typeSubtitle(String typeSubtitle) {
    onMutation();
    this.typeSubtitle = typeSubtitle;
    return this;
  }

  public String typeSubtitle() {
    return this.typeSubtitle;
  }

  /**
   * Wraps a model-aware listener so it can be stored as a plain View.OnClickListener. Passing null
   * clears the field instead of wrapping null. Because equals only checks whether this field is
   * set, a fresh wrapper on each rebuild does not make the model look changed.
   */
  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ clickListener(
      OnModelClickListener<FullDetailsListDeviceTypeEpoxyModel_, FullDetailsDeviceType> clickListener) {
    onMutation();
    if (clickListener == null) {
      this.clickListener = null;
    } else {
      this.clickListener = new WrappedEpoxyModelClickListener<>(clickListener);
    }
    return this;
  }

  /**
   * Stores the view listener as given, replacing any wrapped listener set through the other
   * overload.
   */
  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ clickListener(View.OnClickListener clickListener) {
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  public View.OnClickListener clickListener() {
    return this.clickListener;
  }

  /**
   * The id and visibility overloads below only delegate to the superclass. They narrow the return
   * type so chained calls keep this class's setters.
   */
  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ id(Number... ids) {
    super.id(ids);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ id(long id1, long id2) {
    super.id(id1, id2);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ id(CharSequence key1, CharSequence... key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ id(CharSequence key1, long key2) {
    super.id(key1, key2);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ layout(int layoutRes) {
    super.layout(layoutRes);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride) {
    super.spanSizeOverride(spanSizeOverride);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ show() {
    super.show();
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ hide() {
    super.hide();
    return this;
  }

  /**
   * Supplies a new empty holder for each view Epoxy creates for this model.
   */
  @Override
  protected FullDetailsDeviceType createNewHolder() {
    return new FullDetailsDeviceType();
  }

  /**
   * Nulls all five fields this class's setters write, then lets the superclass reset its own
   * state, so a reused model starts blank.
   */
  @Override
  public FullDetailsListDeviceTypeEpoxyModel_ reset() {
    this.onModelBoundListener_epoxyGeneratedModel = null;
    this.onModelUnboundListener_epoxyGeneratedModel = null;
    this.typeTitle = null;
    this.typeSubtitle = null;
    this.clickListener = null;
    super.reset();
    return this;
  }

  /**
   * Titles are compared by value, with null equal only to null. Listeners are compared only by
   * whether each is set.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof FullDetailsListDeviceTypeEpoxyModel_)) return false;
    if (!super.equals(o)) return false;
    FullDetailsListDeviceTypeEpoxyModel_ that = (FullDetailsListDeviceTypeEpoxyModel_) o;
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if (typeTitle != null ? !typeTitle.equals(that.typeTitle) : that.typeTitle != null) {
      return false;
    }
    if (typeSubtitle != null ? !typeSubtitle.equals(that.typeSubtitle) : that.typeSubtitle != null) {
      return false;
    }
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Mirrors equals: each listener adds 1 when set and 0 when not. Example: with super.hashCode() =
   * 7, only the bound listener set and both titles null, the steps give 218, 6758, 209498,
   * 6494438, then 201327578.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (typeTitle != null ? typeTitle.hashCode() : 0);
    result = 31 * result + (typeSubtitle != null ? typeSubtitle.hashCode() : 0);
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  /**
   * Lists the title, subtitle and click listener but leaves out the bound and unbound listeners,
   * then appends the superclass text.
   */
  @Override
  public String toString() {
    return "FullDetailsListDeviceTypeEpoxyModel_{"
        + "typeTitle=" + typeTitle
        + ", typeSubtitle=" + typeSubtitle
        + ", clickListener=" + clickListener
        + "}"
        + super.toString();
  }
}
